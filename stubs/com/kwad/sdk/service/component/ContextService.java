// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.service.component.ContextService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.service.component;

public class ContextService {
    public ContextService() {}
    public android.content.Context getContext() { return null; }
}
