/*
 * Gives the item_alt_layout binding type its entry points: inflate overloads turn the layout
 * resource into a binding, and bind overloads wrap a view already inflated from it. The overloads
 * that take no component fill in DataBindingUtil's default component and forward to the deprecated
 * component-taking overloads, which do the work through ViewDataBinding.
 */
package app.binding.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class ItemAltLayoutBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and count of observed local fields straight to
   * ViewDataBinding; the concrete subclass supplies the count.
   */
  public ItemAltLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAltLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAltLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemAltLayoutBinding>inflateInternal(inflater, R.layout.item_alt_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAltLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAltLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemAltLayoutBinding>inflateInternal(inflater, R.layout.item_alt_layout, null, false, component);
  }

  @NonNull
  public static ItemAltLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAltLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding; it relies on
    // the registered mappers returning this type for item_alt_layout.
    return (ItemAltLayoutBinding)bind(component, view, R.layout.item_alt_layout);
  }
}
