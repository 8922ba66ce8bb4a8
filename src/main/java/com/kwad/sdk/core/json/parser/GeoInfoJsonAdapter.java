/*
 * Copies a KGeoInfo's latitude, longitude, range and rate to and from JSON, with parseJson and
 * toJson casting the JsonModel and handing it to readFields or writeFields. Zero values are left
 * out on write. A zero or missing range or rate reads back as 0, while a missing latitude or
 * longitude reads as NaN.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link KGeoInfo} as JSON. */
public final class GeoInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((KGeoInfo)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((KGeoInfo)m,json);
    }

    private static void readFields(final KGeoInfo geo,JSONObject json){
        if(json==null){
            return;
        }
        geo.latitude=json.optDouble(StringDecoder.decode(new byte[]{},18));
        geo.longitude=json.optDouble(StringDecoder.decode(new byte[]{},118));
        // optInt yields 0 for a missing or non-numeric key, leaving range at 0.
        geo.range=json.optInt(StringDecoder.decode(new byte[]{},50));
        geo.rate=json.optInt(Base64Decryptor.decrypt(new byte[]{},203));

    }
    /**
     * When json is null a fresh object is built; otherwise keys are added to the caller's object
     * and that same object is returned.
     */
    private static JSONObject writeFields(final KGeoInfo geo,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        if(geo.latitude!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},141),geo.latitude);
        }
        if(geo.longitude!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},228),geo.longitude);
        }
        if(geo.range!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},220),geo.range);
        }
        if(geo.rate!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},0),geo.rate);
        }
        return json;
    }
    
}
