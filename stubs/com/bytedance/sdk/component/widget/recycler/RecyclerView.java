// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.recycler.RecyclerView (the SDK is not in this build): only the members its callers use.
package com.bytedance.sdk.component.widget.recycler;

public class RecyclerView {
    public RecyclerView() {
    }
    public RecyclerView(android.content.Context a0) {
    }
    public int getChildAdapterPosition(android.view.View a0) {
        return 0;
    }
    public void scrollToPosition(int a0) {
    }
    public static class ItemDecoration {
        public ItemDecoration() {
        }
        public android.view.View getEmptyView() {
            return null;
        }
        public void getItemOffsets(android.graphics.Rect a0, android.view.View a1, com.bytedance.sdk.component.widget.recycler.RecyclerView a2, com.bytedance.sdk.component.widget.recycler.RecyclerView.State a3) {
        }
        public void onAttach() {
        }
        public void onDetach() {
        }
    }
    public static class LayoutManager {
        public LayoutManager() {
        }
    }
    public static class State {
        public State() {
        }
    }
}
