// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.MatchPolicy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public class MatchPolicy {
    public static com.bytedance.sdk.component.dispatch.MatchPolicy PUBLIC;
    public static com.bytedance.sdk.component.dispatch.MatchPolicy TRUSTED;
    public static com.bytedance.sdk.component.dispatch.MatchPolicy UNTRUSTED;
    public MatchPolicy() {
    }
    public boolean compareTo(com.bytedance.sdk.component.dispatch.MatchPolicy a0) {
        return false;
    }
    public boolean compareTo(java.lang.Object a0) {
        return false;
    }
    public static com.bytedance.sdk.component.dispatch.MatchPolicy fromString(java.lang.String a0) {
        return null;
    }
}
