/*
 * Static logging front end gated by one flag that starts false: every logging method, and
 * throwIfEnabled, does nothing until setEnabled(true) is called.
 */
package com.bytedance.sdk.component.dispatch;

import android.util.Log;

import com.bytedance.sdk.component.utils.Logger;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class Logger2 {

    private static boolean enabled;

    public static void debug(String msg) {
        if (enabled) {
            Logger.debug(Base64Decryptor.decode(new byte[]{}, 40), msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void info(String msg) {
        if (enabled) {
            Logger.info(StringDecoder.decode(new byte[]{}, 144), msg);
        }
    }

    /**
     * Logs the error with its throwable, then logs the stack trace again as text at warn level.
     */
    public static void error(String msg, Throwable e) {
        if (enabled) {
            Logger.error(StringDecoder.decode(new byte[]{}, 113), msg, e);
            Logger.warn(Base64Decryptor.decode(new byte[]{}, 194),
                    new StringBuilder(Base64Decryptor.decode(new byte[]{}, 58)).append(Log.getStackTraceString(e)).toString());
        }
    }

    /**
     * Despite the name, both lines are written at debug level: the message with the throwable,
     * then the stack trace as text.
     */
    public static void warn(String msg, Throwable e) {
        if (enabled) {
            Logger.debug(StringDecoder.decode(new byte[]{}, 168), msg, e);
            Logger.debug(StringDecoder.decode(new byte[]{}, 19),
                    new StringBuilder(Base64Decryptor.decode(new byte[]{}, 31)).append(Log.getStackTraceString(e)).toString());
        }
    }

    /**
     * Makes a consistency check fatal only while logging is enabled; otherwise the exception is
     * discarded and the caller continues.
     */
    public static void throwIfEnabled(RuntimeException e) {
        if (enabled) {
            throw e;
        }
    }
}
