/*
 * Keeps a per-key count that is valid only for the current day. The count is stored through
 * KeyValueFacade as the formatted date and the number joined by an underscore. saveCount writes
 * under a key built by encodeKey, and readCount reads the same key back. isUnderLimit combines
 * readCount with the LIMIT check.
 */
package app.analytics

import FormatPackage.ParamBuilder.StringBuilderHelper
import app.prefs2.KeyValueFacade
import com.strings.codec.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按日期持久化每日計數。
 * 存儲值格式："日期_計數"
 */
internal object DailyCounter {

    /**
     * A count of 9 passes isCountUnderLimit, but 10 or more does not.
     */
    const val LIMIT = 10

    @JvmField
    val STORAGE_KEY = StringDecoder.decode(byteArrayOf(), 136)

    private fun todayDate(): String {
        val fmt = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 53), Locale.getDefault())
        return fmt.format(Date())
    }

    /** 組成存儲鍵。 */
    private fun encodeKey(k: String): String =
        StringBuilderHelper.concatDecoded(byteArrayOf(), 177, StringBuilder(), k)

    /** 保存今日計數。 */
    fun saveCount(k: String, remaining: Int): Boolean {
        val v = "${todayDate()}_${remaining}"
        KeyValueFacade.putString(encodeKey(k), v)
        return true
    }

    /** 讀取今日計數；無記錄、格式不符、日期不是今天或無法解析時回傳 0。 */
    fun readCount(k: String): Int {
        val stored = KeyValueFacade.getString(encodeKey(k), "")
        if (stored.isEmpty()) return 0
        val parts = stored.split("_")
        if (parts.size != 2) return 0
        // A value saved on an earlier day fails this check, so the count is read as 0 again once
        // the date changes.
        if (todayDate() != parts[0]) return 0
        return parts[1].toIntOrNull() ?: 0
    }

    /** 是否尚未達上限。 */
    fun isUnderLimit(k: String): Boolean = isCountUnderLimit(readCount(k))

    /** 計數是否小於上限。 */
    fun isCountUnderLimit(count: Int): Boolean = count < LIMIT
}
