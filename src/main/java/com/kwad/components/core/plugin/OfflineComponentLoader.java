/*
 * Loads an offline component either from the host app's own class loader or from a plugin fetched
 * and installed through PluginSolder, then creates the named component class by reflection and
 * passes it to the subclass through onComponentLoaded. init is the entry point: when the subclass
 * is enabled it records a start time and loads, otherwise it removes any installed plugin package.
 * During plugin loading, the anonymous callback reports each stage with the time since init and
 * the shared statusMessage. The pre-update handler writes that message, and the post-load handler
 * reads it to decide the boolean handed to the component.
 */
package com.kwad.components.core.plugin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.kwad.components.core.ComponentConfig;
import com.kwad.components.core.commercial.CommercialEventReporter;
import com.kwad.components.core.commercial.CommercialReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.PluginSolder;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.library.solder.lib.ext.PluginCallback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.info.PluginInfo;
import com.kwad.library.solder.lib.plugin.Plugin2;
import com.kwad.library.solder.lib.plugin.PluginTask;
import com.kwad.library.solder.lib.request.PluginRequest;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

/**
 * Subclasses supply the plugin coordinates, the component class name and the enable switch. T's
 * erased bound is IOfflineCompo, so the reflective cast checks only against that interface.
 */
public abstract class OfflineComponentLoader<T extends IOfflineCompo<?>> {
    /**
     * Set only in init, and read by getDuration for every report. It stays 0 until init runs.
     */
    private long startTime;
    /**
     * Starts empty and is rewritten by the pre-update and cancel callbacks. It is sent with most
     * reports and compared in the post-load step.
     */
    private String statusMessage = "";

    public abstract String getComponentClassName();

    public abstract String getDownloadUrl();

    public abstract String getPluginName();

    public abstract String getPluginPackage();

    public abstract String getPluginSign();

    public abstract String getPluginVersion();

    public abstract String getReportTag();

    public abstract String getTag();

    public abstract boolean isEnabled();

    public abstract void onComponentLoaded(Context context, boolean z, T component);

    /**
     * The static accessors at this line and the next three forward to private members of the given
     * instance, so the callback reaches this state through these helpers.
     */
    public static long durationOf(OfflineComponentLoader offlineComponentLoader) {
        return offlineComponentLoader.getDuration();
    }

    public static String updateStatusMessage(OfflineComponentLoader offlineComponentLoader, String statusMessage) {
        offlineComponentLoader.statusMessage = statusMessage;
        return statusMessage;
    }

    public static String statusMessageOf(OfflineComponentLoader offlineComponentLoader) {
        return offlineComponentLoader.statusMessage;
    }

    public static void instantiateComponentOf(OfflineComponentLoader offlineComponentLoader, Context context, boolean z, ClassLoader classLoader) {
        offlineComponentLoader.instantiateComponent(context, z, classLoader);
    }

