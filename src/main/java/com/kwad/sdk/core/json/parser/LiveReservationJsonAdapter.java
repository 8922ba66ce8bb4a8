/*
 * Maps the two button titles of the live reservation play-end info to and from JSON, with
 * parseJson and toJson casting the model and delegating to readFields and writeFields. Unlike most
 * of the sibling adapters, both titles are written without any null or empty check.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes the live reservation play-end info as JSON. */
public final class LiveReservationJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo)m,json);
    }

    private static void readFields(final AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo nfo,JSONObject json){
        if(json==null){
            return;
        }
        // The second argument is the fallback that optString returns when the key is missing, so a
        // missing title gets that default rather than an empty string.
        nfo.detailBtnTitle=json.optString(StringDecoder.decode(new byte[]{},173),new String(Base64Decryptor.decrypt(new byte[]{},78)));
        nfo.reservationBtnTitle=json.optString(StringDecoder.decode(new byte[]{},87),new String(StringDecoder.decode(new byte[]{},59)));

    }
    private static JSONObject writeFields(final AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo nfo,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        // Written unconditionally, so a null or empty title still reaches JsonUtils.putValue.
        JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},18),nfo.detailBtnTitle);
        JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},174),nfo.reservationBtnTitle);
        return json;
    }
    
}
