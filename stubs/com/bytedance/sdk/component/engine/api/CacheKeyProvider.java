// Stand-in for the Pangle SDK's com.bytedance.sdk.component.engine.api.CacheKeyProvider (the SDK is not in this build): the
// database/key strategy a session is given (the stats database holders are ones); only the members its callers use.
package com.bytedance.sdk.component.engine.api;

public interface CacheKeyProvider {
}
