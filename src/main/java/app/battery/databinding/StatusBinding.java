package app.battery.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of layout v0r, the battery status page; {@link DetailBinding} is its binding with the views.
 */
public abstract class StatusBinding extends ViewDataBinding {

    protected StatusBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
