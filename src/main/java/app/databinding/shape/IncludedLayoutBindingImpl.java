/*
 * Builds the concrete binding for layout w4o. The constructor has ViewDataBinding.mapBindings walk
 * the root and fill a three-slot array: slot 0 holds the root LinearLayout, and slots 1 and 2 hold
 * the views listed in sViewsWithIds. It then passes the image and the text up to the superclass.
 * The layout has no variables or expressions, so the single dirty flag only records that a rebind
 * was requested, and executeBindings just clears it.
 */
package app.databinding.shape;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public class IncludedLayoutBindingImpl extends IncludedLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These numbers are slots in the array that mapBindings returns. The private constructor
        // reads slot 1 as the ImageView and slot 2 as the TextView, so the table and those casts
        // must change together.
        sViewsWithIds.put(R.id.w4o_image, 1);
        sViewsWithIds.put(R.id.w4o_text, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The constructor's call to invalidateAll replaces this value with 1. Any nonzero value means
     * a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    public IncludedLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the array length: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludedLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so that a later bind of the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this binding's own lock, the same lock that
        // hasPendingBindings and executeBindings take.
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
