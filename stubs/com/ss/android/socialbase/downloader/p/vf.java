// Stand-in for the Pangle downloader's per-task settings (com.ss.android.socialbase.downloader.p.vf): only the members the tree calls.
package com.ss.android.socialbase.downloader.p;

import org.json.JSONObject;

public class vf {
    private final JSONObject json;
    private vf(JSONObject json) {
        this.json = json;
    }
    public static vf vf(JSONObject a0) {
        return new vf(a0);
    }
}
