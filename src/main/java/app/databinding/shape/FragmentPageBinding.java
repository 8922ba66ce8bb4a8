/*
 * Abstract binding that exposes the layout's RecyclerView as a field. Subclasses find that view
 * and pass it to this constructor, together with the root view and the count of observed fields.
 */
package app.databinding.shape;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPageBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
