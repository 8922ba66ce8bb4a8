/*
 * Builds a click configuration from one JSON object. The static parse method reads a JSON-array
 * string of click items into ConfigItem entries and then copies three plain string fields. A
 * failure while reading the items is only logged, so the string fields are still filled and a
 * non-null input always yields an object with a non-null item list.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickConfig {
    public List<ConfigItem> items;

    public String packageName;

    public String clickUrl;

    public String deepLink;


    public static ClickConfig parse(JSONObject config) {
        if (config == null) {
            return null;
        }
        ClickConfig clickConfig = new ClickConfig();
        // optString gives an empty string when the key is absent, and the JSONArray constructor
        // rejects that, so a missing array just leaves the item list empty.
        String cellCfgStr = config.optString(StringDecoder.decode(new byte[]{}, 60));
        List<ConfigItem> configList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(cellCfgStr);
            for (int i = 0; i < array.length(); i++) {
                JSONObject itemObj = array.optJSONObject(i);
                if (itemObj == null) {
                    continue;
                }
                ClickConfig.ConfigItem item = new ClickConfig.ConfigItem();
                item.type = itemObj.optInt(StringDecoder.decode(new byte[]{}, 41));
                // The payload arrives as a string inside each item. If that string is not valid
                // JSON, the exception ends the whole loop and only the items added before it are
                // kept.
                item.payload = new JSONObject(itemObj.optString(Base64Decryptor.decode(new byte[]{}, 117)));
                configList.add(item);
            }
        } catch (JSONException e) {
            Logger2.logException(e);
        }

        clickConfig.items = configList;
        // These three fields use optString, so a missing field becomes an empty string, not null.
        clickConfig.packageName = config.optString(StringDecoder.decode(new byte[]{}, 137));
        clickConfig.clickUrl = config.optString(StringDecoder.decode(new byte[]{}, 99));
        clickConfig.deepLink = config.optString(StringDecoder.decode(new byte[]{}, 250));

        return clickConfig;
    }

    public static class ConfigItem {
        public int type;
        public JSONObject payload;
    }

}
