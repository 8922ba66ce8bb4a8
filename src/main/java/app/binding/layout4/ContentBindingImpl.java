/*
 * Concrete binding for that layout: it maps the inflated views into slots by id, hands two of them
 * to the parent as its fields, and tracks a dirty flag marking a pending rebind. No variables or
 * observed fields are bound, so a rebind only clears the flag.
 */
package app.binding.layout4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cxt.swwfksl.R;

public class ContentBindingImpl extends ContentBinding {
    @Nullable
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // Slot 0 holds the root layout and the four ids take slots 1 to 4, which is why
        // mapBindings is asked for 5 slots.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.qyg, 1);
        idIndexMap.put(R.id.sny, 2);
        idIndexMap.put(R.id.gt_, 3);
        idIndexMap.put(R.id.mr6, 4);
    }

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    // Receives the views mapped once by mapBindings
    private ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 3 and 4 (ids gt_ and mr6) become textView1 and textView2 in the parent; slots 2
        // and 1 fill the parameters the parent does not store.
        super(bindingComponent, root, 0,
              (TextView) bindings[3],
              (TextView) bindings[4],
              (TextView) bindings[2],
              (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial -1 with 1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings sets the flag back to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id, although no variable is stored.
        return true;
    }
}
