/*
 * Copies the three integer values of a StatsInfo to and from JSON, with parseJson and toJson
 * casting the JsonModel and delegating to readFields and writeFields. Each value is written only
 * when non-zero and read with optInt. A zero value therefore leaves no key behind, and a missing
 * key reads as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.stats.StatsInfo;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link StatsInfo} as JSON. */
public final class StatsJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((StatsInfo)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((StatsInfo)m,json);
    }

    private static void readFields(final StatsInfo st,JSONObject json){
        if(json==null){
            return;
        }
        // optInt yields 0 when the key is absent or its value is not numeric.
        st.firstValue=json.optInt(StringDecoder.decode(new byte[]{},13));
        st.secondValue=json.optInt(Base64Decryptor.decrypt(new byte[]{},73));
        st.thirdValue=json.optInt(StringDecoder.decode(new byte[]{},46));

    }
    private static JSONObject writeFields(final StatsInfo st,JSONObject json){
        // A null target gets a new object; otherwise keys go into the caller's object, which is
        // also the one returned.
        if(json==null){
            json=new JSONObject();
        }
        if(st.firstValue!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},183),st.firstValue);
        }
        if(st.secondValue!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},205),st.secondValue);
        }
        if(st.thirdValue!=0){
            JsonUtils.putValue(json,Base64Decryptor.decrypt(new byte[]{},124),st.thirdValue);
        }
        return json;
    }
    
}
