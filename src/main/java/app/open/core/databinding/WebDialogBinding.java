/*
 * Gives typed access to the toolbar and the page container of the web_dialog layout. inflate
 * builds the view tree from that layout, and the constructor looks both views up by id once. The
 * binding declares no variables and watches no fields, so its binding hooks do nothing and it
 * never reports pending work.
 */
package app.open.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

/**
 * Binding of the web dialog layout (web_dialog): its toolbar and the container of the web page.
 */
public class WebDialogBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout container;

    protected WebDialogBinding(@Nullable Object bindingComponent, @NonNull View root) {
        // The count of watched local fields is zero because nothing in this layout is observed,
        // which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
    }

    @NonNull
    public static WebDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No binding component is passed, and whether the new tree joins root follows attachToRoot
        // as LayoutInflater.inflate treats it.
        return new WebDialogBinding(null, inflater.inflate(R.layout.web_dialog, root, attachToRoot));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
