/*
 * Reads gesture settings stored on a View as tags and decides from them whether a click is ignored
 * or a swipe is long enough. The main tag is a Pair of a type string and a long threshold. A
 * non-positive threshold with an empty or matching type marks clicks as ignored, while a non-empty
 * type with a positive threshold selects one swipe check. A tag of the wrong shape makes each
 * check return false instead of throwing.
 */
package com.bytedance.sdk.component.adexpress.dynamic.interact;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.dynamic.model.ElementAttrs;

import app.crypto.Base64Decryptor;

public class ViewGestureUtils {
    /**
     * Keys for View.getTag: the first holds a Pair<String, Long>, and the second holds an Integer
     * mark.
     */
    private static final int GU_IGNORED_CLICK_TAG = 2097610707;
    private static final int GU_IGNORED_CLICK_TAG_MARK = 2097610708;

    public static boolean isClickIgnored(View view) {
        if (view == null) {
            return false;
        }
        try {
            // A tag that is not a Pair, or a Pair whose threshold is null, throws here or below
            // and is caught, giving false.
            Pair<String, Long> guIgnoredClickTag = (Pair<String, Long>) view.getTag(GU_IGNORED_CLICK_TAG);
            if (guIgnoredClickTag == null) {
                return false;
            }
            // True only for an empty or matching type together with a non-positive threshold
            boolean typeEmptyOrMatched = TextUtils.isEmpty(guIgnoredClickTag.first) || TextUtils.equals(
                    Base64Decryptor.decodeString(new byte[]{}, 64),
                    guIgnoredClickTag.first);
            boolean thresholdNotPositive = guIgnoredClickTag.second.longValue() <= 0L;
            return typeEmptyOrMatched && thresholdNotPositive;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }
    
    /**
     * Maps attrs to a material code: it returns 2, 3 or 1 when the label equals a fixed value and
     * the format equals one of three fixed values. Every other case, including null attrs or an
     * empty label or format, gives 0.
     */
    public static int getMaterialType(ElementAttrs attrs) {
        if (attrs == null) {
            return 0;
        }
        String format = attrs.getFormat();
        String label = attrs.getLabel();
        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(format)) {
            if (!label.equals(Base64Decryptor.decodeString(new byte[]{}, 93))) {
                return 0;
            }
            if (format.equals(Base64Decryptor.decodeString(new byte[]{}, 239))) {
                return 2;
            }
            if (format.equals(StringDecoder.decryptString(new byte[]{}, 152))) {
                return 3;
            }
            if (format.equals(StringDecoder.decryptString(new byte[]{}, 248))) {
                return 1;
            }
        }
        return 0;
    }
    
    public static boolean isTagMarked(View view) {
        if (view == null) {
            return false;
        }
        try {
            Object obj = view.getTag(GU_IGNORED_CLICK_TAG_MARK);
            if (obj == null) {
                return false;
            }
            // Only an Integer equal to 1 counts; any other type fails the cast and is caught as
            // false.
            return ((Integer) obj).intValue() == 1;
        } catch (Exception e) {
            return false;
        }
    }
    
    public static boolean isSwipeGesture(View view, float startX, float startY, float endX, float endY) {
        if (view == null) {
            return false;
        }
        boolean ret = false;
        try {
            Pair<String, Long> guIgnoredClickTag = (Pair<String, Long>) view.getTag(GU_IGNORED_CLICK_TAG);
            // Only a non-empty type with a positive threshold reaches the checks, and a type that
            // matches none of the five gives false.
            if (guIgnoredClickTag != null && !TextUtils.isEmpty(guIgnoredClickTag.first) && guIgnoredClickTag.second.longValue() > 0) {
                String key = guIgnoredClickTag.first;
                long value = guIgnoredClickTag.second.longValue();
                if (key.equals(StringDecoder.decryptString(new byte[]{}, 71))) {
                    // Uses straight-line distance in any direction: from (0,0) to (30,40) the
                    // distance is 50, so a threshold of 50 passes.
                    if ((float) Math.sqrt(Math.pow(startX - endX, 2.0d) + Math.pow(startY - endY, 2.0d)) >= value) {
                        ret = true;
                    }
                    return ret;
                } else if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 210))) {
                    // A negative deltaY means endY is larger, which is movement toward the bottom
                    // in view coordinates. For example, startY 100 and endY 130 give deltaY -30,
                    // which passes a threshold of 20.
                    float deltaY = startY - endY;
                    if (deltaY < 0.0f && ((float) value) <= Math.abs(deltaY)) {
                        ret = true;
                    }
                    return ret;
                } else if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 41))) {
                    // A positive deltaX means the end lies left of the start, by at least the
                    // threshold.
                    float deltaX = startX - endX;
                    if (deltaX > 0.0f && ((float) value) <= Math.abs(deltaX)) {
                        ret = true;
                    }
                    return ret;
                } else if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 147))) {
                    // A negative deltaX means the end lies right of the start, by at least the
                    // threshold.
                    float deltaX = startX - endX;
                    if (deltaX < 0.0f && ((float) value) <= Math.abs(deltaX)) {
                        ret = true;
                    }
                    return ret;
                } else if (key.equals(StringDecoder.decryptString(new byte[]{}, 159))) {
                    // A positive deltaY means the end lies above the start; if it is short of the
                    // threshold, control falls through to return false.
                    float deltaY = startY - endY;
                    if (deltaY > 0.0f && ((float) value) <= Math.abs(deltaY)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
