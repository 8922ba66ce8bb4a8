/*
 * Maps a feed material record (type, URL, creative id) between its model and a flat JSON object.
 * Reading fills all three fields from optional keys, falling back to 0 or an empty string. Writing
 * puts only fields that differ from those defaults, so a record with type 0, an empty URL and id 0
 * serializes to no keys and parses back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class FeedPageInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((FeedPageInfo.MaterialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((FeedPageInfo.MaterialInfo) model, json);
    }

    private static void readFields(FeedPageInfo.MaterialInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.materialType = json.optInt(StringDecoder.decryptString(new byte[]{}, 112));
        info.materialUrl = json.optString(StringDecoder.decryptString(new byte[]{}, 212));
        // optString renders a JSON null as the text "null"; this maps it, and any literal "null"
        // string, back to empty.
        if (JSONObject.NULL.toString().equals(info.materialUrl)) {
            info.materialUrl = "";
        }
        info.creativeId = json.optLong(StringDecoder.decryptString(new byte[]{}, 156));
    }

    /**
     * When no target object is given a new one is created; otherwise keys are added to the
     * caller's object, which is then returned.
     */
    private static JSONObject writeFields(FeedPageInfo.MaterialInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int materialType = info.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 225), materialType);
        }
        String materialUrl = info.materialUrl;
        if (!(materialUrl == null || materialUrl.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 73), info.materialUrl);
        }
        long creativeId = info.creativeId;
        if (creativeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 243), creativeId);
        }
        return json;
    }
}
