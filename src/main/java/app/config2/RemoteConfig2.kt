/*
 * Holds a Gson-mapped remote settings object whose flags are mostly strings with decoded defaults.
 * Each is*Enabled check compares one field with another decoded constant.
 */
package app.config2

import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName as FieldKey
import com.strings.codec.runtime.StringDecoder

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor. Gson can
 * then keep these defaults for keys absent from the JSON.
 */
data class RemoteConfig2(
    @FieldKey("showPrivacy")
    var showPrivacy: String? = Base64Decryptor.decodeString(byteArrayOf(), 45),

    @FieldKey("showWallpaper")
    var showWallpaper: String? = StringDecoder.decryptString(byteArrayOf(), 156),

    @FieldKey("showPermission")
    var showPermission: String? = StringDecoder.decryptString(byteArrayOf(), 120),

    @FieldKey("a")
    var flagA: String? = Base64Decryptor.decodeString(byteArrayOf(), 102),

    @FieldKey("b")
    var flagB: String? = Base64Decryptor.decodeString(byteArrayOf(), 204),

    @FieldKey("permissionCtr")
    var permissionCtr: String = StringDecoder.decryptString(byteArrayOf(), 6),

    @FieldKey("permissionTimeoutInit")
    var permissionTimeoutInit: String? = null,

    @FieldKey("maxPerSdk")
    var maxPerSdk: Int = 28,

    @FieldKey("showWidget")
    var showWidget: String? = Base64Decryptor.decodeString(byteArrayOf(), 228),

    @FieldKey("nqdt")
    var nqdt: String? = Base64Decryptor.decodeString(byteArrayOf(), 135)
) {

    /**
     * Kotlin == is null-safe, so a field parsed as null matches only if the decoded constant is
     * also null.
     */
    fun isFlagAEnabled() = flagA == Base64Decryptor.decodeString(byteArrayOf(), 143)
    fun isWallpaperEnabled() = showWallpaper == Base64Decryptor.decodeString(byteArrayOf(), 169)
    fun isPermissionEnabled() = showPermission == StringDecoder.decryptString(byteArrayOf(), 63)
    fun isPrivacyEnabled() = showPrivacy == Base64Decryptor.decodeString(byteArrayOf(), 186)

    /**
     * Appends decoded separators between showPrivacy, showWallpaper, showPermission, flagA and
     * nqdt, then closes with ')'. The remaining fields are left out of the text.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(StringDecoder.decryptString(byteArrayOf(), 137)).append(showPrivacy)
            .append(StringDecoder.decryptString(byteArrayOf(), 25)).append(showWallpaper)
            .append(Base64Decryptor.decodeString(byteArrayOf(), 247))
            .append(showPermission).append(StringDecoder.decryptString(byteArrayOf(), 231))
            .append(flagA).append(Base64Decryptor.decodeString(byteArrayOf(), 41)).append(nqdt).append(')')
            .toString()
    }
}
