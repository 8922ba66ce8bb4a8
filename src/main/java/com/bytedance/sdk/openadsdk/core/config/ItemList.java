/*
 * Builds a named list of strings from a map. One entry gives the name, and another holds a JSON
 * array as text. Each array element is read with optString.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ItemList {
    private List<String> items;
    private String name = "";

    public ItemList(Map<String, Object> data) {
        // A list exists from the start, so getItems never returns null, even when parsing fails.
        items = new ArrayList();

        try {
            // The cast replaces the "" default with null when the key is absent. A non-String
            // value throws and is logged.
            name = (String) data.get(StringDecoder.decryptString(new byte[]{67, 54, 64, 34, 117, 63, 72, -112, -60, -9, -75, 77, 119, 92, 83}, 49));
            String content = (String) data.get(StringDecoder.decryptString(new byte[]{}, 102));
            // An empty or absent string leaves the list empty. A malformed array throws
            // JSONException, which is logged.
            if (!TextUtils.isEmpty(content)) {
                JSONArray jsonArray = new JSONArray(content);
                items = new ArrayList();

                for (int i = 0; i < jsonArray.length(); i++) {
                    items.add(jsonArray.optString(i));
                }
            }
        } catch (Exception ex) {
            Logger2.logException(ex);
        }

    }

    public List<String> getItems() {
        // Returns the list object itself, not a copy.
        return items;
    }

    public String getName() {
        return name;
    }
}
