// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.BaseDialogFragment: a platform DialogFragment whose content view
// comes from onCreateView(inflater, container).
package com.kwad.components.core.proxy;

@SuppressWarnings("deprecation")
public abstract class BaseDialogFragment extends android.app.DialogFragment {
    public BaseDialogFragment() {}

    public abstract android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container);

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }
}
