/*
 * Maps the four corner values of the video corner model between a JSONObject and the model's
 * double fields, with parseJson and toJson casting the JsonModel and delegating to readFields and
 * writeFields. Reading overwrites each corner from the object, and writing adds only non-zero
 * corners to the given object or to a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes the video corner model as JSON. */
public final class CornerModelJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        // The cast throws ClassCastException if m is not a KSAdJSCornerModel, and the same holds
        // for toJson.
        readFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel)m,json);
    }

    private static void readFields(final WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel ks,JSONObject json){
        if(json==null){
            return;
        }
        // optDouble returns NaN for a missing or non-numeric key. Because NaN != 0 is true,
        // writeFields would pass such a corner on to JsonUtils.putValue instead of skipping it.
        ks.topLeft=json.optDouble(StringDecoder.decode(new byte[]{},10));
        ks.topRight=json.optDouble(StringDecoder.decode(new byte[]{},147));
        ks.bottomRight=json.optDouble(StringDecoder.decode(new byte[]{},0));
        ks.bottomLeft=json.optDouble(StringDecoder.decode(new byte[]{},248));

    }
    private static JSONObject writeFields(final WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel ks,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        if(ks.topLeft!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},72),ks.topLeft);
        }
        if(ks.topRight!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},242),ks.topRight);
        }
        if(ks.bottomRight!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},107),ks.bottomRight);
        }
        if(ks.bottomLeft!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},27),ks.bottomLeft);
        }
        return json;
    }
    
}
