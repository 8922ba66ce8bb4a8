/*
 * Converts a live message list model to and from JSON by building one item model per array
 * element. Each element's fields are left to the item's own parseJson. The casts in parseJson and
 * toJson tie this parser to the list type. Reading replaces the list, while writing hands the
 * whole list to JsonUtils.putValue under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageListParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, json);
    }

    private static void readFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh list is set whenever json is non-null, so a missing or non-array key gives an
        // empty list rather than null or the previous contents.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
        JSONArray jsonArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 81));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed on to parseJson; every index still adds an item, so 3 array elements
                // give 3 items in the same order.
                adLiveMessageItemInfo.parseJson(jsonArray.optJSONObject(i));
                adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageItemInfo);
            }
        }
    }

    private static JSONObject writeFields(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 7), adLiveMessageInfoList.adLiveMessageInfos);
        return json;
    }
}
