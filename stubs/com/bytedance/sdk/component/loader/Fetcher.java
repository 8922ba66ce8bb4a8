// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.Fetcher (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public interface Fetcher<T0> {
    com.bytedance.sdk.component.net.http.HttpResponse<byte[]> call(com.bytedance.sdk.component.loader.ConfigProvider a0);
}
