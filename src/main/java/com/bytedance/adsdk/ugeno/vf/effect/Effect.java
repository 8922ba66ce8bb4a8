/*
 * Defines the base for animated drawing effects on a widget, and a factory that picks a concrete
 * effect from a JSON config. Construction stores the widget and config, reads the effect's name,
 * and then calls the subclass's parseConfig. After that, the widget can ask for property holders,
 * report size changes and call draw on each frame. The ripple and shimmer effects use that name as
 * their animated property.
 */
package com.bytedance.adsdk.ugeno.vf.effect;

import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public abstract class Effect {
    public JSONObject json;
    public BaseWidget host;
    private String name;
    public Effect(BaseWidget host, JSONObject json) {
        this.json = json;
        this.host = host;
        // init runs inside this constructor, so a subclass's parseConfig executes before that
        // subclass's field initializers and constructor body; it may rely only on json and host.
        init();
    }
    public abstract List<PropertyValuesHolder> createValuesHolders();
    public abstract void parseConfig();
    public abstract void onSizeChanged(int w, int h);
    public abstract void draw(Canvas canvas);

    public String getName() {
        return name;
    }

    public void init() {
        name = json.optString(StringDecoder.decryptString(new byte[]{}, 143));
        parseConfig();
    }

    public static class EffectFactory {
        public static Effect create(BaseWidget host, JSONObject json) {
            if (host == null || json == null) {
                return null;
            }
            Effect effect = null;
            String name = json.optString(Base64Decryptor.decodeString(new byte[]{}, 176));
            // Matching has two steps: the hash code narrows the name to one candidate, then equals
            // confirms it, so a different string with a colliding hash leaves index at -1.
            int index = -1;
            switch (name.hashCode()) {
                case -1881872635:
                    if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 122))) {
                        index = 2;
                    }
                    break;
                case -930826704:
                    if (name.equals(StringDecoder.decryptString(new byte[]{}, 123))) {
                        index = 0;
                    }
                    break;
                case -920177947:
                    if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 200))) {
                        index = 3;
                    }
                    break;
                case 109407595:
                    if (name.equals(StringDecoder.decryptString(new byte[]{}, 16))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    effect = new RippleEffect(host, json);
                    break;
                case 1:
                    effect = new ShimmerEffect(host, json);
                    break;
                case 2:
                    effect = new SlideMask(host, json);
                    break;
                case 3:
                    effect = new GradientSlideMask(host, json);
                    break;
                default:
                    break;
            }
            // The result is null for a missing widget or config, an empty name or an unrecognized
            // name, so callers must check it.
            return effect;
        }
    }

}
