/*
 * Declares the abstract data-binding class for one layout resource: it holds the fragment
 * container and the inset-aware bar as public final fields, and offers static factories that
 * inflate that layout or bind an existing view. The short overloads pass DataBindingUtil's default
 * component to the longer ones. Those call ViewDataBinding's inflateInternal or bind with the same
 * layout id and cast the result to this type.
 */
package app.databinding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cxt.swwfksl.R;
import com.plugin.InsetAwareView;

public abstract class FragmentLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final InsetAwareView includedBar;

    /**
     * The two view references are fixed at construction. The superclass receives the component,
     * the root view and the count of observed local fields.
     */
    public FragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FragmentContainerView fragmentContainer, InsetAwareView includedBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.includedBar = includedBar;
    }

    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through inflate2, so the layout is inflated with no parent and is not attached to
        // anything.
        return inflate2(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only if the binding mapper registered for this layout id creates a
        // subclass of this type.
        return (FragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ucj, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentLayoutBinding inflate2(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ucj, null, false, component);
    }

    @Deprecated
    public static FragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses ViewDataBinding's static bind helper with this layout id, so the view must come
        // from that layout.
        return (FragmentLayoutBinding)bind(component, view, R.layout.ucj);
    }
}
