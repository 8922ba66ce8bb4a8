/*
 * Abstract binding for the R.layout.d_p layout that exposes four TextViews. FrameTextBindingImpl
 * extends it and provides the views mapped by id. inflate builds the binding through the data
 * binding runtime.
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

public abstract class TextListBinding extends ViewDataBinding {
    @NonNull
    public final TextView workdayText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView weekendText;

    @NonNull
    public final TextView tomorrowText;

    /**
     * Fields are set by argument position, and the parameter names do not match them: the first
     * argument becomes workdayText, the second tipText, the third weekendText and the fourth
     * tomorrowText.
     */
    public TextListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView blogTitle, TextView blogOsTitle, TextView blogEmpty, TextView tomorrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.workdayText = blogTitle;
        this.tipText = blogOsTitle;
        this.weekendText = blogEmpty;
        this.tomorrowText = tomorrow;
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The cast holds only if d_p's generated binding is a
        // TextListBinding.
        return (TextListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.d_p, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
