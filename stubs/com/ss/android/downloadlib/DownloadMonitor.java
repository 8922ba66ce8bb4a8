// Stand-in for the Pangle download library's monitor: only the members the tree calls.
package com.ss.android.downloadlib;

public class DownloadMonitor {
    private int level;
    public DownloadMonitor() {
    }
    public void setLevel(int level) {
        this.level = level;
    }
}
