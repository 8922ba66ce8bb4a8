/*
 * Data binding for a FrameLayout-rooted layout that fills the four TextView fields of
 * TextListBinding. The constructor collects the root and four views by id in one mapBindings pass.
 * It passes them in a fixed order that decides which view becomes which field, then requests a
 * first rebind. The dirty flag holds the only binding state: it is set by invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cxt.swwfksl.R;

public class FrameTextBindingImpl extends TextListBinding {
    @Nullable
    public static final SparseIntArray viewIdMap =  new SparseIntArray();
    @NonNull
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.xp8, 1);
        viewIdMap.put(R.id.z2j, 2);
        viewIdMap.put(R.id.dho, 3);
        viewIdMap.put(R.id.f1w, 4);
    }

    public FrameTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    // Takes the views mapped once from the layout.
    private FrameTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Through the TextListBinding constructor, slot 1 (xp8) becomes workdayText, slot 4 (f1w)
        // becomes tipText, slot 3 (dho) becomes weekendText and slot 2 (z2j) becomes tomorrowText.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Forces a first pass through executeBindings.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id.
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
            // There are no bound expressions, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }


}
