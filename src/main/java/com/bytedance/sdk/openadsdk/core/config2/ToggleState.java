/*
 * Holds two switches read from and written to a JSON string. The debug flag defaults to false and
 * the cache flag to true, both in the field initializers and when parse finds a key missing. Empty
 * or unreadable input gives the defaults, and toString gives an empty string if building the JSON
 * fails.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ToggleState {
  public boolean debugEnabled = false;
  public boolean cacheEnabled=true;

  @Override
  @NonNull
	public String toString() {
		try {
			JSONObject jsonObj = new JSONObject();
			jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 143), debugEnabled);
			jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 75), cacheEnabled);
			return jsonObj.toString();
		} catch (Throwable e) {}
		return "";
	}

	public static ToggleState parse(String json) {
		ToggleState toggleState = new ToggleState();
		if (TextUtils.isEmpty(json)) {
			return toggleState;
		}
		try {
			JSONObject jsonObj = new JSONObject(json);
			toggleState.debugEnabled = jsonObj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 92), false);
			// The default true here matches the field initializer, so a missing key and a failed
			// parse both leave caching on.
			toggleState.cacheEnabled = jsonObj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 108), true);
		} catch (Throwable e) {}
		return toggleState;
	}
}
