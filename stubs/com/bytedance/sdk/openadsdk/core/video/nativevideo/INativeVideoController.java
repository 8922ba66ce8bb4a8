// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.video.nativevideo.INativeVideoController (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

public interface INativeVideoController {
    java.lang.Object getPauseTime();
    boolean isReplay();
    boolean isVisible();
}
