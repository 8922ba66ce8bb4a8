// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.mvp.Presenter2: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.mvp;

public class Presenter2 extends com.kwad.sdk.mvp.BaseCallerContext {
    public com.kwad.components.ad.reward.presenter.BasePresenter.EndCardCallback endCardCallback;
    public boolean isDeepTask;
    public boolean isPlayable;
    public boolean isRewardFinished;
    public static java.lang.Object mAdTemplate;
    public com.kwad.components.core.download.helper.ApkDownloadHelper mApkDownloadHelper;
    public java.lang.Object mReportExtData;
    public com.kwad.components.ad.reward.presenter.BasePresenter.RootContainer mRootContainer;
    public int mScreenOrientation;
    public Presenter2() {}
    public com.kwad.components.core.playable.PlayableSource getPlayableSource() { return null; }
    public boolean isShowingDeepTask() { return false; }
}
