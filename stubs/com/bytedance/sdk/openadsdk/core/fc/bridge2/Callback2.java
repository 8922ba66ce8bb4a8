// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.Callback2 (the download dialog's options): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class Callback2<T0> {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public android.graphics.drawable.Drawable icon;
    public DialogListener listener;
    public Callback2() {
    }
    public static Callback2 builder() {
        return new Callback2();
    }
    public Callback2<T0> setTitle(String title) {
        this.title = title;
        return this;
    }
    public Callback2<T0> setMessage(String message) {
        this.message = message;
        return this;
    }
    public Callback2<T0> setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }
    public Callback2<T0> setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }
    public Callback2<T0> setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
        return this;
    }
    public Callback2<T0> setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }
}
