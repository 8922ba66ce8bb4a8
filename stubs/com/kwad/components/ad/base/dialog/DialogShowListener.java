// Stand-in for the Kuaishou ad SDK's com.kwad.components.ad.base.dialog.DialogShowListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.ad.base.dialog;

public class DialogShowListener {
    public DialogShowListener() {}
    public void onDialogShow() {}
    public void onDialogClose() {}
}
