package app.files

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the app's own meta-data entries from its manifest.
 */
class ManifestMetaData private constructor() {

    /** The value under [key], or [defaultValue] when the manifest has no such entry. */
    fun getMetaData(context: Context, key: String, defaultValue: String?): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString() ?: defaultValue
    }

    companion object {
        @JvmStatic
        val instance: ManifestMetaData by lazy { ManifestMetaData() }
    }
}
