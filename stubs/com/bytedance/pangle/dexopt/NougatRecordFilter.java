// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.NougatRecordFilter (the SDK is not in this build): a record filter that removes no record.
package com.bytedance.pangle.dexopt;

public class NougatRecordFilter implements DexOptimizer.RecordFilter {
    public NougatRecordFilter() {
    }
    @Override
    public boolean shouldRemove(String key, int plugInId) {
        return false;
    }
}
