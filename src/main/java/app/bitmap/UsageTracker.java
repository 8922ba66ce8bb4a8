/*
 * Tracks install and launch times for the shared instance returned by shared(). init must run
 * first: it loads or creates the persisted install time in KeyValueStore, loads the previous
 * launch time, stores the current one, and keeps all three in fields. The other methods compare
 * those fields with the current clock, returning 0 when the clock is not past the stored time.
 */
package app.bitmap;

import com.strings.codec.runtime.StringDecoder;

import java.util.Calendar;

import app.crypto.Base64Decryptor;
import app.event.registry.Singleton;

public class UsageTracker extends Singleton {

    private static final int HOUR_MILLIS = 60 * 60 * 1000;
    private static final String PRIMARY_TEXT = StringDecoder.decryptString(new byte[] {}, 88);

    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final String SECONDARY_TEXT = Base64Decryptor.decodeString(new byte[] {}, 167);
    private long previousLaunchTime;

    private long installTime;
    private long launchTime;

    public static UsageTracker shared() {
        return (UsageTracker) getInstance(UsageTracker.class);
    }

    /**
     * Compares calendar year and day-of-year in the default time zone, so 23:59 and 00:01 of the
     * next day differ although only two minutes apart.
     */
    public boolean isSameDay(long timeA, long timeB) {
        if (timeA == timeB) {
            return true;
        }

        Calendar calendarA = Calendar.getInstance();
        Calendar calendarB = Calendar.getInstance();
        calendarA.setTimeInMillis(timeA);
        calendarB.setTimeInMillis(timeB);

        return calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR) &&
                calendarA.get(Calendar.DAY_OF_YEAR) == calendarB.get(Calendar.DAY_OF_YEAR);
    }

    public void init() {
        long now = System.currentTimeMillis();

        installTime = KeyValueStore.getLong4(Base64Decryptor.decodeString(new byte[] {}, 87), 0L);
        // Zero means no stored install time, so the first run saves now and later runs keep that
        // saved value.
        if (0L == installTime) {
            KeyValueStore.putLong3(Base64Decryptor.decodeString(new byte[] {}, 82), now);
            installTime = now;
        }

        previousLaunchTime = KeyValueStore.getLong4(StringDecoder.decryptString(new byte[] {}, 128), 0L);
        // With no stored previous launch, the current time is used, so isNewDaySinceLastLaunch
        // reports false on that launch.
        if (0L == previousLaunchTime) {
            previousLaunchTime = now;
        }

        KeyValueStore.putLong3(StringDecoder.decryptString(new byte[] {}, 88), now);
        launchTime = now;
    }

    public long getMillisSinceInstall() {
        long now = System.currentTimeMillis();
        long millis = 0L;
        if (now > installTime) {
            millis = now - installTime;
        }

        return millis;
    }

    public int getSecondsSinceInstall() {
        int seconds = 0;
        long now = System.currentTimeMillis();
        if (now > installTime) {
            seconds = (int) ((now - installTime) / 1000);
        }

        return seconds;
    }

    /**
     * GMT+8
     */
    public int getDaysSinceInstall() {
        return getDaysSinceInstallWithOffset(8);
    }

    public boolean isInstallLaunchSameDay() {
        return isSameDay(installTime, launchTime);
    }

    public int getSecondsSinceLaunch() {
        int seconds = 0;
        long now = System.currentTimeMillis();
        if (now > launchTime) {
            seconds = (int) ((now - launchTime) / 1000);
        }
        return seconds;
    }

    public int getDaysSinceInstallWithOffset(int deltaHours) {
        int days = 0;
        long now = System.currentTimeMillis();
        // Both times are shifted by the offset before flooring to whole days, so counts follow
        // calendar days in that zone: with 8 hours, an install at 15:00 UTC and a call at 17:00
        // UTC the same day fall on consecutive shifted days, giving 1.
        long deltaMillis = deltaHours * HOUR_MILLIS;
        if (now > installTime) {
            days = (int) ((now + deltaMillis) / DAY_MILLIS - (installTime + deltaMillis) / DAY_MILLIS);
        }

        return days;
    }

    public int getElapsedDays() {
        int days = 0;
        long delta = System.currentTimeMillis() - installTime;
        if (delta > 0) {
            // Counts whole elapsed 24-hour periods rather than calendar days.
            days = (int) (delta / (DAY_MILLIS));
        }

        return days;
    }

    public boolean isNewDaySinceLastLaunch() {
        return !isSameDay(launchTime, previousLaunchTime);
    }

    public boolean isAtLeastOneDayOld() {
        // Uses the launch time recorded by init, not the current time.
        return (launchTime - installTime) >= DAY_MILLIS;
    }
}
