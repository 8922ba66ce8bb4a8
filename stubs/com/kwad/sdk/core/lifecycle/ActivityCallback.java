// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.lifecycle.ActivityCallback: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.lifecycle;

public class ActivityCallback {
    public ActivityCallback() {}
    public void onCreated(java.lang.Object p0, android.os.Bundle p1) {}
    public void onActivityCreated(android.app.Activity p0, android.os.Bundle p1) {}
    public void dispatchDestroyed(java.lang.Object p0) {}
    public void onActivityDestroyed(android.app.Activity p0) {}
}
