/*
 * Abstract binding for R.layout.c0i that exposes four views of that layout as public final fields.
 * Every static bind and inflate overload without a component argument passes DataBindingUtil's
 * default component to its deprecated counterpart. Those counterparts hand the layout id to
 * ViewDataBinding, which resolves the concrete class through the app's binder mapper; for this
 * layout, that is ContentLayoutBindingImpl.
 */
package app.binding.layout.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cxt.swwfksl.R;
import com.plugin.InsetAwareView;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final InsetAwareView customView;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the generated subclass with the views it found by id; this constructor only stores
   * them.
   */
  public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, ImageView imageView, InsetAwareView customView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.imageView = imageView;
    this.customView = customView;
    this.titleText = titleText;
  }

  public static ContentLayoutBinding bind(@NonNull View view) {
    // The view must be the root of an inflated c0i layout; a root whose tag is null or does not
    // match makes the mapper throw.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.c0i, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.c0i, null, false, component);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning a subclass of this type for R.layout.c0i.
    return (ContentLayoutBinding)ViewDataBinding.bind(component, view, R.layout.c0i);
  }
}
