package app.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of layout e69: one row of the charging-duration list, its icon, label and duration.
 */
public class ItemChargingDurationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView enhancedContent;
    @NonNull
    public final android.widget.TextView processedResult;
    @NonNull
    public final android.widget.TextView processedText;

    private long mDirtyFlags = -1L;

    public ItemChargingDurationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.enhancedContent = root.findViewById(R.id.enhanced_content);
        this.processedResult = root.findViewById(R.id.processed_result);
        this.processedText = root.findViewById(R.id.processed_text);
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
