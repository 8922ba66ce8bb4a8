/*
 * Provides typed data-binding access to layout w4o and its two views, an ImageView and a TextView.
 * The two inflate methods create a fresh view tree through ViewDataBinding.inflateInternal, and
 * bind wraps a view tree that already exists; both use DataBindingUtil's default component.
 * Whatever binding the library produces for R.layout.w4o is returned as this type.
 */
package app.databinding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class IncludedLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;

    @NonNull
    public final android.widget.TextView textView;

    /**
     * The subclass resolves both views from the inflated tree before calling this. The local field
     * count is passed straight to ViewDataBinding, and IncludedLayoutBindingImpl passes zero
     * because the layout has no observable fields.
     */
    protected IncludedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IncludedLayoutBinding>inflateInternal(inflater, R.layout.w4o, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root gets no parent layout params
        // and the caller must attach it.
        return inflate(inflater, null, false);
    }

    public static IncludedLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from w4o, because the library looks up
        // the binding by that layout id.
        return (IncludedLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.w4o);
    }
}