    /**
     * Runs only one branch per call. The enabled path times and loads, and the disabled path
     * uninstalls the plugin package.
     */
    public final void init(Context context) {
        // Any throwable from the enabled path, or from the enabled check itself, goes to the SDK
        // exception reporter rather than up to the caller.
        try {
            if (isEnabled()) {
                // Must run before any report call, because every duration is measured from this
                // value.
                this.startTime = SystemClock.elapsedRealtime();
                CommercialReporter.reportSimpleEvent(getReportTag(), getDuration());
                Logger2.d(getTag(), Base64Decryptor.decodeString(new byte[]{}, 245));
                loadPlugin(context);
            } else {
                // Removal failures are swallowed here, so they are neither reported nor rethrown.
                try {
                    Logger2.d(getTag(), StringDecoder.decryptString(new byte[]{}, 221));
                    PluginSolder.removePlugin(context, getPluginPackage());
                } catch (Throwable unused) {
                }
            }
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    /**
     * When the host flag is set, loading is synchronous. Otherwise the result arrives later
     * through the PluginSolder callback.
     */
    private void loadPlugin(Context context) {
        // Use the component from the host's own class loader instead of the downloaded plugin
        if (ComponentConfig.loadFromHost) {
            Logger2.d(getTag(), StringDecoder.decryptString(new byte[]{}, 230));
            // Passes false as the flag and uses the concrete subclass's own class loader, so no
            // download or install happens.
            instantiateComponent(context, false, getClass().getClassLoader());
            return;
        }
        // The config is built, and possibly reported as incomplete, before the request is issued.
        // Loading still proceeds even if required fields are empty.
        PluginInfo pluginInfo = createSolderConfig();
        Logger2.d(getTag(), StringDecoder.decryptString(new byte[]{}, 241) + pluginInfo);
        // Each override below casts the task to PluginRequest, and post-load also casts the plugin
        // to PluginLoader. A task of another type would throw ClassCastException inside the
        // callback.
        PluginSolder.loadPlugin(context, pluginInfo, new PluginCallback.Adapter() {
            // Written in pre-update and read in post-update to time the update phase. If
            // post-update arrives without a pre-update, this is still 0 and the difference is the
            // whole elapsedRealtime.
            public long callbackStartTime;

            private void handlePreUpdate(PluginRequest request) {
                super.onPreUpdate(request);
                this.callbackStartTime = SystemClock.elapsedRealtime();
                // Chooses between two fixed messages based on isUpgrade. The post-load step later
                // compares statusMessage against a fixed string, so this choice affects the flag
                // given to the component.
                OfflineComponentLoader.updateStatusMessage(OfflineComponentLoader.this, request.isUpgrade() ? StringDecoder.decryptString(new byte[]{}, 67) : StringDecoder.decryptString(new byte[]{}, 156));
                Logger2.d(OfflineComponentLoader.this.getTag(), Base64Decryptor.decodeString(new byte[]{}, 9));
                CommercialEventReporter.reportDetailTagged(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this));
            }

            private void handleCanceled(PluginRequest request) {
                super.onCanceled(request);
                Logger2.d(OfflineComponentLoader.this.getTag(), StringDecoder.decryptString(new byte[]{}, 123));
                OfflineComponentLoader.updateStatusMessage(OfflineComponentLoader.this, Base64Decryptor.decodeString(new byte[]{}, 1));
                // Reports the version code taken from the request manager's config, not the
                // version requested in PluginInfo.
                CommercialReporter.reportIntEvent(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), request.getManager().getConfig().getVersionCode());
            }

            @Override
            public final void onStart(PluginTask pluginTask) {
                handleStart((PluginRequest) pluginTask);
            }

            @Override
            public final void onPreUpdate(PluginTask pluginTask) {
                handlePreUpdate((PluginRequest) pluginTask);
            }

            @Override
            public final void onPostUpdate(PluginTask pluginTask) {
                handlePostUpdate((PluginRequest) pluginTask);
            }

            @Override
            public final void onCanceled(PluginTask pluginTask) {
                handleCanceled((PluginRequest) pluginTask);
            }

            @Override
            public final void onPostLoad(PluginTask pluginTask, Plugin2 plugin2) {
                handlePostLoad((PluginRequest) pluginTask, (PluginLoader) plugin2);
            }

            @Override
            public final void onFail(PluginTask pluginTask, PluginError pluginError) {
                handleFail((PluginRequest) pluginTask, pluginError);
            }

            @Override
            public final void onPreLoad(PluginTask pluginTask) {
                handlePreLoad((PluginRequest) pluginTask);
            }

            private void handleStart(PluginRequest request) {
                super.onStart(request);
                Logger2.d(OfflineComponentLoader.this.getTag(), Base64Decryptor.decodeString(new byte[]{}, 120));
                CommercialReporter.reportStringEvent(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this));
            }

            private void handlePostUpdate(PluginRequest request) {
                super.onPostUpdate(request);
                Logger2.d(OfflineComponentLoader.this.getTag(), StringDecoder.decryptString(new byte[]{}, 21));
                // Covers only the time between pre-update and post-update. The separate durationOf
                // value covers the time since init.
                long updateDuration = SystemClock.elapsedRealtime() - this.callbackStartTime;
                CommercialEventReporter.reportDetailTimed(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), updateDuration, OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this));
            }

