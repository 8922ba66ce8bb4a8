// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.page.AdWebViewActivityProxy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public AdWebViewActivityProxy() {}
    public static void launch(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) {}
}
