// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.page.recycle.e: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.page.recycle;

public class e {
    public static com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public e() {}
}
