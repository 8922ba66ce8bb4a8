/*
 * Static helpers that forward log calls to the LogManager singleton, each passing a fixed
 * android.util.Log priority, a tag, a message and an optional Throwable. Most methods are one-line
 * wrappers. A few build the message first: logDebugArgs from its first argument, logDebugPair from
 * two numbers, and logDebugObject from toString. logDebugObject and logDebugTraced also capture
 * the current stack trace for one particular class or tag. logLines writes nothing to the log; it
 * registers tags with LogManager.
 */
package app.bitmap;

import android.util.Log;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;

import java.util.List;

import app.crypto.Base64Decryptor;
import app.log.LogManager;

public final class AppLog2 {

    private AppLog2() {
    }

    public static void logVerbose(String tag, String content) {
        LogManager.getInstance().log(Log.VERBOSE, tag, content, null);
    }

    /**
     * args must hold at least one element, because args[0] is read without a length check; an
     * empty array throws ArrayIndexOutOfBoundsException. Only the first argument is ever read.
     */
    public static void logDebugArgs(String tag, Object... args) {
        StringBuilder sb = new StringBuilder();
        Object first = args[0];

        // When the first argument is not a String the builder stays empty, so an empty message is
        // logged at DEBUG.
        if (first instanceof String) {
            sb.append(first + StringDecoder.decryptString(new byte[]{}, 46));
        }

        LogManager.getInstance().log(Log.DEBUG, tag, sb.toString(), null);
    }

    public static void logWarn(String tag, String content, Throwable tr) {
        LogManager.getInstance().log(Log.WARN, tag, content, tr);
    }

    public static void logVerbose(String tag, String content, Throwable tr) {
        LogManager.getInstance().log(Log.VERBOSE, tag, content, tr);
    }

    public static void logDebug(String tag, String content) {
        LogManager.getInstance().log(Log.DEBUG, tag, content, null);
    }

    public static void logDebugObject(String tag, Object obj) {
        // obj must be non-null; calling getClass on null throws NullPointerException before
        // anything is logged.
        String className = obj.getClass().getName();

        // Objects of one particular class also dump the current call stack
        if (Base64Decryptor.decodeString(new byte[]{}, 56).equals(className)) {
            // A fresh Throwable records the caller's stack. The trace goes straight to Log.d
            // rather than through LogManager, and the normal message below is still logged
            // afterwards.
            String s = Log.getStackTraceString(new Throwable());

            Log.d(StringDecoder.decryptString(new byte[]{}, 61), s);
        }

        LogManager.getInstance().log(Log.DEBUG, tag, obj.toString(), null);
    }

    /**
     * Logs an empty message, so only the throwable's details carry information.
     */
    public static void logWarn(String tag, Throwable tr) {
        LogManager.getInstance().log(Log.WARN, tag, "", tr);
    }

    /**
     * Hands the list to LogManager.addLoggableTags; nothing is written to the log here.
     */
    public static void logLines(List<String> content) {
        LogManager.getInstance().addLoggableTags(content);
    }

    public static void logDebug(String tag, String content, Throwable tr) {
        LogManager.getInstance().log(Log.DEBUG, tag, content, tr);
    }

    public static void logDebugPair(String tag, int[] nums) {
        // Null or a one-element array returns silently, and elements past index 1 are never read.
        // For {3, 7} the message holds 3 and then 7, each preceded by a fixed text piece.
        if (nums == null || nums.length < 2) {
            return;
        }

        LogManager.getInstance().log(Log.DEBUG, tag, StringDecoder.decryptString(new byte[]{}, 97) + nums[0] + Base64Decryptor.decodeString(new byte[]{}, 96) + nums[1], null);
    }

    public static void logDebugTraced(@NonNull String tag, String msg) {
        // One particular tag also logs the current call stack
        if (tag.equals(Base64Decryptor.decodeString(new byte[]{}, 39))) {
            String s = Log.getStackTraceString(new Throwable());

            // The stack trace is logged before the message, so it comes first in the output.
            LogManager.getInstance().log(Log.DEBUG, tag, s, null);
        }

        LogManager.getInstance().log(Log.DEBUG, tag, msg, null);
    }

    public static void logInfo(String tag, String content) {
        LogManager.getInstance().log(Log.INFO, tag, content, null);
    }

    public static void logWarn(String tag, String content) {
        LogManager.getInstance().log(Log.WARN, tag, content, null);
    }

    /**
     * Same priority and arguments as logDebug(tag, content, tr).
     */
    public static void logDebug2(String tag, String content, Throwable tr) {
        LogManager.getInstance().log(Log.DEBUG, tag, content, tr);
    }

    public static void logDebug2(String tag, String content) {
        LogManager.getInstance().log(Log.DEBUG, tag, content, null);
    }

    /**
     * Same priority and arguments as logDebug(tag, content, tr).
     */
    public static void logDebug3(String tag, String content, Throwable tr) {
        LogManager.getInstance().log(Log.DEBUG, tag, content, tr);
    }

    public static void logError(String tag, String content) {
        LogManager.getInstance().log(Log.ERROR, tag, content, null);
    }
}
