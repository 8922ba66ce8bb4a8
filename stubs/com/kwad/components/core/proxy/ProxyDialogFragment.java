// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ProxyDialogFragment: a platform DialogFragment whose
// content view comes from the two-argument onCreateView that subclasses write.
package com.kwad.components.core.proxy;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ProxyDialogFragment extends DialogFragment {
    public ProxyDialogFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
