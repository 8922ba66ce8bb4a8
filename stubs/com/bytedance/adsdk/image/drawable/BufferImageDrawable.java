// Stand-in for the Pangle SDK's com.bytedance.adsdk.image.drawable.BufferImageDrawable (the SDK is not in this build): only the members its callers use.
package com.bytedance.adsdk.image.drawable;

public class BufferImageDrawable {
    public BufferImageDrawable() {
    }
    public void create(java.nio.ByteBuffer a0) {
    }
}
