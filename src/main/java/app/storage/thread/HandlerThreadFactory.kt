/*
 * Creates and starts a named HandlerThread; start must come before the looper is read, as
 * HandlerStore does.
 */
package app.storage.thread

import android.os.HandlerThread

object HandlerThreadFactory : () -> HandlerThread {
    override fun invoke(): HandlerThread {
        val handlerThread = HandlerThread(app.crypto.Base64Decryptor.decodeString(byteArrayOf(), 69))
        handlerThread.start()
        return handlerThread
    }

}
