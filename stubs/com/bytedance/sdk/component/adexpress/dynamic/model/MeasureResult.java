// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult (the SDK is not in this build):
// one placed frame of the flex layout (its node, position, size and the frames of its child rows). Only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.List;

public class MeasureResult {
    public List<List<MeasureResult>> childRows;
    public float height;
    public String key;
    public float measuredSize;
    public LayoutNode node;
    public MeasureResult parent;
    public float remaining;
    public List<LayoutNode> row;
    public float width;
    public float x;
    public float y;

    public MeasureResult() {
    }
}
