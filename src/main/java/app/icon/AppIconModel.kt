/*
 * Holds one way of naming an app icon: a key, a name or an ApplicationInfo. Each factory sets one
 * of these and leaves the others at "" or null. Equality and hashing use all three, so two models
 * match only when every field matches. All three fields are marked transient.
 */
package app.icon

import android.content.pm.ApplicationInfo
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper

/**
 * A private constructor, so instances come only from the three factories below.
 */
class AppIconModel private constructor() {
    @Transient
    var key: String = ""
    @Transient
    var name: String = ""

    @Transient
    var applicationInfo: ApplicationInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The check uses the exact class rather than is.
        if (AppIconModel::class.java != other?.javaClass) {
            return false
        }
        other as AppIconModel
        if (key != other.key) {
            return false
        }
        if (applicationInfo != other.applicationInfo) {
            return false
        }

        return if (name != other.name) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A null ApplicationInfo hashes as 0; for ofName("x"), result = 31 * (31 * 0 + 0) +
        // "x".hashCode().
        result = 31 * result + (if (applicationInfo == null) 0 else applicationInfo.hashCode())
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decryptString(byteArrayOf(), 6))
            .append(key)
            .append(StringDecoder.decryptString(byteArrayOf(), 177))
            .append(applicationInfo?.packageName)
            .append(StringDecoder.decryptString(byteArrayOf(), 4))
            .append(name)
        return StringBuilderHelper.appendAndBuild(byteArrayOf(), 44, builder)
    }

    companion object {
        @JvmStatic
        fun ofName(name: String): AppIconModel {
            val entryModel = AppIconModel()
            entryModel.name = name
            return entryModel
        }

        @JvmStatic
        fun ofApplicationInfo(applicationInfo: ApplicationInfo): AppIconModel {
            val entryModel = AppIconModel()
            entryModel.applicationInfo = applicationInfo
            return entryModel
        }

        @JvmStatic
        fun ofKey(key: String): AppIconModel {
            val entryModel = AppIconModel()
            entryModel.key = key
            return entryModel
        }
    }
}
