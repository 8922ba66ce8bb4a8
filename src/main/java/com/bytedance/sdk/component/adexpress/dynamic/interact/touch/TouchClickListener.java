/*
 * Records where a press starts and ends, and on release may report an interaction to the listener.
 * When clickable is false, every release reports one. Otherwise a release reports one only if the
 * finger travelled more than 10dp from the press. Every event is consumed by returning true.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact.touch;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class TouchClickListener implements View.OnTouchListener {
    /**
     * Press position in view-local pixels, stored on down and read on the following up.
     */
    private float downX;
    private float downY;
    private final InteractListener listener;
    private float upX;
    private float upY;
    /**
     * When false, any release triggers the listener regardless of distance.
     */
    private final boolean clickable;
    private final int touchSlop = 10;

    public TouchClickListener(InteractListener interactListener, boolean clickable) {
        this.listener = interactListener;
        this.clickable = clickable;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is a press and 1 is a release. Other actions, such as moves and cancels, change
        // nothing.
        if (action == 0) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
            Base64Decryptor.decodeString(new byte[0], 247);
            StringDecoder.decryptString(new byte[0], 207);
        } else if (action == 1) {
            this.upX = motionEvent.getX();
            this.upY = motionEvent.getY();
            StringDecoder.decryptString(new byte[0], 230);
            StringDecoder.decryptString(new byte[0], 47);
            float f = this.upY;
            InteractListener interactListener = this.listener;
            // Non-clickable mode fires on release without measuring distance. With a null listener
            // it falls through to the distance check, where nothing fires either.
            if (!this.clickable && interactListener != null) {
                interactListener.onInteract();
                return true;
            }
            float f2 = this.upX;
            float f3 = this.downX;
            float f4 = f2 - f3;
            float f5 = f - this.downY;
            // Straight-line distance in pixels: a move 30 px right and 40 px down gives 50 px.
            float fSqrt = (float) Math.sqrt((f4 * f4) + (f5 * f5));
            Base64Decryptor.decodeString(new byte[0], 16);
            // Converting to dp makes the threshold independent of density. 50 px on a density-2
            // screen is 25 dp, which passes.
            float fPxToDp = DisplayUtils.pxToDp(AdFeatureFlags.getContext(), Math.abs(fSqrt));
            StringDecoder.decryptString(new byte[0], 64);
            StringDecoder.decryptString(new byte[0], 58);
            Base64Decryptor.decodeString(new byte[0], 166);
            // Only a move of more than 10dp between down and up counts as an interaction
            InteractListener interactListener2 = this.listener;
            if (fPxToDp > 10.0f && interactListener2 != null) {
                interactListener2.onInteract();
            }
        }
        // Returning true on the press keeps the rest of the gesture, including the release, coming
        // to this listener.
        return true;
    }
}
