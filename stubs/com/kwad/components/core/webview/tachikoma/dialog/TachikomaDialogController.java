// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogController: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TachikomaDialogController {
    public long playDuration;
    public TachikomaDialogController() {}
}
