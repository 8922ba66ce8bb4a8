// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.response.adinfo.AdInfoUtils: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.response.adinfo;

public class AdInfoUtils {
    public AdInfoUtils() {}
    public static com.kwad.sdk.core.response.adinfo.AdInfoUtils.MaterialUrl getMaterialUrl(com.kwad.sdk.core.response.model.AdInfo p0) { return null; }
    public static class MaterialUrl {
        public MaterialUrl() {}
    }
}
