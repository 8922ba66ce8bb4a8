// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ProxyDialog: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy;

public class ProxyDialog {
    public java.lang.Object mContext;
    public ProxyDialog() {}
    public ProxyDialog(android.app.Activity p0) {}
    public android.view.Window getWindow() { return null; }
    public void setOnShowListener(android.content.DialogInterface.OnShowListener p0) {}
    public void setOnDismissListener(android.content.DialogInterface.OnDismissListener p0) {}
    public android.view.ViewGroup createContentView() { return null; }
    public void dismiss() {}
    public void setupContentListener(android.view.View p0) {}
    public void onClose() {}
    public boolean isShowing() { return false; }
    public void onBackPressed() {}
    public void onDetachedFromWindow() {}
    public void onStart() {}
    public void show() {}
    public android.content.Context getContext() { return null; }
    public int getLayoutId() { return 0; }
    public boolean isCancelableOnTouchOutside() { return false; }
}
