/*
 * Abstract binding for the R.layout.xzh layout that exposes view8 as its public field.
 * ConstraintBindingImpl extends it and passes the views it mapped by id into this constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cxt.swwfksl.R;

public abstract class LottieBinding extends ViewDataBinding {
    @NonNull
    public final View view8;

    /**
     * ConstraintBindingImpl passes slot 2 (gqd) as view8.
     */
    public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount, View view8, LottieAnimationView blogTitle4, TextView blogTitle, TextView spaceMargin, TextView space, TextView time, TextView logsTitle, TextView blogOsTitle, TextView blogEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view8 = view8;
    }

    @NonNull
    public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates xzh through the data binding runtime with the default component. The result is
        // cast to this type.
        return (LottieBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xzh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
