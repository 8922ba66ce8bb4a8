// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.widget.TopProxyLayout (the SDK is not in this build): a place holder in
// the reward page's layout that is swapped for the real top bar.
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.view.View;

public class TopProxyLayout extends View {
    public TopProxyLayout(Context context) {
        super(context);
    }
}
