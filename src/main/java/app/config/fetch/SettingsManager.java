/*
 * Keeps app settings behind one shared instance. Flags and an hourly counter live in the KvPrefs
 * store, while the retry count lives only in a static field. Setters that persist update the
 * static field first and then the store. Getters for stored values read the store on each call and
 * default to false or 0.
 */
package app.config.fetch;

import app.cache2.KvPrefs;
import app.crypto.Base64Decryptor;
import app.binding3.AppLauncher;
import com.strings.codec.runtime.StringDecoder;

import java.util.concurrent.TimeUnit;

public final class SettingsManager {
    /**
     * Not persisted, so it starts at 0 whenever the class loads.
     */
    private static int retryCount;
    public static final SettingsManager INSTANCE = new SettingsManager();
    private static boolean debugEnabled;
    private static boolean testMode;

    private SettingsManager() {
    }

    public final void incrementHourlyCount() {
        long timestamp = AppLauncher.instance.getLastTimestamp();
        // Only counted while the last timestamp lies within one hour of now
        if (Math.abs(System.currentTimeMillis() - timestamp) <= TimeUnit.HOURS.toMillis(1)) {
            // Stores the current count plus one. Math.abs also admits a timestamp up to an hour
            // ahead of the clock: a difference of -1,800,000 ms has an absolute value within the
            // 3,600,000 ms limit, so it counts.
            KvPrefs.instance.putInt(Base64Decryptor.decodeString(new byte[]{}, 172), getHourlyCount() + 1);
        }
    }

    public final void setTestMode(boolean value) {
        testMode = value;
        KvPrefs.instance.putBoolean(Base64Decryptor.decodeString(new byte[]{}, 199), value);
    }

    public final boolean isAnyFeatureEnabled() {
        // Short-circuits, so the notifications flag is not read once sync is on.
        return (isSyncEnabled() || isNotificationsEnabled());
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final int getHourlyCount() {
        String decryptString = StringDecoder.decryptString(new byte[]{}, 21);
        return KvPrefs.instance.getInt(decryptString, 0);
    }

    public final boolean isSyncEnabled() {
        String decryptString = StringDecoder.decryptString(new byte[]{}, 94);
        return KvPrefs.instance.getBoolean(decryptString, false);
    }

    public final boolean isNotificationsEnabled() {
        return KvPrefs.instance.getBoolean(Base64Decryptor.decodeString(new byte[]{}, 212), false);
    }

    public final void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        KvPrefs.instance.putBoolean(StringDecoder.decryptString(new byte[]{}, 140), enabled);
    }

    public final void setRetryCount(int count) {
        retryCount = count;
    }
}
