// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.view.UgenoWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.ugeno.view;

public class UgenoWidget<T0> {
    public UgenoWidget() {
    }
    public UgenoWidget(java.lang.Object a0) {
    }
    public void applyVisibility(int a0) {
    }
    public void findView(java.lang.String a0) {
    }
    public java.lang.String getDescription() {
        return null;
    }
    public java.lang.Object getHeightSpec() {
        return null;
    }
    public com.bytedance.adsdk.ugeno.view.UgenoWidget getParentHolder() {
        return null;
    }
    public boolean getView() {
        return false;
    }
    public java.lang.Object getWidthSpec() {
        return null;
    }
}
