/*
 * Hosts a scrolling list widget backed by a RecyclerView. Setters and applyProperty store the
 * items, item binder, listener and layout manager in fields. addChild records each described
 * child's action handler in viewMap. render then builds a fresh RecyclerAdapter from these fields,
 * attaches it together with the layout manager, adds 10 dp spacing and registers a scroll listener
 * that forwards events to the item listener. appendItems, updateItem and setBindingFactory act on
 * that adapter, so they depend on render having run.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.s;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.layout.NodeParser;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.view.ViewGroupContainer;
import com.bytedance.sdk.component.widget.recycler.LinearLayoutManager;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class RecyclerComponent extends ViewGroupContainer<RecyclerView> {

    private RecyclerAdapter adapter;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerAdapter.AdapterCallback layoutCallback;
    private ItemBinder pageType;
    private List<ItemModel> items;
    private ItemEventListener itemListener;

    /**
     * Keys are description hash codes, so two children with equal descriptions share one entry and
     * the later put wins.
     */
    private Map<Integer, NodeParser.ParsedNode> viewMap = new HashMap<>();

    public RecyclerComponent(Context context) {
        super(context);
    }

    @Override
    public RecyclerView createView() {
        RecyclerView cyListView = new RecyclerView(context);
        return cyListView;
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {

    }

    @Override
    public void render() {
        super.render();
        // A new adapter is made on every render and takes the fields as they stand at that moment,
        // so items and binder set later reach it only through appendItems, updateItem or another
        // render.
        adapter = new RecyclerAdapter(context);
        adapter.setClickListener(clickListener);
        adapter.setEventListener(eventListener);
        adapter.setTouchListener(touchListener);
        adapter.setItemBinder(pageType);
        adapter.setAdapterCallback(layoutCallback);
        adapter.setViewMap(viewMap);
        adapter.setItems(items);

        // layoutManager is only created in applyProperty, so that property has to be applied
        // before render for the list to get a manager.
        view.setLayoutManager(layoutManager);
        view.setAdapter(adapter);
        view.addItemDecoration(new SpacingDecoration((int) DensityUtils.dpToPx(context, 10)));
        ItemEventWrapper eventWrapper = new ItemEventWrapper(new DefaultItemEvents()) {
            @Override
            public void onScrolled(RecyclerView v, int position) {
                // The listener is fetched on each event rather than captured, so a listener set
                // after render still receives events.
                if (getItemListener(RecyclerComponent.this) != null) {
                    getItemListener(RecyclerComponent.this).onScrolled(v, position);
                }
            }

            @Override
            public void onRangeChanged(int fIndex, int cIndex) {
                if (getItemListener(RecyclerComponent.this) != null) {
                    getItemListener(RecyclerComponent.this).onRangeChanged(fIndex, cIndex);
                }
            }

            @Override
            public void onItemClick(int position, View v) {
                if (getItemListener(RecyclerComponent.this) != null) {
                    // Positions outside the current item list are dropped before the lookup, so a
                    // click on a negative or stale position reaches no listener.
                    if (position < 0 || getItems(RecyclerComponent.this) == null || position >= getItems(RecyclerComponent.this).size()) {
                        return;
                    }
                    Object itemData = getItems(RecyclerComponent.this).get(position);
                    getItemListener(RecyclerComponent.this).onItemClick(position, v, (ItemModel) itemData);
                }
            }

            @Override
            public void onRefresh() {
                if (getItemListener(RecyclerComponent.this) != null) {
                    getItemListener(RecyclerComponent.this).onRefresh();
                }
            }
        };
        view.addOnScrollListener(eventWrapper);
    }

    @Override
    public void addChild(BaseWidget child) {
        if (child == null) {
            return;
        }
        children.add(child);

        // Children without a description are still kept in children but get no viewMap entry.
        if (child.getDescription() != null) {
            viewMap.put(child.getDescription().hashCode(), child.getActionHandler());
        }
    }

    @Override
    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        children.add(child);
        viewMap.put(child.getDescription().hashCode(), child.getActionHandler());
    }

    @Override
    public ViewGroupContainer.ChildLayoutParams setupViews() {
        return null;
    }

    public void setItems(List<ItemModel> items) {
        this.items = items;
    }

    @Override
    public void applyProperty(String name, String rawProperty) {
        super.applyProperty(name, rawProperty);
        // The hash comparison is a quick filter before equals. When the name matches, a
        // LinearLayoutManager is created for every value except one specific string, and that
        // value leaves the previous manager in place.
        if (name.hashCode() == 341662084 && name.equals(Base64Decryptor.decrypt(new byte[]{}, 115))
                && !TextUtils.equals(Base64Decryptor.decrypt(new byte[]{}, 202), rawProperty)) {
            layoutManager = new LinearLayoutManager(context);
        }
    }

    @Override
    public void bindData(JSONObject obj) {
        super.bindData(obj);
    }

    public void setItemListener(ItemEventListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setAdapterCallback(ItemBinder pageType) {
        this.pageType = pageType;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<ItemModel> models) {
        if (adapter == null || models == null || models.isEmpty()) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        // start is read before the add, so it marks the first new index; with 3 items and 2 new
        // models, start is 3 and the list grows to 5.
        int start = items.size();
        items.addAll(models);
        adapter.setItems(models);
        adapter.notifyRangeInserted(start, items.size());
    }

    public void updateItem(int index, Object itemData) {
        // Before render there is no adapter, and the update is silently dropped.
        if (adapter != null) {
            adapter.setItemData(itemData);
            adapter.updateItem(index, itemData);
        }
    }

    public void setBindingFactory(RecyclerAdapter.BindingFactory factory) {
        // adapter is created in render, so this must be called after render.
        adapter.setBindingFactory(factory);
    }

    public interface ItemEventListener {
        void onScrolled(RecyclerView recyclerView, int dy);
        void onRangeChanged(int firstVisible, int lastVisible);
        void onItemClick(int position, View view, ItemModel item);
        void onRefresh();
    }

    /**
     * Puts equal spacing left, right and below every item, and above the first one.
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration implements RecyclerAdapter.ViewHolderHook {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void onAttach() {

        }

        @Override
        public void onDetach() {

        }

        @Override
        public View getEmptyView() {
            return null;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            // Only the first item gets top spacing. Every later gap comes from the previous item's
            // bottom alone, so the space between items equals the space at the edges.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * These static accessors let the anonymous listener in render read the current fields each
     * time an event arrives.
     */
    public static List getItems(RecyclerComponent component) {
        return component.items;
    }

    public static ItemEventListener getItemListener(RecyclerComponent component) {
        return component.itemListener;
    }
}
