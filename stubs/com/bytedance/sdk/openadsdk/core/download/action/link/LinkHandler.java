// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.download.action.link.LinkHandler (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.action.link;

public class LinkHandler {
    public LinkHandler() {
    }
    public static boolean open(android.net.Uri a0, com.bytedance.sdk.openadsdk.core.config.AdModel a1, android.content.Context a2, java.lang.Object a3, int a4) {
        return false;
    }
    public static boolean shouldDownloadDirectly(java.lang.String a0) {
        return false;
    }
}
