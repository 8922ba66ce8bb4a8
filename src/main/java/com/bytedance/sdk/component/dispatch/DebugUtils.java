/*
 * Static helpers that turn errors and messages into log text, driven by one process-wide debug
 * flag that Request2 sets from the builder's logEnabled.
 */
package com.bytedance.sdk.component.dispatch;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class DebugUtils {

    private static boolean debugEnabled;

    public static String formatError(Throwable error) {
        StringBuilder sb = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 198));
        // Only an ErrorResult contributes its own code; any other throwable, including null, is
        // reported as code 0.
        sb.append(error instanceof ErrorResult ? ((ErrorResult) error).code : 0);
        return StringBuilderHelper.buildString(new byte[]{}, 215, sb);
    }

    public static String formatMessage(String msg) {
        // A null or empty message returns a fixed placeholder whatever the debug flag is.
        if (TextUtils.isEmpty(msg)) {
            return Base64Decryptor.decodeString(new byte[]{}, 213);
        }
        // With debug on, the message minus its first and last characters becomes an extra suffix,
        // so "[abc]" gives "abc"; the message then needs at least two characters.
        String suffix = debugEnabled ? msg.substring(1, msg.length() - 1) : "";
        msg = Base64Decryptor.decodeString(new byte[]{}, 39) + msg;
        if (!suffix.isEmpty()) {
            StringBuilder sb = StringBuilderHelper.newBuilder(msg);
            StringBuilderHelper.appendDecoded(new byte[]{-14}, 79, sb, suffix);
            return StringBuilderHelper.buildString(new byte[]{}, 61, sb);
        } else {
            return StringBuilderHelper.buildString(new byte[]{}, 36, StringBuilderHelper.newBuilder(msg));
        }
    }

    public static void setDebug(boolean enabled) {
        debugEnabled = enabled;
    }

    public static String getTag() {
        return "";
    }

}
