// Stand-in for the Pangle SDK's com.bytedance.sdk.component.storage.CacheSettings (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.storage;

public interface CacheSettings {
    java.io.File getDirectory();
    int getDiskCapacity();
    long getMaxBytes();
    int getMemoryCapacity();
    boolean hasDiskCapacity();
    boolean isDiskEnabled();
    boolean isMemoryEnabled();
    boolean isValid();
}
