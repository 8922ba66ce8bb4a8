// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.reward.jsbridge.dialog.RewardExitDialog: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.reward.jsbridge.dialog;

public class RewardExitDialog extends com.kwad.components.core.webview.tachikoma.TachikomaComponent {
    public RewardExitDialog() {}
    public RewardExitDialog(com.kwad.sdk.mvp.CallerContext p0, long p1, java.lang.Object p2, android.content.DialogInterface.OnDismissListener p3) {}
    public RewardExitDialog(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
    public void destroy() {}
    public void show(java.lang.Object p0, java.lang.Object p1, java.lang.Object p2) {}
}
