/*
 * Tracks network time by pairing a device uptime reading with a corrected wall-clock time.
 * syncWithHosts queries the hosts on a background executor and stores that pair on the first
 * successful reply. currentDate then adds the uptime elapsed since the reply, so later changes to
 * the device clock do not shift it. The static setters let the anonymous Runnable write the
 * private fields.
 */
package app.bitmap;

import android.os.SystemClock;

import com.strings.codec.runtime.StringDecoder;

import java.util.Date;

import app.async.executor.AsyncExecutor;

public class ServerClock {
    private long syncElapsed;
    private long syncTime;
    public static String TAG = "DNTimeUtils";
    private static ServerClock instance;

    private String[] hosts;
    public boolean synced;

    public static String[] getHosts(ServerClock clock)
    {
        return clock.hosts;
    }

    public static long setSyncElapsed(ServerClock clock, long syncElapsed1)
    {
        clock.syncElapsed = syncElapsed1;
        return syncElapsed1;
    }

    public static long setSyncTime(ServerClock clock, long syncTime1)
    {
        clock.syncTime = syncTime1;
        return syncTime1;
    }
    public ServerClock()
    {
        hosts = new String[]{};


        this.synced = false;
    }
    public static ServerClock getInstance()
    {
        if(instance==null)
        {
            instance = new ServerClock();
        }

        return instance;
    }



    public Date currentDate()
    {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        // syncElapsed of 0 means no pair was stored, and that branch works out to the device
        // clock. Once synced at uptime 10000 with time T, uptime 25000 gives T + 15000.
        return this.syncElapsed == 0 ? new Date((System.currentTimeMillis() - SystemClock.elapsedRealtime()) + currentTimeMillis) : new Date((currentTimeMillis - this.syncElapsed) + this.syncTime);
    }

    public long getElapsedRealtime()
    {
        return SystemClock.elapsedRealtime();
    }

    public void syncWithHosts()
    {

        AsyncExecutor.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                NtpClient client = new NtpClient();
                for (String host : getHosts(ServerClock.this))
                {
                    // Hosts are tried in array order, each with a 30000 timeout, and the loop
                    // stops at the first success.
                    if(client.requestTime(host, 30000))
                    {
                        long currentUptime = client.getCorrectedTime() + SystemClock.elapsedRealtime();
                        long responseUptime = client.getResponseUptime();
                        AppLog2.logDebug2(TAG,StringDecoder.decryptString(new byte[]{}, 172) + (currentUptime - responseUptime) / 1000);
                        // Uptime and time are captured back to back so they stay paired. synced is
                        // set only after both are stored.
                        setSyncElapsed(ServerClock.this, SystemClock.elapsedRealtime());
                        setSyncTime(ServerClock.this, System.currentTimeMillis() + client.getClockOffset());
                        synced = true;
                        break;
                    }
                }
            }
        });
    }
}
