/*
 * Builds an ad request by handing the load parameters to BaseAdRequest, adding the current time in
 * milliseconds to the body, and targeting the ad request URL from ApiUrls.
 */
package com.kwad.components.ad.request;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.core.request.BaseAdRequest;
import com.kwad.sdk.ApiUrls;

public final class AdRequest extends BaseAdRequest {
    public AdRequest(com.kwad.components.core.request.model.AdLoadParams params) {
        super(params);
        putBody(StringDecoder.decryptString(new byte[]{}, 178), System.currentTimeMillis());
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getAdRequestUrl();
    }
}
