/*
 * Log sink taking an int level; 2 to 6 match android.util.Log's VERBOSE to ERROR, are repeated in
 * LogLevel, and LogLevel's single INSTANCE is DEFAULT_LEVEL.
 */
package app.logging;

public interface Printer {
  LogLevel DEFAULT_LEVEL = LogLevel.INSTANCE;
  int VERBOSE = 2;
  int DEBUG = 3;
  int INFO = 4;
  int WARN = 5;
  int ERROR = 6;

  void log(int level, String tag, String message, Throwable throwable);

  public static final class LogLevel {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    public static final LogLevel INSTANCE = new LogLevel();

    private LogLevel() {
    }
  }
}
