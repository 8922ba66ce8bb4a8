// Stand-in for the Pangle SDK's com.bytedance.sdk.component.events.core.store.persistent.event.SessionCache (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.events.core.store.persistent.event;

public class SessionCache {
    public SessionCache() {
    }
}
