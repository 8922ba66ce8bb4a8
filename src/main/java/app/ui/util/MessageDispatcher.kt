/*
 * Routes messages through one shared background looper to callbacks registered per message code.
 * Senders post through the handler, the looper thread runs dispatch, and dispatch looks up the
 * callback by the message's what value, silently dropping codes with no callback.
 * scheduleWithCallback makes a repeating timer by having its callback re-post the same code.
 * cancel stops such a timer by removing both the pending messages and the callback.
 */
package app.ui.util

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.core.util.Consumer
import com.strings.codec.runtime.StringDecoder

object MessageDispatcher {
    private val thread: HandlerThread by lazy { HandlerThread(StringDecoder.decryptString(byteArrayOf(), 124)).apply { start() } }

    /**
     * Building the handler reads the lazy thread's looper, so the thread starts as soon as this
     * object is first used.
     */
    private val handler: Handler = Handler(thread.looper, ::dispatch)

    private val callbacks = HashMap<Int, Consumer<Message>>()

    private fun dispatch(message: Message): Boolean {
        val callback = callbacks[message.what]
        callback?.accept(message)
        // Returning false also lets the Handler's own handleMessage run after the callback.
        return false
    }

    fun send(message: Message) {
        handler.sendMessage(message)
    }

    fun cancel(messageCode: Int) {
        handler.removeMessages(messageCode)
        callbacks.remove(messageCode)
    }

    fun registerCallback(messageCode: Int, callback: Consumer<Message>) {
        callbacks[messageCode] = callback
    }

    fun sendObject(messageCode: Int, payload: Any) {
        handler.obtainMessage(messageCode, payload).sendToTarget()
    }

    fun sendEmpty(messageCode: Int) {
        handler.sendEmptyMessage(messageCode)
    }

    fun sendDelayed(messageCode: Int, delayMillis: Long) {
        handler.sendEmptyMessageDelayed(messageCode, delayMillis)
    }

    fun sendMessageDelayed(message: Message, delayMillis: Long) {
        handler.sendMessageDelayed(message, delayMillis)
    }

    // Each tick re-posts the message, so the callback repeats until cancelled.
    fun scheduleWithCallback(messageCode: Int, delayMillis: Long, onTick: Consumer<Boolean>) {
        registerCallback(messageCode, Consumer { _ ->
            onTick.accept(true)
            sendDelayed(messageCode, delayMillis)
        })
        // The first tick arrives only after one full delay, and onTick always receives true.
        sendDelayed(messageCode, delayMillis)
    }

    fun removeIfPending(messageCode: Int) {
        // Only pending messages are removed; unlike cancel, the registered callback stays for
        // later sends.
        if (handler.hasMessages(messageCode)) {
            handler.removeMessages(messageCode)
        }
    }
}
