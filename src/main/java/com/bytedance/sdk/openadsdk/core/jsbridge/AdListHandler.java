/*
 * Answers a bridge call with the current ad's JSON in a one-element array plus leading entries
 * from the list given at registration, and wraps everything under one outer key. The number of
 * list entries copied is the smallest of the requested count, the list size and 3.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.Handler2;
import com.bytedance.sdk.component.dispatch.InvokeContext;
import com.bytedance.sdk.component.dispatch.Request2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 返回当前广告数据及最多三条列表数据
 */
public class AdListHandler extends Handler2<JSONObject, JSONObject> {
    // 当前广告数据
    private AdModel material;

    // 广告数据列表
    private List<JSONObject> items;

    public AdListHandler(AdModel adContext, List<JSONObject> data) {
        this.material = adContext;
        this.items = data;
    }

    public static void registerAdList(Request2 dispatcher, AdModel material, List<JSONObject> data) {
        dispatcher.addListener(StringDecoder.decryptString(new byte[]{},34), new AdListHandler(material, data));
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject json, @NonNull InvokeContext ctx) throws Exception {
        JSONObject rv = new JSONObject();
        int limit = -1;
        if (json != null) {
            // A missing key gives 3 and a negative value is reset to 3 below. Zero is kept and
            // copies no entries.
            limit = json.optInt(Base64Decryptor.decodeString(new byte[]{},255), 3);
        }

        if (limit < 0) {
            limit = 3;
        }

        JSONObject main = new JSONObject();
        JSONArray materials = new JSONArray();
        materials.put(material.toJson());
        main.put(Base64Decryptor.decodeString(new byte[]{},216), materials);
        rv.put(Base64Decryptor.decodeString(new byte[]{},28), main);

        JSONArray slaves = new JSONArray();
        if (items != null && items.size() > 0) {
            // Example: limit 5 with 4 items gives 4, then min with 3 gives 3, so entries 0 to 2
            // are copied. Limit 2 with 4 items gives 2.
            int size = limit > items.size() ? items.size() : limit;
            size = Math.min(size, 3);
            for (int i = 0; i < size; i++) {
                // Entries are taken from the front of the list in order.
                slaves.put(i, items.get(i));
            }
        }

        JSONObject para = new JSONObject();
        para.put(Base64Decryptor.decodeString(new byte[]{},99), slaves);
        rv.put(StringDecoder.decryptString(new byte[]{},84), para);

        JSONObject ret = new JSONObject();
        // The whole result sits one level deeper, under a further key.
        ret.put(StringDecoder.decryptString(new byte[]{},240), rv);
        return ret;
    }
}
