// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.TTAdLoadType (the SDK is not in this build): the load types a request names.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN,
    PRELOAD,
    LOAD
}
