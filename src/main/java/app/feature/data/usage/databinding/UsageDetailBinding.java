package app.feature.data.usage.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
