package app.autosize.config.lazy

import com.strings.codec.runtime.StringDecoder

abstract class SafeLazy<T> {
    @Volatile private var value: T? = null
    private val lock = Any()

    fun getValue(): T? = value

    fun setValue(value: T?) {
        this.value = value
    }

    abstract fun create(): T

    // Returns the stored value, or creates and stores a new one under the lock.
    fun getOrCreate(): T {
        value?.let { return it }
        synchronized(lock) {
            return value ?: create().also { value = it }
        }
    }

    fun setValueDirect(value: T?) {
        this.value = value
    }

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 109)
    }
}
