/*
 * Abstract data-binding class for the kdy layout, holding its inset-aware header, two text views,
 * icon and action button as final fields set once in the constructor. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.kdy; the shorter ones fill in
 * DataBindingUtil's default component and, in the parentless form, inflate with a null root and no
 * attaching. bind looks up or creates the binding for a view already inflated from kdy and casts
 * it to this type.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cxt.swwfksl.R;
import com.widget.insets.InsetAwareView;

/**
 * 布局 kdy 的数据绑定类。
 *
 * 包含头部 View、两个文本、图标和按钮。
 */
public abstract class ResultPanelBinding extends ViewDataBinding {
  @NonNull
  public final InsetAwareView headerView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * Receives views already resolved from the layout and stores them unchanged; _localFieldCount is
   * the number of observable fields tracked, and the component may be null here.
   */
  public ResultPanelBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull InsetAwareView headerView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView iconImage,
      @NonNull AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ResultPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot only adds the inflated view to root when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultPanelBinding>inflateInternal(inflater, R.layout.kdy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ResultPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout_* attributes are not resolved against any
    // container, and nothing is attached.
    return ViewDataBinding.<ResultPanelBinding>inflateInternal(inflater, R.layout.kdy, null, false, component);
  }

  public static ResultPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from kdy; the library call resolves the binding from
    // that layout id.
    return (ResultPanelBinding)bind(component, view, R.layout.kdy);
  }
}
