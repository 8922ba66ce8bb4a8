package app.permission.usage.stats.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
