// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdLoadType (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdLoadType {
    public static boolean LOAD;
    public static boolean PRELOAD;
    public static boolean UNKNOWN;
    public TTAdLoadType() {
    }
}
