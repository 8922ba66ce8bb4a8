/*
 * Builds the ongoing, low-priority notification that names the app by its label and shows its
 * launcher icon, first registering a low-importance channel on API 26 and later.
 */
package app.notification.persistent

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.fragment.AppHolder

/**
 * The ongoing notification a foreground service shows while it runs, in a quiet channel of its own.
 */
class PersistentNotification {

    fun showNotification(): Notification {
        val context: Context = AppHolder.application
        if (Build.VERSION.SDK_INT >= 26) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when absent, so later calls reuse it; its name is the
            // app label.
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                val name = context.applicationInfo.loadLabel(context.packageManager)
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        // Below API 26 the channel id is ignored, and setPriority gives the low ranking that the
        // channel's importance gives above it.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "persistent"
    }
}
