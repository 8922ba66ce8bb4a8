/*
 * Extra card content. Its plain fields come from BaseJsonModel's parseJson, after which this
 * override rebuilds adTemplate from a JSON string stored under one looked-up key. Malformed
 * template text is reported and skipped, and any other failure is silently swallowed.
 */
package com.kwad.sdk.core.webview.jshandler.model;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtil;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class ExtraCardData extends BaseJsonModel {
    public AdTemplate adTemplate;
    public String extra;
    public String sourceName;

    @Override // com.kwad.sdk.core.response.base.BaseJsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // Runs before the template parse, so the base fields are set even if the steps below fail.
        super.parseJson(jSONObject);
        try {
            // For a null jSONObject this call throws into the outer catch, so only the base parse
            // has any effect.
            String optString = jSONObject.optString(Base64Decryptor.decodeString(new byte[]{}, 193));
            if (!StringUtil.isNullString(optString)) {
                try {
                    // adTemplate is replaced only once the string parses as JSON. If the text is
                    // not valid JSON, a JSONException is reported and the previous adTemplate
                    // stays in place.
                    JSONObject jSONObject2 = new JSONObject(optString);
                    AdTemplate adTemplate = new AdTemplate();
                    this.adTemplate = adTemplate;
                    adTemplate.parseJson(jSONObject2);
                } catch (JSONException e2) {
                    ServiceProvider.reportSdkCaughtException(e2);
                }
            }
        } catch (Throwable unused) {
        }
    }
}
