/*
 * Abstract binding base for layout R.layout.lhb that exposes its LinearLayout and ImageView as
 * public final fields set once in the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that same layout ID. When no
 * component is given, the default one from DataBindingUtil is used. A concrete subclass finds the
 * real views and passes them up.
 */
package app.databinding.shape2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * 图片线性布局绑定类
 */
public abstract class ImageLinearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageView iconImage;

    /**
     * The parameters take iconImage before container, the reverse of the field order, so
     * subclasses must pass the views in this order.
     */
    public ImageLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
    }

    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout ID resolving to a subclass of this type.
        return (ImageLinearBinding)ViewDataBinding.<ImageLinearBinding>inflateInternal(inflater, R.layout.lhb, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ImageLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add the returned root to a
        // view tree.
        return (ImageLinearBinding)ViewDataBinding.<ImageLinearBinding>inflateInternal(inflater, R.layout.lhb, null, false, bindingComponent);
    }
    /**
     * The view is expected to be the root of an inflated R.layout.lhb.
     */
    public static ImageLinearBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageLinearBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ImageLinearBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.lhb);
    }

}
