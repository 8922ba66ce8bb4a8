/*
 * Drives BatteryMonitor's receiver directly with hand-built battery intents and reads its charging
 * flag after each, covering a charging battery on USB and on AC, a full battery on USB, and a
 * discharging report.
 */
package app.battery;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** BatteryMonitor: "charging" only while charging or full AND plugged in over USB; anything else clears it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryMonitorTest {

    /**
     * onReceive is called synchronously rather than through a broadcast, so the flag reflects this
     * intent as soon as the call returns; the intent carries only the status and plug extras.
     */
    private static boolean chargingAfter(BatteryMonitor monitor, int status, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
        monitor.receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        return monitor.charging;
    }

    @Test
    public void chargingNeedsAChargingOrFullBatteryOnUsb() {
        // The monitor is a shared singleton, so its flag carries over between calls; the order of
        // checks lets each one show the flag moving from the value the previous call left.
        BatteryMonitor monitor = BatteryMonitor.Holder.INSTANCE;
        int usb = BatteryManager.BATTERY_PLUGGED_USB;
        int ac = BatteryManager.BATTERY_PLUGGED_AC;
        assertEquals(true, chargingAfter(monitor, BatteryManager.BATTERY_STATUS_CHARGING, usb));
        // A charging status on AC power reads false, which clears the true set by the USB case
        // above.
        assertEquals(false, chargingAfter(monitor, BatteryManager.BATTERY_STATUS_CHARGING, ac));
        assertEquals(true, chargingAfter(monitor, BatteryManager.BATTERY_STATUS_FULL, usb));
        // a discharging report clears a previous "charging", whatever the plug says
        assertEquals(false, chargingAfter(monitor, BatteryManager.BATTERY_STATUS_DISCHARGING, usb));
    }
}
