// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.secondconfirm.SecondConfirmManager: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.secondconfirm;

public class SecondConfirmManager {
    private static final SecondConfirmManager sInstance = new SecondConfirmManager();
    public SecondConfirmManager() {}
    public static com.kwad.components.core.secondconfirm.SecondConfirmManager getInstance() { return sInstance; }
    public void onDialogShow() {}
    public void onDialogDismiss() {}
}
