/*
 * Declares a contract for handling an intent and its result, each returning an integer code, along
 * with a target activity class. The nested no-op handler logs a message and returns -1 from both
 * dispatch methods and reports no target class. Unless overridden, the default methods grant
 * access at once and report the handler as unsupported.
 */
package app.intent.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.model.Callback2

interface IntentHandler {

    // === No-op default handler ===
    open class NoOpIntentHandler : IntentHandler {
        override fun dispatchIntent(context: Context, intent: Intent?): Int {
            Logger2.logInfoMessage(Base64Decryptor.decodeString(byteArrayOf(), 149))
            return -1
        }

        override fun dispatchIntentResult(context: Context, intent: Intent?): Int {
            Logger2.logInfoMessage(Base64Decryptor.decodeString(byteArrayOf(), 178))
            return -1
        }

        /**
         * Returns null, so callers must handle a missing target class before starting an activity
         * from it.
         */
        override fun getTargetClass(): Class<Activity?>? {
            return null
        }
    }

    // === Request access - just provides callback with true ===
    fun requestAccess(context: Context, callback: Callback2<Boolean>) {
        // Calls the callback synchronously with true before returning, without checking anything.
        callback.accept(true)
    }

    // === Methods ===
    fun getTargetClass(): Class<*>?

    fun dispatchIntent(context: Context, intent: Intent?): Int

    fun dispatchIntentResult(context: Context, intent: Intent?): Int

    // === Default ===
    fun isSupported(): Boolean {
        return false
    }
}
