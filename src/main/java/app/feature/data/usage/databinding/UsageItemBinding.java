package app.feature.data.usage.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding type of layout bt6, one row of the data-usage list: the app's icon, its name and the bytes it used;
 * {@link app.main.feature.usage.binding.SettingsBinding} is its binding.
 */
public abstract class UsageItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;

    public UsageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, TextView nameText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.nameText = nameText;
        this.dateText = dateText;
    }
}
