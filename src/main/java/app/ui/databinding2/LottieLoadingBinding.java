/*
 * Abstract data-binding class for the g5d layout, exposing its Lottie animation, progress bar,
 * group and text view as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.g5d; the shorter ones fill in DataBindingUtil's
 * default component and, for the parentless forms, a null root without attaching. bind wraps a
 * view already inflated from g5d the same way. LottieLoadingBindingImpl supplies the looked-up
 * views through the constructor.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cxt.swwfksl.R;

/**
 * 布局 g5d 的数据绑定类。
 *
 * 包含 Lottie 动画、进度条、分组和文本。
 */
public abstract class LottieLoadingBinding extends ViewDataBinding {
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Receives views already resolved from the layout and stores them unchanged; _localFieldCount is
   * the number of observable fields the binding tracks.
   */
  public LottieLoadingBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull LottieAnimationView lottieView, @NonNull ProgressBar progressBar,
      @NonNull Group group, @NonNull AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.group = group;
    this.messageText = messageText;
  }

  @NonNull
  public static LottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot only adds the view to root when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LottieLoadingBinding>inflateInternal(inflater, R.layout.g5d, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout_* attributes are not resolved against any
    // container.
    return ViewDataBinding.<LottieLoadingBinding>inflateInternal(inflater, R.layout.g5d, null, false, component);
  }

  public static LottieLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LottieLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view from g5d and casts the generic result to this
    // type.
    return (LottieLoadingBinding)bind(component, view, R.layout.g5d);
  }
}