            private void handlePostLoad(PluginRequest request, PluginLoader pluginLoader) {
                super.onPostLoad(request, pluginLoader);
                Logger2.d(OfflineComponentLoader.this.getTag(), StringDecoder.decryptString(new byte[]{}, 78));
                CommercialReporter.reportNamedEvent(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this));
                // Passes true unless statusMessage equals one fixed string. The component is
                // created from the plugin's own class loader, not the host's.
                OfflineComponentLoader.instantiateComponentOf(OfflineComponentLoader.this, context, !Base64Decryptor.decodeString(new byte[]{}, 72).equals(OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this)), pluginLoader.getPluginClassLoader());
            }

            private void handlePreLoad(PluginRequest request) {
                super.onPreLoad(request);
                Logger2.d(OfflineComponentLoader.this.getTag(), StringDecoder.decryptString(new byte[]{}, 177));
                CommercialReporter.reportTaggedEvent(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this));
            }

            private void handleFail(PluginRequest request, PluginError pluginError) {
                super.onFail(request, pluginError);
                // Only requests whose state equals 1 also send the detailed event carrying the
                // error message. Every failure sends the full event on the next statement.
                if (request.getState() == 1) {
                    CommercialEventReporter.reportDetailedEvent(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), pluginError.getCode(), OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this), pluginError.getMessage());
                }
                CommercialReporter.reportFullEvent(OfflineComponentLoader.this.getReportTag(), OfflineComponentLoader.durationOf(OfflineComponentLoader.this), pluginError.getCode(), Base64Decryptor.decodeString(new byte[]{}, 137) + pluginError.getMessage(), OfflineComponentLoader.statusMessageOf(OfflineComponentLoader.this));
                Logger2.d(OfflineComponentLoader.this.getTag(), StringDecoder.decryptString(new byte[]{}, 133) + pluginError);
            }
        });
    }

    /**
     * Fills a PluginInfo with auto-update off and enable on, using the package as the plugin name
     * and the plugin name as the tag.
     */
    private PluginInfo createSolderConfig() {
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.name = getPluginPackage();
        pluginInfo.enable = true;
        pluginInfo.autoUpdate = false;
        // The subclass URL passes through IdcManager.resolveUrl before use, so the stored URL can
        // differ from getDownloadUrl.
        pluginInfo.downloadUrl = IdcManager.getInstance().resolveUrl(getDownloadUrl());
        pluginInfo.version = getPluginVersion();
        pluginInfo.tag = getPluginName();
        // Only when verification is configured is the subclass signature stored in crc and
        // hasMd5Sign marked true. Otherwise neither field is set here.
        if (ComponentConfig.verifyPluginSign) {
            pluginInfo.crc = getPluginSign();
            pluginInfo.hasMd5Sign = true;
        }
        // If any of the four values is null or empty, a single event with code 6001 is reported.
        // This only reports; it does not stop the load.
        if (TextUtils.isEmpty(getPluginName()) || TextUtils.isEmpty(getPluginPackage()) || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getDownloadUrl())) {
            CommercialReporter.reportFullEvent(getReportTag(), getDuration(), 6001, StringDecoder.decryptString(new byte[]{}, 92), this.statusMessage);
        }
        return pluginInfo;
    }

    private void reportLoaded() {
        Logger2.d(getTag(), StringDecoder.decryptString(new byte[]{}, 83) + getDuration());
        CommercialReporter.reportBasicEvent(getReportTag(), getDuration());
    }

    /**
     * Reports success timing first, then creates the class with newInstance, which needs a public
     * no-argument constructor.
     */
    private void instantiateComponent(Context context, boolean z, ClassLoader classLoader) {
        reportLoaded();
        String componentClassName = getComponentClassName();
        try {
            T component = (T) classLoader.loadClass(componentClassName).newInstance();
            Logger2.d(getTag(), StringDecoder.decryptString(new byte[]{}, 171) + component.getClass().getName() + Base64Decryptor.decodeString(new byte[]{}, 195) + z + StringDecoder.decryptString(new byte[]{}, 124) + classLoader);
            // Reached only if loading, construction and the cast all succeed.
            onComponentLoaded(context, z, component);
        } catch (Throwable th) {
            // Any throwable, such as a missing class, a failed constructor or a type that isn't
            // IOfflineCompo, is reported with code 4005 and logged. In that case onComponentLoaded
            // is not called.
            CommercialReporter.reportFullEvent(getReportTag(), getDuration(), 4005, StringDecoder.decryptString(new byte[]{}, 227), this.statusMessage);
            Logger2.e(getTag(), Base64Decryptor.decodeString(new byte[]{}, 195) + componentClassName, th);
        }
    }

    /**
     * Based on elapsedRealtime, so wall-clock changes do not affect it. Before init, it equals the
     * whole time since boot.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    /**
     * Public hook for callers to report a failure with code 5001. The given int is appended to the
     * message.
     */
    public final void reportLoadFailure(int i) {
        Logger2.d(getTag(), Base64Decryptor.decodeString(new byte[]{}, 38) + getDuration());
        CommercialReporter.reportFullEvent(getReportTag(), getDuration(), 5001, Base64Decryptor.decodeString(new byte[]{}, 253) + i, this.statusMessage);
    }

    public final void reportVersion() {
        Logger2.d(getTag(), Base64Decryptor.decodeString(new byte[]{}, 81) + getDuration());
        // Reads the version code from the PluginManager2 singleton's config, not from this
        // loader's getPluginVersion.
        int versionCode = PluginManager2.getInstance().getConfig().getVersionCode();
        CommercialReporter.reportCountEvent(getReportTag(), getDuration(), versionCode);
    }
}
