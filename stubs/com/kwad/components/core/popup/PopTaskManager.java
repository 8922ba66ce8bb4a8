// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.popup.PopTaskManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.popup;

public class PopTaskManager {
    private static final PopTaskManager sInstance = new PopTaskManager();
    public PopTaskManager() {}
    public static com.kwad.components.core.popup.PopTaskManager getInstance() { return sInstance; }
    public boolean isInteractionPending() { return false; }
    public void setInteractionPending(boolean p0) {}
    public boolean isCloseRequired() { return false; }
    public boolean isTaskActive() { return false; }
    public int getPopStatus() { return 0; }
    public void setPopStatus(int p0) {}
    public void clear() {}
    public void setCardIndex(int p0) {}
    public int getInteractStatus() { return 0; }
}
