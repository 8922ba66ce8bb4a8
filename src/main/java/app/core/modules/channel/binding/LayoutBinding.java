/*
 * Abstract data-binding class for the k1t layout, whose single exposed view is the FrameLayout
 * held in container. Every static factory passes R.layout.k1t to ViewDataBinding's inflateInternal
 * or bind. Overloads without a component argument substitute DataBindingUtil's default component.
 */
package app.core.modules.channel.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class LayoutBinding extends ViewDataBinding {
  /**
   * Root view of the k1t layout, assigned once by the constructor from the mapped bindings.
   */
  @NonNull
  public final FrameLayout container;

  public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With it false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.k1t, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.k1t, null, false, component);
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the registered mapper returning a LayoutBinding subclass for
    // R.layout.k1t.
    return (LayoutBinding)bind(component, view, R.layout.k1t);
  }
}
