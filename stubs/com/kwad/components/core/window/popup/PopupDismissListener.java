// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.window.popup.PopupDismissListener: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.window.popup;

public class PopupDismissListener {
    public PopupDismissListener() {}
    public void onPopupDismissed() {}
}
