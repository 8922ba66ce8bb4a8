/*
 * Exposes four views of layout w9w: a FrameLayout container, a percent text, a LinearLayout for
 * the result and a title text. It creates bindings for that layout through the default
 * data-binding component. AdDispatcher passes these views from slots 1 to 4 of its mapped array,
 * in the order this constructor takes them.
 */
package app.binding.mapper8.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class ScanResultBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final android.widget.TextView percentText;

    @NonNull
    public final android.widget.LinearLayout resultView;

    @NonNull
    public final android.widget.TextView titleText;

    protected ScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.TextView percentText, android.widget.LinearLayout resultView, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.percentText = percentText;
        this.resultView = resultView;
        this.titleText = titleText;
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the binding the registered mappers build for w9w; with attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<ScanResultBinding>inflateInternal(inflater, R.layout.w9w, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScanResultBinding bind(@NonNull View view) {
        // The result is cast to this type, so a binding of any other class for the view throws
        // ClassCastException.
        return (ScanResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.w9w);
    }
}
