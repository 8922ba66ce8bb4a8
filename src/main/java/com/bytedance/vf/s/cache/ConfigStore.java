/*
 * Keeps one string value in a private SharedPreferences file opened through s_2.s. saveValue
 * writes it with apply(), and loadValue returns the device id from the SdkState config when that
 * is non-empty and differs from one fixed string, otherwise the stored value or a fixed default.
 */
package com.bytedance.vf.s.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.core.config.SdkState;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;

import app.crypto.Base64Decryptor;

public final class ConfigStore {

    private SharedPreferences prefs;

    public ConfigStore(Context context) {
        String parent = StringDecoder.decryptString(new byte[]{}, 56);
        prefs = s_2.s(context, parent, Context.MODE_PRIVATE);
    }

    public void saveValue(String value) {
        // apply() writes to disk in the background, but a read right after still sees the new
        // value through the in-memory map.
        prefs.edit().putString(Base64Decryptor.decodeString(new byte[]{}, 34), value).apply();
    }

    // Prefers the in-memory state and falls back to the stored value
    public String loadValue() {
        // A null config yields a null state, which sends the lookup to the preferences.
        String state = SdkState.getConfig() != null ? SdkState.getConfig().getDeviceId() : null;

        if (!TextUtils.isEmpty(state) && !StringDecoder.decryptString(new byte[]{}, 48).equals(state)) {
            return state;
        }

        return prefs.getString(Base64Decryptor.decodeString(new byte[]{}, 27), Base64Decryptor.decodeString(new byte[]{}, 159));
    }
}
