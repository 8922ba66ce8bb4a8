// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.secondconfirm.SecondConfirmBase: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.secondconfirm;

public class SecondConfirmBase {
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public android.app.Dialog mDialog;
    public com.kwad.components.core.secondconfirm.SecondConfirmBase.DialogData mDialogData;
    public com.kwad.components.core.secondconfirm.SecondConfirmBase.DialogWindow mDialogWindow;
    public SecondConfirmBase() {}
    public void onCreate() {}
    public java.lang.Object findViewById(java.lang.Object p0) { return null; }
    public void refreshContent() {}
    public static class DialogData {
        public DialogData() {}
    }
    public static class DialogWindow {
        public DialogWindow() {}
    }
}
