// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.device.PlayType (the SDK is not in this build): the play types a resolver picks.
package com.bytedance.sdk.openadsdk.device;

public enum PlayType {
    DEFAULT,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH
}
