/*
 * Builds one animation object for a view from an item's animation type, through a single shared
 * factory instance. getInstance creates that instance lazily with double-checked locking.
 * createAnimation first turns off child clipping on the view's parent and grandparent so an effect
 * can draw outside them. It then compares the type against a fixed sequence of decoded keys and
 * constructs the first match. It returns null when settings is null or no key matches.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effects;

import android.view.View;
import android.view.ViewGroup;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.AdMaterialItem;

import app.crypto.Base64Decryptor;

public class AnimationFactory {

    /**
     * volatile is what makes double-checked locking work: a thread that reads a non-null reference
     * also sees a fully constructed object.
     */
    private volatile static AnimationFactory instance;

    private AnimationFactory() {
    }

    public static AnimationFactory getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (AnimationFactory.class) {
                if (instance == null) {
                    instance = new AnimationFactory();
                }
            }
        }
        return instance;
    }

    public AnimationBase createAnimation(View view, AdMaterialItem settings) {
        // A null settings returns before the view is touched. Otherwise view is dereferenced at
        // once, so a null view throws NullPointerException.
        if (settings == null) {
            return null;
        }

        // The clipping changes happen before any type matching, so they stay in effect even when
        // no animation is returned.
        if(view.getParent() != null) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        if(view.getParent() != null && view.getParent().getParent() != null) {
            ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        }
        // equals is called on the decoded key, so a null animation type matches no branch and ends
        // in null. The branches are tested top to bottom and the first equal key wins.
        if (Base64Decryptor.decodeString(new byte[]{}, 19).equals(settings.getAnimationType())) {
            return new ScaleAnimation(view, settings);
        }

        if (StringDecoder.decryptString(new byte[]{}, 72).equals(settings.getAnimationType())) {
            return new TranslateAnimation(view, settings);
        }

        if (Base64Decryptor.decodeString(new byte[]{}, 82).equals(settings.getAnimationType())) {
            return new FadeAnimation(view, settings);
        }

        if (StringDecoder.decryptString(new byte[]{}, 104).equals(settings.getAnimationType())) {
            return new ScaleAnimation2(view, settings);
        }

        if (Base64Decryptor.decodeString(new byte[]{}, 67).equals(settings.getAnimationType())) {
            return new ShakeAnimation2(view, settings);
        }

        if (Base64Decryptor.decodeString(new byte[]{}, 87).equals(settings.getAnimationType())) {
            return new FlipAnimation(view, settings);
        }

        if (Base64Decryptor.decodeString(new byte[]{}, 88).equals(settings.getAnimationType())) {
            return new ShakeAnimation(view, settings);
        }

        if (Base64Decryptor.decodeString(new byte[]{}, 147).equals(settings.getAnimationType())) {
            return new AlphaAnimation(view, settings);
        }

        if (Base64Decryptor.decodeString(new byte[]{}, 22).equals(settings.getAnimationType())) {
            return new ExpandAnimation(view, settings);
        }

        if (StringDecoder.decryptString(new byte[]{}, 3).equals(settings.getAnimationType())) {
            return new RotateAnimation2(view, settings);
        }

        if (Base64Decryptor.decodeString(new byte[]{}, 219).equals(settings.getAnimationType())) {
            return new SlideAnimation(view, settings);
        }
        if (StringDecoder.decryptString(new byte[]{}, 64).equals(settings.getAnimationType())) {
            return new ImageFadeAnimation(view, settings);
        }
        if (StringDecoder.decryptString(new byte[]{}, 192).equals(settings.getAnimationType())) {
            return new BounceAnimation(view, settings);
        }

        // An unrecognised type yields null, and callers have to handle that.
        return null;
    }
}
