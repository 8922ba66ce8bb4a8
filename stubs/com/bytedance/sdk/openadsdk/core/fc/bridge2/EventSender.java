// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.fc.bridge2.EventSender (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

public class EventSender {
    public EventSender() {
    }
    public static void sendEvent(int a0, java.lang.String a1, java.util.Map a2, com.bytedance.sdk.openadsdk.core.fc.bridge2.EventCallback a3) {
    }
    public static void uploadFile(java.lang.String a0, byte[] a1, java.lang.String a2, int a3, com.bytedance.sdk.openadsdk.core.fc.bridge2.EventCallback a4) {
    }
}
