// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge.DownloadState (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge;

public class DownloadState {
    public static java.lang.Object dialogConfirmed;
    public static java.lang.Object downloadStarted;
    public static java.lang.Object handled;
    public DownloadState() {
    }
}
