/*
 * Supplies the animators to run on a given view, as an array.
 */
package app.ui.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 动画提供器
 */
public interface AnimatorProvider {

  Animator[] getAnimators(View view);

}
