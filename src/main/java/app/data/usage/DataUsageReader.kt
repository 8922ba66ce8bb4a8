/*
 * Reads per-app network traffic totals from NetworkStatsManager and reports whether an app-op
 * check for this app returns MODE_ALLOWED. readDailyUsage runs four summary queries: Wi-Fi and
 * mobile from local midnight, and Wi-Fi and mobile from the start of the month. It reuses one
 * Bucket and keeps only buckets whose uid is positive and maps to a package. Today's windows add
 * received and sent bytes into rxBytes; the monthly windows add them into txBytes and into one
 * Sample per uid through addSampleBytes. The network type from getActiveNetworkType is stored in
 * the result's uid field.
 */
package app.data.usage

import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.annotation.RequiresApi
import app.crypto.Base64Decryptor
import app.fragment.LogHelper
import com.strings.codec.runtime.StringDecoder
import java.util.Calendar
import java.util.HashMap

object DataUsageReader {

    // Sums today's and month-to-date traffic of apps over Wi-Fi and mobile, with per-app month-to-date samples
    fun readDailyUsage(context: Context): TrafficStats2 {
        // Starts with uid -1 and zero totals; uid is overwritten with the network type near the
        // end.
        val stats = TrafficStats2(-1, 0L, 0L, mutableListOf())
        val network = getActiveNetworkType(context)
        val map = hashMapOf<Int, Sample>()
        val packageManager = context.packageManager

        // The returned service is cast to NetworkStatsManager, so any other object here throws
        // ClassCastException.
        val networkStatsManager =
            context.getSystemService(Base64Decryptor.decodeString(byteArrayOf(),
                206
            )
            ) as NetworkStatsManager

        val endTime = System.currentTimeMillis()
        val startTime: Long

        // Truncating the current calendar to 00:00:00.000 local time gives the start of today's
        // window.
        val days = Calendar.getInstance()
        days.set(Calendar.HOUR_OF_DAY, 0)
        days.set(Calendar.MINUTE, 0)
        days.set(Calendar.SECOND, 0)
        days.set(Calendar.MILLISECOND, 0)
        startTime = days.getTimeInMillis()
        // Days elapsed this month in thousandths; multiplied by 60 * 60 * 24 below it gives milliseconds
        val today = (days.get(Calendar.DAY_OF_MONTH) - 1) * 1000L


        val bucketWifiToday = networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, null, startTime, endTime)
        val bucketMobileToday = networkStatsManager.querySummary(ConnectivityManager.TYPE_MOBILE, null, startTime, endTime)

        // Worked example: on the 5th, today is 4000, and 4000 * 86400 = 345,600,000 ms, four days,
        // so this window starts at midnight on the 1st. On the 1st the offset is zero and this
        // window equals today's.
        val bucketWifiYesterday = networkStatsManager.querySummary(ConnectivityManager.TYPE_WIFI, null, startTime - today * 60 * 60 * 24, endTime)
        val bucketMobileYesterday = networkStatsManager.querySummary(ConnectivityManager.TYPE_MOBILE, null, startTime - today * 60 * 60 * 24, endTime)

        // One Bucket is shared by every loop; getNextBucket overwrites its fields each call, so
        // they must be read before the next call.
        val bucket = NetworkStats.Bucket()

        while (bucketWifiToday.hasNextBucket()) {
            bucketWifiToday.getNextBucket(bucket)
            val uid = bucket.uid
            // getPackagesForUid returns null for a uid with no package, and the empty fallback
            // makes the check below skip it; for a shared uid only the first package is looked at.
            var packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""

            // The uid > 0 test drops uid 0 and negative uids even when they have a package.
            if (uid > 0 && packageName.isNotEmpty()) {
                stats.rxBytes += bucket.rxBytes
                stats.rxBytes += bucket.txBytes
                LogHelper.logWarning(
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        21
                    ),
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        39
                    ) + stats.rxBytes
                )
            }
        }
        while (bucketMobileToday.hasNextBucket()) {
            bucketMobileToday.getNextBucket(bucket)
            val uid = bucket.uid
            var packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""

            if (uid > 0 && packageName.isNotEmpty()) {
                stats.rxBytes += bucket.rxBytes
                stats.rxBytes += bucket.txBytes
                LogHelper.logWarning(
                    StringDecoder.decryptString(
                        byteArrayOf(),
                        201
                    ),
                    Base64Decryptor.decodeString(
                        byteArrayOf(),
                        119
                    ) + stats.rxBytes
                )
            }
        }
        while (bucketWifiYesterday.hasNextBucket()) {
            bucketWifiYesterday.getNextBucket(bucket)
            val uid = bucket.uid
            var packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""

            if (uid > 0 && packageName.isNotEmpty()) {
                stats.txBytes += bucket.rxBytes
                stats.txBytes += bucket.txBytes
                // A uid can appear in several buckets and in both the Wi-Fi and mobile monthly
                // loops; each amount is added into the same Sample.
                addSampleBytes(map, bucket.uid, (bucket.rxBytes + bucket.txBytes))
            }
        }
        while (bucketMobileYesterday.hasNextBucket()) {
            bucketMobileYesterday.getNextBucket(bucket)
            val uid = bucket.uid
            var packageName = packageManager.getPackagesForUid(uid)?.get(0) ?: ""

            if (uid > 0 && packageName.isNotEmpty()) {
                stats.txBytes += bucket.rxBytes
                stats.txBytes += bucket.txBytes

                addSampleBytes(map, bucket.uid, (bucket.rxBytes + bucket.txBytes))
            }
        }

        // The result's uid field carries the active network type, or -1 when none is active.
        stats.uid = network

        // Samples come out in HashMap iteration order, not sorted by uid or bytes.
        stats.samples = map.values.toMutableList()
        return stats
    }

    @RequiresApi(23)
    private fun addSampleBytes(map: HashMap<Int, Sample>, uid: Int, bytes: Long): Sample {
        // An unseen uid gets a new Sample starting at zero; its timestamp field accumulates bytes,
        // e.g. 300 then 200 gives 500.
        val sample = map[uid] ?: Sample(uid, 0)
        sample.timestamp += bytes
        LogHelper.logWarning(
            Base64Decryptor.decodeString(
                byteArrayOf(),
                178
            ),
            Base64Decryptor.decodeString(
                byteArrayOf(),
                20
            ) + sample.timestamp
        )
        // Storing back is what registers a new Sample; for an existing uid it puts back the same
        // object.
        map[uid] = sample
        return sample
    }

    fun getActiveNetworkType(context: Context): Int {
        val cm = context.getSystemService(Base64Decryptor.decodeString(byteArrayOf(), 12)) as ConnectivityManager
        val nf = cm.activeNetworkInfo

        // Returns -1 when there is no active network.
        return nf?.type ?: -1
    }

    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Base64Decryptor.decodeString(byteArrayOf(),
            64)) as AppOpsManager

        val uid = android.os.Process.myUid()
        val pkg = context.packageName
        // From Android 10 (Q) onward unsafeCheckOpNoThrow is used, below that checkOpNoThrow. Only
        // MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED give false.
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            appOps.unsafeCheckOpNoThrow(
                Base64Decryptor.decodeString(byteArrayOf(), 23), uid, pkg
            ) == AppOpsManager.MODE_ALLOWED
        } else {
            appOps.checkOpNoThrow(StringDecoder.decryptString(byteArrayOf(),86), uid, pkg) == AppOpsManager.MODE_ALLOWED
        }
    }
}
