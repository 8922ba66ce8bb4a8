// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.VideoReportData (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class VideoReportData {
    public VideoReportData() {
    }
    public static class Builder {
        public Builder() {
        }
    }
}
