/*
 * Gives typed access to the two views of an inflated layout: the constructor finds each by id once
 * and keeps it in a final field. With no variables and nothing observed, every ViewDataBinding
 * hook does nothing and answers false.
 */
package view.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of layout t3p: the tip overlay, its message and its icon. The layout has no variables.
 */
public class LayoutBinder extends ViewDataBinding {
    @NonNull
    public final TextView dws;

    @NonNull
    public final ImageView o14;


    public LayoutBinder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding watches.
        super(bindingComponent, root, 0);
        dws = root.findViewById(R.id.dws);
        o14 = root.findViewById(R.id.o14);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
