/*
 * JSON model of three counters, retry, error and timeout, that can be parsed from and written to a
 * JSONObject. getConfig hands out the instance held by SdkConfigs, or null when ConfigService
 * reports the feature disabled, so callers must check for null.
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

public final class ConfigResponse extends JsonParseable implements JsonModel {

    public int errorCount;
    public int retryCount;
    public int timeoutCount;

    /**
     * Arguments come in the order retry, error, timeout, unlike the field declarations, so
     * positional callers must follow this order.
     */
    public ConfigResponse(int retryCount, int errorCount, int timeoutCount) {
        this.retryCount = retryCount;
        this.errorCount = errorCount;
        this.timeoutCount = timeoutCount;
    }

    /**
     * Synchronized on the class, so concurrent callers go through the enabled check and lookup one
     * at a time.
     */
    public static synchronized ConfigResponse getConfig() {
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (!configService.isConfigResponseEnabled()) {
            return null;
        }
        return SdkConfigs.getConfigResponse();
    }

    /**
     * A null object leaves all fields unchanged; an absent or non-numeric key yields -1, e.g. a
     * missing timeout key sets timeoutCount to -1 even if the constructor had set it to 5.
     */
    private static void parseFields(ConfigResponse errorReporterConfig, JSONObject json) {
        if (json == null) {
            return;
        }

        errorReporterConfig.retryCount = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 67), -1);
        errorReporterConfig.errorCount = json.optInt(Base64Decryptor.decodeString(new byte[]{


        }, 128), -1);
        errorReporterConfig.timeoutCount = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 223), -1);
    }

    private static JSONObject fillJson(ConfigResponse configResponse, JSONObject json) {
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{


        }, 167), configResponse.retryCount);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 208), configResponse.errorCount);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 161), configResponse.timeoutCount);
        return json;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        parseFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        // Each call builds a new JSONObject holding the three counters.
        return fillJson(this, new JSONObject());
    }
}
