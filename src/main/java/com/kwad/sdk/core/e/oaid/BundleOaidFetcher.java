/*
 * Reads an OAID through a single synchronous call on a content provider found by URI, with no
 * binding or waiting. The call result is a bundle, and its string is used only when the bundle's
 * status int is 0. Any exception, including a null client when no provider matches the URI, is
 * caught and leaves the empty string.
 */
package com.kwad.sdk.core.e.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public final class BundleOaidFetcher {

    private Context mContext;

    public BundleOaidFetcher(Context context) {
        mContext = context;
    }

    public final String getOAID() {
        String oaid = "";
        try {
            Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, 29));
            ContentProviderClient contentProviderClient = mContext.getContentResolver().acquireContentProviderClient(uri);
            // The method name goes to call with null arg and extras; the returned bundle may be
            // null, which leaves oaid empty.
            Bundle callResult = contentProviderClient.call(Base64Decryptor.decrypt(new byte[]{}, 82), null, null);
            contentProviderClient.close();
            if (callResult != null) {
                // The status key defaults to -1 when absent, so a bundle without it counts as
                // failure, for example {} gives -1 and oaid stays "".
                if (callResult.getInt(StringDecoder.decode(new byte[]{}, 8), -1) == 0) {
                    oaid = callResult.getString(StringDecoder.decode(new byte[]{}, 29));
                }
                String string2 = callResult.getString(Base64Decryptor.decrypt(new byte[]{}, 151));
                new StringBuilder(StringDecoder.decode(new byte[]{}, 189)).append(oaid)
                        .append(Base64Decryptor.decrypt(new byte[]{}, 93)).append(string2);
            }
        } catch (Exception e) {
        }
        return oaid;
    }
}
