package app.feature.data.usage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding type of layout bev, the data-usage page: the summary on top and the usage list below.
 */
public abstract class UsageFragmentBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout topContainer;

    public UsageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout bottomContainer, FrameLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = bottomContainer;
        this.topContainer = topContainer;
    }

    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UsageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UsageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UsageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bev, root, attachToRoot, component);
    }

    @Deprecated
    public static UsageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (UsageFragmentBinding) bind(component, view, R.layout.bev);
    }
}
