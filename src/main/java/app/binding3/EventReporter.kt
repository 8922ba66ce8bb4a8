package app.binding3

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's analytics events: each event (a name and its parameters) goes to every registered
 * receiver (the analytics services register themselves at start) and to the log.
 */
object EventReporter {

    /** Takes the events that the app reports. */
    fun interface Receiver {
        fun onEvent(eventName: String, params: Map<String, Any?>)
    }

    private const val TAG = "EventReporter"

    private val receivers = CopyOnWriteArrayList<Receiver>()

    /** For callers that reach the reporter through an instance. */
    @JvmStatic
    val instance: EventReporter
        get() = this

    @JvmStatic
    fun addReceiver(receiver: Receiver) {
        if (!receivers.contains(receiver)) receivers.add(receiver)
    }

    @JvmStatic
    fun removeReceiver(receiver: Receiver) {
        receivers.remove(receiver)
    }

    /** Reports [eventName] with its [params]. */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        Log.d(TAG, "$eventName $params")
        for (receiver in receivers) {
            try {
                receiver.onEvent(eventName, params)
            } catch (e: Exception) {
                Log.w(TAG, "receiver failed on $eventName", e)
            }
        }
    }

    /** Same as [trackEvent]. */
    @JvmStatic
    @JvmOverloads
    fun sendEvent(eventName: String, params: Map<String, Any?> = emptyMap()) {
        trackEvent(eventName, params)
    }

    /** Reports an event that has no parameters. */
    @JvmStatic
    fun sendMessage(eventName: String) {
        trackEvent(eventName, emptyMap())
    }
}
