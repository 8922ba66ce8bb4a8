/*
 * Reveals a view by animating one float property from 0 to 1 while an int animator drives a
 * HeightUpdater from 0 to the view's layout width or height. The orientation decides which of the
 * two it targets. Both animators share the item's duration. When the first animator ends, the
 * updater is set back to the original height. HeightUpdater either resizes the layout or, in one
 * orientation, shifts the view and its children instead.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public class ExpandAnimation extends AnimationBase {

    /**
     * This is the target of the int animator, which calls its setters reflectively. It wraps the
     * same view that createAnimators resolves.
     */
    private HeightUpdater updater;
    /**
     * The layout height is captured before animating and stored as a float. setHeight uses it to
     * compute translation offsets.
     */
    private float originalHeight;

    private float originalWidth;

    public ExpandAnimation(View view, AdMaterialItem settings) {
        super(view, settings);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // When an image sits directly inside a DynamicBaseWidget, the wrapper is animated instead.
        // The field is reassigned, so all later code and the updater work on the wrapper.
        if(view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            view = (View) view.getParent();
        }
        // Alpha is set to 0 immediately so the view is hidden from now on, not only from the
        // animator's first frame.
        view.setAlpha(0);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, Base64Decryptor.decodeString(new byte[]{}, 159), 0f, 1f)
                .setDuration((int)(settings.getDuration() * 1000));

        updater = new HeightUpdater(view);
        // These are layout-param values read before any animation changes them, not measured
        // sizes.
        final int height = view.getLayoutParams().height;
        originalHeight = height;
        originalWidth = view.getLayoutParams().width;

        String propertyname;
        int targetValue;

        // Either of two decoded orientation keys selects the first decoded property with the
        // original width as target. Any other orientation, including null, uses the second
        // property with the original height.
        if(StringDecoder.decryptString(new byte[]{}, 67).equals(settings.getOrientation()) ||
                Base64Decryptor.decodeString(new byte[]{}, 159).equals(settings.getOrientation()))
        {
            propertyname = Base64Decryptor.decodeString(new byte[]{}, 209);
            targetValue = (int)originalWidth;
        }
        else
        {
            propertyname = StringDecoder.decryptString(new byte[]{}, 12);
            targetValue = height;
        }

        // ofInt finds the setter on HeightUpdater from this property name, so the decoded names
        // must match public setters there.
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(updater, propertyname, 0, targetValue)
                .setDuration((int)(settings.getDuration() * 1000));

        List<ObjectAnimator> list = new ArrayList<>();
        list.add(configure(alphaAnimator));
        list.add(configure(heightAnimator));

        // The listener goes on the first list element, the 0-to-1 animator. At its end,
        // setHeight(height) restores the full size. In offset mode it clears both offsets, because
        // height minus originalHeight is 0.
        list.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                updater.setHeight(height);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            // The overloads that take a reverse flag are also overridden, as empty methods.
            @Override
            public void onAnimationStart(Animator animator, boolean b) {

            }

            @Override
            public void onAnimationEnd(Animator animator, boolean b) {

            }
        });
        return list;
    }


    /**
     * This is a non-static inner class, so it reads settings and the outer view through
     * ExpandAnimation.this. It also holds its own view reference.
     */
    public class HeightUpdater {
        private View view;

        public HeightUpdater(View view) {
            this.view = view;
        }

        public void setHeight(int height) {
            // In this orientation nothing is resized. The outer view moves by originalHeight minus
            // height and each child moves by the opposite amount. For example, originalHeight 200
            // and height 50 move the view by +150 and the children by -150, so the children stay
            // put on screen while the view slides.
            if(Base64Decryptor.decodeString(new byte[]{}, 83).equals(settings.getOrientation())) {
                // Offsets the animated view and its children instead of resizing it
                if (ExpandAnimation.this.view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) ExpandAnimation.this.view).getChildCount(); i++) {
                        ((ViewGroup) ExpandAnimation.this.view).getChildAt(i).setTranslationY(height - originalHeight);
                    }
                }
                ExpandAnimation.this.view.setTranslationY(originalHeight - height);
            }else{
                // In every other orientation the layout height is set and a new layout is
                // requested on each animation frame.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height;
                view.setLayoutParams(params);
                view.requestLayout();
            }
        }

        /**
         * Width counterpart of setHeight, with no orientation branch; it always resizes.
         */
        public void setWidth(int width) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
            view.requestLayout();
        }

    }
}
