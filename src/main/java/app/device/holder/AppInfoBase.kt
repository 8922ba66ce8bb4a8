/*
 * Supplies app and device details for AppInfo and leaves the rest to subclasses as abstract
 * members. Some values come from manifest metadata with built-in fallbacks, and others come from
 * Build, the package helpers or SdkConfig. Getters that need a context fetch it from
 * AppContextHolder on every call, so the holder must be ready before any of them runs. Nothing is
 * cached here, so each call reads its source again.
 */
package app.device.holder

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.RemoteConfig2
import app.crypto.Base64Decryptor
import app.files.ManifestMetaData
import app.files.PackageHelper
import app.info.AppInfo
import app.model.message.ApiResponse
import app.startup.base.AppContextHolder
import com.strings.codec.runtime.StringDecoder
import FormatPackage.ParamBuilder.StringBuilderHelper
import sdk.config.SdkConfig

/**
 * 应用信息、设备信息以及 SDK 配置拉取的契约，外加内置默认实现。
 */
internal abstract class AppInfoBase : AppInfo {

    /** 从清单元数据读取，取不到时用内置默认值。 */
    override fun getAppId(): String {
        val context = AppContextHolder.getContext()
        // The lookup returns a nullable result, and that null is what selects the fallback below.
        // getChannel, getManufacturer and getRegion use the same pattern with their own decoded
        // keys.
        val meta = ManifestMetaData.instance.getMetaData(context, StringDecoder.decode(byteArrayOf(), 47), StringDecoder.decode(byteArrayOf(), 230))
        return meta ?: Base64Decryptor.decodeString(byteArrayOf(), 84)
    }

    override fun getAppName(): String {
        val context = AppContextHolder.getContext()
        // toString turns whatever label object the helper returns into a plain String.
        return PackageHelper.getCurrentAppLabel(context).toString()
    }

    override fun getAppVersion(): String {
        return PackageHelper.getCurrentVersionName(AppContextHolder.getContext())
    }

    /** 从清单元数据读取，取不到时用内置默认值。 */
    override fun getChannel(): String {
        val context = AppContextHolder.getContext()
        val meta = ManifestMetaData.instance.getMetaData(context, Base64Decryptor.decodeString(byteArrayOf(), 185), Base64Decryptor.decodeString(byteArrayOf(), 160))
        return meta ?: Base64Decryptor.decodeString(byteArrayOf(), 221)
    }

    /**
     * Build.BRAND is a platform constant, so this getter needs no context.
     */
    override fun getBrand(): String = Build.BRAND

    override fun getPackageName(): String {
        val context = AppContextHolder.getContext()
        return context.packageName
    }

    /** 版本号字符串无法解析为整数时返回 0。 */
    override fun getVersionCode(): Int {
        // For example, a versionCode of "42" gives 42, while "4.2" or "" gives 0.
        return SdkConfig.versionCode.toIntOrNull() ?: 0
    }

    /** 从清单元数据读取，取不到时用内置默认值。 */
    override fun getManufacturer(): String {
        val context = AppContextHolder.getContext()
        val meta = ManifestMetaData.instance.getMetaData(
            context,
            StringDecoder.decode(byteArrayOf(), 48),
            StringDecoder.decode(byteArrayOf(), 144)
        )
        return meta ?: StringDecoder.decode(byteArrayOf(), 207)
    }

    /** 从清单元数据读取，取不到时用内置默认值。 */
    override fun getRegion(): String {
        val context = AppContextHolder.getContext()
        val meta = ManifestMetaData.instance.getMetaData(context, StringDecoder.decode(byteArrayOf(), 69), StringDecoder.decode(byteArrayOf(), 51))
        return meta ?: Base64Decryptor.decodeString(byteArrayOf(), 114)
    }

    /** 未配置后缀时使用另一种拼接格式。 */
    override fun getProperty(key: String): String {
        // SdkConfig is read on every call, so a change to the secondary value applies to the next
        // lookup.
        val secondary = SdkConfig.secondary
        return if (secondary.isNullOrEmpty()) {
            val builder = StringBuilder()
            // With no secondary value, StringBuilderHelper first appends the key to the builder
            // and then builds the result from that same builder, so these two calls must stay in
            // this order.
            StringBuilderHelper.append(byteArrayOf(), 23, builder, key)
            StringBuilderHelper.build(byteArrayOf(), 117, builder)
        } else {
            // Otherwise the result is a decoded prefix followed by the key, a dot and the
            // secondary value; for example, key "a" with secondary "b" gives the prefix plus
            // "a.b".
            Base64Decryptor.decodeString(byteArrayOf(), 55) + key + "." + secondary
        }
    }

    /**
     * All members from here down are left to subclasses. fetchRemoteConfig has no override
     * modifier, so it is declared by this class and is not part of AppInfo.
     */
    abstract override fun getUserAgent(): String

    abstract override fun getAppKey(): String

    abstract override fun encodeParam(param: String): String

    abstract override fun getDeviceId(): String

    abstract override fun getOaid(): String

    abstract override fun init(context: Context)

    /** 拉取服务端的动态配置。 */
    abstract fun fetchRemoteConfig(): LiveData<ApiResponse<RemoteConfig2>>

    abstract override fun registerActivity(activity: Activity)

    abstract override fun setStyle(style: Int)

    /**
     * observeLoginState returns a read-only LiveData, while getLoginStateLive hands out the
     * mutable one, so callers of the latter can push login changes.
     */
    abstract override fun observeLoginState(): LiveData<Boolean>

    abstract override fun getLoginStateLive(): MutableLiveData<Boolean>

    abstract override fun getModel(): String

    abstract override fun trackActivityResume(activity: Activity)

    abstract override fun trackActivityPause(activity: Activity)

    abstract override fun setUserId(userId: String)

    abstract override fun clearCache()

    abstract override fun getToken(): String

    abstract override fun refreshConfig()


}
