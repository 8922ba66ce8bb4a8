/*
 * Data binding for a LinearLayout-rooted layout with one TextView, which it hands to TextBinding
 * as titlt. The view is found in one mapBindings pass. After that the binding only tracks whether
 * a rebind is pending, through a flag that invalidateAll sets and executeBindings clears.
 */
package app.ui.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cxt.swwfksl.R;

public class LinearTextBindingImpl extends TextBinding {
    @Nullable
    public static final SparseIntArray viewIdMap =  new SparseIntArray();
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.vj8, 1);
    }

    public LinearTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one mapped TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private LinearTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (vj8) becomes titlt in the base class.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared, then setRootTag ties this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Locked so the write stays in order with hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true whatever the variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flag is reset and no view is changed.
            mDirtyFlags = 0;
        }
    }


}
