/*
 * Provides an abstract data binding for layout n_z with seven views: a LottieAnimationView, three
 * ImageViews, two TextViews and a FrameLayout. Both inflate methods go through inflateInternal
 * with DataBindingUtil's default component. bind wraps an already inflated view by asking the
 * library for the binding of R.layout.n_z and casting it. The fields are final, and the
 * constructor sets them once from views the subclass resolves.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class TipLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView titleView;

    @NonNull
    public final android.widget.TextView descView;

    @NonNull
    public final android.widget.FrameLayout mediaContainer;

    @NonNull
    public final android.widget.ImageView closeView;

    @NonNull
    public final android.widget.ImageView logoView;

    /**
     * A subclass must pass the views in this order. Swapping two views of the same type, such as
     * closeView and logoView, would still compile but would give each field the other view.
     */
    protected TipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lottieView, android.widget.ImageView iconView, android.widget.TextView titleView, android.widget.TextView descView, android.widget.FrameLayout mediaContainer, android.widget.ImageView closeView, android.widget.ImageView logoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.descView = descView;
        this.mediaContainer = mediaContainer;
        this.closeView = closeView;
        this.logoView = logoView;
    }

    @NonNull
    public static TipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The type argument fixes the return type of inflateInternal, so no cast is needed.
        return ViewDataBinding.<TipLayoutBinding>inflateInternal(inflater, R.layout.n_z, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToRoot false.
        return inflate(inflater, null, false);
    }

    public static TipLayoutBinding bind(@NonNull View view) {
        // The cast holds only when the view was inflated from n_z.
        return (TipLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.n_z);
    }
}
