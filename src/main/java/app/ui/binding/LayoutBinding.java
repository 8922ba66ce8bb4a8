/*
 * Declares the binding type for the R.layout.la4 layout, exposing its two TextViews and its root
 * LinearLayoutCompat as final fields that are set once in the constructor. Each inflate overload
 * funnels into ViewDataBinding.inflateInternal with R.layout.la4, and each bind overload into
 * ViewDataBinding's bind lookup for the same layout. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() in its place.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;

public abstract class LayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  /**
   * The three views arrive already resolved from the inflated hierarchy; the superclass receives
   * the component, the root view and the number of observable local fields.
   */
  public LayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, TextView valueText, LinearLayoutCompat rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.la4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the result stays unattached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<LayoutBinding>inflateInternal(inflater, R.layout.la4, null, false, component);
  }

  public static LayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBinding)bind(component, view, R.layout.la4);
  }
}
