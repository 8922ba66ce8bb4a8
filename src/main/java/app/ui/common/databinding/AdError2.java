/*
 * Typed holder for activity_container_title: callers reach the app bar's binding and the fragment
 * container through final fields that are set once in the constructor. Both inflate and bind hand
 * the layout to the data binding library with the default component and cast the generated
 * subclass it returns to this type.
 */
package app.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.toolbar.ActivityLauncher;
import com.cxt.swwfksl.R;

/**
 * Binding of layout activity_container_title: an app bar with a toolbar above the container of the page's fragment.
 */
public abstract class AdError2 extends ViewDataBinding {
    @NonNull
    public final ActivityLauncher appBar;

    @NonNull
    public final FrameLayout container;

    protected AdError2(Object _bindingComponent, View _root, int _localFieldCount, ActivityLauncher appBar,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
    }

    @NonNull
    public static AdError2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<AdError2>inflateInternal(inflater, R.layout.activity_container_title, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdError2 bind(@NonNull View view) {
        return (AdError2) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_container_title);
    }
}
