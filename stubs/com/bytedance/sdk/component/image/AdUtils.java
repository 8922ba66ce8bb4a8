// Stand-in for the Pangle SDK's com.bytedance.sdk.component.image.AdUtils (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.image;

public interface AdUtils {
    void start(java.lang.String a0, com.bytedance.sdk.component.image.ImageRequest a1);
    void stop(java.lang.String a0, com.bytedance.sdk.component.image.ImageRequest a1);
}
