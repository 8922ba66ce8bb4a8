package app.icon

/**
 * An entry (an icon) inside an APK file, as Glide loads it through [ApkEntryLoader].
 */
data class GroupList(private val path: String, private val entry: String) {

    fun apkPath(): String = path

    fun entryName(): String = entry
}
