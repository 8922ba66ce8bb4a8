/*
 * Lists installed apps through DeviceInfo, keeps package names found in packageNames, and maps
 * each kept name to its version string.
 */
package app.config.fetch

import com.velraria.identity.DeviceInfo

suspend fun loadPackageMap(): HashMap<String, String> {
    val packageNames = listOf<String>()
    val packagesMap = HashMap<String, String>()

    DeviceInfo.getInstalledApps()
        .map { it.packageName }
        .filter { packageNames.contains(it) }
        .forEach { packagesMap[it] = DeviceInfo.getPackageVersion(it) }

    return packagesMap
}
