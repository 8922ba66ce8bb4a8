package app.work.jobs

import app.crypto.Base64Decryptor

abstract class TaskBase : TimedTask {
    override fun isEnabled(): Boolean = true

    override fun getRetryCount(flag: Boolean): Int = 1

    override fun setEnabled(enabled: Boolean) {}

    companion object {
        @JvmField
        val lookupKey = Base64Decryptor.decodeString(byteArrayOf(), 140)
    }

    // Negative indices map to the first element, indices past the end to the last one.
    fun <T> List<T>.clampedGet(index: Int): T {
        val size = this.size
        val clamped = if (index < 0) {
            0
        } else if (index >= size) {
            size - 1
        } else {
            index
        }
        return this[clamped]
    }
}
