/*
 * Holds a rule response as a version plus a map from a composite key to each rule JSON object;
 * AdLoadTask looks entries up with the same buildKey.
 */
package com.bytedance.sdk.openadsdk.core.cy.rule;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdRuleSet {
    public int version;
    public Map<String, JSONObject> entries;

    /**
     * Both bounds are exclusive: 20000 is false and 20001 is true.
     */
    public boolean isValid() {
        return version > 20000 && version < 100000;
    }

    /**
     * Version defaults to 0. Entries lacking either key part are dropped, and for duplicate keys
     * the later entry wins.
     */
    public static AdRuleSet fromJson(JSONObject ads) {
        if (ads == null) {
            return null;
        }
        int version = ads.optInt(Base64Decryptor.decodeString(new byte[]{}, 137));
        JSONArray updates = ads.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 97));
        HashMap<String, JSONObject> map = new HashMap<>();
        if (updates != null) {
            for (int i = 0; i < updates.length(); i++) {
                JSONObject js = updates.optJSONObject(i);
                if (js != null) {
                    String flagText = js.optString(StringDecoder.decryptString(new byte[]{-103, -3}, 254), "");
                    String uniqueKey = js.optString(Base64Decryptor.decodeString(new byte[]{}, 236), "");
                    if (!TextUtils.isEmpty(buildKey(flagText, uniqueKey))) {
                        map.put(buildKey(flagText, uniqueKey), js);
                    }
                }
            }
        }
        AdRuleSet adRuleSet = new AdRuleSet();
        adRuleSet.entries = map;
        adRuleSet.version = version;
        return adRuleSet;
    }

    /**
     * Returns null when either part is empty; otherwise the key starts from uk and has flagText
     * appended.
     */
    public static String buildKey(String flagText, String uk) {
        if (TextUtils.isEmpty(flagText) || TextUtils.isEmpty(uk)) {
            return null;
        }
        return StringBuilderHelper.appendAndBuild(new byte[]{111}, 86, StringBuilderHelper.newBuilder(uk), flagText);
    }
}
