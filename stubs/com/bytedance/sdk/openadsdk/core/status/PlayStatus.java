// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.status.PlayStatus (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.status;

public class PlayStatus {
    public static java.lang.Object progressCode;
    public PlayStatus() {
    }
}
