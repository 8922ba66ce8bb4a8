/*
 * Maps the single state integer of a StateInfo to and from JSON, with parseJson and toJson casting
 * the JsonModel and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.webview.jshandler.state.StateInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/** Reads and writes {@link StateInfo} as JSON. */
public final class StateJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((StateInfo)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((StateInfo)m,json);
    }

    private static void readFields(final StateInfo info,JSONObject json){
        if(json==null){
            return;
        }
        // A missing or non-numeric key leaves state at 0 through optInt.
        info.state=json.optInt(StringDecoder.decode(new byte[]{},145));

    }
    private static JSONObject writeFields(final StateInfo info,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        // A state of 0 is not written, which matches the 0 that readFields produces for a missing
        // key.
        if(info.state!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},90),info.state);
        }
        return json;
    }
    
}
