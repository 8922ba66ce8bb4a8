/*
 * Holds one lazily built Room database and runs each DAO call on the IO dispatcher behind suspend
 * functions that delete an item, read by page offset and read the latest item.
 */
package app.work.data

import androidx.room.Room
import app.startup.base.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import com.app.storage.WorkDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WorkRepository {

    /**
     * Built on first access; the destructive fallback means a schema version change without a
     * migration wipes stored items.
     */
    private val database by lazy {
        Room.databaseBuilder(
            AppContextHolder.getApplication(),
            WorkDatabase::class.java,
            StringDecoder.decryptString(byteArrayOf(), 41)
        ).enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
    }


    suspend fun deleteWork(work: WorkItem) {
        return withContext(Dispatchers.IO) {
            database.workDao().delete(work)
        }

    }

    suspend fun getWorkByKey(pageNum: Int, pageSize: Int): List<WorkItem> {
        return withContext(Dispatchers.IO) {
            // For example, page 2 with size 20 gives 40; only this product reaches the DAO.
            val currentPage = pageNum * pageSize
            database.workDao().getRecent(currentPage)
        }
    }

    suspend fun getAllWorks(): WorkItem {
        return withContext(Dispatchers.IO) {
            database.workDao().getLatest()
        }
    }


}
