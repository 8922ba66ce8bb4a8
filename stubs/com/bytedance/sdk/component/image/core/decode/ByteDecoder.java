// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.core.decode.ByteDecoder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image.core.decode;

public class ByteDecoder {
    public ByteDecoder() {
    }
    public android.graphics.Bitmap decode(byte[] a0) {
        return null;
    }
}
