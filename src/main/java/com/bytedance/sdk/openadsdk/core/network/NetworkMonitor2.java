/*
 * Tracks a cellular data network for the app and classifies the active connection. A lazily
 * created singleton holds the ConnectivityManager. getNetworkType inspects the transports of the
 * active network. requestNetwork either reuses the cached Network, swaps the listener on an
 * already registered NetworkRequestCallback, or registers a new cellular request with internet
 * capability. The callback writes currentNetwork and networkLost back into its owner, so those
 * fields are shared between the monitor and the system callback. unregisterCallback clears the
 * callback and the cached network so the next request registers afresh.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public class NetworkMonitor2 {

    // 用于获取网络状态信息
    private ConnectivityManager connectivityManager;

    // 存储当前网络对象
    private Network currentNetwork;

    // 标志网络是否丢失的标志
    private boolean networkLost;

    // 用于注册网络状态变更的回调对象
    private NetworkRequestCallback networkCallback;

    // 单例对象
    private static volatile NetworkMonitor2 instance;

    /**
     * 获取 NetworkMonitor2 的单例对象
     *
     * @param context 上下文环境
     * @return NetworkMonitor2 的单例对象
     */
    public static NetworkMonitor2 getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both passed the outer check from each constructing
        // one. The context passed on any later call is ignored.
        if (instance == null) {
            synchronized (NetworkMonitor2.class) {
                if (instance == null) {
                    instance = new NetworkMonitor2(context);
                }
            }
        }
        return instance;
    }

    /**
     * 私有构造函数，用于初始化 ConnectivityManager 对象
     *
     * @param context 上下文环境
     */
    private NetworkMonitor2(Context context) {
        // If the lookup throws, connectivityManager stays null and each public method takes its
        // null path: getNetworkType returns 0, requestNetwork reports a null network, and
        // unregisterCallback does nothing.
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Base64Decryptor.decodeString(new byte[]{}, 1));
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
    }

    // 通过反射调用 ConnectivityManager 的隐藏方法，失败时返回 false
    private static boolean isMobileDataEnabled(ConnectivityManager connectivityManager) {
        try {
            // The method is looked up by name with no parameters and invoked on the given manager.
            // Any failure, such as a missing method, denied access or a null or non-boolean
            // result, is caught and yields false, which in getNetworkType only turns a Wi-Fi
            // result of 3 into 1.
            Method method = ConnectivityManager.class.getDeclaredMethod(StringDecoder.decryptString(new byte[]{}, 205));
            method.setAccessible(true);
            return (boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 判断当前网络类型
     *
     * @return 网络类型
     * 0：未获取网络类型
     * 1：WIFI网络
     * 2：移动网络
     * 3：WIFI网络（isMobileDataEnabled 返回 true 时）
     * 4: VPN网络
     * 5：其他网络
     */
    public int getNetworkType() {
        NetworkInfo networkInfo = null;
        try {
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo(); // 获取当前网络信息
            }
            // Capabilities are queried only when the legacy info exists and reports available;
            // otherwise the method falls through to 0.
            if (networkInfo != null && networkInfo.isAvailable()) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                    if (networkCapabilities != null) {
                        boolean isVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                        boolean isCellular = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                        boolean isWifi = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);

                        // The order of checks sets priority. VPN beats every other transport, so
                        // VPN over Wi-Fi gives 4. Wi-Fi is checked before cellular, so a network
                        // with both transports gives 3 or 1, never 2. For example, Wi-Fi with the
                        // reflective check returning true gives 3.
                        if (isVpn) {
                            return 4;
                        }

                        if (isMobileDataEnabled(connectivityManager) && isWifi) {
                            return 3;
                        }
                        if (isWifi) {
                            return 1;
                        }
                        if (isCellular) {
                            return 2;
                        }

                        // The network has capabilities but none of the three tested transports.
                        return 5;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Reached with no manager, no available info, no active network, no capabilities, or when
        // any call above throws.
        return 0;
    }


    /**
     * 请求网络可用
     *
     * @param callback 回调接口，用于通知网络请求的结果
     */
    public void requestNetwork(NetworkAvailableCallback callback) {
        // A null network is how every failure is reported, so callback must be non-null.
        if (connectivityManager == null) {
            callback.onNetworkReady(null);
            return;
        }
        // Fast path: a cached network that is not flagged lost and still reports available is
        // handed back synchronously, without any new system request.
        if (currentNetwork != null && !networkLost) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(currentNetwork);
            // 如果当前网络可用
            if (networkInfo != null && networkInfo.isAvailable()) {
                callback.onNetworkReady(currentNetwork);
                return;
            }
        }
        // A request is already registered, so only the listener is replaced. The registered
        // callback delivers onAvailable at most once, so the new listener hears from it only if
        // that delivery has not happened yet.
        if (networkCallback != null) {
            networkCallback.setCallback(callback);
            return;
        }
        // 创建网络请求
        NetworkRequest networkRequest = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
        // 注册网络状态变更回调
        networkCallback = new NetworkRequestCallback(callback, NetworkMonitor2.this);

        // If registration throws, the caller is told through a null network.
        try {
            connectivityManager.requestNetwork(networkRequest, networkCallback);
        } catch (Exception e) {
            callback.onNetworkReady(null);
        }
    }

    /**
     * 取消注册网络状态变更回调
     */
    public synchronized void unregisterCallback() {
        if (connectivityManager == null) {
            return;
        }
        // The finally block clears both fields even if unregistering throws, so the next
        // requestNetwork builds a new request.
        try {
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception ignored) {
        } finally {
            networkCallback = null;
            currentNetwork = null;
        }
    }

    /**
     * 网络请求回调类
     */
    public static class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
        // 用于判断回调是否已经被执行过
        private AtomicBoolean callbackFired = new AtomicBoolean(false);

        /**
         * Not final because setCallback swaps the listener while a request is pending.
         */
        private NetworkAvailableCallback callback;
        private final NetworkMonitor2 owner;

        public NetworkRequestCallback(NetworkAvailableCallback callback, NetworkMonitor2 owner) {
            this.callback = callback;
            this.owner = owner;
        }

        /**
         * compareAndSet lets only the first onAvailable through, even if the system reports
         * further networks. The cached network is set before the listener runs. If the listener
         * throws, the cache is cleared and the listener is called again with null. networkLost is
         * reset only after a successful delivery.
         */
        @Override
        public void onAvailable(Network network) {
            // 如果回调已经被执行过，则直接返回
            if (!callbackFired.compareAndSet(false, true)) {
                return;
            }
            try {
                // 将当前网络对象赋值给 NetworkMonitor2 类的成员变量
                owner.currentNetwork = network;
                callback.onNetworkReady(network);
                owner.networkLost = false;
            } catch (Exception e) {
                owner.currentNetwork = null;
                callback.onNetworkReady(null);
            }
        }

        /**
         * Only the flag changes and currentNetwork is kept, but while the flag is set
         * requestNetwork skips its fast path.
         */
        @Override
        public void onLost(Network network) {
            // 标志网络已经丢失
            owner.networkLost = true;
        }

        /**
         * 设置回调接口对象
         *
         * @param callback 回调接口对象
         */
        public void setCallback(NetworkAvailableCallback callback) {
            this.callback = callback;
        }
    }


    /**
     * 网络请求回调接口
     */
    public interface NetworkAvailableCallback {
        /**
         * 当网络请求结果可用时该方法会被调用
         *
         * @param network 网络对象
         */
        void onNetworkReady(Network network);
    }
}
