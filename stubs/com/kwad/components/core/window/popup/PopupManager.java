// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.window.popup.PopupManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.window.popup;

public class PopupManager {
    private static final PopupManager sInstance = new PopupManager();
    public PopupManager() {}
    public static com.kwad.components.core.window.popup.PopupManager getInstance() { return sInstance; }
    public boolean isShowing() { return false; }
    public void removeDismissListener(com.kwad.components.core.window.popup.PopupDismissListener p0) {}
    public void addDismissListener(com.kwad.components.core.window.popup.PopupDismissListener p0) {}
}
