// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.EntryList (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class EntryList {
    public EntryList() {
    }
    public void setEntries(java.util.ArrayList<com.bytedance.pangle.util.align.model.ZipEntryInfo> a0) {
    }
}
