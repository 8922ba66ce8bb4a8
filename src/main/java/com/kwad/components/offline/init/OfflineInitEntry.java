/*
 * Loads a player component through the inherited loader and hooks it into the component registry
 * once the component finishes its own setup. The static initialize entry point gets one shared
 * instance and calls the inherited init. onComponentLoaded casts the received component to the
 * player interface and starts its init with a new PlayerInitConfig. A success callback registers
 * an AdWaynePlayerComponentImpl under AdWaynePlayerComponent and then reports the version. An
 * error callback reports a load failure with its code, and isEnabled gates loading on the device
 * SDK level and a config flag.
 */
package com.kwad.components.offline.init;

import android.content.Context;
import android.os.Build;

import com.kwad.components.core.offline.api.player.AdWaynePlayerComponent;
import com.kwad.components.core.plugin.OfflineComponentLoader;
import com.strings.codec.runtime.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.core.config.ConfigItems;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class OfflineInitEntry extends OfflineComponentLoader {

    /**
     * The byte parameter is ignored and only selects this overload, which the holder uses to reach
     * the private constructor.
     */
    public OfflineInitEntry(byte unused) {
        this();
    }

    @InvokeBy(
            invokerClass = com.kwad.components.core.offline.plugin.OfflineComponentsInitializer.class,
            methodId = "initOC"
    )
    public static void initialize(Context context) {
        instance().init(context);
    }

    private static OfflineInitEntry instance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public void onComponentLoaded(Context context, boolean isLatest, IOfflineCompo remoteCompo) {
        // The cast throws ClassCastException if the loaded component does not implement the player
        // interface.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) remoteCompo);
    }

    @Override
    public String getTag() {
        return Base64Decryptor.decodeString(new byte[]{}, 252);
    }

    @Override
    public boolean isEnabled() {
        // The SDK check runs first, so with a minimum of 21 on a device at 19 the method returns
        // false without reading the enabled flag.
        int minVersion = SdkConfigs.getIntOrDefault(ConfigItems.adWaynePlayerMinSdkVersion);

        if (Build.VERSION.SDK_INT < minVersion) {
            return false;
        }
        return SdkConfigs.getConfigValue(ConfigItems.adWaynePlayerEnabled);
    }

    @Override
    public String getReportTag() {
        return StringDecoder.decryptString(new byte[]{}, 224);
    }

    @Override
    public String getPluginPackage() {
        return StringDecoder.decryptString(new byte[]{}, 114);
    }

    @Override
    public String getPluginVersion() {
        return Base64Decryptor.decodeString(new byte[]{}, 196);
    }

    @Override
    public String getDownloadUrl() {
        return StringDecoder.decryptString(new byte[]{}, 129);
    }

    @Override
    public String getPluginName() {
        return Base64Decryptor.decodeString(new byte[]{}, 56);
    }

    @Override
    public String getPluginSign() {
        return StringDecoder.decryptString(new byte[]{}, 229);
    }

    @Override
    public String getComponentClassName() {
        return StringDecoder.decryptString(new byte[]{}, 233);
    }

    private OfflineInitEntry() {
    }

    // Lazily created singleton instance.
    public static final class InstanceHolder {
        /**
         * The JVM creates this instance when InstanceHolder is first initialised, which happens on
         * the first getInstance call, so repeated initialize calls reuse one object.
         */
        private static final OfflineInitEntry instance = new OfflineInitEntry((byte) 0);

        public static OfflineInitEntry getInstance() {
            return instance;
        }
    }

    private void initPlayer(Context context, IAdWaynePlayerOfflineCompo playerCompo) {
        playerCompo.init(context, new PlayerInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean isLatest) {
                // Registration and the version report run inside this try, so any Throwable is
                // passed to the SDK exception reporter instead of escaping into the component's
                // callback.
                try {
                    ComponentHolder.register(AdWaynePlayerComponent.class, new AdWaynePlayerComponentImpl(playerCompo));
                    notifyReady(OfflineInitEntry.this);
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }

            @Override
            public final void onError(int errorCode) {
                // The error code is forwarded unchanged, and nothing is registered on this path.
                handleError(OfflineInitEntry.this, errorCode);
            }
        });
    }

    public static void notifyReady(OfflineInitEntry instance) {
        instance.reportVersion();
    }

    public static void handleError(OfflineInitEntry instance, int errorCode) {
        instance.reportLoadFailure(errorCode);
    }
}
