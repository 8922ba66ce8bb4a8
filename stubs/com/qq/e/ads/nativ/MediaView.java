// Stand-in for com.qq.e.ads.nativ.MediaView of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry serves:
// the frame in which a native ad's video plays.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
