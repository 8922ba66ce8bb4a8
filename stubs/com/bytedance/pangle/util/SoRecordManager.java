// Stand-in for the Pangle SDK's com.bytedance.pangle.util.SoRecordManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util;

public class SoRecordManager {
    public SoRecordManager() {
    }
    private static final SoRecordManager INSTANCE = new SoRecordManager();
    public static SoRecordManager getInstance() {
        return INSTANCE;
    }
    public void updateRecord(String key, int value, boolean removed) {
    }
}
