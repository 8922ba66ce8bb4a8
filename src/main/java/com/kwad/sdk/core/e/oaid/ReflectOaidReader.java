/*
 * Obtains an identifier by calling a method by name on a class loaded by name, passing the
 * context, and returns an empty string on any exception.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.Context;

import com.kwad.sdk.utils.ReflectUtils;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class ReflectOaidReader {
    private Context mContext;

    public ReflectOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            // A failed lookup, a throwing call or a non-String result all raise an exception, so
            // the catch returns the empty default.
            str = (String) ReflectUtils.callMethod(ReflectUtils.forName(Base64Decryptor.decrypt(new byte[]{}, 62)), StringDecoder.decode(new byte[]{}, 33), this.mContext);
            // Builds a log message that is never emitted.
            new StringBuilder(StringDecoder.decode(new byte[]{}, 26)).append(str);
            return str;
        } catch (Exception e) {
            return str;
        }
    }
}
