// Stand-in for the Pangle SDK's com.ss.android.download.api.entity.DialogInfo (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.entity;

public class DialogInfo {
    public android.content.Context context;
    public android.graphics.drawable.Drawable icon;
    public ClickListener listener;
    public java.lang.String message;
    public java.lang.String negativeText;
    public java.lang.String positiveText;
    public int style;
    public java.lang.String title;
    public DialogInfo() {
    }

    public interface ClickListener {
        void onPositiveClick(android.content.DialogInterface dialog);
        void onNegativeClick(android.content.DialogInterface dialog);
        void onCancel(android.content.DialogInterface dialog);
    }
}
