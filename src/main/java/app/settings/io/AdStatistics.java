package app.settings.io;

/** Whether the reward of the float ad was reported in this run, and how many of those ads opened. */
public final class AdStatistics {

    private static boolean reported;
    private static int successCount;

    private AdStatistics() {
    }

    public static synchronized void setReported(boolean value) {
        reported = value;
    }

    public static synchronized boolean isReported() {
        return reported;
    }

    public static synchronized void reportSuccess() {
        successCount++;
    }

    public static synchronized int getSuccessCount() {
        return successCount;
    }
}
