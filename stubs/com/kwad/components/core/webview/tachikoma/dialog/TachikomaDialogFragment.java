// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.webview.tachikoma.dialog;

@SuppressWarnings("deprecation")
public class TachikomaDialogFragment extends android.app.DialogFragment {
    public java.lang.Object mAdResultData;
    public com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogFragment.DialogCallback mDialogCallback;
    public java.lang.Object mDialogConfig;
    public com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogController mDialogController;
    public java.lang.Object mExtraOptions;
    public com.kwad.components.core.webview.tachikoma.callback.TachikomaCallback mTachikomaCallback;
    public java.lang.Object mTemplateId;
    public TachikomaDialogFragment() {}
    public com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogController createController() { return null; }
    public com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter createPresenter() { return null; }
    public void initController() {}
    public void setDismissListener(android.content.DialogInterface.OnDismissListener p0) {}
    public static class DialogCallback {
        public DialogCallback() {}
    }
    public static class Params {
        public Params() {}
        public void setAdResultData(java.lang.Object p0) {}
        public java.lang.Object getAdResultData() { return null; }
        public java.lang.String getTemplateId() { return ""; }
        public java.lang.Object getDialogConfig() { return null; }
        public java.lang.Object getExtraOptions() { return null; }
        public void setTemplateId(java.lang.Object p0) {}
    }
}
