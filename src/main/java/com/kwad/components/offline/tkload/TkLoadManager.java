/*
 * Loads the TK offline component, registers a TkCompoAdapter in ComponentHolder once the
 * component's init succeeds, and tells registered TkLoadListeners about the load together with
 * timing figures. initLoad records the static loadStartTime before calling the inherited init, and
 * onComponentLoaded measures intervals from that time and from its own start. The loaded flag lets
 * listeners added after success get an immediate callback, while the copy-on-write list lets
 * notifyListeners iterate while listeners are added or removed. After success the load is also
 * reported through TkLoggerReporter and the adapter refreshes on each config load or fallback.
 */
package com.kwad.components.offline.tkload;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.core.offline.api.tk.TkLoadListener;
import com.kwad.components.core.offline.plugin.OfflineComponentInitializer;
import com.kwad.components.core.plugin.OfflineComponentLoader;
import com.kwad.components.core.request.ServiceConfig;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.SdkInitInfo;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.core.filter.AdFilter;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public final class TkLoadManager extends OfflineComponentLoader {

    // Time at which initialization was requested, used to measure the offline load time.
    private static long loadStartTime = 0L;

    /**
     * Copy-on-write so notifyListeners can iterate without locking while other threads add or
     * remove; duplicates are allowed and remove drops only the first occurrence.
     */
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true only in onSuccess after the adapter is registered; addListener reads it to
     * decide on an immediate callback.
     */
    private final AtomicBoolean loaded = new AtomicBoolean(false);

    @InvokeBy(invokerClass = OfflineComponentInitializer.class, methodId = "initOC")
    public static void initLoad(Context context) {
        // Must precede init so soReadyTime in onComponentLoaded measures from this moment;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        loadStartTime = SystemClock.elapsedRealtime();
        final TkLoadManager loader = getInstance();
        loader.init(context);
    }

    public static TkLoadManager getInstance() {
        return TkLoadHolder.get();
    }

    @Override
    public final String getTag() {
        return StringDecoder.decode(new byte[]{}, 18);
    }

    @Override
    public final boolean isEnabled() {
        // Enablement follows AdFilter.isAllowed rather than a config item.
        return AdFilter.isAllowed();
    }

    @Override
    public final String getReportTag() {
        return StringDecoder.decode(new byte[]{}, 10);
    }

    @Override
    public final String getPluginPackage() {
        return Base64Decryptor.decrypt(new byte[]{},
                21);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 139);
    }

    @Override
    public final String getDownloadUrl() {
        return Base64Decryptor.decrypt(new byte[]{}, 186);
    }

    @Override
    public final String getPluginName() {
        return StringDecoder.decode(new byte[]{}, 18);
    }

    @Override
    public final String getPluginSign() {
        return Base64Decryptor.decrypt(new byte[]{}, 229);
    }

    @Override
    public final String getComponentClassName() {
        return StringDecoder.decode(new byte[]{}, 55);
    }

    private TkLoadManager() {
    }

    @Override
    public final void onComponentLoaded(
            Context context, boolean loadFormLocal,
            IOfflineCompo offlineCompo) {

        // The cast requires an ITkOfflineCompo; otherwise a ClassCastException is thrown before
        // any timing or init.
        final ITkOfflineCompo tkOfflineCompo = (ITkOfflineCompo) offlineCompo;
        final long initStartTime = SystemClock.elapsedRealtime();
        // Both times are taken before init: soReadyTime is the gap since initLoad, e.g. initLoad
        // at 1000 ms and this call at 1350 ms gives 350 ms, while initStartTime anchors the
        // component-init time measured in onSuccess.
        final long soReadyTime = SystemClock.elapsedRealtime() - loadStartTime;
        tkOfflineCompo.init(context, new TkInitOptions(), new InitCallBack() {
            @Override
            public final void onError(int errorCode) {
                reportLoadFailure(errorCode);
            }

            @Override
            public final void onSuccess(boolean offlineLoaded) {
                try {
                    TkCompoAdapter tkCompoAdapter =
                            new TkCompoAdapter(tkOfflineCompo);
                    ComponentHolder.register(TkComponent.class, tkCompoAdapter);
                    // Set before listeners are notified, so listeners added from here on are
                    // called back at once by addListener.
                    loaded.set(true);
                    final long offlineReadyTime = SystemClock.elapsedRealtime() - initStartTime;
                    // Both sources map true to 2 and false to 1: offlineSource from loadFormLocal,
                    // soSource from the flag init passes to onSuccess.
                    int offlineSource = loadFormLocal ? 2 : 1;
                    final int soSourceNew = offlineLoaded ? 2 : 1;
                    notifyListeners(soSourceNew, offlineSource, offlineReadyTime, soReadyTime);
                    // Reports download state 3 with soReadyTime as offline load time, plus the
                    // time since initStartTime and since SDK init started, both read now; that so
                    // load time is read again after notification, so it can exceed
                    // offlineReadyTime.
                    TkLoggerReporter.get().reportTKSOLoad(
                            StringDecoder.decode(new byte[]{}, 227),
                            new TKDownloadMsg()
                                    .setDownloadState(3)
                                    .setOfflineLoadTime(soReadyTime)
                                    .setSoLoadTime(SystemClock.elapsedRealtime() - initStartTime)
                                    .setInitSdkTimeConsuming((SystemClock.elapsedRealtime() - SdkInitInfo.getInstance().getInitStartTime()))
                                    .setThreadPoolCoreSize(PluginManager2.getInstance().getConfig().getCorePoolSize())
                                    .setOfflineSource(offlineSource)
                                    .setSoSource(soSourceNew)
                                    .toJson());
                    reportVersion();
                    // Each config load or fallback only makes the adapter refresh its settings;
                    // unlike the Obiwan loader, no logger is changed.
                    ServiceConfig.registerConfigListener(new ServiceConfig.ConfigCallback() {
                        private void updateConfigs() {
                            tkCompoAdapter.updateConfigs();
                        }

                        @Override
                        public final void onConfigLoaded(
                                @NonNull
                                        SdkConfigData configData) {
                            updateConfigs();
                        }

                        @Override
                        public final void onConfigFallback() {
                            updateConfigs();
                        }
                    });
                } catch (Throwable e) {
                    // A failure after init is reported rather than thrown into the component's
                    // callback, and later steps, including listener notification, may be skipped.
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        });
    }

    /**
     * Null is ignored; removing a listener that is not in the list has no effect.
     */
    public final void removeListener(TkLoadListener kwadTkListener) {
        if (kwadTkListener == null) {
            return;
        }
        listeners.remove(kwadTkListener);
    }

    private void notifyListeners(final int soSource, final int offlineSource,
                                 final long offlineReadyTime, final long soReadyTime) {
        // Iterates a snapshot of the list; each listener's exception is reported and the remaining
        // listeners still run.
        for (TkLoadListener kwadTkListener : listeners) {
            try {
                kwadTkListener.onLoaded(soSource, offlineSource, offlineReadyTime, soReadyTime);
            } catch (Throwable throwable) {
                ServiceProvider.reportSdkCaughtException(throwable);
            }
        }
    }

    public final void addListener(TkLoadListener kwadTkListener) {
        if (kwadTkListener == null) {
            return;
        }
        try {
            // When loading already finished, the listener is called at once with fixed values 1,
            // 1, 0, 0 rather than the real sources and times, then kept for later notifications;
            // if that call throws, the exception is reported and the listener is not added.
            if (loaded.get()) {
                kwadTkListener.onLoaded(1, 1, 0, 0);
            }
            listeners.add(kwadTkListener);
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    // Holds the single shared instance.
    public static final class TkLoadHolder {
        /**
         * Created once when the holder class is first initialized; getInstance and initLoad always
         * return or use this instance.
         */
        private static final TkLoadManager INSTANCE = new TkLoadManager();

        public static TkLoadManager get() {
            return INSTANCE;
        }
    }
}
