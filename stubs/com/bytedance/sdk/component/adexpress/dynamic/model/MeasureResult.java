// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class MeasureResult {
    public java.util.List<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult>> childRows;
    public java.lang.Object height;
    public java.lang.Object key;
    public boolean measuredSize;
    public java.lang.Object node;
    public com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget parent;
    public java.lang.Object remaining;
    public java.lang.Object row;
    public java.lang.Object width;
    public java.lang.Object x;
    public java.lang.Object y;
    public MeasureResult() {
    }
}
