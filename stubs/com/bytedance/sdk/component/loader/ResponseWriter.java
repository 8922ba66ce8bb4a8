// Stand-in for the Pangle SDK's com.bytedance.sdk.component.loader.ResponseWriter (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.loader;

public interface ResponseWriter {
    java.lang.String getKind();
    void process(com.bytedance.sdk.component.loader.core.LoadRequest a0);
}
