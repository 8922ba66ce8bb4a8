package app.databinding.generated

import android.util.Log

/** Logs the pages' events. */
object EventLogger {

    private const val TAG = "EventLogger"

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }
}
