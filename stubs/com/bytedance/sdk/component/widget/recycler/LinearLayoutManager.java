// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.recycler.LinearLayoutManager (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget.recycler;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager() {
    }
    public LinearLayoutManager(android.content.Context a0) {
    }
}
