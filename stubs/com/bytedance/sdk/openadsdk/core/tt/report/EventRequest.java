// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.tt.report.EventRequest (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.tt.report;

/**
 * Each default method returns null, the setters included, so chaining a call after any setter
 * throws NullPointerException; only toJson is left for implementors.
 */
public interface EventRequest {
    default java.lang.Object flag(int a0) {
        return null;
    }
    default com.bytedance.sdk.openadsdk.core.tt.report.EventRequest setInteractionType(int a0) {
        return null;
    }
    default com.bytedance.sdk.openadsdk.core.tt.report.EventRequest setSource(java.lang.String a0) {
        return null;
    }
    default com.bytedance.sdk.openadsdk.core.tt.report.EventRequest setType(java.lang.String a0) {
        return null;
    }
    default java.lang.Object target(java.lang.Object a0) {
        return null;
    }
    org.json.JSONObject toJson();
    default com.bytedance.sdk.openadsdk.core.tt.report.EventRequest type(java.lang.String a0) {
        return null;
    }
    default public java.lang.Object value(java.lang.String a0) {
        return null;
    }
    default public java.lang.Object tag(java.lang.String a0) {
        return null;
    }
    default public com.bytedance.sdk.openadsdk.core.tt.report.EventRequest setBody(java.lang.String a0) {
        return null;
    }
    default public com.bytedance.sdk.openadsdk.core.tt.report.EventRequest setDescription(java.lang.String a0) {
        return null;
    }
}
