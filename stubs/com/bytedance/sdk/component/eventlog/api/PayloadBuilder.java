// Stand-in for the Pangle SDK's com.bytedance.sdk.component.eventlog.api.PayloadBuilder (the SDK is not in this build): the
// builder of upload payloads that a log channel's settings hand out; only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface PayloadBuilder {
}
