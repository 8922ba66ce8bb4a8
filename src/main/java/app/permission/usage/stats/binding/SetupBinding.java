package app.permission.usage.stats.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cxt.swwfksl.R;

/**
 * Binding type of layout s0d, the data-usage access page: the apps' usage list, the way to the usage-access setting and the status line shown while access is missing.
 */
public abstract class SetupBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView settingsView;
    @NonNull
    public final TextView statusView;

    public SetupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView, TextView settingsView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.settingsView = settingsView;
        this.statusView = statusView;
    }

    @NonNull
    public static SetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SetupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.s0d, root, attachToRoot, component);
    }

    @Deprecated
    public static SetupBinding bind(@NonNull View view, @Nullable Object component) {
        return (SetupBinding) bind(component, view, R.layout.s0d);
    }
}
