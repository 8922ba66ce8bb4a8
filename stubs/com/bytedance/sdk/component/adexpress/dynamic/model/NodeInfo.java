// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.NodeInfo (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

/**
 * Every getter returns a fixed null, 0, 0.0, 0f or false, and every setter drops its argument, so
 * nothing set here is ever read back. Attrs.getTypeName also returns null.
 */
public class NodeInfo {
    public NodeInfo() {
    }
    public DynamicAdInfo getAdInfo() {
        return null;
    }
    public int getAlign() {
        return 0;
    }
    public DynamicAdInfo getAlternateValues() {
        return null;
    }
    public Attrs getAttrs() {
        return null;
    }
    public DynamicAdInfo getConfig() {
        return null;
    }
    public java.lang.String getData() {
        return null;
    }
    public int getDirection() {
        return 0;
    }
    public java.lang.String getHeightMode() {
        return null;
    }
    public java.lang.String getKey() {
        return null;
    }
    public int getLayoutType() {
        return 0;
    }
    public double getLineSpacing() {
        return 0.0;
    }
    public DynamicAdInfo getResolvedConfig() {
        return null;
    }
    public int getShowFlag() {
        return 0;
    }
    public float getSize() {
        return 0f;
    }
    public java.lang.String getSource() {
        return null;
    }
    public DynamicAdInfo getStyle() {
        return null;
    }
    public String getType() {
        return null;
    }
    public java.lang.String getUrl() {
        return null;
    }
    public java.lang.String getValue() {
        return null;
    }
    public DynamicAdInfo getValues() {
        return null;
    }
    public int getViewType() {
        return 0;
    }
    public java.lang.String getWidthMode() {
        return null;
    }
    public boolean isSkipClick() {
        return false;
    }
    public boolean isSkipExposure() {
        return false;
    }
    public void setConfig(java.lang.Object a0) {
    }
    public void setData(java.lang.String a0) {
    }
    public void setExtraInfo(java.lang.String a0) {
    }
    public void setResolvedConfig(java.lang.Object a0) {
    }
    public void setSource(java.lang.String a0) {
    }
    public void setType(java.lang.String a0) {
    }
    public static class Attrs {
        public String getTypeName() {
            return null;
        }
    }
    public java.lang.String getContent() {
        return null;
    }
}
