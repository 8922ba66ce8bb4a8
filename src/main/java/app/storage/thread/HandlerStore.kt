/*
 * Holds a shared map and a read-write lock, and on construction starts a dedicated HandlerThread
 * that backs a Handler.
 */
package app.storage.thread

import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * 持有缓存、读写锁与专用 HandlerThread 的容器。
 */
class HandlerStore internal constructor() {

    val map = HashMap<Any, Any>(16)
    val lock = ReentrantReadWriteLock()

    companion object {
        var instance: HandlerStore? = null
    }
     private val handlerThreadLazy = lazy(HandlerThreadFactory)
    /**
     * Reading the delegated local forces the lazy, which starts the thread.
     */
    init {
        // 初始化时启动专用线程
        val handlerThread by handlerThreadLazy
        // 创建使用该线程 Looper 的 Handler
        val handler = Handler(handlerThread.looper)
    }

}
