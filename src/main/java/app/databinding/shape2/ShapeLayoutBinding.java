/*
 * Abstract binding base for layout R.layout.y8x that holds nine view references as public final
 * fields set once in the constructor. The static inflate and bind overloads all pass that layout
 * ID to ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no component is given, they
 * use DataBindingUtil's default component. The concrete subclass finds the views and supplies them
 * in the constructor's parameter order.
 */
package app.databinding.shape2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import org.libpag.PAGView;

/**
 * 形状布局绑定类
 */
public abstract class ShapeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ShapeTextView actionText;
    @NonNull
    public final ShapeConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ShapeView divider;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ShapeImageView avatarImage;
    /**
     * Typed as PAGView, so callers can use the animation API directly without a cast.
     */
    @NonNull
    public final PAGView animationView;
    @NonNull
    public final ShapeTextView titleText;
    /**
     * Declared as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View spacerView;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the nine views follow in a fixed order
     * that a subclass must match exactly, because each one is assigned by position.
     */
    public ShapeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeTextView actionText
        , ShapeConstraintLayout rootLayout
        , TextView subtitleText
        , ShapeView divider
        , TextView hintText
        , ShapeImageView avatarImage
        , PAGView animationView
        , ShapeTextView titleText
        , View spacerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.hintText = hintText;
        this.avatarImage = avatarImage;
        this.animationView = animationView;
        this.titleText = titleText;
        this.spacerView = spacerView;
    }

    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses DataBindingUtil's default component, then the two-argument overload, which inflates
        // with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout ID resolving to a subclass of this type.
        return (ShapeLayoutBinding)ViewDataBinding.<ShapeLayoutBinding>inflateInternal(inflater, R.layout.y8x, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller must attach the returned root
        // itself.
        return (ShapeLayoutBinding)ViewDataBinding.<ShapeLayoutBinding>inflateInternal(inflater, R.layout.y8x, null, false, bindingComponent);
    }

    public static ShapeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShapeLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an inflated R.layout.y8x.
        return (ShapeLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.y8x);
    }

}
