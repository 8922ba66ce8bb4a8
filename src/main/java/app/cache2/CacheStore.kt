/*
 * Persists small key-value entries (booleans, ints, longs, strings and JSON-encoded objects) in a
 * Room database and offers blocking, RxJava and coroutine ways to reach them. The store object
 * lazily builds one database and one DAO, and each typed put or get goes through that DAO by key.
 * RxCache and CoroutineCache hold no data of their own: each of their methods moves one blocking
 * CacheStore call onto an IO scheduler or dispatcher. The lazy holders at the end hand out one
 * shared instance of each wrapper.
 */
package app.cache2

import android.content.Context
import androidx.room.Room
import app.util.text.crypto.decode.TextDecoder
import app.startup.base.AppContextHolder
import com.google.gson.Gson
import com.app.storage.KvDatabase
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

object CacheStore {

    /**
     * Fetched from AppContextHolder on every access rather than kept, so the database builder gets
     * whatever context the holder returns at first use.
     */
    private val context: Context get() = AppContextHolder.getContext()

    /**
     * Built only on first access; Kotlin's default lazy is synchronized, so concurrent first calls
     * still open a single database. Multi-instance invalidation lets other instances on the same
     * file see changes, and KvMigration1To2 upgrades schema 1 databases.
     */
    private val databaseLazy: Lazy<KvDatabase> = lazy {
        Room.databaseBuilder(
            context,
            KvDatabase::class.java,
            TextDecoder.decode(byteArrayOf(), 93)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(KvMigration1To2())
            .build()
    }

    /**
     * Depends on databaseLazy, so the first DAO access is also what opens the database.
     */
    private val daoLazy: Lazy<KvDao> = lazy {
        database().kvDao()
    }

    /**
     * A getter, so every access creates a new Gson instance instead of sharing one.
     */
    private val gson: Gson get() = Gson()

    /**
     * Exposed to Java as a plain static field and computed once when the object is first
     * initialised.
     */
    @JvmField
    val SHARED_CONSTANT: String = StringDecoder.decode(byteArrayOf(), 49)

    private fun database(): KvDatabase {
        return databaseLazy.value
    }

    @JvmStatic
    fun keyHash(input: String): String {
        val hashCode = input.hashCode()
        val bytes = byteArrayOf()
        return bytes.toByteString().hex()
    }

    /**
     * Empty and null suffixes are treated alike: composeKey("prefs", "42") and composeKey("prefs",
     * "42", "") both give "prefs:42", while suffix "x" gives "prefs:42:x".
     */
    @JvmStatic
    fun composeKey(namespace: String, userId: String, suffix: String? = null): String {
        return if (suffix.isNullOrEmpty()) "$namespace:$userId" else "$namespace:$userId:$suffix"
    }

    /**
     * Like the other put methods, this builds a new entry from the key alone instead of reading an
     * existing row, stamps createdAt and updatedAt with the same time, upserts it and returns that
     * entry.
     */
    fun putBool(key: String, value: Boolean): KvEntry {
        val dao = getDao()
        val entry = KvEntry(key = key).apply {
            val now = System.currentTimeMillis()
            setIntValueFromBoolean(value)
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entry)
        return entry
    }

    fun putString(key: String, value: String): KvEntry {
        val dao = getDao()
        val entry = KvEntry(key = key).apply {
            val now = System.currentTimeMillis()
            this.value = value
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entry)
        return entry
    }

    fun putLong(key: String, value: Long): KvEntry {
        val dao = getDao()
        val entry = KvEntry(key = key).apply {
            val now = System.currentTimeMillis()
            score = value
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entry)
        return entry
    }

    fun putInt(key: String, value: Int): KvEntry {
        val dao = getDao()
        val entry = KvEntry(key = key).apply {
            val now = System.currentTimeMillis()
            intValue = value
            createdAt = now
            updatedAt = now
        }
        dao.upsert(entry)
        return entry
    }

    fun getEntry(key: String): KvEntry? {
        val dao = getDao()
        return dao.findByKey(key)
    }

    /**
     * Reads the flag back through isIntValueSet, the counterpart of the setIntValueFromBoolean
     * call in putBool; a missing row yields defaultValue.
     */
    fun getBool(key: String, defaultValue: Boolean = false): Boolean {
        val dao = getDao()
        val entry = dao.findByKey(key)
        return entry?.isIntValueSet() ?: defaultValue
    }

    fun getLong(key: String, defaultValue: Long = 0L): Long {
        val dao = getDao()
        val entry = dao.findByKey(key)
        // Long values live in the score field, which is where putLong writes them.
        return entry?.score ?: defaultValue
    }

    fun getInt(key: String, defaultValue: Int = 0): Int {
        val dao = getDao()
        val entry = dao.findByKey(key)
        return entry?.intValue ?: defaultValue
    }

    /**
     * Unlike the other getters there is no default parameter: a missing row or a null value both
     * give an empty string.
     */
    fun getString(key: String): String {
        val dao = getDao()
        val entry = dao.findByKey(key)
        return entry?.value ?: ""
    }

    fun delete(key: String): Boolean {
        val dao = getDao()
        // Only the key is filled in; the result is true only when the DAO reports at least one row
        // removed.
        val entity = KvEntry(key = key)
        return dao.deleteEntry(entity) > 0
    }


    /**
     * Stores text as is and any other object as JSON.
     */
    fun putObject(key: String, obj: Any): KvEntry {
        // A CharSequence is stored through toString, so StringBuilder("a") is saved as a, not as
        // the JSON string "\"a\"".
        val json = when (obj) {
            is CharSequence -> obj.toString()
            else -> gson.toJson(obj)
        }
        return putString(key, json)
    }

    // ------------------------------
    // RxJava wrapper
    // ------------------------------
    class RxCache internal constructor() {

        /**
         * Each Single is deferred: the store call runs on an IO thread only when it is subscribed,
         * and a thrown exception reaches the subscriber as onError.
         */
        private val io: Scheduler get() = Schedulers.io()

        fun putStringAsync(key: String, value: String): Single<KvEntry> =
            Single.fromCallable { CacheStore.putString(key, value) }.subscribeOn(io)

        fun getStringAsync(key: String): Single<String> =
            Single.fromCallable { CacheStore.getString(key) }.subscribeOn(io)

        fun putIntAsync(key: String, value: Int): Single<KvEntry> =
            Single.fromCallable { CacheStore.putInt(key, value) }.subscribeOn(io)

        fun getIntAsync(key: String, defaultValue: Int = 0): Single<Int> =
            Single.fromCallable { CacheStore.getInt(key, defaultValue) }.subscribeOn(io)

        fun putLongAsync(key: String, value: Long): Single<KvEntry> =
            Single.fromCallable { CacheStore.putLong(key, value) }.subscribeOn(io)

        fun getLongAsync(key: String, defaultValue: Long = 0L): Single<Long> =
            Single.fromCallable { CacheStore.getLong(key, defaultValue) }.subscribeOn(io)

        fun putBoolAsync(key: String, value: Boolean): Single<KvEntry> =
            Single.fromCallable { CacheStore.putBool(key, value) }.subscribeOn(io)

        fun getBoolAsync(key: String, defaultValue: Boolean = false): Single<Boolean> =
            Single.fromCallable { CacheStore.getBool(key, defaultValue) }.subscribeOn(io)

        fun putObjectAsync(key: String, obj: Any): Single<KvEntry> =
            Single.fromCallable { CacheStore.putObject(key, obj) }.subscribeOn(io)

        /**
         * A Maybe is used here because a missing entry is null, which a Single cannot emit; null
         * completes empty. The disposal check stops a result from being sent to a subscriber that
         * has already disposed.
         */
        fun getEntryAsync(key: String): Maybe<KvEntry> =
            Maybe.create<KvEntry> { e ->
                val v = CacheStore.getEntry(key)
                if (!e.isDisposed) {
                    if (v != null) e.onSuccess(v) else e.onComplete()
                }
            }.subscribeOn(io)

        fun delete(key: String): Single<Boolean> =
            Single.fromCallable { CacheStore.delete(key) }.subscribeOn(io)
    }

    // ------------------------------
    // Coroutine wrapper
    // ------------------------------
    class CoroutineCache internal constructor() {

        /**
         * Room, as built here without allowMainThreadQueries, rejects queries on the main thread,
         * so every suspend method hops to this IO dispatcher first.
         */
        val io: CoroutineDispatcher = Dispatchers.IO
        private val job: CompletableJob = Job()
        /**
         * The cache's own job is part of the context passed to withContext, so each block runs as
         * a child of that job rather than of the caller's job.
         */
        private val context: CoroutineContext = io + job
        private val scope = CoroutineScope(context)

        suspend fun putStringSuspend(key: String, value: String): KvEntry =
            withContext(context) {
                CacheStore.putString(key, value)
            }

        suspend fun getStringSuspend(key: String): String =
            withContext(context) {
                CacheStore.getString(key)
            }

        suspend fun putIntSuspend(key: String, value: Int): KvEntry =
            withContext(context) {
                CacheStore.putInt(key, value)
            }

        suspend fun getIntSuspend(key: String, defaultValue: Int = 0): Int =
            withContext(context) {
                CacheStore.getInt(key, defaultValue)
            }

        suspend fun putLongSuspend(key: String, value: Long): KvEntry =
            withContext(context) {
                CacheStore.putLong(key, value)
            }

        suspend fun getLongSuspend(key: String, defaultValue: Long = 0L): Long =
            withContext(context) {
                CacheStore.getLong(key, defaultValue)
            }

        suspend fun putBoolSuspend(key: String, value: Boolean): KvEntry =
            withContext(context) {
                CacheStore.putBool(key, value)
            }

        suspend fun getBoolSuspend(key: String, defaultValue: Boolean = false): Boolean =
            withContext(context) {
                CacheStore.getBool(key, defaultValue)
            }

        suspend fun putObjectSuspend(key: String, obj: Any): KvEntry =
            withContext(context) {
                CacheStore.putObject(key, obj)
            }

        suspend fun getEntrySuspend(key: String): KvEntry? =
            withContext(context) {
                CacheStore.getEntry(key)
            }

        suspend fun delete(key: String): Boolean =
            withContext(context) {
                CacheStore.delete(key)
            }
    }

    /**
     * Safe to call from any thread for the lazy part, but the first call opens the database, and
     * calls that then run DAO methods are still subject to Room's main-thread check.
     */
    fun getDao(): KvDao = daoLazy.value

    /** RxJava instance. */
    fun rx(): RxCache = getRxCache()
    private val rxCacheLazy: Lazy<RxCache> = lazy { RxCache() }
    fun getRxCache(): RxCache = rxCacheLazy.value
    /**
     * One CoroutineCache, and with it one job, is shared by all callers once first requested.
     */
    private val coroutineCacheLazy: Lazy<CoroutineCache> = lazy { CoroutineCache() }
    fun getCoroutineCache(): CoroutineCache = coroutineCacheLazy.value
}
