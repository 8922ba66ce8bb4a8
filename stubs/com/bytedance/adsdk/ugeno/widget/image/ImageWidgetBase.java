// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.image.ImageWidgetBase (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.widget.image;

public class ImageWidgetBase extends com.bytedance.adsdk.ugeno.view.BaseWidget<android.widget.ImageView> {
    public java.lang.String source;
    public ImageWidgetBase(android.content.Context a0) {
        super(a0);
    }
    public java.lang.String getViewType() {
        return null;
    }
    public void refresh() {
    }
    public void setAttribute(java.lang.String a0, java.lang.String a1) {
    }
    public void setImage(android.graphics.drawable.Drawable a0) {
        if (view != null) {
            view.setImageDrawable(a0);
        }
    }
}
