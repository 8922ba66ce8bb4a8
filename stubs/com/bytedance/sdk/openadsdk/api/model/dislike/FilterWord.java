// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.model.dislike.FilterWord (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.api.model.dislike;

public class FilterWord {
    public FilterWord() {
    }
}
