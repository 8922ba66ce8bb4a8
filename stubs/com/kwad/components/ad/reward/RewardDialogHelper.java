// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.RewardDialogHelper: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward;

public class RewardDialogHelper {
    public RewardDialogHelper() {}
    public static com.kwad.components.ad.reward.RewardDialogHelper.Dialog createDialog(com.kwad.components.ad.reward.AdRewardPresenter p0, java.lang.String p1) { return new Dialog(); }
    public static class Listener {
        public Listener() {}
        public void onClose(boolean p0) {}
        public boolean shouldCloseDirectly(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
        public boolean isCloseOnReward(com.kwad.sdk.core.response.model.AdInfo p0) { return false; }
        public void onShow() {}
        public void onResumePlay() {}
        public void onCloseClick() {}
        public void onHide() {}
        public void onItemClick(int p0, int p1) {}
    }
    public static class Dialog {
        public Dialog() {}
        public int getStyle() { return 0; }
    }
}
