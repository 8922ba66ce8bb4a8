// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.model.EntryList (the SDK is not in this build): the entries of a zip archive's central directory.
package com.bytedance.pangle.util.align.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class EntryList {
    private List<ZipEntryInfo> entries = new ArrayList<>();

    public EntryList() {
    }
    public List<ZipEntryInfo> getEntries() {
        return entries;
    }
    public void setEntries(ArrayList<ZipEntryInfo> entries) {
        this.entries = entries;
    }
    public void removeEntries(Set<String> names) {
        for (Iterator<ZipEntryInfo> it = entries.iterator(); it.hasNext(); ) {
            if (names.contains(it.next().getName())) {
                it.remove();
            }
        }
    }
}
