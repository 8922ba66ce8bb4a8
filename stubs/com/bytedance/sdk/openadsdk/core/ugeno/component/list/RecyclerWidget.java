// Stand-in for the Pangle SDK's com.bytedance.sdk.openadsdk.core.ugeno.component.list.RecyclerWidget (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.list;

public class RecyclerWidget {
    public android.content.Context context;
    public RecyclerWidget() {
    }
}
