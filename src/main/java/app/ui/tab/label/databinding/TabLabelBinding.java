/*
 * Declares the binding type for the tab_label layout, which holds its icon ImageView and label
 * TextView. The static methods pass inflation, or an existing root view, to the data binding
 * runtime with the default component, and the runtime builds the concrete binding.
 */
package app.ui.tab.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cxt.swwfksl.R;

/**
 * Binding of layout tab_label.
 */
public abstract class TabLabelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView label;

    protected TabLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.label = label;
    }

    @NonNull
    public static TabLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TabLabelBinding>inflateInternal(inflater, R.layout.tab_label, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabLabelBinding bind(@NonNull View view) {
        // The view must be the root of a tab_label layout for this cast to hold.
        return (TabLabelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tab_label);
    }
}
