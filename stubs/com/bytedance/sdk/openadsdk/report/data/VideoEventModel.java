// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.VideoEventModel (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class VideoEventModel {
    public VideoEventModel() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
