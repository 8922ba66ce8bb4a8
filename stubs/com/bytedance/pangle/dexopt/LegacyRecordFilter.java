// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.LegacyRecordFilter (the SDK is not in this build): a record filter that removes no record.
package com.bytedance.pangle.dexopt;

public class LegacyRecordFilter implements DexOptimizer.RecordFilter {
    public LegacyRecordFilter() {
    }
    @Override
    public boolean shouldRemove(String key, int plugInId) {
        return false;
    }
}
