/*
 * Keeps one shared DeviceInfoHolder whose getDeviceInfo returns the AppInfo given to
 * setDeviceInfo, or else a DeviceInfoImpl created lazily on first use.
 */
package app.device.holder

import app.device.impl.DeviceInfoImpl
import app.info.AppInfo
import com.strings.codec.runtime.StringDecoder
import kotlin.jvm.JvmStatic

/**
 * 设备信息类
 */
class DeviceInfoHolder {

    private var deviceInfoOrNull: AppInfo? = null
    private val deviceInfoLazy = lazy { DeviceInfoImpl() }
    private fun defaultDeviceInfo(): AppInfo = deviceInfoLazy.value

    /**
     * A value set through setDeviceInfo takes precedence, and the default DeviceInfoImpl is
     * constructed only if getDeviceInfo runs while nothing has been set.
     */
    fun getDeviceInfo() = deviceInfoOrNull ?: defaultDeviceInfo()
    fun setDeviceInfo(value: AppInfo) {
        deviceInfoOrNull = value
    }

    companion object {
        private val instanceLazy = lazy { DeviceInfoHolder() }
        private fun lazyInstance() = instanceLazy.value

        @JvmStatic
        fun getInstance(): DeviceInfoHolder {
            return lazyInstance()
        }

        @JvmField
        val KEY = StringDecoder.decryptInitialized(
            byteArrayOf(
            ), 154
        )
    }
}
