// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.BaseDialogFragment: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy;

public class BaseDialogFragment {
    public BaseDialogFragment() {}
    public android.app.Dialog onCreateDialog(android.os.Bundle p0) { return null; }
    public void onDismiss(android.content.DialogInterface p0) {}
    public void onResume() {}
    public void onStart() {}
    public android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1) { return null; }
    public android.app.Dialog getDialog() { return null; }
}
