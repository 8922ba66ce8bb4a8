/*
 * Holds a snapshot of device and OS properties as a Gson-serializable record. Most properties
 * default to android.os.Build values read when an instance is created; the rest are supplied by
 * the caller or left empty or at -1. The SerializedName keys fix the JSON field names, so a Kotlin
 * property can be renamed without changing the serialized form, while editing a key string does
 * change it. Besides the stored values, the class builds a prefixed release label, looks up one
 * string value through reflection, and renders a labelled text form. Equality and hashing are
 * written out over the same constructor properties, so the two agree.
 */
package app.camera.characteristics

import android.os.Build
import android.text.TextUtils
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder.StringBuilderHelper
import com.strings.codec.runtime.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Default values are evaluated at each construction, so an omitted argument captures the running
 * device's Build field at that moment. baseBand has no default and must always be passed. sys and
 * osVersion are var and take part in equals and hashCode, so changing them while an instance is
 * stored in a HashSet or used as a HashMap key leaves it unreachable there. The sku default reads
 * Build.SKU only on API 31 (S) and above; older devices get the string returned by StringDecoder
 * instead.
 */
data class DeviceInfo(
    @SerializedName("manufacture")
    val manufacturer: String = Build.MANUFACTURER,
    //产品型号
    @SerializedName("model")
    val model: String = Build.MODEL,
    //品牌
    @SerializedName("brand")
    val brand: String = Build.BRAND,
    //安卓版本
    @SerializedName("release")
    val release: String = Build.VERSION.RELEASE,
    //安卓版本号
    @SerializedName(value = "api")
    val apiLevel: String = Build.VERSION.SDK_INT.toString(),
    //密度
    @SerializedName("density")
    val density: String = "",
    //分辨率
    @SerializedName("screenPixels")
    val screenPixels: String = "",
    //赫兹
    @SerializedName("rate")
    val rate: String = "",
    //设备名
    @SerializedName("device")
    val device: String = Build.DEVICE,
    //产品名
    @SerializedName("product")
    val product: String = Build.PRODUCT,
    //主板
    @SerializedName("board")
    val board: String = Build.BOARD,
    //平台
    @SerializedName("platform")
    val platform: String = "",
    //构建 ID
    @SerializedName("build")
    val build: String = Build.ID,
    @SerializedName("baseBand")
    val baseBand: String,
    @SerializedName("sys")
    var sys: String = "",
    @SerializedName("osVersion")
    var osVersion: String = "",
    //补丁
    @SerializedName("securityPatch")
    val securityPatch: String = "",
    //是否 root
    @SerializedName("isRoot")
    val rooted: Boolean = false,
    //系统构建时间
    @SerializedName("buildTime")
    val buildTime: Long = Build.TIME,
    //商品编号
    @SerializedName("sku")
    val sku: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SKU else StringDecoder.decryptString(byteArrayOf(), 152),
    @SerializedName("openGlES")
    val openGlEs: String = "",
    @SerializedName("highPitch")
    val highPitch: Boolean = false,
    //selinux
    @SerializedName("seLinux")
    val seLinux: String = "",
    @SerializedName("systemRunTime")
    val systemRunTime: Long = -1,
    @SerializedName("innerCode")
    val innerCode: String = "",
    //无缝更新
    @SerializedName("seamlessUpDate")
    val seamlessUpdate: Boolean = false,
    //加载程序版本
    @SerializedName("bootloader")
    val bootloader: String = "",
    @SerializedName("jvmVersion")
    val jvmVersion: String = "",
    @SerializedName("linuxVersion")
    val linuxVersion: String = "",
) {

    /**
     * 在系统版本前拼接前缀
     */
    fun getReleaseLabel(): String {
        // The prefix is resolved through Base64Decryptor.decodeString on every call and release is
        // appended unchanged, so an empty release yields only the prefix.
        return Base64Decryptor.decodeString(byteArrayOf(), 168) + release
    }

    // 反射调用静态方法读取字符串值，失败或为空时返回空字符串
    fun readReflectiveValue(): String {
        // The key is resolved outside the try block, so an exception here reaches the caller
        // instead of producing an empty result.
        val key = Base64Decryptor.decodeString(byteArrayOf(), 33)
        var value = ""
        try {
            // The class and method names are resolved at runtime. A missing class, or a method
            // that does not take exactly one String parameter, throws and is handled by the catch
            // below.
            val clazz = Class.forName(StringDecoder.decryptString(byteArrayOf(), 241))
            val method = clazz.getDeclaredMethod(StringDecoder.decryptString(byteArrayOf(), 112), String::class.java)
            // invoke ignores its receiver argument when the method is static. A null return fails
            // the cast to non-null String, and that exception is caught too, so the caller never
            // receives null.
            value = method.invoke(clazz, key) as String
            if (TextUtils.isEmpty(value)) {
                value = ""
            }
        } catch (t: Throwable) {
            // Any Throwable, including errors raised while loading the class, is only printed.
            // value is assigned only after a successful cast, so it is still empty when this runs.
            t.printStackTrace()
        }
        return value;
    }

    override fun toString(): String {
        // The label strings are resolved on every call and joined with the current property
        // values. The whole text is then passed to StringBuilderHelper.decryptBuilder along with a
        // two-byte array and 70, and the method returns whatever that helper produces. Because
        // current values are read each time, changes to sys or osVersion appear in later calls.
        return StringBuilderHelper.decryptBuilder(byteArrayOf(-105, -66), 70,
            StringBuilder(Base64Decryptor.decodeString(byteArrayOf(), 28) + manufacturer +
            StringDecoder.decryptString(byteArrayOf(), 30) + model +
            Base64Decryptor.decodeString(byteArrayOf(), 152) + brand +
            Base64Decryptor.decodeString(byteArrayOf(), 91) + release +
            Base64Decryptor.decodeString(byteArrayOf(), 59) + apiLevel +
            StringDecoder.decryptString(byteArrayOf(), 249) + density +
            Base64Decryptor.decodeString(byteArrayOf(), 105) + screenPixels +
            StringDecoder.decryptString(byteArrayOf(), 211) + rate +
            StringDecoder.decryptString(byteArrayOf(), 67) + device +
            StringDecoder.decryptString(byteArrayOf(), 73) + product +
            StringDecoder.decryptString(byteArrayOf(), 177) + board +
            Base64Decryptor.decodeString(byteArrayOf(), 42) + platform +
            Base64Decryptor.decodeString(byteArrayOf(), 1) + build +
            StringDecoder.decryptString(byteArrayOf(), 43) + baseBand +
            Base64Decryptor.decodeString(byteArrayOf(), 247) + sys +
            Base64Decryptor.decodeString(byteArrayOf(), 132) + osVersion +
            Base64Decryptor.decodeString(byteArrayOf(), 22) + securityPatch +
            StringDecoder.decryptString(byteArrayOf(), 211) + rooted +
            StringDecoder.decryptString(byteArrayOf(), 214) + openGlEs +
            StringDecoder.decryptString(byteArrayOf(), 121) + highPitch +
            StringDecoder.decryptString(byteArrayOf(), 158) + seLinux +
            StringDecoder.decryptString(byteArrayOf(), 247) + systemRunTime +
            Base64Decryptor.decodeString(byteArrayOf(), 25) + innerCode +
            Base64Decryptor.decodeString(byteArrayOf(), 179) + seamlessUpdate +
            Base64Decryptor.decodeString(byteArrayOf(), 187) + bootloader +
            Base64Decryptor.decodeString(byteArrayOf(), 252) + jvmVersion +
            Base64Decryptor.decodeString(byteArrayOf(), 162) + linuxVersion))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other also fails this type check, so null yields false without a separate null
        // test.
        if (other !is DeviceInfo) return false

        // Comparison stops at the first mismatch. Strings compare by content through ==, so two
        // separately created instances holding the same values are equal.
        if (manufacturer != other.manufacturer) return false
        if (model != other.model) return false
        if (brand != other.brand) return false
        if (release != other.release) return false
        if (apiLevel != other.apiLevel) return false
        if (density != other.density) return false
        if (screenPixels != other.screenPixels) return false
        if (rate != other.rate) return false
        if (device != other.device) return false
        if (product != other.product) return false
        if (board != other.board) return false
        if (platform != other.platform) return false
        if (build != other.build) return false
        if (baseBand != other.baseBand) return false
        if (sys != other.sys) return false
        if (osVersion != other.osVersion) return false
        if (securityPatch != other.securityPatch) return false
        if (rooted != other.rooted) return false
        if (buildTime != other.buildTime) return false
        if (sku != other.sku) return false
        if (openGlEs != other.openGlEs) return false
        if (highPitch != other.highPitch) return false
        if (seLinux != other.seLinux) return false
        if (systemRunTime != other.systemRunTime) return false
        if (innerCode != other.innerCode) return false
        if (seamlessUpdate != other.seamlessUpdate) return false
        if (bootloader != other.bootloader) return false
        if (jvmVersion != other.jvmVersion) return false
        if (linuxVersion != other.linuxVersion) return false

        return true
    }

    // Combines the same 29 properties that equals compares, so equal instances always hash alike.
    // Each step multiplies the running value by 31 and adds the next hash, wrapping silently on
    // Int overflow. For example, a running value of 2 followed by a field hash of 5 gives 31 * 2 +
    // 5 = 67.
    override fun hashCode(): Int {
        var result = manufacturer.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + brand.hashCode()
        result = 31 * result + release.hashCode()
        result = 31 * result + apiLevel.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + screenPixels.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + product.hashCode()
        result = 31 * result + board.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + baseBand.hashCode()
        result = 31 * result + sys.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + securityPatch.hashCode()
        // A Boolean contributes 1 for true and 0 for false, so rooted = true adds exactly one more
        // than false at this step, before the later multiplications.
        result = 31 * result + (if (rooted) 1 else 0)
        // Long.hashCode folds the upper and lower 32 bits together with xor, so buildTime values
        // that differ only in their high bits still change the result.
        result = 31 * result + buildTime.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + openGlEs.hashCode()
        result = 31 * result + (if (highPitch) 1 else 0)
        result = 31 * result + seLinux.hashCode()
        // systemRunTime defaults to -1, whose Long hash folds to 0, so an unset value adds nothing
        // at this step.
        result = 31 * result + systemRunTime.hashCode()
        result = 31 * result + innerCode.hashCode()
        result = 31 * result + (if (seamlessUpdate) 1 else 0)
        result = 31 * result + bootloader.hashCode()
        result = 31 * result + jvmVersion.hashCode()
        result = 31 * result + linuxVersion.hashCode()
        return result
    }
}
