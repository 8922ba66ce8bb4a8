package app.binding.layout.content.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cxt.swwfksl.R;
import com.plugin.InsetAwareView;

public abstract class AdError2 extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final InsetAwareView customView;

    @NonNull
    public final TextView textView;

    public AdError2(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView container, ImageView image, InsetAwareView customView,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.customView = customView;
        this.textView = textView;
    }

    public static AdError2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdError2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdError2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdError2>inflateInternal(inflater, R.layout.lir, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdError2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AdError2>inflateInternal(inflater, R.layout.lir, null, false, component);
    }

    @NonNull
    public static AdError2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdError2 bind(@NonNull View view, @Nullable Object component) {
        return (AdError2)bind(component, view, R.layout.lir);
    }
}
