// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.push.PushAdDialog: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.push;

public class PushAdDialog {
    public PushAdDialog() {}
    public PushAdDialog(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) {}
    public boolean canShow() { return false; }
    public java.lang.Object show(com.kwad.components.ad.base.dialog.DialogShowListener p0) { return null; }
}
