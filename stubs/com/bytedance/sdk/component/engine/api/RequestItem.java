// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.RequestItem (the SDK is not in this build): the engine's
// view of a stored event (the log items of eventlog.api.RequestItem are ones); only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public interface RequestItem {
}
