// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.mvp.BaseCallerContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.mvp;

public class BaseCallerContext {
    public static com.kwad.sdk.core.response.model.AdTemplate mAdTemplate;
    public BaseCallerContext() {}
}
