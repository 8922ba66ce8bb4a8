/*
 * Mutable pair of floats, defaulting to (1, 1), that can be compared exactly and updated in place.
 */
package com.bytedance.adsdk.lottie.keyframe;

import com.strings.codec.runtime.StringDecoder;

public class Vector2 {

    private float x;
    private float y;

    public Vector2() {
        this(1, 1);
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return getX() + StringDecoder.decryptString(new byte[]{-8}, 28) + getY();
    }

    public boolean matches(float x, float y) {
        // Uses exact float equality, so values reached by different arithmetic may not match, and
        // NaN never matches.
        return this.x == x && this.y == y;
    }

    public void setValues(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
