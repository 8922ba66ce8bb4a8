// Stand-in for the Pangle SDK's com.bytedance.sdk.component.event.api.net.BatchSender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.event.api.net;

public interface BatchSender<T0> {
    com.bytedance.sdk.component.dispatch.handler.ErrorInfo sendBatch(java.util.List<com.bytedance.sdk.component.eventlog.api.RequestItem> a0);
    com.bytedance.sdk.component.dispatch.handler.ErrorInfo sendJson(org.json.JSONObject a0);
}
