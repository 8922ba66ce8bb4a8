package app.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of layout zda: the three charging-stage indicators.
 */
public class ItemModel extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView firstStatus;
    @NonNull
    public final android.widget.TextView secondStatus;
    @NonNull
    public final android.widget.TextView thirdStatus;

    private long mDirtyFlags = -1L;

    public ItemModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.firstStatus = root.findViewById(R.id.first_status);
        this.secondStatus = root.findViewById(R.id.second_status);
        this.thirdStatus = root.findViewById(R.id.third_status);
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
