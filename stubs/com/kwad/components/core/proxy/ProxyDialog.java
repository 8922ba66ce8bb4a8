// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.proxy.ProxyDialog: a platform AlertDialog whose content is the view
// made by createContentView(), with its listeners set up by setupContentListener().
package com.kwad.components.core.proxy;

public abstract class ProxyDialog extends android.app.AlertDialog {
    public android.content.Context mContext;

    public ProxyDialog(android.app.Activity activity) {
        super(activity);
        this.mContext = activity;
    }

    public abstract android.view.ViewGroup createContentView();

    public abstract void setupContentListener(android.view.View view);

    public abstract int getLayoutId();

    public abstract boolean isCancelableOnTouchOutside();

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.view.ViewGroup content = createContentView();
        setContentView(content);
        setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        setupContentListener(content);
    }
}
