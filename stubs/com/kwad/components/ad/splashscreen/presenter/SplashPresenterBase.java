// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.splashscreen.presenter.SplashPresenterBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.splashscreen.presenter;

public class SplashPresenterBase {
    public com.kwad.sdk.mvp.CallerContext mCallerContext;
    public SplashPresenterBase() {}
    public void onBind() {}
    public void onFullScreenClick(android.view.View p0) {}
    public void onDownloadClick(android.view.View p0) {}
    public void onCreate() {}
    public android.view.View findViewById(java.lang.Object p0) { return null; }
    public void onUnbind() {}
    public com.kwad.components.ad.splashscreen.presenter.SplashPresenterBase setReportType(int p0) { return this; }
    public void doTask() {}
    public void onCountdown(int p0) {}
    public void onSkipClick() {}
    public void onReadyToSkip() {}
    public void onPageResume() {}
    public void onPageStop() {}
}
