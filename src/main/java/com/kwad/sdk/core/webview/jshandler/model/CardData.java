/*
 * Describes a card's state as sent by a web page. BaseJsonModel's parseJson fills the plain fields
 * first. If pageType and pageSubType are then both still 0, this override reads them from a nested
 * object and rebuilds adTemplate from a JSON string field. isActive treats state 1 as the only
 * active value. Any failure inside the override ends it early, and the fields set before the
 * failure keep their values.
 */
package com.kwad.sdk.core.webview.jshandler.model;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.StringUtil;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class CardData extends BaseJsonModel {
    public AdTemplate adTemplate;
    public int adStyle = -1;
    public String cardName;
    public long creativeId = -1;
    @Deprecated
    public boolean hasAdTemplate;
    public boolean hasBackground = false;
    public boolean hasExtraCard = false;
    public int index;
    public int pageSubType;
    public int pageType;
    @Deprecated
    public boolean showCloseButton;
    public boolean showTitleBar = true;
    public int state;
    public WebViewPageInfo tkInfo;

    public final boolean isActive() {
        // Only state 1 counts as active; 0, 2 or any other value returns false.
        return 1 == this.state;
    }

    @Override // com.kwad.sdk.core.response.base.BaseJsonModel
    public final void parseJson(@Nullable JSONObject jSONObject) {
        // The base parse must run first so that the page-type check below sees the values it
        // filled.
        super.parseJson(jSONObject);
        try {
            // The block runs only when both values are 0, whether the base parse left them unset
            // or the input sent 0. For example, pageType 3 skips the whole block, including the
            // adTemplate parse.
            if (this.pageType == 0 && this.pageSubType == 0) {
                // If the nested object fetched next is null, or lacks one of the ints, getInt
                // throws and the outer catch ends parsing, leaving adTemplate unset.
                if (jSONObject != null && jSONObject.has(Base64Decryptor.decodeString(new byte[]{}, 161))) {
                    JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 76));
                    this.pageType = optJSONObject.getInt(StringDecoder.decryptString(new byte[]{}, 131));
                    // getInt throws on a missing key, while optBoolean defaults hasExtraCard to
                    // false. So if pageType is present but pageSubType is missing, pageType keeps
                    // its new value.
                    this.pageSubType = optJSONObject.getInt(Base64Decryptor.decodeString(new byte[]{}, 24));
                    this.hasExtraCard = optJSONObject.optBoolean(StringDecoder.decryptString(new byte[]{}, 95));
                }
                // For a null jSONObject this call throws NullPointerException, which the outer
                // catch swallows.
                String optString = jSONObject.optString(StringDecoder.decryptString(new byte[]{}, 233));
                if (!StringUtil.isNullString(optString)) {
                    try {
                        // adTemplate is replaced only after the string parses as JSON. Malformed
                        // text is reported and leaves any earlier adTemplate in place.
                        JSONObject jSONObject2 = new JSONObject(optString);
                        AdTemplate adTemplate = new AdTemplate();
                        this.adTemplate = adTemplate;
                        adTemplate.parseJson(jSONObject2);
                    } catch (JSONException e2) {
                        ServiceProvider.reportSdkCaughtException(e2);
                    }
                }
            }
        } catch (Throwable unused) {
        }
    }
}
