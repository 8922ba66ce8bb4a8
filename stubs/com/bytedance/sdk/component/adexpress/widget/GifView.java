// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.widget.GifView (the SDK is not in this build): an
// image view for GIF bytes; here it shows the first frame.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }
    public void setGifData(byte[] data, boolean loop) {
        if (data != null) {
            setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
    }
}
