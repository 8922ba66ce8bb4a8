/*
 * Builds ScanResultBinding's four views from a layout whose root is a FrameLayout. mapBindings
 * fills a five-slot array in one walk of the tree, and the private constructor casts each slot to
 * the type ScanResultBinding expects. It then tags the root and marks everything dirty. Nothing is
 * bound afterwards: executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.binding.views.mappers.layout.items;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;
import app.binding.mapper8.layout.ScanResultBinding;

public class AdDispatcher extends ScanResultBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's index is its slot in the mapped array and must match the argument order below.
        // For example, scan_percent maps to 2, and bindings[2] becomes percentText.
        sViewsWithIds.put(R.id.scan_container, 1);
        sViewsWithIds.put(R.id.scan_percent, 2);
        sViewsWithIds.put(R.id.scan_result, 3);
        sViewsWithIds.put(R.id.scan_title, 4);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public AdDispatcher(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 for the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdDispatcher(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
