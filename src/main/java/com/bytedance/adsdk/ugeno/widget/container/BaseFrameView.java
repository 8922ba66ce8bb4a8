/*
 * Container widget backed by a UGFrameLayout. Every property goes to the parent class first, and
 * five specific keys are then also passed to parseAttribute.
 */
package com.bytedance.adsdk.ugeno.widget.container;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.ViewGroupContainer;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;

import app.crypto.Base64Decryptor;

/**
 * 基于 UGFrameLayout 的容器基类
 */
public abstract class BaseFrameView extends ViewGroupContainer<UGFrameLayout> {

    public BaseFrameView(Context context) {
        super(context);
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void applyProperty(String key, String value) {
        // The parent handles every key before the extra routing, and key must be non-null because
        // equals is called on it.
        super.applyProperty(key, value);
        if (key.equals(StringDecoder.decryptString(new byte[]{}, 240))
                || key.equals(StringDecoder.decryptString(new byte[]{}, 129))
                || key.equals(Base64Decryptor.decodeString(new byte[]{}, 103))
                || key.equals(Base64Decryptor.decodeString(new byte[]{}, 124))
                || key.equals(Base64Decryptor.decodeString(new byte[]{}, 116))) {
            parseAttribute(key, value);
        }
    }

}
