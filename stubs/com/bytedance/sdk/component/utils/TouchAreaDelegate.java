// Stand-in for the Pangle SDK's com.bytedance.sdk.component.utils.TouchAreaDelegate (the SDK is not in this build): a TouchDelegate over the given area.
package com.bytedance.sdk.component.utils;

public class TouchAreaDelegate extends android.view.TouchDelegate {
    public TouchAreaDelegate(android.graphics.Rect bounds, android.view.View delegateView) {
        super(bounds, delegateView);
    }
}
