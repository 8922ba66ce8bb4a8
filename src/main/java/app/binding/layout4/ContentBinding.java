/*
 * Declares the binding for one layout, holding two text views and an inflate factory that builds
 * the binding from layout o0p through the data binding runtime's default component.
 */
package app.binding.layout4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;

    /**
     * Of the four text views passed in, only the first and second are stored, as textView1 and
     * textView2; the third and fourth are accepted and not kept.
     */
    public ContentBinding(Object obj, View view, int i, TextView textView, TextView textView3, TextView textView4, TextView textView5) {
        super(obj, view, i);
        this.textView1 = textView;
        this.textView2 = textView3;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (ContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.o0p, viewGroup, z,
                DataBindingUtil.getDefaultComponent());
    }
}
