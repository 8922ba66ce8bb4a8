package app.feature.data.usage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding type of layout fdd, the data-usage summary: the network the phone is on, and the bytes received and sent.
 */
public abstract class UsageDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView usageText;

    public UsageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView statusText, TextView totalText, TextView usageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.totalText = totalText;
        this.usageText = usageText;
    }

    @NonNull
    public static UsageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UsageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UsageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UsageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UsageDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fdd, root, attachToRoot, component);
    }

    @Deprecated
    public static UsageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (UsageDetailBinding) bind(component, view, R.layout.fdd);
    }
}
