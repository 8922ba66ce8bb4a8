// Stand-in for the Pangle SDK's com.bytedance.adsdk.image.drawable.BufferImageDrawable (the SDK is not in this build): a
// drawable decoded from an image buffer, here a plain bitmap drawable of the buffer's first frame.
package com.bytedance.adsdk.image.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.nio.ByteBuffer;

public class BufferImageDrawable extends BitmapDrawable {
    public BufferImageDrawable(Bitmap bitmap) {
        super(Resources.getSystem(), bitmap);
    }
    public static BufferImageDrawable create(ByteBuffer buffer) {
        byte[] bytes = new byte[buffer.remaining()];
        buffer.duplicate().get(bytes);
        return new BufferImageDrawable(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
