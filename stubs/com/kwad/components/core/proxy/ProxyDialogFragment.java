// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ProxyDialogFragment: a plain stand-in with only the members the tree calls; no network.
package com.kwad.components.core.proxy;

public class ProxyDialogFragment {
    public ProxyDialogFragment() {}
    public void setArguments(android.os.Bundle p0) {}
    public void dismiss() {}
    public void onCreate(android.os.Bundle p0) {}
    public android.os.Bundle getArguments() { return null; }
    public android.view.View onCreateView(android.view.LayoutInflater p0, android.view.ViewGroup p1) { return null; }
    public android.app.Dialog getDialog() { return null; }
    public void bind(java.lang.Object p0) {}
}
