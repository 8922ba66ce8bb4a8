/*
 * Concrete binding for a frame-rooted layout with no variables or observable fields. The
 * constructor resolves views through mapBindings, passes two of them to ImageLinearBinding, tags
 * the root and marks itself dirty. executeBindings only clears the dirty flag, so a rebind changes
 * no views.
 */
package app.databinding.shape2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * 页面框架绑定实现
 */
public class PageFrameBindingImpl extends ImageLinearBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view IDs to slots in the bindings array; slot 0 holds the root, so these IDs use slots
     * 1 and 2.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.i0x, 1);
        viewIdMap.put(R.id.un5, 2);
    }
    @NonNull
    private final FrameLayout frameLayout;

    /**
     * Starts at -1, with all bits set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public PageFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root at index 0 plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit; any nonzero value makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PageFrameBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        // The frame is bindings[0], the root, so its tag is cleared before setRootTag stores this
        // binding on it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
