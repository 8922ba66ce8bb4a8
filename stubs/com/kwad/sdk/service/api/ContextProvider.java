// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.api.ContextProvider: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.api;

public class ContextProvider {
    public ContextProvider() {}
    public android.content.Context getContext() { return null; }
}
