// Stand-in for the Pangle SDK's com.bytedance.sdk.component.widget.recycler.RecyclerView (the SDK's own list view; the SDK is not in this build):
// a plain FrameLayout that keeps its layout manager, adapter, decorations and scroll listeners and lays out nothing of its own.
// Only the members its callers use.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    private LayoutManager layoutManager;
    private Adapter adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }
    public int getChildAdapterPosition(View child) {
        return -1;
    }
    public void scrollToPosition(int position) {
    }
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
    }
    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public static class Adapter {
        public Adapter() {
        }
    }
    public static class OnScrollListener {
        public OnScrollListener() {
        }
    }
    public static class ItemDecoration {
        public ItemDecoration() {
        }
        public android.view.View getEmptyView() {
            return null;
        }
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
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
