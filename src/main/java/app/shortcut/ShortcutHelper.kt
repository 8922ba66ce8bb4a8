/*
 * Wraps the platform ShortcutManager to pin, re-pin, update and look up home-screen shortcuts that
 * belong to this app's package. Calls that change or list shortcuts check for API 26 first and
 * return false, an empty list or nothing below it, while the two yes/no checks return true there.
 * A pin request goes from pinShortcut to createAndRequestPin to requestPinShortcut, carrying a
 * broadcast PendingIntent that the launcher fires once the pin completes. register attaches a
 * receiver to the Application a single time; the state shared across calls is the registered flag,
 * the stored application and a growing request code.
 */
package app.shortcut

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import com.pin.callback.receiver.ResultBroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean

object ShortcutHelper {

    /**
     * Set by the first register call so that later calls return before registering again.
     */
    private val receiverRegistered = AtomicBoolean(false)
    /**
     * Built on first access, which happens inside register.
     */
    private val receiver by lazy { ResultBroadcastReceiver() }
    private var application: Application? = null

    /**
     * Rebuilds every pinned shortcut with the given id using the new label, icon and intent.
     */
    fun updateShortcut(context: Context, id: String, label: String, icon: Icon, intent: Intent): Boolean {
        if (Build.VERSION.SDK_INT < 26) return false // Fail fast
        val manager: ShortcutManager? = context.getSystemService(ShortcutManager::class.java)
        // Each pinned entry with a matching id becomes a fresh ShortcutInfo built from the new
        // arguments; with no match, updateShortcuts receives an empty list.
        val shortcuts = getPinnedShortcuts(context).filter { info -> info.id == id } // All matching ids
            .map { ShortcutInfo.Builder(context, id).setShortLabel(label).setIcon(icon).setIntent(intent).build() }
        return manager?.updateShortcuts(shortcuts) ?: false // min API 26
    }

    /**
     * nextRequestCode hands out 10010, then 10011 and so on. Distinct codes keep getBroadcast from
     * matching an earlier pin's PendingIntent, where FLAG_UPDATE_CURRENT would overwrite its id
     * extra.
     */
    private var requestCode = 10_0_1_0 // Request code for each callback PendingIntent

    fun nextRequestCode(): Int = requestCode++

    /**
     * Pinned shortcuts that belong to this app's package.
     */
    fun getPinnedShortcuts(
        context: Context
    ): List<ShortcutInfo> {
        return if (Build.VERSION.SDK_INT < 26) emptyList() else context.getSystemService(ShortcutManager::class.java).let { manager -> // min API 26
            val pkg = context.packageName
            // A null manager or null pinned list falls through to an empty list.
            manager?.pinnedShortcuts?.filter { it.`package` == pkg } // App shortcuts
                ?: emptyList() // None found
        }
    }

    /**
     * Returns the launcher's immediate answer to the request; the outcome of the pin itself
     * arrives later through the intent sender.
     */
    fun requestPinShortcut(context: Context, info: ShortcutInfo, intent: PendingIntent) = if (Build.VERSION.SDK_INT < 26) false else context.getSystemService(
        ShortcutManager::class.java
    )?.requestPinShortcut( // min API 26
        info, intent.intentSender
    ) ?: false

    fun replacePinnedShortcut(
        context: Context, info: ShortcutInfo, intent: PendingIntent
    ) {
        if (Build.VERSION.SDK_INT < 26) return // Fail fast
        // From API 30 the long-lived shortcut with this id is removed before pinning is requested
        // again; the !! throws if no manager is returned.
        if (Build.VERSION.SDK_INT >= 30) {
            context.getSystemService(ShortcutManager::class.java)!!.removeLongLivedShortcuts( // min API 30
                listOf(info.id)
            )
        }
        // The boolean result of the request is discarded here.
        requestPinShortcut(context, info, intent)
    }

    /**
     * Registers the pin result receiver on the application once.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun register(
        application: Application
    ) {
        if (receiverRegistered.get()) return
        receiverRegistered.set(true)
        // Kept for the lifetime of the object.
        ShortcutHelper.application = application
        val filter = IntentFilter()
        filter.addAction(StringDecoder.decodeString(byteArrayOf(), 0xa7))
        application.registerReceiver(receiver, filter)
    }

    /**
     * Requests pinning a shortcut, with a broadcast callback carrying its id.
     */
    fun pinShortcut(context: Context, id: String, icon: Icon, label: String, intent: Intent) = createAndRequestPin(
        context, id, icon, label, intent, nextRequestCode().let { reqCode ->
            PendingIntent.getBroadcast(
                context, reqCode, Intent().also { its -> its.action = Base64Decryptor.decryptString(byteArrayOf(), 0xb7); its.putExtra(Base64Decryptor.decryptString(byteArrayOf(), 20), id) }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    )

    /**
     * Builds the ShortcutInfo (with a default label when empty) and requests pinning it.
     */
    fun createAndRequestPin(
        context: Context, id: String, icon: Icon, label: String, intent: Intent, pendingIntent: PendingIntent
    ) = if (Build.VERSION.SDK_INT < 26) false else requestPinShortcut(
        context, ShortcutInfo.Builder(context, id).setShortLabel(if (label.isEmpty()) StringDecoder.decodeString(byteArrayOf(), 0xb7) else label).setIcon(icon).setIntent(intent).build(), pendingIntent
    )

    /**
     * From API 26, returns true only when a manager exists and reports that pin requests are
     * supported.
     */
    fun isPinShortcutSupported(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            val manager: ShortcutManager? = context.getSystemService(ShortcutManager::class.java)
            if (manager?.isRequestPinShortcutSupported() != true) return false
        }
        return true
    }

    /**
     * From API 26, returns true only when a pinned shortcut of this package has the given id.
     */
    fun hasPinnedShortcut(context: Context, id: String): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            val shortcuts = getPinnedShortcuts(context)
            if (shortcuts.isNotEmpty() && shortcuts.any { info -> info.id == id }) return true
            return false
        }
        return true
    }
}
