/*
 * Shows a short toast in the context of the widget held by the given LinkResultCallback. It picks
 * the first message only when enabled is true and tag equals a fixed string; otherwise it shows
 * the second.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.overlay;

import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ToastUtils;

import app.crypto.Base64Decryptor;

public class ToastRunnable implements Runnable {

    public final LinkResultCallback outer;
    public final boolean enabled;
    public final String tag;

    public ToastRunnable(LinkResultCallback outer, boolean enabled, String tag) {
        this.outer = outer;
        this.enabled = enabled;
        this.tag = tag;
    }

    @Override
    public void run() {
        // Calling equals on the fixed string keeps a null tag from throwing; a null tag, like a
        // false flag, leads to the second message.
        boolean matched = enabled && StringDecoder.decryptString(new byte[]{}, 193)
                .equals(tag);
        if (matched) {
            ToastUtils.show(outer.widget.context,
                    StringDecoder.decryptString(new byte[]{}, 201),
                    Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(outer.widget.context,
                    Base64Decryptor.decodeString(new byte[]{},
                            98),
                    Toast.LENGTH_SHORT);
        }
    }
}
