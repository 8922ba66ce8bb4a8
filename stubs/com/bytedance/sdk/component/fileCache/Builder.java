// Stand-in for the Pangle SDK's com.bytedance.sdk.component.fileCache.Builder (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.fileCache;

public class Builder {
    public Builder() {
    }
}
