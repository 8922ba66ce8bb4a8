/*
 * Defines a record stored by Room and named for Gson by short JSON keys, holding a generated id, a
 * name and a creation time string.
 */
package app.work.data

import android.annotation.SuppressLint
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName as FieldKey
import com.strings.codec.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date

@Entity()
@SuppressLint("SimpleDateFormat")
class WorkItem {

    /**
     * Left at 0 so Room assigns the next id on insert.
     */
    @FieldKey("wid")
    @PrimaryKey(autoGenerate = true)
    var workId = 0


    @FieldKey("name")
    @ColumnInfo(name = "name")
    var name: String = ""


    /**
     * Set when the object is constructed, formatted with a pattern decoded at runtime.
     */
    @FieldKey("time")
    @ColumnInfo(name = "time")
    var time: String = SimpleDateFormat(StringDecoder.decryptString(byteArrayOf(), 14)).format(Date())
}
