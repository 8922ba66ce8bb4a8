// Stand-in for the Pangle SDK's com.bytedance.adsdk.ugeno.widget.text.UGTextView (the SDK is not in this build): the text
// view of template text widgets.
package com.bytedance.adsdk.ugeno.widget.text;

import android.content.Context;
import android.widget.TextView;

public class UGTextView extends TextView {
    public UGTextView(Context context) {
        super(context);
    }
}
