// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.core.ResContext: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.core;

public interface ResContext {
    default android.content.Context getDelegatedContext() { return null; }
}
