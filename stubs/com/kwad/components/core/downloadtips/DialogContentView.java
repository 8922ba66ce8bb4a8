// Stand-in for the Kuaishou ad SDK's com.kwad.components.core.downloadtips.DialogContentView: the download-tips dialog's content,
// a plain view (the SDK's web card layout is not here); its close listener is kept for the dialog.
package com.kwad.components.core.downloadtips;

public class DialogContentView extends android.widget.FrameLayout {
    private OnCloseListener closeListener;

    public DialogContentView(android.content.Context context, AdDialog dialog, AdDialog.DialogConfig config) {
        super(context);
    }

    public void setChangeListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
