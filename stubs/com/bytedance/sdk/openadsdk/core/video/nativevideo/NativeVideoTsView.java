// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView (the SDK is not in this build): the native video view; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public class NativeVideoTsView extends android.widget.FrameLayout {
    public NativeVideoTsView(android.content.Context context) {
        super(context);
    }
}
