/*
 * Watches network connectivity for a lifecycle owner in two ways: a ConnectivityManager callback
 * limited to Wi-Fi transport, and a broadcast receiver for four intent actions. Construction
 * attaches the monitor to the owner's lifecycle. onCreate registers both listeners, and onDestroy
 * cancels the coroutine job and unregisters them, so both listeners live only as long as the
 * owner. Most broadcast actions only log an integer extra, while one reads the active network type
 * and reports a label through onStatusChanged.
 */
package app.network.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.fragment.FragmentHelper
import app.logging2.Logger2
import guard.strings.cipher.core.impl.StringCipher
import com.strings.codec.runtime.StringDecoder

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The owner is used only in init to register this observer and is not stored as a field.
 */
internal class NetworkMonitor2(owner: LifecycleOwner) : DefaultLifecycleObserver {
    /**
     * Invoked only from the receiver's active-network branch, with one of four labels chosen by
     * network type; if it is null when that broadcast arrives, the update is dropped, not queued.
     */
    var onStatusChanged: ((String?) -> Unit)? = null
    private val job: CompletableJob = Job()
    /**
     * Tied to job, so cancelling job in onDestroy cancels every coroutine started here, and any
     * later launch starts already cancelled.
     */
    private val scope = CoroutineScope(job)

    /**
     * The service lookup runs on first access, in onCreate or the receiver, not at construction;
     * the non-null cast throws if the lookup returns null or another type.
     */
    private val connectivityManagerLazy = lazy {
        FragmentHelper
            .application.getSystemService(
                StringCipher.decode(byteArrayOf(), 191)
            ) as ConnectivityManager
    }
    private val connectivityManager by connectivityManagerLazy

    /**
     * 构建网络监听请求
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    /**
     * 处理结果回调
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Called for each Wi-Fi network that satisfies networkRequest; it logs, then launches on
        // the main dispatcher in scope, which does nothing once job is cancelled.
        override fun onAvailable(network: Network) {
            Logger2.logNoticeLegacy(StringCipher.decode(byteArrayOf(), 12), StringDecoder.decode(byteArrayOf(), 19))
            super.onAvailable(network)
            scope.launch(Dispatchers.Main) {
            }
        }

        // Only logs; maxMsToLive is not read.
        override fun onLosing(network: Network, maxMsToLive: Int) {
            Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 76), StringDecoder.decode(byteArrayOf(), 159))
            super.onLosing(network, maxMsToLive)
        }

        // Mirrors onAvailable for a Wi-Fi network that has gone away: it logs, then launches in
        // scope.
        override fun onLost(network: Network) {
            Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 54), StringDecoder.decode(byteArrayOf(), 10))
            super.onLost(network)
            scope.launch(Dispatchers.Main) {
            }
        }

        override fun onUnavailable() {
            Logger2.logNoticeLegacy(StringCipher.decode(byteArrayOf(), 95), StringDecoder.decode(byteArrayOf(), 253))
            super.onUnavailable()
        }
    }

    /**
     * 处理广播接收的结果
     */
    private val receiver = ConnectionReceiver()

    /**
     * Placed after every property initializer, so networkRequest, networkCallback and receiver
     * already exist if addObserver replays onCreate at once for an owner that is already created.
     */
    init {
        /**
         * 观测当前组件的生命周期
         */
        owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        //添加广播Action
        val intentFilter = IntentFilter().apply {
            // The third action uses the same decode call as one of the receiver's branches; a
            // delivered action that matches no branch is ignored.
            addAction(StringDecoder.decode(byteArrayOf(), 227))
            addAction(StringCipher.decode(byteArrayOf(), 236))
            addAction(StringCipher.decode(byteArrayOf(), 50))
            addAction(StringDecoder.decode(byteArrayOf(), 239))
        }
        //注册广播接收器
        FragmentHelper.application.registerReceiver(receiver, intentFilter)
        //注册网络改变监听
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancelled before unregistering, so coroutines from networkCallback stop even if an
        // unregister call then throws.
        job.cancel()
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            FragmentHelper.application.unregisterReceiver(receiver)
        } catch (e: Exception) {
            // Failures while unregistering are ignored
        }
    }

    /**
     * 广播接收器
     */
    inner class ConnectionReceiver : BroadcastReceiver() {
        /**
         * Runs on the main thread because registerReceiver was called without a Handler; a null
         * intent or an unmatched action passes through every branch.
         */
        override fun onReceive(context: Context, intent: Intent?) {
            //广播会有很多不同的action，所以我们需要先判断是哪个动作
            when (intent?.action) {
                StringDecoder.decode(byteArrayOf(), 27) -> {
                    // A missing extra reads as 0 and takes the first branch; values outside 0 to 4
                    // log nothing.
                    when (intent!!.getIntExtra(StringDecoder.decode(byteArrayOf(), 101), 0)) {
                        0 -> {
                            Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 148))
                        }
                        1 -> {
                            Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 199), StringDecoder.decode(byteArrayOf(), 132))
                        }
                        2 -> {
                            Logger2.logNoticeLegacy(StringCipher.decode(byteArrayOf(), 65), StringDecoder.decode(byteArrayOf(), 3))
                        }
                        3 -> {
                            Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 30), StringDecoder.decode(byteArrayOf(), 39))
                        }
                        4 -> {
                            Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 240), StringDecoder.decode(byteArrayOf(), 255))
                        }
                    }
                }
                StringCipher.decode(byteArrayOf(), 50) -> {
                    // -200 stands for a missing extra and is appended to the logged message, so a
                    // broadcast without the extra logs the prefix followed by -200.
                    val state: Int = intent!!.getIntExtra(StringDecoder.decode(byteArrayOf(), 224), -200)
                    Logger2.logNoticeLegacy(StringCipher.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 15) + state)
                }
                StringCipher.decode(byteArrayOf(), 57) -> {
                    // Same pattern as above: a missing extra is logged as -200.
                    val error: Int = intent!!.getIntExtra(StringCipher.decode(byteArrayOf(), 159), -200)
                    Logger2.logNoticeLegacy(StringDecoder.decode(byteArrayOf(), 219), StringDecoder.decode(byteArrayOf(), 60) + error)
                }
                StringDecoder.decode(byteArrayOf(), 157) -> {
                    // Reflects the current default network, not the one named by the broadcast,
                    // and is null when no network is active, which gives a null type below.
                    val activeNetworkInfo = connectivityManager.activeNetworkInfo
                    val networkType = activeNetworkInfo?.type
                    when (networkType) {
                        ConnectivityManager.TYPE_MOBILE -> { // 移动网络
                            onStatusChanged?.invoke(StringDecoder.decode(byteArrayOf(), 69))
                        }
                        ConnectivityManager.TYPE_WIFI -> { // WiFi 网络
                            onStatusChanged?.invoke(StringCipher.decode(byteArrayOf(), 2))
                        }
                        // Reached only when activeNetworkInfo is null, since type itself is a
                        // non-null Int.
                        null -> { // 无网络连接
                            onStatusChanged?.invoke(StringDecoder.decode(byteArrayOf(), 51))
                        }
                        else -> {
                            // Any other type constant, for example TYPE_ETHERNET, gets this fourth
                            // label.
                            onStatusChanged?.invoke(StringCipher.decode(byteArrayOf(), 198))
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0

        init {
            // Decoded once when the class is loaded; the result is not kept
            StringCipher.decode(byteArrayOf(), 47)
        }
    }
}
