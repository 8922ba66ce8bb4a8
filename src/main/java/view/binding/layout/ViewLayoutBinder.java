/*
 * Keeps the four views of an inflated layout in final fields, each found by id once in the
 * constructor. Nothing is bound or observed, so every ViewDataBinding hook does nothing and
 * answers false.
 */
package view.binding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of layout rlx: two texts and two buttons. The layout has no variables.
 */
public class ViewLayoutBinder extends ViewDataBinding {
    @NonNull
    public final TextView uyn;

    @NonNull
    public final Button z2r;

    @NonNull
    public final Button oey;

    @NonNull
    public final TextView egu;


    public ViewLayoutBinder(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById searches root and its descendants; root must hold all four ids, or the
        // matching field is left null.
        uyn = root.findViewById(R.id.uyn);
        z2r = root.findViewById(R.id.z2r);
        oey = root.findViewById(R.id.oey);
        egu = root.findViewById(R.id.egu);
        // Tags root with this binding so the data binding library can find it again from the view.
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
