// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Protocol (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Protocol {
    public static final com.bytedance.sdk.component.net.request.Protocol DISALLOWED = new Protocol();
    public static final com.bytedance.sdk.component.net.request.Protocol DROPPED = new Protocol();
    public static com.bytedance.sdk.component.net.request.Protocol HTTP_1_1;
    public static final com.bytedance.sdk.component.net.request.Protocol PREFERRED = new Protocol();
    public static final com.bytedance.sdk.component.net.request.Protocol REQUIRED = new Protocol();
    public Protocol() {
    }
}
