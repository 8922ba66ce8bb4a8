// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.core.page.PageLifecycleListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.core.page;

public interface PageLifecycleListener {
    public final java.lang.Object ksad_skip_view_area = null;
    public final java.lang.Object ksad_splash_circle_skip_left_view = null;
    public final java.lang.Object ksad_splash_circle_skip_right_view = null;
    public final java.lang.Object ksad_splash_left_top_root = null;
    public final java.lang.Object ksad_splash_preload_left_tips = null;
    public final java.lang.Object ksad_splash_preload_right_tips = null;
    public final java.lang.Object ksad_splash_right_top_root = null;
    public final java.lang.Object ksad_splash_skip_left_view = null;
    public final java.lang.Object ksad_splash_skip_right_view = null;
    java.lang.Object setReportType(int p0);
    default void onBind() {}
    default void onPageResume() {}
    default void onPageStop() {}
    default void onUnbind() {}
    default com.kwad.components.ad.splashscreen.widget.SkipViewWidget findViewById(java.lang.Object p0) { return null; }
}
