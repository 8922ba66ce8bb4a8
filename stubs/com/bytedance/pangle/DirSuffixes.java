// Stand-in for the Pangle SDK's com.bytedance.pangle.DirSuffixes (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle;

public class DirSuffixes {
    public static java.lang.Object internal;
    public static com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView root;
    public static java.lang.Object storage;
    public DirSuffixes() {
    }
}
