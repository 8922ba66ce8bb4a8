// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.request.Protocol (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.net.request;

public class Protocol {
    public static final int DISALLOWED = 1;
    public static final int DROPPED = 2;
    public static com.bytedance.sdk.component.net.request.Protocol HTTP_1_1;
    public static final int PREFERRED = 3;
    public static final int REQUIRED = 4;
    public Protocol() {
    }
}
