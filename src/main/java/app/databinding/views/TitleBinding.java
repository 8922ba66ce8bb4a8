/*
 * Abstract binding for the ypv layout, obtained through inflate or built by a subclass.
 */
package app.databinding.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class TitleBinding extends ViewDataBinding {

  /**
   * None of the three view arguments is stored, so no view is reachable through this type.
   */
  public TitleBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView ub3, final ImageView mx6, final TextView title) {
    super( _bindingComponent,  _root,  _localFieldCount);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.ypv with the default component. The cast holds because the mapper builds a
    // TitleBindingImpl for that layout.
    return (TitleBinding) inflateInternal(inflater, R.layout.ypv, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
