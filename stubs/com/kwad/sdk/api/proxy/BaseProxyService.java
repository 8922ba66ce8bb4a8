// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.proxy.BaseProxyService: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.proxy;

public class BaseProxyService extends android.app.Service {
    public BaseProxyService() {}
    public boolean superOnUnbind(android.content.Intent p0) { return false; }
    public int superOnStartCommand(android.content.Intent p0, int p1, int p2) { return 0; }
    @Override public android.os.IBinder onBind(android.content.Intent intent) { return null; }
}
