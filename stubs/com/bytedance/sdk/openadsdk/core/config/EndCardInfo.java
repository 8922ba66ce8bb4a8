// Stand-in for the Pangle SDK's end-card part of the ad material: only the members the tree calls.
package com.bytedance.sdk.openadsdk.core.config;

public class EndCardInfo {
    private java.lang.String url;
    public EndCardInfo() {
    }
    public java.lang.String getUrl() {
        return url;
    }
}
