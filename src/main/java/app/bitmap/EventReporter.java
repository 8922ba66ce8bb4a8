/*
 * Sends events through ServiceLocator.executorField, and does nothing while that field is null.
 */
package app.bitmap;

import android.content.Context;

import com.lannelin.KeyChecker;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;

import app.crypto.Base64Decryptor;
import app.registry.service.ServiceLocator;

public class EventReporter {

    public static void reportStatus(Context context, String key) {

        // Status is 1 when KeyChecker accepts the key and 0 otherwise, and it is sent as a string
        // alongside the key itself.
        int status = KeyChecker.check(key) ? 1 : 0;
        if (ServiceLocator.executorField != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put(Base64Decryptor.decodeString(new byte[] {}, 40), key);

            String valueString = "" + status;
            params.put(Base64Decryptor.decodeString(new byte[] {}, 39), valueString);
            ServiceLocator.executorField.event(context, Base64Decryptor.decodeString(new byte[] {}, 9), params);
        }
    }

    public static void reportEvent(Context context, String key, HashMap<String, String> params) {
        if (ServiceLocator.executorField != null) {
            // Adds the key into the caller's own map, replacing any entry already under that name,
            // so the caller sees the change afterwards.
            params.put(Base64Decryptor.decodeString(new byte[] {}, 11), key);
            ServiceLocator.executorField.event(context, StringDecoder.decryptString(new byte[] {}, 227), params);
        }
    }
}
