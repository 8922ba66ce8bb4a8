/*
 * Maps a PageStyle's adStyle and styleFlag integers to and from JSON, with parseJson and toJson
 * casting the JsonModel and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.page.style.PageStyle;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link PageStyle} as JSON. */
public final class PageStyleJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((PageStyle)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((PageStyle)m,json);
    }

    private static void readFields(final PageStyle al,JSONObject json){
        if(json==null){
            return;
        }
        // optInt returns 0 for a missing or non-numeric key.
        al.adStyle=json.optInt(StringDecoder.decode(new byte[]{},222));
        al.styleFlag=json.optInt(StringDecoder.decode(new byte[]{},140));

    }
    private static JSONObject writeFields(final PageStyle al,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        // Zero fields are omitted, so writing a default PageStyle returns the target object with
        // no keys added. Reading such an object sets both fields to 0 again.
        if(al.adStyle!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},64),al.adStyle);
        }
        if(al.styleFlag!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},70),al.styleFlag);
        }
        return json;
    }
    
}
