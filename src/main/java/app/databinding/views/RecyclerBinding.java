/*
 * Abstract binding for the u06 layout that exposes its description text and item list, and creates
 * instances by inflating that layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cxt.swwfksl.R;

public abstract class RecyclerBinding extends ViewDataBinding {

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Four views are passed in, but only descriptionText and itemList are stored. textView2 and
   * imageView6 are dropped, so this class gives no access to them.
   */
  public RecyclerBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView descriptionText, final RecyclerView itemList,
      final TextView textView2, final ImageView imageView6) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.descriptionText = descriptionText;
    this.itemList = itemList;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates R.layout.u06 with the default component. The cast holds because the
    // mapper builds a RecyclerBindingImpl for that layout.
    return (RecyclerBinding) inflateInternal(inflater, R.layout.u06, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
