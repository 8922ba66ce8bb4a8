/*
 * Provides a view binding for layout fragment_splash with no data-binding machinery. Both inflate
 * methods create the views and then pass through bind, the only place that checks the views exist.
 * bind finds the two PAGViews and the TextView under the root and stores them with the root in
 * final fields. getRoot returns the FrameLayout root.
 */
package app.databinding.shape;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cxt.swwfksl.R;

import org.libpag.PAGView;

/**
 * Binding of layout fragment_splash: the splash animation, the animation laid over it and the status line.
 */
public final class SplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView overlayAnim;

  @NonNull
  public final PAGView splashAnim;

  @NonNull
  public final TextView statusText;

  private SplashBinding(@NonNull FrameLayout rootView, @NonNull PAGView overlayAnim,
      @NonNull PAGView splashAnim, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.overlayAnim = overlayAnim;
    this.splashAnim = splashAnim;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root still receives layout params from the parent, then
    // adds it by hand when asked. Passing attachToParent as true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently, so after a failed lookup the code below the
    // block reports exactly that view.
    int id;
    // Each failed lookup breaks out of this labeled block, and only success for all three lookups
    // reaches the return inside it.
    missingId: {
      id = R.id.overlay_anim;
      PAGView overlayAnim = rootView.findViewById(id);
      if (overlayAnim == null) {
        break missingId;
      }

      id = R.id.splash_anim;
      PAGView splashAnim = rootView.findViewById(id);
      if (splashAnim == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new SplashBinding((FrameLayout) rootView, overlayAnim, splashAnim, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing view in check order:
    // overlay_anim, then splash_anim, then status_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
