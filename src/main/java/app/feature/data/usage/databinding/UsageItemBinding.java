package app.feature.data.usage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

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

    @NonNull
    public static UsageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (UsageItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bt6, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UsageItemBinding bind(@NonNull View view) {
        return (UsageItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bt6);
    }
}
