/*
 * Reads installed and archived app metadata through the PackageManager: version code, version
 * name, label, icon, enabled state and a filtered package list. Most by-name lookups fetch
 * PackageInfo with flags 0 and delegate to the PackageInfo overloads, turning a missing package
 * into a fallback of 0, an empty string or null. The current-app helpers pass the caller's own
 * package name into those lookups.
 */
package app.files

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build

object PackageHelper {

    fun getVersionCode(context: Context, packageName: String): Long = try {
        getVersionCode(context, context.packageManager.getPackageInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        0L
    }

    fun getAppLabel(context: Context, packageName: String): CharSequence {
        return try {
            getAppLabel(context, context.packageManager.getPackageInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Catches every exception, so an unknown package reports false rather than throwing.
     */
    fun isEnabled(context: Context, packageName: String): Boolean = try {
        context.packageManager
            .getApplicationInfo(packageName, 0)
            .enabled
    } catch (e: Exception) {
        false
    }

    fun getArchiveInfo(context: Context, archiveFilePath: String): PackageInfo? {
        // Only paths that FileUtils accepts are parsed; anything else, a missing PackageManager or
        // an exception during parsing yields null.
        if (FileUtils.isFilePath(archiveFilePath)) {
            return try {
                val pm = context.packageManager ?: return null

                pm.getPackageArchiveInfo(
                    archiveFilePath, 0
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * By default both the calling app and system packages are left out; set self or system to keep
     * them.
     */
    fun getInstalledPackages(context: Context, self: Boolean = false, system: Boolean = false) : List<PackageInfo> {
        val result = ArrayList<PackageInfo>()

        for (info in context.packageManager.getInstalledPackages(0)) {
            // Entries without applicationInfo are skipped before either filter runs.
            val appInfo = info?.applicationInfo ?: continue

            if (!self && info.packageName == context.packageName)
                continue

            // With system false, any package whose flags include FLAG_SYSTEM is dropped; e.g.
            // flags 0x1 masked with FLAG_SYSTEM gives a nonzero value, so that package is skipped.
            if (!system && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue
            }
            result.add(info)
        }

        return result
    }

    fun getCurrentVersionName(context: Context): String = getVersionName(context, context.packageName)

    fun getAppLabel(context: Context, info: PackageInfo): CharSequence = try {
        context.packageManager.let { info.applicationInfo!!.loadLabel(it) }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }

    fun getAppIcon(context: Context, info: PackageInfo): Drawable? = try {
        context.packageManager.let { info.applicationInfo!!.loadIcon(it) }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * From Android P the long version code, which also carries the major part, is used; older
     * releases widen the int versionCode.
     */
    fun getVersionCode(context: Context, info: PackageInfo): Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        info.longVersionCode
    } else {
        @Suppress("DEPRECATION")
        info.versionCode.toLong()
    }

    /**
     * A null versionName becomes an empty string.
     */
    fun getVersionName(context: Context, info: PackageInfo): String = info.versionName ?: ""

    fun getAppIcon(context: Context, packageName: String): Drawable? = try {
        getAppIcon(context, context.packageManager.getPackageInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun getCurrentAppLabel(context: Context): CharSequence = getAppLabel(context, context.packageName)

    fun getVersionName(context: Context, packageName: String): String = try {
        getVersionName(context, context.packageManager.getPackageInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }

    fun getCurrentVersionCode(context: Context): Long = getVersionCode(context, context.packageName)

}
