/*
 * Static logging helpers that fold a plugin id and message into one string and pass it to Logger2
 * as a warning, an error with stack trace, or info. Each public method builds its text through
 * buildMessage, so all output shares one layout.
 */
package com.kwad.library.solder.lib;

import com.strings.codec.runtime.StringDecoder;

import app.logging2.Logger2;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;

public final class SolderLog {
    /**
     * Joins a prefix, the plugin id, the appended message, a suffix, and the empty result of
     * emptyLogMessage, in that order.
     */
    private static String buildMessage(String pluginId, String message) {
        StringBuilder logBuilder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 47));
        logBuilder.append(pluginId);
        StringBuilderHelper.appendDecoded(new byte[]{}, 119, logBuilder, message);
        return logBuilder.append(Base64Decryptor.decodeString(new byte[]{}, 223))
                .append(emptyLogMessage())
                .toString();
    }

    public static void e(String pluginId, String message) {
        Logger2.logWarning(Base64Decryptor.decodeString(new byte[]{}, 88), buildMessage(pluginId, message));
    }

    public static void e(String pluginId, Throwable throwable) {
        // Passes an empty message, so only the id and the throwable carry information.
        Logger2.logErrorWithStack(StringDecoder.decryptString(new byte[]{}, 219), buildMessage(pluginId, ""), throwable);
    }

    public static void e(String pluginId, String message, Throwable throwable) {
        Logger2.logErrorWithStack(Base64Decryptor.decodeString(new byte[]{}, 200), buildMessage(pluginId, message), throwable);
    }

    public static void logInfo(String pluginId, String message) {
        Logger2.logInfo(buildMessage(pluginId, message));
    }

    private static String emptyLogMessage() {
        // Always empty, so appending it leaves the message unchanged.
        return "";
    }
}
