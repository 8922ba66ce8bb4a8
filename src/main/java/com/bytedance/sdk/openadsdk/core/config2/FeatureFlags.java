/*
 * Holds five boolean switches that parse reads from a JSON string and toString writes back out.
 * Parsing never throws. Empty input gives all-false defaults, and a malformed string or a failure
 * part way keeps the fields set so far and defaults for the rest. The cache-directory switch also
 * has a side effect during parse: it creates the native library directory.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.utils.NativeLibraryLoader;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class FeatureFlags {
  public boolean debugMode = false;
  public boolean logEnabled = false;
  public boolean testMode = false;
  public boolean sandbox = false;
  /**
   * When set, the directory is created while parsing
   */
  private boolean cacheDirEnabled = false;

  @Override
  @NonNull
	public String toString() {
		// Any failure while building the JSON yields an empty string instead of an exception.
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 2), this.debugMode);
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 66), this.logEnabled);
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 177), this.testMode);
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 145), this.sandbox);
			jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 75), this.cacheDirEnabled);
			return jsonObj.toString();
		} catch (Throwable e) {}
		return "";
	}

	public static FeatureFlags parse(String json) {
		FeatureFlags toggleState = new FeatureFlags();
		// Null and empty input both return the all-false instance without touching the file
		// system.
		if (TextUtils.isEmpty(json)) {
			return toggleState;
		}
		try {
			JSONObject jsonObj = new JSONObject(json);
			toggleState.debugMode = jsonObj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 69), false);
			toggleState.logEnabled = jsonObj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 103), false);
			toggleState.testMode = jsonObj.optBoolean(StringDecoder.decryptString(new byte[]{}, 112), false);
			toggleState.sandbox = jsonObj.optBoolean(StringDecoder.decryptString(new byte[]{}, 25), false);
			toggleState.cacheDirEnabled = jsonObj.optBoolean(StringDecoder.decryptString(new byte[]{}, 200), false);
			// mkdirs runs only after every flag is read, and its boolean result is ignored, so a
			// directory that cannot be created is not reported.
			if (toggleState.cacheDirEnabled) {
				NativeLibraryLoader.getLibraryDir().mkdirs();
			}
		} catch (Throwable e) {}
		return toggleState;
	}
}
