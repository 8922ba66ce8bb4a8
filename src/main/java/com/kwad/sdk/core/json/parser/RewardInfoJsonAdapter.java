/*
 * Copies a RewardStatus's rewardTime and rewardCount to and from JSON through readFields and
 * writeFields, which parseJson and toJson reach after casting the JsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/** Reads and writes {@link RewardStatus} as JSON. */
public final class RewardInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel m,JSONObject json){
        readFields((RewardStatus)m,json);
    }
    @Override
    public final JSONObject toJson(JsonModel m,JSONObject json){
        return writeFields((RewardStatus)m,json);
    }

    private static void readFields(final RewardStatus re,JSONObject json){
        if(json==null){
            return;
        }
        // The fallback for a missing rewardTime comes from Integer.valueOf on the decrypted value.
        // It is computed on every call, even when the key is present.
        re.rewardTime=json.optInt(StringDecoder.decode(new byte[]{},203),Integer.valueOf(Base64Decryptor.decrypt(new byte[]{},224)));
        re.rewardCount=json.optInt(Base64Decryptor.decrypt(new byte[]{},202));

    }
    private static JSONObject writeFields(final RewardStatus re,JSONObject json){
        if(json==null){
            json=new JSONObject();
        }
        // rewardTime is always written, even when 0. rewardCount, by contrast, is omitted at 0 and
        // reads back as 0 through optInt.
        JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},196),re.rewardTime);
        if(re.rewardCount!=0){
            JsonUtils.putValue(json,StringDecoder.decode(new byte[]{},126),re.rewardCount);
        }
        return json;
    }
    
}
