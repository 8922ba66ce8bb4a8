/*
 * Writes log lines to android.util.Log after filtering and decorating them. println rejects empty
 * tags and replaces over-long tags on older Android releases. It drops the line unless one of
 * these holds: the tag was registered through addLoggableTags, the printer is enabled, or
 * Log.isLoggable allows the fallback tag or the tag itself at that priority. Surviving lines get
 * the tag prefix, and the priority chooses which Log method prints them.
 */
package app.log;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.List;

/**
 *  功能：Android日志打印工具
 */
public class AndroidLogPrinter implements LogPrinter {
    /**
     * Tags not in this list are only printed when printing is enabled or the tag or the fallback tag is loggable.
     */
    private static HashMap<String, String> loggableTags = new HashMap<>();

    /**
     * Set through setEnabled; when false, only registered tags or tags that pass Log.isLoggable
     * get through.
     */
    private boolean enabled = true;

    /**
     * Tag whose loggable state turns on detailed messages.
     */
    private String fallbackTag = StringDecoder.decryptString(new byte[]{}, 145);

    /**
     * Prefix to apply to all tags that are actually logged.
     */
    private String tagPrefix = StringDecoder.decryptString(new byte[]{}, 38);

    /**
     * Adds tags that are always printed.
     */
    public static void addLoggableTags(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                loggableTags.put(tags.get(i), "");
            }
        }
    }

    @Override
    public  void println(int priority, String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        //tag的长度不能超过23个字符串
        if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.N_MR1) {
            // On Android 7.1 and earlier, Log.isLoggable throws for tags longer than 23
            // characters, so such tags are replaced with a decoded string before the checks below.
            // Length is counted in default-charset bytes, so 12 Chinese characters (36 UTF-8
            // bytes) are also replaced.
            if (tag.getBytes().length > 23) {
                tag = StringDecoder.decryptString(new byte[]{}, 172);
            }
        }

        boolean isLoggable = Log.isLoggable(fallbackTag, priority);
        boolean isTagLoggable= Log.isLoggable(tag, priority);
        boolean isOtherTagLoggable =  false ;
        // The flag becomes true for tags not registered through addLoggableTags. The map is used
        // only as a key set, so registered tags always pass the filter below.
        if (null!= loggableTags&&!loggableTags.containsKey(tag)) {
            isOtherTagLoggable = true;
        }
        // For example, with printing disabled, an unregistered tag prints only if Log.isLoggable
        // allows the fallback tag or the tag itself at this priority.
        if (isOtherTagLoggable&&!enabled && !isLoggable&&!isTagLoggable) {
            return;
        }
        if (isLoggable) {
            // When the fallback tag is loggable, the caller's class, method and line
            // are added to the message.
            StackTraceElement target = Thread.currentThread().getStackTrace()[5];
            // The fixed index 5 assumes a set call depth between the logging caller and this
            // method; reaching println through a different path reports a different frame.
            String cls = target.getClassName();
            String method = target.getMethodName();
            int line = target.getLineNumber();
            // Keeps the text after the last occurrence of a decoded separator in the class name,
            // or the whole name when the separator is absent, because lastIndexOf returns -1 and
            // substring then starts at 0.
            StringBuilder builder = StringBuilderHelper.newBuilder(cls.substring(cls.lastIndexOf(StringDecoder.decryptString(new byte[]{}, 130)) + 1));
            StringBuilderHelper.appendDecoded(new byte[]{}, 255, builder, method);
            StringBuilderHelper.appendDecodedInt(new byte[]{}, 94, builder, line);
            msg = StringBuilderHelper.appendDecodedAndBuild(new byte[]{-16}, 74, builder, msg);
        }

        // The prefix is added only after the loggable checks, so Log.isLoggable above saw the
        // unprefixed tag.
        tag = StringBuilderHelper.concat(new StringBuilder(), tagPrefix, tag);
        switch (priority){
            // ASSERT and any unknown priority go to Log.i, and the throwable is dropped.
            case LogPrinter.LEVEL_ASSERT:
                Log.i(tag, msg);
                break;
            case LEVEL_ERROR:
                Log.e(tag, msg,tr);
                break;
            case LEVEL_INFO:
                Log.i(tag, msg,tr);
                break;
            case LEVEL_WARN:
                Log.w(tag, msg,tr);
                break;
            case LEVEL_DEBUG:
                Log.d(tag,msg,tr);
                break;
            case LEVEL_VERBOSE:
                Log.v(tag,msg,tr);
                break;
            default:
                Log.i(tag, msg);
                break;
        }

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
