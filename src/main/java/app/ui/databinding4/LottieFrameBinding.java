/*
 * Abstract binding for the R.layout.xlm layout, exposing a plain view, a LottieAnimationView and
 * two TextViews. LottieListBindingImpl extends it and fills these fields from the views it maps by
 * id. inflate goes through the data binding runtime.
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

public abstract class LottieFrameBinding extends ViewDataBinding {
    @NonNull
    public final View view8;

    @NonNull
    public final LottieAnimationView blogTitle4;

    @NonNull
    public final TextView logsTitle;

    @NonNull
    public final TextView blogOsTitle;

    /**
     * Fields are assigned by argument position, not by matching names. The third TextView argument
     * becomes logsTitle and the last becomes blogOsTitle. For example, LottieListBindingImpl
     * passes slot 9 (frm) as logsTitle, slot 1 (g6e) as blogOsTitle, slot 3 (gqd) as view8 and
     * slot 2 (wbw) as blogTitle4.
     */
    public LottieFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, View view8, LottieAnimationView blogTitle4, TextView blogTitle, TextView spaceMargin, TextView space, TextView time, TextView logsTitle, TextView blogOsTitle, TextView blogEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view8 = view8;
        this.blogTitle4 = blogTitle4;
        this.logsTitle = blogTitle;
        this.blogOsTitle = blogEmpty;
    }

    @NonNull
    public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast assumes the runtime builds a LottieFrameBinding for xlm.
        return (LottieFrameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.xlm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
