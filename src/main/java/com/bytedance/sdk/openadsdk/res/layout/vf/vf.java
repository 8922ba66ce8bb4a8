/*
 * Builds a full-width button entirely in code, with a fixed id, a solid background color, label
 * text and text color all taken from decoded strings, and returns it unattached.
 */
package com.bytedance.sdk.openadsdk.res.layout.vf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.tt;
import com.bytedance.sdk.openadsdk.core.util.sf;
import com.bytedance.sdk.openadsdk.res.layout.vf_2;

import app.crypto.Base64Decryptor;

public class vf implements vf_2 {
    @Override // com.bytedance.sdk.openadsdk.res.layout.vf_2
    public View s(Context context) {
        Button button = new Button(context);
        // The fixed id lets other code find this button later with findViewById.
        button.setId(2114387735);
        // The -1 is MATCH_PARENT, so the button spans its parent's width.
        button.setLayoutParams(new ViewGroup.LayoutParams(-1, sf.m(context, 48.0f)));
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        gradientDrawable.setColor(Color.parseColor(Base64Decryptor.decrypt(new byte[]{}, 56)));
        button.setBackground(gradientDrawable);
        button.setText(tt.vf(context, StringDecoder.decryptString(new byte[]{}, 46)));
        button.setTextColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 43)));
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text follows the user's font scale.
        button.setTextSize(2, 16.0f);
        return button;
    }
}
