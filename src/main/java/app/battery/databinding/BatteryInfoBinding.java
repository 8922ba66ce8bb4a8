/*
 * Keeps direct references to the battery info page's two views, so callers don't look them up
 * again; both are found by id under the given root when the binding is built.
 */
package app.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.mapper.impl.DetailBindingImpl;

import com.cxt.swwfksl.R;

/**
 * Binding of layout dz6: the battery info page, its close button and the charging-duration list.
 */
public class BatteryInfoBinding extends DetailBindingImpl {
    @NonNull
    public final android.view.View serviceToggle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public BatteryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        // findViewById returns the first match under root, so these ids must be unique in the
        // layout for the right view to be found.
        this.serviceToggle = root.findViewById(R.id.service_toggle);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }
}
