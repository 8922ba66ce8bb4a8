package app.base.common.core.ui.storage.flags

import java.util.concurrent.ConcurrentHashMap

/** Flags kept for the running session only (in memory, gone with the process), e.g. "opened from a deep link". */
class SessionFlags private constructor() {
    private val flags = ConcurrentHashMap<String, Boolean>()

    fun put(key: String, value: Boolean) {
        flags[key] = value
    }

    companion object {
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SessionFlags() }

        @JvmStatic
        fun getSharedFlags(): SessionFlags = shared
    }
}
