/*
 * Supplies PayOrder with three FrameLayouts found by ids pane_container1 to pane_container3 in a
 * layout whose root is a LinearLayout. mapBindings fills a four-slot array in one walk of the view
 * tree. The private constructor casts the slots and passes them up in id order, then tags the root
 * and calls invalidateAll. executeBindings only clears the dirty flag, as nothing is bound.
 */
package app.binding.views.mappers.layout.items;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;
import app.core.feature.card.page.binding.PayOrder;

public class CacheEntry extends PayOrder {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes are slot numbers and follow PayOrder's argument order: pane_container2 maps to
        // 2, so bindings[2] is the second FrameLayout passed up.
        sViewsWithIds.put(R.id.pane_container1, 1);
        sViewsWithIds.put(R.id.pane_container2, 2);
        sViewsWithIds.put(R.id.pane_container3, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CacheEntry(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CacheEntry(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Slot 0 is the root; a root that is not a LinearLayout fails this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
