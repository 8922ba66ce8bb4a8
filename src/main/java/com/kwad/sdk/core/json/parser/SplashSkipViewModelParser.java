/*
 * Serialises the skip countdown value of SplashSkipViewModel to and from JSON. The overrides cast
 * the model and delegate to static helpers. A zero value is left out of the output, and optInt
 * reads a missing or non-numeric key as 0, so leaving it out loses nothing on the next parse.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;

public final class SplashSkipViewModelParser implements com.kwad.sdk.core.JsonParser2 {

    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        parseFields((com.kwad.components.ad.splashscreen.local.SplashSkipViewModel) model, json);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel model, org.json.JSONObject json) {
        return buildJson((com.kwad.components.ad.splashscreen.local.SplashSkipViewModel) model, json);
    }

    private static void parseFields(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel splashSkipViewModel,
                                    org.json.JSONObject json) {
        if (json == null) {
            return;
        }

        splashSkipViewModel.skipSecond = json.optInt(StringDecoder.decryptString(new byte[]{}, 91));
    }

    private static org.json.JSONObject buildJson(com.kwad.components.ad.splashscreen.local.SplashSkipViewModel splashSkipViewModel, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }

        // Skipping zero keeps the object minimal. A caller-supplied json gets the key added in
        // place and is returned as is.
        if (splashSkipViewModel.skipSecond != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{}, 54), splashSkipViewModel.skipSecond);
        }

        return json;
    }
}
