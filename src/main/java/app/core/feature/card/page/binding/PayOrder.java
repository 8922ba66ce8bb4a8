/*
 * Abstract data binding for the z9n layout, exposing its three FrameLayout containers as fields.
 * The inflate methods inflate that layout through the default binding component, and bind wraps a
 * view that is already inflated. Both paths produce the concrete binding class, which finds the
 * three frames and passes them to the constructor.
 */
package app.core.feature.card.page.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class PayOrder extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container1;

    @NonNull
    public final android.widget.FrameLayout container2;

    @NonNull
    public final android.widget.FrameLayout container3;

    /**
     * The frames arrive already looked up and are stored once, so each field keeps pointing at the
     * same view for the binding's whole life.
     */
    protected PayOrder(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container1, android.widget.FrameLayout container2, android.widget.FrameLayout container3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
    }

    @NonNull
    public static PayOrder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the returned root view
        // is not yet in any parent.
        return ViewDataBinding.<PayOrder>inflateInternal(inflater, R.layout.z9n, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PayOrder inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the root view to a container itself.
        return inflate(inflater, null, false);
    }

    public static PayOrder bind(@NonNull View view) {
        // Looks up the binding for this view under z9n's layout id and casts it to PayOrder.
        return (PayOrder) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.z9n);
    }
}
