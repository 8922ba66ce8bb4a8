/*
 * Provides an abstract data binding for layout pag_animation with nine parts: a FrameLayout
 * background, two PAGView animations, three TextViews and three nested bindings for included
 * parts. The nested bindings are plain ViewBinding classes (PagContainerBinding, PagHolderBinding,
 * PagViewsBinding), so they keep no dirty state of their own. The three factories that take no
 * component supply DataBindingUtil's default one and delegate to the deprecated overloads. Those
 * overloads call inflateInternal or the library's bind with R.layout.pag_animation and cast the
 * result.
 */
package app.databinding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

import org.libpag.PAGView;

public abstract class PagBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flBackground;
    @NonNull
    public final PAGView loadingView;
    @NonNull
    public final PagContainerBinding pagContainer;
    @NonNull
    public final PagHolderBinding pagHolder;
    @NonNull
    public final TextView pagResultView;
    @NonNull
    public final PAGView pagView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final PagViewsBinding views;

    /**
     * The parameter order here differs from the slot order in PagBindingImpl's id table. The
     * subclass reorders the array entries when it calls this constructor, so the two orders must
     * be kept in step.
     */
    public PagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flBackground, PAGView loadingView, PagContainerBinding pagContainer
            , PagHolderBinding pagHolder, TextView pagResultView, PAGView pagView, TextView textView
            , TextView tvMessage, PagViewsBinding views) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBackground = flBackground;
        this.loadingView = loadingView;
        this.pagContainer = pagContainer;
        this.pagHolder = pagHolder;
        this.pagResultView = pagResultView;
        this.pagView = pagView;
        this.textView = textView;
        this.tvMessage = tvMessage;
        this.views = views;
    }

    @NonNull
    public static PagBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the root itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the binding the library builds for pag_animation extends this
        // type.
        return (PagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pag_animation, root, attachToRoot, component);
    }

    @Deprecated
    public static PagBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from pag_animation, so the nested bindings run their own
        // lookups on the included parts.
        return (PagBinding) bind(component, view, R.layout.pag_animation);
    }
}
