/*
 * Counts calendar days between timestamps and decides whether the app is still on its first day:
 * isFirstToday fetches a timestamp via AppLauncher, runs it through elapsedDays and daysBetween,
 * and caches the Boolean so later calls skip the fetch.
 */
package app.assets.ui

import app.binding3.AppLauncher
import app.files.ExpiringValue
import app.logging2.Logger2
import com.strings.codec.runtime.StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit

object DayCounter {
    private val cache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3))

    /**
     * Compares day-of-year in the device's default time zone, and any year difference yields 365:
     * Dec 31 to the next Jan 1 gives 365, while Jan 1 to Jan 5 of one year gives 4.
     */
    fun daysBetween(day1: Long, day2: Long): Int {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = day1
        cal2.timeInMillis = day2
        val yearDiff = cal1[Calendar.YEAR] - cal2[Calendar.YEAR]
        val day1YearDay = cal1[Calendar.DAY_OF_YEAR]
        val day2YearDay = cal2[Calendar.DAY_OF_YEAR]
        // 不需要关注day1与day2的顺序
        return when {
            yearDiff != 0 -> 365 // 不是同一年，统一返回365
            else -> when {
                // abs，不需要关注day1与day2的顺序
                day1YearDay != day2YearDay -> kotlin.math.abs(day2YearDay - day1YearDay)
                else -> 0
            }
        }
    }

    /**
     * Math.random() times 100 truncates to 0..99, so percent 0 is never true and 100 or more is
     * always true.
     */
    fun rollChance(percent: Int): Boolean {
        return (Math.random() * 100).toInt() < percent
    }

    fun elapsedDays(dayInstallTime: Long, now: Long): Int {
        // Values under 1000 ms are treated as unset and count as zero days.
        if(dayInstallTime < 1000) {
            return 0
        }
        if(now > dayInstallTime) {
            val days = daysBetween(dayInstallTime, now)
            Logger2.log(StringDecoder.decode(byteArrayOf(), 175) + days)
            return if(days > 0) days else 0
        } else {
            return 0
        }
    }

    fun isFirstToday(): Boolean {
        return if (cache.value == null) {
            // Blocks the calling thread until the fetch completes; an elapsed count below one
            // means the same calendar day, so the answer is true.
            AppLauncher.instance.fetchCountAsync().blockingGet().let {
                val elapsed = elapsedDays(it, System.currentTimeMillis())
                if(elapsed >= 1) {
                    false.also { v -> cache.value = v }
                } else {
                    true.also { v -> cache.value = v }
                }
            }
        } else {
            cache.value!!
        }
    }

}
