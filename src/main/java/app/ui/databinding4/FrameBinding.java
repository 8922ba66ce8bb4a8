/*
 * Abstract binding for the R.layout.mwm layout that exposes a single FrameLayout, container. A
 * generated subclass supplies that view, and inflate builds the binding through the data binding
 * runtime.
 */
package app.ui.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class FrameBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The cast holds only if the binding the runtime
        // creates for this layout is a FrameBinding.
        return (FrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mwm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
