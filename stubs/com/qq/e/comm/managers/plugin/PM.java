// Stand-in for com.qq.e.comm.managers.plugin.PM of the GDT (Tencent Youlianghui) ad SDK, which no Maven registry
// serves: the real one loads the SDK's plugin; here there is none, so it gives no factory of plugin delegates.
package com.qq.e.comm.managers.plugin;

import android.content.Context;

import com.qq.e.comm.pi.POFactory;

public class PM {
    private final Context context;
    private final String appId;

    public PM(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public POFactory getPOFactory() {
        return null;
    }
}
