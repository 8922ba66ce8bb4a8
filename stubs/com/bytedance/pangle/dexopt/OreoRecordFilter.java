// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.OreoRecordFilter (the SDK is not in this build): a record filter that removes no record.
package com.bytedance.pangle.dexopt;

public class OreoRecordFilter implements DexOptimizer.RecordFilter {
    public OreoRecordFilter() {
    }
    @Override
    public boolean shouldRemove(String key, int plugInId) {
        return false;
    }
}
