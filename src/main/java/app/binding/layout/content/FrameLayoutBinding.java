/*
 * Abstract binding for R.layout.ukv, which exposes no views as fields. Its static helpers either
 * inflate that layout or bind an existing root, and the overloads without a component argument
 * fill in DataBindingUtil's default component. The concrete instance comes from the binder mapper,
 * which builds a FrameLayoutBindingImpl after checking the root's tag.
 */
package app.binding.layout.content;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class FrameLayoutBinding extends ViewDataBinding {
  /**
   * Zero or more observable fields are declared by the subclass through _localFieldCount; this
   * class adds no state of its own.
   */
  public FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FrameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only measured against its
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ukv, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view stays unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ukv, null, false, component);
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws through the mapper if the view's tag is null or is not the tag expected for ukv.
    return (FrameLayoutBinding)ViewDataBinding.bind(component, view, R.layout.ukv);
  }
}
