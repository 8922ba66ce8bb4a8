/*
 * Keeps one public flag that is true only while the battery reports charging or full and the plug
 * type is USB. The flag is updated from battery broadcasts, so it stays false until the receiver
 * is registered for them. One shared instance is built when the nested Holder class is first used.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

public class BatteryMonitor {

    public boolean charging = false;

    /**
     * Private, so Holder.INSTANCE is the only instance.
     */
    private BatteryMonitor() {
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // A full battery still on power counts the same as one that is charging.
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;

            if (isCharging) {
                // An AC or wireless plug gives false here, as does a missing extra (-1).
                int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
                // Only counts as charging while plugged in over USB.
                charging = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
            } else {
                charging = false;
            }
        }
    };

    public static class Holder {
        public static final BatteryMonitor INSTANCE = new BatteryMonitor();
    }
}
