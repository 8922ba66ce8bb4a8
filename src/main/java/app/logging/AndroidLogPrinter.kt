/*
 * Sends each entry to the Android system log, adding a throwable's stack trace to the message when
 * one is given.
 */
package app.logging

import android.util.Log
import app.crypto.Base64Decryptor

class AndroidLogPrinter : Printer {
    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        // This check runs on every call, so switching the shared logger off stops output at once.
        if (!PrefixedLogger.Companion.logger().isEnabled()) return
        val msg = if (throwable != null) {
            "$message${Base64Decryptor.decodeString(byteArrayOf(), 111)}${Log.getStackTraceString(throwable)}"
        } else message
        Log.println(priority, tag, msg)
    }
}
