// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.Point (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Point {
    public java.lang.Object x;
    public java.lang.Object y;
    public Point() {
    }
}
