// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.ViewVisibilityListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget;

public interface ViewVisibilityListener {
    public final java.lang.Object ksad_splash_actionbar_full_screen = null;
    default void onBind() {}
    default void onFullScreenClick(android.view.View p0) {}
    default void onDownloadClick(android.view.View p0) {}
    default void appendParam(java.lang.StringBuilder p0, boolean p1, java.lang.String p2) {}
    default void onCreate() {}
    default void onUnbind() {}
    default android.view.View findViewById(java.lang.Object p0) { return null; }
}
