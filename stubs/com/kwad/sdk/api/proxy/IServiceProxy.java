// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.api.proxy.IServiceProxy: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.api.proxy;

public interface IServiceProxy {
    default void onCreate(android.app.Service p0) {}
    default android.os.IBinder onBind(android.app.Service p0, android.content.Intent p1) { return null; }
    default void onRebind(android.app.Service p0, android.content.Intent p1) {}
    default boolean onUnbind(android.app.Service p0, android.content.Intent p1) { return false; }
    default void onDestroy(android.app.Service p0) {}
    default int onStartCommand(android.app.Service p0, android.content.Intent p1, int p2, int p3) { return 0; }
}
