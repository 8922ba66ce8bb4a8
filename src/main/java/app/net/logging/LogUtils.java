/*
 * Static logging helper that sends a message to a java.util.logging Logger named after the tag,
 * optionally prepended with one of two alternating prefixes.
 */
package app.net.logging;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LogUtils {
    private static String[] prefixes;
    private static int prefixIndex;

    public LogUtils() {
        // Blocks instantiation; the fields and methods are all static.
        throw new UnsupportedOperationException();
    }

    static {
        String[] strArr = {};
        prefixes = strArr;
        prefixIndex = 0;
    }

    // Toggles the prefix index between 0 and 1 on every prefixed call.
    private static String applyPrefix(String tag, boolean prefix) {
        if (!prefix) {
            return tag;
        }
        int i = prefixIndex ^ 1;
        prefixIndex = i;
        return StringBuilderHelper.appendAll(new StringBuilder(), prefixes[i], tag);
    }

    public static void log(int level, String tag, String msg, boolean prefix) {
        String prfxedTag = applyPrefix(tag, prefix);
        // The prefixed tag names the logger only when prefixing was asked for; otherwise the raw
        // tag does.
        String actualTag = prefix ? prfxedTag : tag;
        Logger logger = Logger.getLogger(actualTag);
        // Only level 4 maps to INFO; every other value, for example 3 or 6, is logged as WARNING.
        if (level != 4) {
            logger.log(Level.WARNING, msg);
        } else {
            logger.log(Level.INFO, msg);
        }
    }
}
