/*
 * Gives a list row direct handles to its icon and two text views. Each is found once by id under
 * the row's root when the binding is created, so later code reads them without searching the view
 * tree again.
 */
package app.battery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.mapper.impl.DetailBindingImpl;

import com.cxt.swwfksl.R;

/**
 * Binding of layout e69: one row of the charging-duration list, its icon, label and duration.
 */
public class ItemChargingDurationBinding extends DetailBindingImpl {
    @NonNull
    public final android.widget.ImageView enhancedContent;
    @NonNull
    public final android.widget.TextView processedResult;
    @NonNull
    public final android.widget.TextView processedText;

    public ItemChargingDurationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.enhancedContent = root.findViewById(R.id.enhanced_content);
        this.processedResult = root.findViewById(R.id.processed_result);
        this.processedText = root.findViewById(R.id.processed_text);
    }
}
