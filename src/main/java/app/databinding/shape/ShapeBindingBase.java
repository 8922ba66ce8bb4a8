/*
 * Provides an abstract data binding for layout shape_frame that holds three nested
 * IncludedLayoutBinding objects, a FrameLayout and a ShapeTextView. The two inflate methods call
 * inflateInternal with DataBindingUtil's default component. Unlike the other data bindings here,
 * this class offers only inflation and no bind(View) factory.
 */
package app.databinding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding of the shape_frame page: three included rows (w4o), the ad container and the close button.
 */
public abstract class ShapeBindingBase extends ViewDataBinding {

    @NonNull
    public final IncludedLayoutBinding childZero;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final IncludedLayoutBinding childOne;

    @NonNull
    public final IncludedLayoutBinding childTwo;

    @NonNull
    public final ShapeTextView closeButton;

    /**
     * The three children are bindings rather than views, so each one exposes its own imageView and
     * textView fields.
     */
    protected ShapeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            IncludedLayoutBinding childZero, FrameLayout adContainer, IncludedLayoutBinding childOne,
            IncludedLayoutBinding childTwo, ShapeTextView closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childZero = childZero;
        this.adContainer = adContainer;
        this.childOne = childOne;
        this.childTwo = childTwo;
        this.closeButton = closeButton;
    }

    @NonNull
    public static ShapeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The explicit type argument fixes the generic return type of inflateInternal, so no cast
        // is needed.
        return ViewDataBinding.<ShapeBindingBase>inflateInternal(inflater, R.layout.shape_frame, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShapeBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach.
        return inflate(inflater, null, false);
    }
}
