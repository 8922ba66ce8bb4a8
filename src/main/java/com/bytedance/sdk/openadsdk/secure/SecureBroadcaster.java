/*
 * Sends a body to broadcast receivers in encrypted form when the SDK allows broadcasting.
 * sendSecureBroadcast checks the SDK flag and the body, then broadcastEncrypted encrypts the body
 * with the shared key and IV from RsaKeyProvider and sends it in an Intent together with the
 * public-key-encrypted key as a second extra.
 */
package com.bytedance.sdk.openadsdk.secure;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkContext;

import app.crypto.Base64Decryptor;

public class SecureBroadcaster {

    private static volatile SecureBroadcaster instance;

    private SecureBroadcaster() {

    }

    public static SecureBroadcaster getInstance() {
        if (instance == null) {
            synchronized (SecureBroadcaster.class) {
                if (instance == null) {
                    instance = new SecureBroadcaster();
                }
            }
        }
        return instance;
    }

    public void sendSecureBroadcast(Context context, String rawBody) {

        if (!SdkContext.get().isBroadcastEnabled() || TextUtils.isEmpty(rawBody)) {
            return;
        }

        getInstance().broadcastEncrypted(context, rawBody);
    }

    private void broadcastEncrypted(Context context, String rawBody) {
        if (context == null || TextUtils.isEmpty(rawBody)) {
            return;
        }
        try {
            final Intent securePayload = new Intent(StringDecoder.decryptString(new byte[]{}, 242));
            final Credentials credentials = RsaKeyProvider.getInstance().getCredentials(context);
            // encryptAes returns null on failure; that null is still put as the body extra and the
            // broadcast still goes out.
            final String encryptedBody = AesEncryptor.encryptAes(credentials.key, credentials.iv, rawBody);
            securePayload.putExtra(Base64Decryptor.decodeString(new byte[]{}, 72), encryptedBody);
            securePayload.putExtra(StringDecoder.decryptString(new byte[]{}, 225), credentials.encryptedKey);
            context.sendBroadcast(securePayload);
            // Reached only after sendBroadcast returns; any exception before it skips the log and
            // is dropped.
            Logger2.logInfo(StringDecoder.decryptString(new byte[]{}, 187), StringDecoder.decryptString(new byte[]{}, 235));
        } catch (Exception ignore) {
        }
    }

}
