// Stand-in for the Pangle SDK's com.bytedance.sdk.component.dispatch.MatchPolicy (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.dispatch;

public enum MatchPolicy {
    PUBLIC, TRUSTED, UNTRUSTED;
    public static MatchPolicy fromString(String name) {
        for (MatchPolicy p : values()) {
            if (p.name().equalsIgnoreCase(name)) return p;
        }
        return UNTRUSTED;
    }
}
