/*
 * Binding for a FrameLayout layout that has no bound expressions: construction maps three views
 * once, and after that the rebind cycle only changes argFlags. invalidateAll sets it to 1 and
 * requests a rebind, executeBindings sets it back to 0, and hasPendingBindings reports any nonzero
 * value, so the initial -1 also counts as pending.
 */
package app.binding.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public class ContentBindingImpl extends FrameLayoutBinding {

    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Assigns view ids to slots in the array that mapBindings fills: R.id.w6t goes to slot 1 and
     * R.id.cb to slot 2, while slot 0 is read as contentLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    //执行绑定标志
    public long argFlags = -1;

    static {
        viewIdMap.put(R.id.w6t, 1);
        viewIdMap.put(R.id.cb, 2);
    }

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        // Slot 2 becomes container; slot 1 is passed as the frameLayout parameter, which the
        // superclass constructor does not store.
        super(bindingComponent, root, 0, (FrameLayout) components[2], (FrameLayout) components[1]);
        this.contentLayout = (FrameLayout) components[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            argFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (argFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            argFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
