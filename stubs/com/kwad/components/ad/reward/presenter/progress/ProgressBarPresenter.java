// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.presenter.progress.ProgressBarPresenter: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.presenter.progress;

public class ProgressBarPresenter {
    public ProgressBarPresenter() {}
}
