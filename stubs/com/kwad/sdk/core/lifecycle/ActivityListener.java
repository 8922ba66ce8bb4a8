// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.lifecycle.ActivityListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.lifecycle;

public class ActivityListener<T> extends com.kwad.sdk.core.lifecycle.ActivityCallback {
    public ActivityListener() {}
    public void onBackToBackground() {}
    public void onBackToForeground() {}
}
