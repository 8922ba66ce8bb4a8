/*
 * Maps the template name of a TemplateInfo to and from JSON, with parseJson and toJson casting the
 * JsonModel and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.tachikoma.template.TemplateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link TemplateInfo} as JSON. */
public final class TemplateJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((TemplateInfo)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((TemplateInfo)m,json);
    }

    private static void readFields(final TemplateInfo em,JSONObject json){
        if(json==null){
            return;
        }
        em.templateName=json.optString(StringDecoder.decode(new byte[]{},27));
        // optString gives "" for a missing key but can give the text "null" for a JSON null. This
        // comparison maps that text, and a literal "null" string, to "".
        if(JSONObject.NULL.toString().equals(em.templateName)){
            em.templateName="";
        }

    }
    private static JSONObject writeFields(final TemplateInfo em,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        // Null and empty names are skipped, so the empty value that readFields assigns never
        // reaches JsonUtils.putValue.
        if(em.templateName!=null&&!em.templateName.equals("")){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},89),em.templateName);
        }
        return json;
    }
    
}
