/*
 * Converts the two int range bounds of FeedSlideConf, maxRange and minRange, between the model and
 * a JSONObject through the JsonParser2 interface. Reading takes each value with optInt, so a
 * missing key becomes 0. Writing leaves out a bound equal to 0, which still reads back as 0. Key
 * names come from StringDecoder or Base64Decryptor calls made on every use.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class FeedSlideConfParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readSlideConf((FeedSlideConf) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeSlideConf((FeedSlideConf) jsonModel, json);
    }

    private static void readSlideConf(FeedSlideConf conf, JSONObject json) {
        // Null input leaves both bounds as they were.
        if (json == null) {
            return;
        }

        String encryptedErrorMaxRange = StringDecoder.decryptString(new byte[]{}, 133);
        conf.maxRange = json.optInt(encryptedErrorMaxRange);

        String encryptedErrorMinRange = StringDecoder.decryptString(new byte[]{}, 162);
        conf.minRange = json.optInt(encryptedErrorMinRange);
    }

    private static JSONObject writeSlideConf(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Neither direction checks that minRange is below maxRange; each bound is handled on its
        // own.
        if (feedSlideConf.maxRange != 0) {
            String encryptedErrorMaxRange = Base64Decryptor.decodeString(new byte[]{}, 43);
            JsonUtils.putValue(json, encryptedErrorMaxRange, feedSlideConf.maxRange);
        }

        if (feedSlideConf.minRange != 0) {
            String encryptedErrorMinRange = Base64Decryptor.decodeString(new byte[]{}, 14);
            JsonUtils.putValue(json, encryptedErrorMinRange, feedSlideConf.minRange);
        }

        return json;
    }
}
