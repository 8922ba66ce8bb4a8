/*
 * Abstract data-binding type for layout R.layout.lir, exposing its fragment container, image,
 * inset-aware custom view and text view. Every bind and inflate overload ends in a ViewDataBinding
 * helper called with that layout id, and any overload that takes no component uses
 * DataBindingUtil's default one. The result is cast to this type.
 */
package app.binding.layout.content;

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

public abstract class LirBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final InsetAwareView customView;

    @NonNull
    public final TextView textView;

    /**
     * The views arrive already found, so this constructor only stores them after the superclass
     * has recorded the root and the local field count.
     */
    public LirBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FragmentContainerView container, ImageView image, InsetAwareView customView,
        TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.customView = customView;
        this.textView = textView;
    }

    public static LirBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LirBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LirBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<LirBinding>inflateInternal(inflater, R.layout.lir, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LirBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the root view gets no parent layout
        // params.
        return ViewDataBinding.<LirBinding>inflateInternal(inflater, R.layout.lir, null, false, component);
    }

    @NonNull
    public static LirBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LirBinding bind(@NonNull View view, @Nullable Object component) {
        // Both bind overloads end here and pass the lir layout id, so the mapper picks the binding
        // for that layout.
        return (LirBinding)bind(component, view, R.layout.lir);
    }
}
