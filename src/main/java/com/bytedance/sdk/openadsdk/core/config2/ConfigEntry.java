/*
 * Builds a settings record from a JSON object and turns it back into a JSON string. The flag,
 * extras and duration fields are private and get values only from their initializers and fromJson.
 * When a key is missing, the field falls back to false, null, or a shared default held in
 * GlobalConfig.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class ConfigEntry {
  /**
   * Enabled flag
   */
  private boolean enabled;
  private JSONObject extras;
  private long durationMs = 0L;
  private String name;
  /**
   * This is read from GlobalConfig once per instance at construction, so a later change to that
   * static flag does not affect entries already built.
   */
  private boolean active = GlobalConfig.debugEnabled;

	/**
	 * A null argument yields an entry with only the field defaults: enabled false, duration 0, no
	 * extras, and a null name.
	 */
	public static ConfigEntry fromJson(JSONObject jsonObj) {
		ConfigEntry info = new ConfigEntry();
		if (jsonObj != null) {
			info.setName(jsonObj.optString(StringDecoder.decryptString(new byte[]{}, 190)));
			info.enabled = jsonObj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 39), false);
			// When the key is absent, the duration comes from GlobalConfig.defaultTimeout as it
			// stands at parse time, not 0.
			info.durationMs = jsonObj.optLong(Base64Decryptor.decodeString(new byte[]{}, 117), GlobalConfig.defaultTimeout);

			info.extras = jsonObj.optJSONObject(StringDecoder.decryptString(new byte[]{}, 111));
			// This second read overwrites the name set above, so only this key's value is kept; if
			// it is absent, optString gives an empty string.
			info.setName(jsonObj.optString(Base64Decryptor.decodeString(new byte[]{}, 147)));
			info.active = jsonObj.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 52), GlobalConfig.debugEnabled);
		}
		return info;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isActive() {
		return active;
	}

	public JSONObject getExtras() {
		return extras;
	}

	public long getDurationMs() {
		return durationMs;
	}

	@Override
	public String toString() {
		JSONObject jsonObj = new JSONObject();
		// A put with a null value removes the key, so a null name or extras is left out of the
		// output. If a put throws, the error is logged and the partly filled object is still
		// returned.
		try {
			jsonObj.put(Base64Decryptor.decodeString(new byte[]{}, 135), name);
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 230), enabled);
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 211), durationMs);
			jsonObj.put(Base64Decryptor.decodeString(new byte[]{98, 65, 86, 120, 71, 85, 52, 69, 101, 98, 68, 80, 121, 112, 90, 109, 87, 107, 57, 73, 112, 49, 79, 53, 101, 103, 61, 61, 10}, 248), extras);
			jsonObj.put(StringDecoder.decryptString(new byte[]{}, 173), active);
		} catch (Exception e) {
			Logger2.logException(Base64Decryptor.decodeString(new byte[]{}, 23), e);
		}
		return jsonObj.toString();
	}

	public void setName(String name) {
		this.name = name;
	}
}
