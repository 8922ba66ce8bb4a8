// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.secondconfirm.SecondConfirmBase: a presenter of the second-confirm
// dialog, with the dialog's click params, its window and the ad; views are looked up in its root view.
package com.kwad.components.core.secondconfirm;

public class SecondConfirmBase {
    public com.kwad.sdk.core.response.model.AdInfo mAdInfo;
    public DialogHolder mDialog;
    public android.view.View mRootView;
    public SecondConfirmBase() {}
    public void onCreate() {}
    public android.view.View findViewById(int id) { return mRootView != null ? mRootView.findViewById(id) : null; }
    public void refreshContent() {}
    public static class DialogHolder {
        public com.kwad.components.core.click.handler.AdClickHandler.AdClickParams mDialogData;
        public SecondConfirmDialog mDialogWindow;
        public DialogHolder() {}
    }
}
