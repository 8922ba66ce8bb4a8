/*
 * Loads the Obiwan offline component and, once that component's own init succeeds, registers a
 * wrapper for it in ComponentHolder, routes Logger2 output through the wrapper's log, reports the
 * version and subscribes to service config changes. initOffline is the entry point and initializes
 * the single holder-created instance through the inherited init. The remaining getters supply the
 * loader with its tag, report tag, plugin package, version, download address, name, signature and
 * component class name, each produced by a decoding call.
 */
package com.kwad.components.offline.init2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanComponent;
import com.kwad.components.core.offline.plugin.OfflineComponentInitializer;
import com.kwad.components.core.plugin.OfflineComponentLoader;
import com.kwad.components.core.request.ServiceConfig;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.core.config.ConfigItems;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import app.crypto.Base64Decryptor;

public final class ObiwanInitManager extends OfflineComponentLoader {
    /**
     * Annotated so that OfflineComponentInitializer's initOC step invokes it; every call works on
     * the same holder-created instance.
     */
    @InvokeBy(invokerClass = OfflineComponentInitializer.class, methodId = "initOC")
    public static void initOffline(Context context) {
        getInstance().init(context);
    }

    private static ObiwanInitManager getInstance() {
        return ObiwanInitHolder.get();
    }

    private ObiwanInitManager() {
    }

    /**
     * The cast requires the loaded component to implement IObiwanOfflineCompo, otherwise a
     * ClassCastException is thrown before init runs; the boolean parameter is not used, and errors
     * from init go to reportLoadFailure with the component's code.
     */
    @Override
    public final void onComponentLoaded(Context context, boolean z, IOfflineCompo offlineCompo) {
        final IObiwanOfflineCompo obiwanOfflineCompo = (IObiwanOfflineCompo) offlineCompo;
        obiwanOfflineCompo.init(context, new InitOptions(), new InitCallBack() {
            @Override
            public final void onError(int errorCode) {
                reportLoadFailure(errorCode);
            }

            @Override
            public final void onSuccess(boolean fromOfflineComponent) {
                // Registration, logger setup and listener registration share one try, so an
                // exception is reported through ServiceProvider instead of escaping into the
                // component's callback, and the steps after the failing one are skipped.
                try {
                    final ObiwanCompoWrapper compoWrapper = new ObiwanCompoWrapper(obiwanOfflineCompo);
                    ComponentHolder
                            .register(ObiwanComponent.class, compoWrapper);
                    // Installed right after registration without checking obiwanEnabled; the
                    // config listener below is what later applies that flag.
                    Logger2.setLogger(new ObiwanLogReporter(compoWrapper.getLog()));
                    reportVersion();
                    // On each config load or fallback, obiwanEnabled is re-read with its default:
                    // true installs a fresh ObiwanLogReporter, false sets Logger2's logger to
                    // null, and in both cases the wrapper refreshes its own settings.
                    ServiceConfig.registerConfigListener(new ServiceConfig.ConfigCallback() {
                        private void updateConfigs() {
                            Logger2.setLogger(SdkConfigs
                                    .getBooleanOrDefault(ConfigItems.obiwanEnabled) ? new ObiwanLogReporter(compoWrapper
                                    .getLog()) : null);
                            compoWrapper.updateConfigs();
                        }

                        @Override
                        public final void onConfigLoaded(@NonNull final SdkConfigData sdkConfigData) {
                            updateConfigs();
                        }

                        @Override
                        public final void onConfigFallback() {
                            updateConfigs();
                        }
                    });
                } catch (Throwable e3) {
                    ServiceProvider.reportSdkCaughtException(e3);
                }
            }
        });
    }

    @Override
    public final String getTag() {
        // Every getter decodes its value again on each call; nothing is cached.
        return StringDecoder.decode(new byte[]{}, 188);
    }

    @Override
    public final boolean isEnabled() {
        // Read from SdkConfigs on each call with no default supplied, unlike the
        // getBooleanOrDefault used in the config listener.
        return SdkConfigs.getConfigValue(ConfigItems.obiwanEnabled).booleanValue();
    }

    @Override
    public final String getReportTag() {
        return Base64Decryptor.decrypt(new byte[]{}, 84);
    }

    @Override
    public final String getPluginPackage() {
        return Base64Decryptor.decrypt(new byte[]{}, 240);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 141);
    }

    @Override
    public final String getDownloadUrl() {
        return Base64Decryptor.decrypt(new byte[]{}, 50);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 107);
    }

    @Override
    public final String getPluginSign() {
        return Base64Decryptor.decrypt(new byte[]{}, 92);
    }

    @Override
    public final String getComponentClassName() {
        return StringDecoder.decode(new byte[]{}, 222);
    }

    // Holds the single shared instance.
    public static final class ObiwanInitHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once even under
         * concurrent first calls, so getInstance needs no locking.
         */
        private static final ObiwanInitManager INSTANCE = new ObiwanInitManager();

        public static ObiwanInitManager get() {
            return INSTANCE;
        }
    }
}
