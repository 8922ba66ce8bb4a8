/*
 * Moves the live status counters, durations and display strings of a LiveStatusInfo between a
 * JSONObject and the model, with parseJson and toJson casting the JsonModel and delegating to
 * readFields and writeFields. Numeric fields are written only when non-zero and display strings
 * only when non-null and non-empty. Those defaults and a missing key therefore read back the same
 * way: 0 for numbers and "" for strings.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.live.LiveStatusInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link LiveStatusInfo} as JSON. */
public final class LiveStatusJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((LiveStatusInfo)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((LiveStatusInfo)m,json);
    }

    private static void readFields(final LiveStatusInfo lu,JSONObject json){
        if(json==null){
            return;
        }
        lu.status=json.optInt(Base64Decryptor.decrypt(new byte[]{},179));
        // optLong and optInt give 0 when a key is missing or its value is not numeric.
        lu.totalWatchingDuration=json.optLong(StringDecoder.decode(new byte[]{},100));
        lu.watchingUserCount=json.optInt(Base64Decryptor.decrypt(new byte[]{},147));
        lu.displayWatchingUserCount=json.optString(StringDecoder.decode(new byte[]{},121));
        // If optString yields the text "null", as it can for a JSON null, this comparison maps it
        // to "". A literal "null" string is cleared the same way, so writeFields later omits the
        // key.
        if(JSONObject.NULL.toString().equals(lu.displayWatchingUserCount)){
            lu.displayWatchingUserCount="";
        }
        lu.liveDuration=json.optLong(StringDecoder.decode(new byte[]{},4));
        lu.likeUserCount=json.optInt(Base64Decryptor.decrypt(new byte[]{},239));
        lu.displayLikeUserCount=json.optString(Base64Decryptor.decrypt(new byte[]{},103));
        if(JSONObject.NULL.toString().equals(lu.displayLikeUserCount)){
            lu.displayLikeUserCount="";
        }

    }
    private static JSONObject writeFields(final LiveStatusInfo lu,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        if(lu.status!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},79),lu.status);
        }
        if(lu.totalWatchingDuration!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},36),lu.totalWatchingDuration);
        }
        if(lu.watchingUserCount!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},58),lu.watchingUserCount);
        }
        // Both checks matter: the null check skips putValue for an unset field, and the "" check
        // matches what readFields stores for missing or null values.
        if(lu.displayWatchingUserCount!=null&&!lu.displayWatchingUserCount.equals("")){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},182),lu.displayWatchingUserCount);
        }
        if(lu.liveDuration!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},33),lu.liveDuration);
        }
        if(lu.likeUserCount!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},210),lu.likeUserCount);
        }
        if(lu.displayLikeUserCount!=null&&!lu.displayLikeUserCount.equals("")){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},51),lu.displayLikeUserCount);
        }
        return json;
    }
    
}
