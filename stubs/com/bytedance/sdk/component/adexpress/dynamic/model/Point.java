// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.Point (the SDK is not in this build): a position in the flex layout.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Point {
    public float x;
    public float y;

    public Point() {
    }

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
