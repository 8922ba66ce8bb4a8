/*
 * Keeps the app in a started foreground service that shows a persistent notification. startService
 * uses startForegroundService on API 26 and up and plain startService below, and only logs if
 * either throws. Both onCreate and onStartCommand try to promote the service to the foreground,
 * but the AtomicBoolean lets only the first of them build the notification and call
 * startForeground. Binding is refused, and onDestroy removes the notification and stops the
 * service.
 */
package com.app.foreground

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.logging2.Logger2.TagLogger
import app.notification.persistent.PersistentNotification
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class ForegroundService : Service() {

    private val notificationHelper = PersistentNotification()
    /**
     * Flipped once by compareAndSet, so the notification is posted once per service instance,
     * whichever callback runs first.
     */
    private val started = AtomicBoolean(false)

    companion object {
        // A getter, not a stored value, so a logger is looked up again on every message.
        private val helper: TagLogger
            get() = Logger2.getLogger(Base64Decryptor.decrypt(byteArrayOf(), 55))

        @JvmStatic fun startService(context: Context) {
            try {
                val intent = Intent(context, ForegroundService::class.java)
                // On API 26 and up the started service must reach startForeground soon after
                // starting, which onCreate does.
                if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(
                    intent
                )
            } catch (e: Exception) {
                helper.errorMessage(Base64Decryptor.decrypt(byteArrayOf(), 146))
                helper.warnMessage(StringDecoder.decode(byteArrayOf(), 40))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        helper.errorMessage(Base64Decryptor.decrypt(byteArrayOf(), 166))
        if (started.compareAndSet(false, true)) startForegroundNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        helper.errorMessage(Base64Decryptor.decrypt(byteArrayOf(), 144))
        if (started.compareAndSet(false, true)) startForegroundNotification()
        // The superclass decides the restart mode returned to the system.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun startForegroundNotification() {
        try {
            val notification: Notification = notificationHelper.showNotification()
            // A fixed id, so every call posts to the same notification slot; if building or
            // promoting throws, the service keeps running without foreground status.
            startForeground(33841, notification)
        } catch (e: Exception) {
            helper.warnMessage(Base64Decryptor.decrypt(byteArrayOf(), 194))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification.
        stopForeground(true)
        stopSelf()
    }
}
