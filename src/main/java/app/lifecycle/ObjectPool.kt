/*
 * Keeps items in a thread-safe FIFO queue. release and offer both append, and take removes the
 * oldest item or returns null when the queue is empty. Duplicates are allowed because neither
 * release nor offer checks contains first.
 */
package app.lifecycle

import app.crypto.Base64Decryptor
import java.util.concurrent.ConcurrentLinkedQueue

class ObjectPool<T> {

    companion object {
        @JvmField
        val TAG: String = Base64Decryptor.decodeString(byteArrayOf(), 150)
    }

    private val items = ConcurrentLinkedQueue<T>()

    fun take(): T? = items.poll()

    fun remove(o: T): Boolean = items.remove(o)

    fun contains(o: T): Boolean = items.contains(o)

    fun release(o: T) {
        items.add(o)
    }

    val size: Int
        get() = items.size

    fun offer(o: T) {
        items.add(o)
    }

    fun hasItems(): Boolean = items.size > 0
}
