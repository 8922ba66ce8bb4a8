// Stand-in for the Kuaishou ad SDK's com.kwad.sdk.widget.popup.PopupManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.sdk.widget.popup;

public class PopupManager {
    private static final PopupManager sInstance = new PopupManager();
    public PopupManager() {}
    public static com.kwad.sdk.widget.popup.PopupManager getInstance() { return sInstance; }
    public void dismiss() {}
}
