/*
 * Describes a batch ad request sent through BaseRequest. The constructor puts a string and a JSON
 * array of the given list into the body. buildBaseBody and buildBaseHeader override the base hooks
 * to supply this request's own fixed body fields and an optional header. getUrl names the batch
 * endpoint from ApiUrls.
 */
package com.kwad.components.ad.request;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkInfoService;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;

public final class BatchAdRequest extends BaseRequest {
    public BatchAdRequest(String str, List<String> list) {
        putBody(StringDecoder.decryptString(new byte[]{}, 93), str);
        // JSONArray copies the list elements in order, so an empty list still puts an empty array
        // into the body.
        JSONArray jSONArray = new JSONArray(list);
        putBody(StringDecoder.decryptString(new byte[]{}, 178), jSONArray);
    }

    @Override // com.kwad.sdk.core.network.BaseRequest
    public final void buildBaseBody() {
        // Replaces the base body fields. Alongside fixed values, it reads the API version name and
        // code from SdkInfoService at build time, so both track the running SDK.
        putBody(StringDecoder.decryptString(new byte[]{}, 123), StringDecoder.decryptString(new byte[]{}, 185));
        putBody(StringDecoder.decryptString(new byte[]{}, 240), Base64Decryptor.decodeString(new byte[]{}, 47));
        putBody(Base64Decryptor.decodeString(new byte[]{}, 104), 3037605);
        putBody(StringDecoder.decryptString(new byte[]{}, 126), ServiceProvider.get(SdkInfoService.class).getApiVersion());
        putBody(StringDecoder.decryptString(new byte[]{}, 229), ServiceProvider.get(SdkInfoService.class).getApiVersionCode());
        putBody(StringDecoder.decryptString(new byte[]{}, 240), 1);
    }

    @Override // com.kwad.sdk.core.network.BaseRequest
    public final void buildBaseHeader() {
        // The header is added only when FrameworkConfig.debugEnabled is set; otherwise this
        // request adds no header of its own.
        if (FrameworkConfig.debugEnabled) {
            ComponentHolder.get(DevelopMangerComponents.class);
            addHeader(Base64Decryptor.decodeString(new byte[]{}, 121), StringDecoder.decryptString(new byte[]{}, 59));
        }
    }

    @Override // com.kwad.sdk.core.network.BaseRequest
    public final String getUrl() {
        return ApiUrls.getBatchAdRequestUrl();
    }
}
