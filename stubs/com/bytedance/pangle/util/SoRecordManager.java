// Stand-in for the Pangle SDK's com.bytedance.pangle.util.SoRecordManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class SoRecordManager {
    public SoRecordManager() {
    }
    public static java.lang.Object getInstance() {
        return null;
    }
}
