/*
 * Binds the app bar layout and gives callers its toolbar view. Both factories resolve the layout
 * through the app-wide default binding component, so a component set on DataBindingUtil applies
 * here too.
 */
package app.ui.binding.toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of the app bar layout (layout app_bar_toolbar): its toolbar is the root.
 */
public abstract class ActivityLauncher extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected ActivityLauncher(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityLauncher inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ActivityLauncher>inflateInternal(inflater, R.layout.app_bar_toolbar, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLauncher bind(@NonNull View view) {
        // The view must come from app_bar_toolbar, as with the included app bar view that
        // AdError2Impl passes here.
        return (ActivityLauncher) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.app_bar_toolbar);
    }
}
