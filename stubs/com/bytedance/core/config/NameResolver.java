// Stand-in for the Pangle SDK's com.bytedance.core.config.NameResolver (the SDK is not in this build): only the members its callers use.
package com.bytedance.core.config;

public class NameResolver {
    public NameResolver() {
    }
    public String resolve(android.app.Activity a0) {
        return null;
    }
}
