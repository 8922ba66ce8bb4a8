// Stand-in for the Pangle SDK's log engine behind a RequestConfig (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.eventlog.api;

public interface EventEngine {
    com.bytedance.sdk.component.eventlog.impl.ProviderHandle getProviderHandle();
}
