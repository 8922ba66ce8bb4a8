// Stand-in for the Pangle SDK's com.ss.android.download.api.entity.DialogInfo (the SDK is not in this build): only the members its callers use.
package com.ss.android.download.api.entity;

public class DialogInfo {
    public boolean context;
    public java.lang.Object icon;
    public boolean listener;
    public java.lang.Object message;
    public java.lang.Object negativeText;
    public java.lang.Object positiveText;
    public int style;
    public java.lang.Object title;
    public DialogInfo() {
    }
}
