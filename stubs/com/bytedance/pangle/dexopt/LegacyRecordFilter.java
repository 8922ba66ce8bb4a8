// Stand-in for the Pangle SDK's com.bytedance.pangle.dexopt.LegacyRecordFilter (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.dexopt;

public class LegacyRecordFilter {
    public LegacyRecordFilter() {
    }
}
