package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ServerClock.currentDate(): before a sync it gives the device time; after a sync it gives the synced server
 * time moved on by the uptime passed since the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ServerClockTest {

    @Test
    public void unsyncedClockGivesDeviceTime() {
        long before = System.currentTimeMillis();
        long now = new ServerClock().currentDate().getTime();
        assertTrue(now >= before - 1000 && now <= System.currentTimeMillis() + 1000);
    }

    @Test
    public void syncedClockAdvancesFromServerTime() {
        ServerClock clock = new ServerClock();
        long syncedAt = SystemClock.elapsedRealtime();
        ServerClock.setSyncElapsed(clock, syncedAt);
        ServerClock.setSyncTime(clock, 1_000_000L);
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5_000L);
        long passed = SystemClock.elapsedRealtime() - syncedAt;
        assertEquals(1_000_000L + passed, clock.currentDate().getTime());
    }
}
