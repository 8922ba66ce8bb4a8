// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.c.d: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.c;

public class d extends com.kwad.sdk.core.c.c {
    public d() {}
    public void onActivityResumed(android.app.Activity p0) {}
    public void onActivityPaused(android.app.Activity p0) {}
}
