// Stand-in for com.tencent.mars.xlog.Xlog of Tencent Mars xlog (a logger that needs native libraries): writes plain
// text lines ("time level/tag: message") to <logdir>/<nameprefix>_<yyyyMMdd>.xlog, not compressed or encrypted;
// lines under the level set are dropped; with the console open they also go to android.util.Log.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_ALL = 0;
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    public static class XLogConfig {
        public int level = LEVEL_INFO;
        public int mode = AppednerModeAsync;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode = 0;
        public int compresslevel = 0;
        public String cachedir;
        public int cachedays = 0;
    }

    private int level = LEVEL_INFO;
    private boolean consoleOpen;
    private File logFile;
    private Writer writer;
    private long maxAliveSeconds;

    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
        this.maxAliveSeconds = aliveSeconds;
    }

    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                          int cacheDays) {
        this.level = level;
        appenderClose();
        if (logDir == null || logDir.isEmpty()) {
            return;
        }
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        logFile = new File(dir, (namePrefix == null ? "" : namePrefix) + "_" + day + ".xlog");
        try {
            writer = new FileWriter(logFile, true);
        } catch (IOException e) {
            writer = null;
        }
    }

    @Override
    public synchronized void appenderClose() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void setConsoleLogOpen(boolean isOpen) {
        this.consoleOpen = isOpen;
    }

    private synchronized void write(int lineLevel, char mark, String tag, String msg) {
        if (lineLevel < level) {
            return;
        }
        if (consoleOpen) {
            android.util.Log.println(androidPriority(lineLevel), String.valueOf(tag), String.valueOf(msg));
        }
        if (writer != null) {
            try {
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
                writer.write(time + " " + mark + "/" + tag + ": " + msg + "\n");
            } catch (IOException ignored) {
            }
        }
    }

    private static int androidPriority(int lineLevel) {
        switch (lineLevel) {
            case LEVEL_VERBOSE:
                return android.util.Log.VERBOSE;
            case LEVEL_DEBUG:
                return android.util.Log.DEBUG;
            case LEVEL_INFO:
                return android.util.Log.INFO;
            case LEVEL_WARNING:
                return android.util.Log.WARN;
            default:
                return android.util.Log.ERROR;
        }
    }

    @Override
    public void logV(String tag, String msg) {
        write(LEVEL_VERBOSE, 'V', tag, msg);
    }

    @Override
    public void logD(String tag, String msg) {
        write(LEVEL_DEBUG, 'D', tag, msg);
    }

    @Override
    public void logI(String tag, String msg) {
        write(LEVEL_INFO, 'I', tag, msg);
    }

    @Override
    public void logW(String tag, String msg) {
        write(LEVEL_WARNING, 'W', tag, msg);
    }

    @Override
    public void logE(String tag, String msg) {
        write(LEVEL_ERROR, 'E', tag, msg);
    }
}
