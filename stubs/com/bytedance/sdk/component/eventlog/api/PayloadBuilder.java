// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.PayloadBuilder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public class PayloadBuilder {
    public PayloadBuilder() {
    }
}
