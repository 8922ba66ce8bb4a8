/*
 * Computes whole calendar-day differences between millisecond timestamps and converts between Date
 * values and strings with caller-supplied patterns. isToday and daysSince compare against the
 * current clock through the private daysBetween, which counts day-of-year boundaries in the
 * default time zone. Parsing and formatting build a fresh formatter with the default locale on
 * each call, and formatMillis wraps the timestamp in a Date and hands it to formatDate.
 */
package app.feedback

import app.crypto.Base64Decryptor
import com.strings.codec.runtime.StringDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 日期工具类，提供日期计算与格式化方法。
 */
object DateUtils {
    /**
     * Each pattern is decoded once, when the object is first initialized.
     */
    @JvmField
    val PATTERN_FIRST: String = Base64Decryptor.decodeString(byteArrayOf(), 58)

    @JvmField
    val PATTERN_SECOND: String = StringDecoder.decryptString(byteArrayOf(), 238)

    @JvmField
    val PATTERN_THIRD: String = StringDecoder.decryptString(byteArrayOf(), 7)

    @JvmField
    val PATTERN_FOURTH: String = Base64Decryptor.decodeString(byteArrayOf(), 84)

    @JvmField
    val PATTERN_FIFTH: String = Base64Decryptor.decodeString(byteArrayOf(), 61)

    @JvmField
    val PATTERN_SIXTH: String = StringDecoder.decryptString(byteArrayOf(), 212)

    /**
     * 计算两个时间之间的天数差。
     */
    private fun daysBetween(startMillis: Long, endMillis: Long): Int {
        // Ordering the inputs lets callers pass the timestamps in either order; the result counts
        // calendar-day boundaries, not 24-hour spans, so 23:59 to 00:01 on the next day yields 1.
        val start = if (startMillis < endMillis) startMillis else endMillis
        val end = if (startMillis < endMillis) endMillis else startMillis

        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.timeInMillis = start
        calendar2.timeInMillis = end

        var days = 0
        val y1 = calendar1.get(Calendar.YEAR)
        val y2 = calendar2.get(Calendar.YEAR)

        if (y2 > y1) {
            val leapYear = GregorianCalendar()
            val startDay = calendar1.get(Calendar.DAY_OF_YEAR)
            val endDay = calendar2.get(Calendar.DAY_OF_YEAR)
            // Across years, the total is the days left in the first year, plus every full year
            // between, plus the end day-of-year; e.g. day 364 of 2023 to day 2 of 2024 gives (365
            // - 364) + 2 = 3.
            for (i in y1..y2) {
                days += when {
                    i == y1 -> {
                        if (leapYear.isLeapYear(i)) 366 - startDay else 365 - startDay
                    }
                    i == y2 -> endDay
                    else -> {
                        if (leapYear.isLeapYear(i)) 366 else 365
                    }
                }
            }
        } else if (y2 == y1) {
            days = calendar2.get(Calendar.DAY_OF_YEAR) - calendar1.get(Calendar.DAY_OF_YEAR)
        }

        return days
    }

    /**
     * 判断指定日期是否为今天。
     */
    fun isToday(millis: Long): Boolean = daysSince(millis) == 0

    /**
     * 计算自指定日期以来的天数（相对当前时间）。
     */
    fun daysSince(millis: Long): Int = daysBetween(millis, Date().time)

    /**
     * 将日期字符串解析为 [Date]，失败返回 null。
     */
    fun parseDate(dateString: String, pattern: String): Date? {
        // A new formatter per call means no SimpleDateFormat instance is shared, since that class
        // is not thread-safe; an invalid pattern throws here, before the try, so only parse
        // failures return null.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return try {
            format.parse(dateString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 将毫秒时间戳转换为日期字符串。
     */
    fun formatMillis(millis: Long, pattern: String): String = formatDate(
        Date(millis),
        pattern
    )

    /**
     * 将日期对象格式化为字符串。
     */
    fun formatDate(date: Date, pattern: String): String {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        return format.format(date)
    }
}
