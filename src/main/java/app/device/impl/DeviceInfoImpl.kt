/*
 * Implements AppInfoBase with mostly fixed answers. init publishes a status Resource into
 * SdkConfig's providerData and attaches a new AppInfoImpl to LaunchState. The config and
 * login-state methods return LiveData that already hold fixed values. Setters, tracking hooks and
 * cache methods do nothing, and the identifier getters return decoded constants or empty strings.
 */
package app.device.impl

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.loader.session.SdkConfig
import app.activity.tracker.AppConfig as LaunchState
import app.config2.RemoteConfig2
import app.crypto.Base64Decryptor
import app.device.holder.AppInfoBase
import app.device.holder.AppInfoImpl
import app.model.Resource
import app.model.message.ApiResponse
import com.strings.codec.runtime.StringDecoder

/**
 * 设备信息类
 */
internal class DeviceInfoImpl : AppInfoBase() {
    /**
     * 远程配置状态
     */
    private val consentState = MutableLiveData<Boolean>()

    override fun init(context: Context) {
        SdkConfig.getInstance().run {
            // Each init call sets a fresh Resource and attaches another new AppInfoImpl, so
            // repeated calls attach more than one listener.
            providerData.setValue(
                Resource.createWithStatus(
                    message = StringDecoder.decryptInitialized(byteArrayOf(), 183)
                )
            )
        }

        // 注册监听
        LaunchState.getInstance().attach(AppInfoImpl())
    }

    /**
     * 获取远程配置
     */
    override fun fetchRemoteConfig(): LiveData<ApiResponse<RemoteConfig2>> {
        // Every call returns a new LiveData that already holds success with a default
        // RemoteConfig2; because it is filled with setValue, this method must be called on the
        // main thread.
        val consentData = MutableLiveData<ApiResponse<RemoteConfig2>>()
        consentData.value = ApiResponse.success(RemoteConfig2())
        return consentData
    }

    /**
     * 获取远程配置的状态
     */
    override fun observeLoginState(): LiveData<Boolean> = MutableLiveData(true)

    /**
     * 获取远程配置的状态
     */
    override fun getLoginStateLive() = consentState

    override fun setStyle(style: Int) {}

    override fun getModel() = Base64Decryptor.decodeString(byteArrayOf(), 71)

    override fun setUserId(userId: String) {}

    override fun clearCache() {}

    override fun refreshConfig() {}

    override fun encodeParam(str: String) = ""

    override fun getDeviceId(): String {
        return StringDecoder.decryptInitialized(byteArrayOf(), 142)
    }

    override fun getOaid(): String {
        return StringDecoder.decryptInitialized(byteArrayOf(), 99)
    }

    override fun getToken() = ""

    /**
     * Returns -1 as a fixed network type, regardless of the device's connection.
     */
    override fun getNetworkType() = -1

    override fun getUserAgent() = ""

    override fun getAppKey(): String {
        return StringDecoder.decryptInitialized(byteArrayOf(), 20)
    }

    override fun registerActivity(context: Activity) {}

    override fun trackActivityResume(activity: Activity) {}

    override fun trackActivityPause(activity: Activity) {}

}
