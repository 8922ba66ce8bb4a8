// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.device.PlayType (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.device;

public class PlayType {
    public static final int DEFAULT = 1;
    public static final int FIFTH = 2;
    public static final int FIRST = 3;
    public static final int FOURTH = 4;
    public static final int SECOND = 5;
    public static final int THIRD = 6;
    public PlayType() {
    }
}
