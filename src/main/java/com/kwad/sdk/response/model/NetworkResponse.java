/*
 * JSON model holding two int settings that default to -1 when not provided. getConfig returns the
 * instance from SdkConfigs, or null when ConfigService reports it disabled. parseJson reads both
 * values, and toJson writes them to a new object and then runs the base afterToJson hook.
 */
package com.kwad.sdk.response.model;

import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.utils.SdkConfigs;

import org.json.JSONObject;

public final class NetworkResponse extends JsonParseable implements JsonModel {
    /**
     * -1 marks a value that was not received.
     */
    public int primaryValue = -1;
    public int secondaryValue = -1;

    /**
     * Callers must handle null, returned whenever the feature is switched off.
     */
    public static synchronized NetworkResponse getConfig() {
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (!configService.isNetworkResponseEnabled()) {
            return null;
        }
        return SdkConfigs.getNetworkResponse();
    }

    private void parseFields(NetworkResponse networkConfig, JSONObject json) {
        // Null leaves both values unchanged; missing or non-numeric keys set them to -1.
        if (json == null) {
            return;
        }

        networkConfig.primaryValue = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 141), -1);
        networkConfig.secondaryValue = json.optInt(Base64Decryptor.decodeString(new byte[]{


        }, 23), -1);

        super.afterToJson(json);
    }

    private static JSONObject fillJson(NetworkResponse networkConfig, JSONObject json) {
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{


        }, 107), networkConfig.primaryValue);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 184), networkConfig.secondaryValue);

        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        parseFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = fillJson(this, new JSONObject());
        super.afterToJson(json);
        return json;
    }
}
