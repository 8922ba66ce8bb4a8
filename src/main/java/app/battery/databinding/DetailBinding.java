/*
 * Keeps the status page's five views and a dirty flag that drives the data-binding rebind cycle.
 * The constructor tags the root and marks the binding dirty. invalidateAll sets the flag and
 * schedules a rebind. executeBindings, which the framework runs, clears the flag without writing
 * to any view, because this binding keeps no variables.
 */
package app.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cxt.swwfksl.R;

/**
 * Binding of layout v0r (the StatusBinding the status page declares): charge progress and the battery details.
 */
public class DetailBinding extends StatusBinding {
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView hostView;
    @NonNull
    public final android.widget.TextView queryView;
    @NonNull
    public final android.widget.TextView acceptView;
    @NonNull
    public final android.widget.TextView contentTypeView;

    /**
     * A nonzero value means a rebind is pending, and hasPendingBindings reports it;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.hostView = root.findViewById(R.id.host_view);
        this.queryView = root.findViewById(R.id.query_view);
        this.acceptView = root.findViewById(R.id.accept_view);
        this.contentTypeView = root.findViewById(R.id.content_type_view);
        // setRootTag links the root view to this binding, so DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that hasPendingBindings and executeBindings use, so
        // none of them sees it half-changed.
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
