/*
 * Declares the Room operations for work log rows: the newest row by wid, the newest N rows by wid,
 * and single-row insert and delete.
 */
package app.work.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface WorkLogDao {
    @Query("select * from WorkLogEntity order by wid DESC limit 1")
    WorkItem getLatest();

    @Query("SELECT  * FROM WorkLogEntity order by wid desc limit :limit")
    List<WorkItem> getRecent(int limit);

    @Insert
    void insert(WorkItem workLog);

    @Delete
    void delete(WorkItem workLog);
}
