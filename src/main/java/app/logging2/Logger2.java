/*
 * Static logging front end. Each static call takes the default TagLogger, which is set by
 * setDelegate or setTag or made on first use, and hands it the message. getLoggerForTag keeps one
 * TagLogger per trimmed tag. A TagLogger routes every call to one level of a TaggedLogger made for
 * its tag, and that level often differs from the method's name. The tag-and-message calls format a
 * decoded format string with tag and message and write the text at the delegate's verbose level.
 */
package app.logging2;

import android.text.TextUtils;

import app.logging.PrefixedLogger;
import app.logging.TaggedLogger;
import app.crypto.Base64Decryptor;

import com.strings.codec.runtime.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class Logger2 {
    /**
     * One TagLogger per trimmed tag, filled by getLoggerForTag; each access locks the map itself.
     */
    private static HashMap<String,TagLogger> tagLoggers = new HashMap(32);
    /**
     * Maps a raw tag to its trimmed form; used only inside trimTag, under the map's own lock.
     */
    private static HashMap<String,String> tagCache = new HashMap(32);
    /**
     * The logger the static calls use; null until setDelegate, setTag or getDelegate sets it.
     */
    private static TagLogger defaultDelegate;



    private Logger2(){}

    @Deprecated
    public static int logNoticeLegacy(String tag,String message){
        TagLogger logger = getDelegate();
        // The decoded string is the format and tag and message are its arguments; infoFormatted,
        // like each formatted call but errorFormatted, ends at the delegate's verbose level.
        logger.infoFormatted(StringDecoder.decryptString(new byte[]{}, 194),tag,message);
        return 0;
    }

    @Deprecated
    public static int logVerbose(String tag,String message){
        TagLogger logger = getDelegate();
        logger.warnFormatted(Base64Decryptor.decodeString(new byte[]{}, 219),tag,message);
        return 0;
    }
    public static synchronized void setDelegate(TagLogger logger){
        // A null logger is ignored and the current default stays.
        if(logger==null){return;}
        defaultDelegate = logger;
    }
    public static int logVerboseWithThrowable(String tag,String message,Throwable throwable){
        TagLogger logger = getDelegate();
        // The throwable is joined by its toString after a newline, so no stack trace is written;
        // stackTraceToString gives one.
        logger.warnFormatted(StringDecoder.decryptString(new byte[]{}, 235),tag,message+"\n"+throwable);
        return 0;
    }

    // Replaces the default logger when none exists yet or when a different non-empty tag is given.
    public static synchronized void setTag(String tag){
        tag = trimTag(tag);
        TagLogger current = defaultDelegate;
        // && binds tighter than ||, so with no logger yet even an empty tag makes one; otherwise
        // only a non-empty tag that differs after trimming replaces it, and setTag(" net ") keeps
        // a logger tagged net.
        if(current == null || !TagLogger.getTag(current).equals(tag) && !TextUtils.isEmpty(tag)){
            defaultDelegate = new TagLogger(tag);
        }
    }

    public static int logAtLevel(int level,String tag,String message){
        // Writes nothing and returns 0 for every level.
        return logLevelNoop(0,level,tag,message);
    }

    public static int logError(String tag,String message,Throwable throwable){
        TagLogger logger = getDelegate();
        logger.verboseFormatted(StringDecoder.decryptString(new byte[]{}, 71),tag,message+"\n"+throwable);
        return 0;
    }

    public static int logWarningWithCause(String tag,String message,Throwable throwable){
        TagLogger logger = getDelegate();
        logger.infoFormatted(Base64Decryptor.decodeString(new byte[]{}, 120),tag,message+"\n"+throwable);
        return 0;
    }

    public static int logInfoWithThrowable(String tag,Throwable throwable){
        TagLogger logger = getDelegate();
        // The three-argument infoWithThrowable is chosen, so the decoded string arrives as the
        // sub-tag and tag as the message, and the throwable reaches the delegate's warn level.
        logger.infoWithThrowable(StringDecoder.decryptString(new byte[]{}, 89),tag,throwable);
        return 0;
    }

    public static int logDebug(String tag,String message){
        TagLogger logger = getDelegate();
        logger.wtfFormatted(StringDecoder.decryptString(new byte[]{}, 163),tag,message);
        return 0;
    }
    public static int logErrorWithStack(String tag,String message,Throwable throwable){
        TagLogger logger = getDelegate();
        logger.debugFormatted(Base64Decryptor.decodeString(new byte[]{}, 1),tag,message+"\n"+throwable);
        return 0;
    }

    @Deprecated
    public static int logTrace(String tag,String message){
        TagLogger logger = getDelegate();
        logger.verboseFormatted(StringDecoder.decryptString(new byte[]{}, 32),tag,message);
        return 0;
    }
    public static int logErrorWithCause(String tag,String message,Throwable throwable){
        TagLogger logger = getDelegate();
        logger.debugFormatted(Base64Decryptor.decodeString(new byte[]{}, 163),tag,message+"\n"+throwable);
        return 0;
    }

    // Returns the trimmed tag, caching the result per raw tag.
    private static String trimTag(String tag){
        if(TextUtils.isEmpty(tag)){return "";}
        synchronized (tagCache){
            String result = tagCache.get(tag);
            // An empty cached value counts as a miss, so a tag of only spaces is trimmed again on
            // each call; " net " is trimmed to net once and then read from the cache.
            if(TextUtils.isEmpty(result)){
                result = tag.trim();
                tagCache.put(tag,result);
                return result;
            }
            return result;
        }
    }

    @Deprecated
    public static int logWarning(String tag,String message){
        TagLogger logger = getDelegate();
        logger.wtfFormatted(Base64Decryptor.decodeString(new byte[]{}, 170),tag,message);
        return 0;
    }
    public static int logException(String tag,String message,Throwable throwable){
        TagLogger logger = getDelegate();
        logger.debugFormatted(StringDecoder.decryptString(new byte[]{}, 173),tag,message+"\n"+throwable);
        return 0;
    }

    @Deprecated
    public static int logErrorMessage(String tag,String message){
        TagLogger logger = getDelegate();
        logger.debugFormatted(Base64Decryptor.decodeString(new byte[]{}, 16),tag,message);
        return 0;
    }

    // Network lookup failures yield an empty string instead of a stack trace.
    public static String stackTraceToString(Throwable throwable){
        if(throwable==null){return "";}
        Throwable causingThrowable = throwable;
        // The whole cause chain is walked, so an UnknownHostException wrapped two levels deep
        // still gives an empty string.
        while (causingThrowable!=null){
            if(causingThrowable instanceof UnknownHostException){return "";}
            causingThrowable = causingThrowable.getCause();
        }
        // Otherwise the full trace, causes included, is printed into a string and returned.
        StringWriter sr = new StringWriter();
        PrintWriter pw = new PrintWriter(sr);
        throwable.printStackTrace(pw);
        pw.flush();
        return sr.toString();
    }

    public static int logLevelNoop(int magic1,int level,String tag,String message){
        return 0;
    }

    public static void logFormatted(Throwable throwable,String msg,Object... params){
        TagLogger logger = getDelegate();
        // The one static call that keeps the throwable and writes at the delegate's error level;
        // msg is a format string, so a percent sign without a matching param makes String.format
        // throw.
        logger.errorFormatted(throwable,msg,params);
    }
    public static boolean isLoggable(String tag,int mode){
        // True for every tag and mode.
        return true;
    }


    /**
     * The message-only calls end at these delegate levels: logWtfMessage at error,
     * logWarningMessage at debug, logInfoMessage at warn, logInfo at verbose and logDebugMessage
     * at info, each with an empty sub-tag and no throwable.
     */
    public static void logWtfMessage(String message){
        TagLogger logger = getDelegate();
        logger.warnMessage(message);
    }
    public static void logWarningMessage(String message){
        TagLogger logger = getDelegate();
        logger.wtfMessage(message);
    }
    public static void logInfoMessage(String message){
        TagLogger logger = getDelegate();
        logger.verboseMessage(message);
    }
    public static void logInfo(String message){
        TagLogger logger = getDelegate();
        logger.debugMessage(message);
    }
    public static void logDebugMessage(String message){
        TagLogger logger = getDelegate();
        logger.errorMessage(message);
    }




    /**
     * logd and d lead to logDebug, log and d2 to logInfo, i2 to logInfoMessage.
     */
    public static void logd(String tag,String message){
        logDebug(tag,message);
    }

    public static void d(String tag,String message){
        logDebug(tag,message);
    }

    public static void log(String message){
        logInfo(message);
    }

    public static void d2(String message){
        logInfo(message);
    }

    public static void i2(String message){
        logInfoMessage(message);
    }

    public static void w2(Throwable throwable,String message){
        logWarningWithCause("",message,throwable);
    }

    public static TagLogger getLogger(String name){
        return getLoggerForTag(name);
    }

    public static TagLogger getDelegate(){
        TagLogger logger = defaultDelegate;
        if(logger==null){
            // With no default yet, setTag makes one under a decoded default tag, and the field is
            // read again.
            String defaultTag = Base64Decryptor.decodeString(new byte[]{}, 25);
            setTag(defaultTag);
            logger = defaultDelegate;
        }
        return logger;
    }

    public static TagLogger getLoggerForTag(String tag){
        tag = trimTag(tag);
        // Tags equal after trimming share one TagLogger, so getLogger(" net ") and
        // getLogger("net") return the same object; null or empty tags share the one under the
        // empty tag.
        synchronized (tagLoggers){
            TagLogger result = tagLoggers.get(tag);
            if(result != null){return result;}
            result = new TagLogger(tag);
            tagLoggers.put(tag,result);
            return result;
        }
    }
    /**
     * The five WithThrowable methods and errorFormatted are its only calls into the delegate;
     * every other method reaches one of them.
     */
    public static class TagLogger{

        private final TaggedLogger delegate;
        private final String tag;

        private TagLogger(String tag){
            this.tag = tag;
            // The delegate is made once, for the tag given here, and never replaced.
            delegate = PrefixedLogger.getInstance().createPrefixHolder(tag);
        }


        public static String getTag(TagLogger instance){
            return instance.tag;
        }



        public void info(String message){
            debugTagged("",message);
        }

        public void debug(String message){
            debug("",message);
        }

        public void debug(String tag,String message){
            debugWithThrowable(tag,message,null);
        }

        public void verbose(String tag,String message){
            warnWithThrowable(tag,message,null);
        }

        public void errorMessage(String message){
            verbose("",message);
        }

        public void verboseMessage(String message){
            debugTagged("",message);
        }

        public void debugTagged(String tag,String message){
            infoWithThrowable(tag,message,null);
        }

        public void warnTagged(String tag,String message){
            verboseWithThrowable(tag,message,null);
        }

        public void errorTagged(String tag,String message){
            errorWithThrowable(tag,message,null);
        }



        /**
         * Writes at the delegate's verbose level; debug, debugMessage and each formatted method
         * but errorFormatted end here.
         */
        public void debugWithThrowable(String tag,String message,Throwable throwable){
            delegate.verbose(tag,message,throwable);
        }

        public void errorFormatted(Throwable throwable,String msg,Object... params){
            msg = String.format(msg,params);
            delegate.error("",msg,throwable);
        }

        public void debugMessage(String message){
            debug("",message);
        }

        public void verboseFormatted(String fmt,Object... params){
            fmt = String.format(fmt,params);
            debugMessage(fmt);
        }

        public void wtfFormatted(String fmt,Object... params){
            fmt = String.format(fmt,params);
            debugMessage(fmt);
        }

        /**
         * Writes at the delegate's warn level; info, debugTagged and verboseMessage end here.
         */
        public void infoWithThrowable(String tag,String message,Throwable throwable){
            delegate.warn(tag,message,throwable);
        }

        public void debugFormatted(String fmt,Object... params){
            fmt = String.format(fmt,params);
            debugMessage(fmt);
        }

        /**
         * Writes at the delegate's info level; verbose and errorMessage end here.
         */
        public void warnWithThrowable(String tag,String message,Throwable throwable){
            delegate.info(tag,message,throwable);
        }

        public void wtfMessage(String message){
            errorTagged("",message);
        }

        public void warnFormatted(String fmt,Object... params){
            fmt = String.format(fmt,params);
            debugMessage(fmt);
        }

        /**
         * Writes at the delegate's debug level; errorTagged and wtfMessage end here.
         */
        public void errorWithThrowable(String tag,String message,Throwable throwable){
            delegate.debug(tag,message,throwable);
        }

        public void infoFormatted(String fmt,Object... params){
            fmt = String.format(fmt,params);
            debugMessage(fmt);
        }

        public void warnMessage(String message){
            warnTagged("",message);
        }

        /**
         * Writes at the delegate's error level; warnTagged and warnMessage end here.
         */
        public void verboseWithThrowable(String tag,String message,Throwable throwable){
            delegate.error(tag,message,throwable);
        }
    }
}
