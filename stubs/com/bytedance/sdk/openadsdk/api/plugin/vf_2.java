// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.api.plugin.vf_2 (the SDK is not in this build): the plugin's
// context, a wrapper of the host context.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class vf_2 extends ContextWrapper {
    public vf_2(Context a0) {
        super(a0);
    }
}
