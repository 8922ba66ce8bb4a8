/*
 * Abstract binding for the R.layout.ajj layout with one TextView field, titlt.
 * LinearTextBindingImpl extends it and supplies that view.
 */
package app.ui.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class TextBinding extends ViewDataBinding {
    @NonNull
    public final TextView titlt;

    /**
     * The view passed here is stored unchanged as titlt.
     */
    public TextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titlt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlt = titlt;
    }

    @NonNull
    public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates ajj with the default binding component. The result is cast to this type.
        return (TextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ajj, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
