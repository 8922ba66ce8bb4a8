/*
 * Holds three text views of one layout, looked up by id once in the constructor, on top of the
 * root that DetailBindingImpl keeps.
 */
package app.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.mapper.impl.DetailBindingImpl;

import com.cxt.swwfksl.R;

/**
 * Binding of layout zda: the three charging-stage indicators.
 */
public class ItemModel extends DetailBindingImpl {
    @NonNull
    public final android.widget.TextView firstStatus;
    @NonNull
    public final android.widget.TextView secondStatus;
    @NonNull
    public final android.widget.TextView thirdStatus;

    public ItemModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The parent must hold the root before the views under it are looked up.
        super(bindingComponent, root);
        // findViewById gives null for an id the root lacks, so the @NonNull fields need the layout
        // to have all three ids.
        this.firstStatus = root.findViewById(R.id.first_status);
        this.secondStatus = root.findViewById(R.id.second_status);
        this.thirdStatus = root.findViewById(R.id.third_status);
    }
}
