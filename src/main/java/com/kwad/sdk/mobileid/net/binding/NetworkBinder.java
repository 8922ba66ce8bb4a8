/*
 * Routes the whole process over a cellular network with internet capability through
 * ConnectivityManager. bindNetwork requests such a network; when one becomes available the
 * callback binds the process to it and notifies the listener, and when it is lost or cannot be
 * obtained the binding is cleared and unbindNetwork is called. unbindNetwork unregisters the
 * callback and clears the process binding. Both methods lock on the instance, and calling
 * bindNetwork while already bound releases the network instead of requesting it again.
 */
package com.kwad.sdk.mobileid.net.binding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.logging.Logger2;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class NetworkBinder {
    /**
     * Volatile because the callback writes it on its own thread while bindNetwork reads it; it
     * becomes true on the first onAvailable and nothing here sets it back to false.
     */
    private volatile boolean bound = false;
    /**
     * Kept from the latest bindNetwork call and read by the callback and by unbindNetwork.
     */
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback callback;

    private static ConnectivityManager obtainConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 183));
    }

    /**
     * 网络变化回调
     */
    public interface NetworkReadyListener {
        void onNetworkReady();
    }

    @SuppressLint("MissingPermission")
    public final void bindNetwork(final Context context, final NetworkReadyListener listener) {
        synchronized (this) {
            connectivityManager = obtainConnectivityManager(context);
            try {
                NetworkRequest request = new NetworkRequest.Builder()
                                                 .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                                                 .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                                 .build();
                // An existing callback is reused, so a second bind before unbind keeps the
                // listener captured by the first call.
                if (callback == null) {
                    callback = new ConnectivityManager.NetworkCallback() {
                        @Override
                        public final void onAvailable(Network network) {
                            // The listener fires only while bound is still false, so at most one
                            // notification even if onAvailable runs again.
                            connectivityManager.bindProcessToNetwork(network);
                            if (listener != null && !bound) {
                                listener.onNetworkReady();
                            }
                            bound = true;
                        }

                        @Override
                        public final void onUnavailable() {
                            // Clears the process binding so traffic falls back to the default
                            // network, then releases the request.
                            connectivityManager.bindProcessToNetwork(null);
                            Logger2.d(StringDecoder.decryptString(new byte[]{}, 64),
                                    Base64Decryptor.decodeString(new byte[]{}, 62));
                            unbindNetwork();
                        }

                        @Override
                        public final void onLost(Network network) {
                            connectivityManager.bindProcessToNetwork(null);
                            Logger2.d(StringDecoder.decryptString(new byte[]{}, 6),
                                    StringDecoder.decryptString(new byte[]{}, 123));
                            unbindNetwork();
                        }
                    };
                }
                // Already bound means this call releases the network instead of requesting one.
                if (bound) {
                    Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 99),
                            Base64Decryptor.decodeString(new byte[]{}, 242));
                    unbindNetwork();
                } else {
                    connectivityManager.requestNetwork(request, callback);
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    public final void unbindNetwork() {
        synchronized (this) {
            // No callback means no request is registered, so there is nothing to release.
            if (callback == null) {
                return;
            }
            try {
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(callback);
                }
            } catch (Exception e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
            // Runs even if unregistering failed; clearing callback afterwards makes the next
            // bindNetwork create a fresh one.
            connectivityManager.bindProcessToNetwork(null);
            callback = null;
        }
    }
}
