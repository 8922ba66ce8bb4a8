package app.databinding.keys

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.crypto.Base64Decryptor

object InstalledAppLister {
    init {
        // Decoded value is discarded
        Base64Decryptor.decrypt(byteArrayOf(), 234)
    }

    @JvmStatic
    fun getNonSystemPackages(ctx: Context): List<PackageInfo>? {
        // 1. Get installed packages
        val packageInfos = (ctx.packageManager ?: return null).getInstalledPackages(0) ?: return null

        // 2. Filter
        val userPackages = ArrayList<PackageInfo>()
        for (pkgInfo in packageInfos) {
            val appInfo = pkgInfo.applicationInfo!!

            // Skip system apps
            if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue

            // Skip updated system apps
            if (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0) continue

            // Skip stopped apps
            if (appInfo.flags and 0x200000 != 0) continue

            // Skip itself
            if (pkgInfo.packageName == ctx.packageName) continue

            // Add it to selection
            userPackages.add(pkgInfo)
        }
        return userPackages
    }
}
