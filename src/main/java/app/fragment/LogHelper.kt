/*
 * Forwards tagged log calls to Logger2 at mapped levels, dropping every call while
 * AppHolder.initialized is false.
 */
package app.fragment

import app.crypto.Base64Decryptor
import app.logging2.Logger2

object LogHelper {

    // 简单分级日志，映射到 Logger2
    fun logVerbose(tag: String, message: String) {
        if (AppHolder.initialized) {
            Logger2.logVerbose(tag, message)
        }
    }

    fun logMessage(message: String) {
        if (AppHolder.initialized) {
            // No tag is taken here; a fixed decoded tag is used instead.
            Logger2.logNoticeLegacy(Base64Decryptor.decodeString(byteArrayOf(), 25), message)
        }
    }

    fun logInfo(tag: String, message: String) {
        if (AppHolder.initialized) {
            // Info maps to Logger2.logDebug, warning to logNoticeLegacy and error to logWarning.
            Logger2.logDebug(tag, message)
        }
    }

    fun logWarning(tag: String, message: String) {
        if (AppHolder.initialized) {
            Logger2.logNoticeLegacy(tag, message)
        }
    }

    fun logError(tag: String, message: String) {
        if (AppHolder.initialized) {
            Logger2.logWarning(tag, message)
        }
    }
}
