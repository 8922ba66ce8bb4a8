/*
 * Slides a floating window view to the nearer horizontal screen edge with a bouncing
 * ValueAnimator, and swaps a child view's background to match the side. The WindowManager comes
 * from the first animated view's context and is cached in a static field. The update listener
 * reads that field on every frame to reapply the layout params.
 */
package app.floatwindow.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;

import com.cxt.swwfksl.R;

import app.crypto.Base64Decryptor;

public class EdgeAnimator {

    /**
     * Set lazily by animateToEdge, and null until the first call with a non-null view.
     */
    private static WindowManager windowManager;

    public static WindowManager getWindowManager() {
         return windowManager;
    }

    public static void snapToEdge(final View viewToAnimate) {
        animateToEdge(viewToAnimate, 500);
    }

    public static void animateToEdge(final View v, int duration) {
        if (v == null) {
            return;
        }
        if (windowManager == null) {
            windowManager = (WindowManager) v.getContext().getSystemService(Base64Decryptor.decodeString(new byte[]{}, 27));
        }
        // Only views added through WindowManager carry these params, so other views are left where
        // they are.
        if (!(v.getLayoutParams() instanceof WindowManager.LayoutParams)) {
            return;
        }
        final WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
        // Compares the view's centre with the screen midpoint. For example, width 100 at x 400 on
        // a 1080 screen gives 450 < 540, so the view moves to 0. Otherwise it moves to 1080 - 100
        // = 980.
        int middle = v.getWidth() / 2 + params.x;
        int screenWidth = DisplayUtils.getScreenWidth(v.getContext());
        int moveTo;
        if (middle < screenWidth / 2) {
            AndroidUtils.setViewBackground(v, R.id.x6c, R.drawable.gjm);
            moveTo = 0;
        } else {
            moveTo = screenWidth - v.getWidth();
            AndroidUtils.setViewBackground(v, R.id.x6c, R.drawable.hxr);
        }
        ValueAnimator mAnimator = ValueAnimator.ofInt(params.x, moveTo);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Writes the animated x into the shared params and pushes them to the window on
                // every frame.
                params.x = (int) animation.getAnimatedValue();
                getWindowManager().updateViewLayout(v, params);
            }
        });
        mAnimator.setInterpolator(new BounceInterpolator());
        mAnimator.setDuration(duration);
        mAnimator.start();
    }
}
