// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.report.data.AdReportEvent (the SDK is not in this build): a video
// report event (ad, event name, payload json, stats part); only the members its callers use.
package com.bytedance.sdk.openadsdk.report.data;

public class AdReportEvent<T0 extends com.bytedance.sdk.openadsdk.report.data.ReportEvent> {
    private final com.bytedance.sdk.openadsdk.core.config.AdModel adModel;
    private final java.lang.String eventName;
    private final org.json.JSONObject payload;
    private final T0 stats;
    private boolean flag;
    public AdReportEvent(com.bytedance.sdk.openadsdk.core.config.AdModel adModel, java.lang.String eventName, org.json.JSONObject payload, T0 stats) {
        this.adModel = adModel;
        this.eventName = eventName;
        this.payload = payload;
        this.stats = stats;
    }
    public com.bytedance.sdk.openadsdk.core.config.AdModel getAdModel() {
        return adModel;
    }
    public java.lang.String getEventName() {
        return eventName;
    }
    public org.json.JSONObject getPayload() {
        return payload;
    }
    public T0 getStats() {
        return stats;
    }
    public boolean isValid() {
        return adModel != null;
    }
    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
