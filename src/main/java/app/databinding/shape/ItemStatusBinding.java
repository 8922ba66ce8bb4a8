/*
 * Provides an abstract data binding for layout vdq with two views: a ShapeTextView status badge
 * and a TextView subtitle. Each of the three convenience factories fills in DataBindingUtil's
 * default component and delegates to a deprecated overload that takes the component explicitly.
 * Those overloads do the actual work: inflateInternal creates new views, the library's bind wraps
 * existing ones, and each result is cast to this type.
 */
package app.databinding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

import com.hjq.shape.view.ShapeTextView;

public abstract class ItemStatusBinding extends ViewDataBinding {

    @NonNull
    public final ShapeTextView statusView;
    @NonNull
    public final TextView subtitleView;

    /**
     * This constructor is public, unlike IncludedLayoutBinding's protected one. The subclass
     * supplies both views already found in the tree.
     */
    public ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ShapeTextView statusView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false, so the root takes no
        // layout params from a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when the binding the library builds for R.layout.vdq extends this
        // type.
        return (ItemStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vdq, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemStatusBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemStatusBinding) bind(component, view, R.layout.vdq);
    }
}
