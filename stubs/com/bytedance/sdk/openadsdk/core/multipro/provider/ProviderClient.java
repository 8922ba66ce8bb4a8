// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.multipro.provider.ProviderClient (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.multipro.provider;

public class ProviderClient {
    public ProviderClient() {
    }
}
