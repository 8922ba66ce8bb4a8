/*
 * Handles a broadcast by logging its action and, when the action equals one decoded constant,
 * reading a reason extra and logging which of three decoded reason values it matches. Every string
 * used comes from a decoder call at run time. The listener field is only tested for null, and
 * handling does nothing besides logging. Any Throwable raised while handling is caught and logged
 * as an error.
 */
package com.bytedance.sdk.component.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class HomeWatcherReceiver extends BroadcastReceiver {
    private HomeListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored before any logging.
        if (intent == null) {
            return;
        }

        // The try covers decoding, logging and extra lookups, so a failure in any of them ends
        // handling with one error log instead of escaping the receiver.
        try {
            String action = intent.getAction();
            Logger2.debug(StringDecoder.decryptString(new byte[]{}, 88), StringDecoder.decryptString(new byte[]{}, 156) + action);
            // Calling equals on the decoded constant keeps this null-safe: a null action just
            // fails the match.
            if (StringDecoder.decryptString(new byte[]{43, 69, 35, 92, 59, 108, 26, -97, -42, -44, -110, 110, 72, 118, 58, -52, 47, -61, 8, 2, -92, -100, 45, -94, -51, 26, 13, 35, -8, 3, -110, -23, -84, -47, -52, 53, -12, 91, -59, 81, 54, -7}, 189).equals(action)) {
                // The reason is null if the extra is absent; every comparison below then fails and
                // nothing more is logged.
                String reason = intent.getStringExtra(Base64Decryptor.decodeString(new byte[]{}, 47));
                Logger2.debug(Base64Decryptor.decodeString(new byte[]{71, 72, 99, 89, 99, 67, 112, 120, 65, 77, 54, 72, 110, 99, 111, 104, 10}, 122), Base64Decryptor.decodeString(new byte[]{}, 246) + reason);
                // The three reason checks are exclusive; the first match wins and only its message
                // is logged.
                if (StringDecoder.decryptString(new byte[]{}, 23).equals(reason)) {
                    Logger2.debug(Base64Decryptor.decodeString(new byte[]{66, 109, 107, 71, 98, 106, 82, 118, 72, 116, 67, 90, 103, 57, 81, 47, 10}, 247), StringDecoder.decryptString(new byte[]{}, 150));
                    if (listener != null) {
                        return;
                    }
                } else if (Base64Decryptor.decodeString(new byte[]{111, 115, 101, 109, 122, 113, 106, 105, 107, 85, 111, 97, 66, 81, 61, 61, 10}, 234).equals(reason)) {
                    Logger2.debug(StringDecoder.decryptString(new byte[]{}, 185), Base64Decryptor.decodeString(new byte[]{77, 108, 48, 120, 87, 51, 77, 57, 88, 90, 80, 65, 51, 56, 48, 56, 71, 122, 119, 55, 106, 71, 101, 97, 81, 81, 83, 106, 120, 120, 87, 51, 57, 65, 81, 47, 79, 78, 107, 80, 116, 76, 118, 73, 106, 54, 82, 116, 104, 103, 65, 61, 10}, 15));
                    if (listener != null) {
                        return;
                    }
                } else if (Base64Decryptor.decodeString(new byte[]{}, 196).equals(reason)) {
                    Logger2.debug(StringDecoder.decryptString(new byte[]{}, 74), StringDecoder.decryptString(new byte[]{17, 98, 19, 119, 12, 70}, 14));
                }
            }
        } catch (Throwable th) {
            // The caught Throwable itself is not passed to the log, only two decoded strings.
            Logger2.error(Base64Decryptor.decodeString(new byte[]{}, 44), Base64Decryptor.decodeString(new byte[]{}, 20));
        }
    }

    public interface HomeListener {
    }
}
