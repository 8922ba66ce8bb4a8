// Stand-in for the Pangle SDK's com.bytedance.sdk.component.adexpress.global.config.AdExpressGlobal (the SDK is not in this build):
// the express renderer's global holder; its provider hands out the SDK's application context. Only the members its callers use.
package com.bytedance.sdk.component.adexpress.global.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

public class AdExpressGlobal {
    private static final AdExpressGlobal INSTANCE = new AdExpressGlobal();
    private final Provider provider = new Provider();

    public AdExpressGlobal() {
    }
    public static AdExpressGlobal getInstance() {
        return INSTANCE;
    }
    public Provider getProvider() {
        return provider;
    }

    public static class Provider {
        public Context getContext() {
            return SdkContext.getContext();
        }
    }
}
