/*
 * Keeps a process-wide OAID string in a static field and fills it from several sources in priority
 * order. obtainOaid prefers an enabled custom value, then the cached field, then either schedules
 * a background fetch or reads the value persisted in CounterStore. The background task reloads the
 * persisted value, then tries a fetcher chosen by Build.MANUFACTURER, then a supported
 * OADIDSDKHelper variant, persisting non-empty results. initStarted keeps background runs from
 * overlapping, fetchStarted limits the storage read to once, and sGetOaidFail stops manufacturer
 * lookups after an empty result.
 */
package com.kwad.sdk.core.identity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.e.oaid.BundleOaidFetcher;
import com.kwad.sdk.core.e.oaid.ClassOaidFetcher;
import com.kwad.sdk.core.e.oaid.IdServiceClient;
import com.kwad.sdk.core.e.oaid.OaidAidlFetcher;
import com.kwad.sdk.core.e.oaid.OaidServiceClient;
import com.kwad.sdk.core.e.oaid.PackageOaidFetcher;
import com.kwad.sdk.core.e.oaid.ProviderOaidFetcher;
import com.kwad.sdk.core.e.oaid.ProviderOaidReader;
import com.kwad.sdk.core.e.oaid.ReflectOaidReader;
import com.kwad.sdk.core.e.oaid.SerIdServiceClient;
import com.kwad.sdk.core.e.oaid.SettingsOaidFetcher;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.CounterStore;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.CustomDeviceInfo;
import com.kwad.sdk.utils.DeviceInfoSwitch;

import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto.Base64Decryptor;

public final class OaidManager {

    /**
     * Flipped to true by the caller that schedules the background task and reset in the last step
     * of doTask.
     */
    private static final AtomicBoolean initStarted = new AtomicBoolean();
    /**
     * After the first readOaid call flips this, readOaid returns cachedOaid without touching
     * storage, even if the stored value changes.
     */
    private static final AtomicBoolean fetchStarted = new AtomicBoolean();
    /**
     * An empty value means not yet known; every check uses TextUtils.isEmpty, so a null passed to
     * setOaid is treated the same way.
     */
    private static String cachedOaid = "";

    /**
     * Example: the first call reads a stored value into cachedOaid and returns it; a later call
     * returns whatever cachedOaid holds then, which setOaid may have replaced.
     */
    private static String readOaid() {
        if (fetchStarted.getAndSet(true)) {
            return cachedOaid;
        }
        cachedOaid = CounterStore.getString(StringDecoder.decode(new byte[]{}, 184),
                Base64Decryptor.decrypt(new byte[]{}, 66), "");
        return cachedOaid;
    }

    public static String getOaid() {
        return readOaid();
    }

    public static AtomicBoolean getInitStarted() {
                return initStarted;
    }

    public static String obtainOaid(Context context) {
        // The custom value wins only when its switch is on and the value is non-empty; otherwise
        // lookup continues.
        if (CustomDeviceInfo.isCustomOaidEnabled() && !TextUtils.isEmpty(CustomDeviceInfo.getCustomOaid())) {
            return CustomDeviceInfo.getCustomOaid();
        }
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        // When custom values are off and reading is allowed, the fetch runs in the background and
        // this call returns the still-empty cache; a result appears only on a later call.
        if (!CustomDeviceInfo.isCustomOaidEnabled() && DeviceInfoSwitch.canReadOaid()) {
            initAsync(context);
            return cachedOaid;
        }
        // Reached when the custom switch is on but its value is empty, or reading is not allowed;
        // the persisted value is read only if readOaid has not run before.
        return cachedOaid = readOaid();
    }

    /**
     * Exits early on an existing cache, a null context, or an earlier empty result, so the
     * fetchers run at most until one attempt yields nothing.
     */
    private static void loadOaid(Context context){
        if (!TextUtils.isEmpty(cachedOaid)) {
            return;
        }
        if (context == null) {
            return;
        }
        if (sGetOaidFail) {
            return;
        }

        Context appContext = context.getApplicationContext();
        try {
            // Upper-cased with the default locale before each equality test; a manufacturer
            // matching no constant leaves cachedOaid empty.
            String manufacturer = Build.MANUFACTURER.toUpperCase();
            // 按厂商选择对应的 oaid 获取方式
            if (manufacturer.equals(Base64Decryptor.decrypt(new byte[]{}, 100))) {
                cachedOaid = new IdServiceClient(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 140))) {
                cachedOaid = new ClassOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 49))
                    || manufacturer.equals(Base64Decryptor.decrypt(new byte[]{}, 117))) {
                cachedOaid = new SerIdServiceClient(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 189))
                    || manufacturer.equals(StringDecoder.decode(new byte[]{}, 191))) {
                cachedOaid = new ProviderOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(Base64Decryptor.decrypt(new byte[]{}, 247))) {
                cachedOaid = new ReflectOaidReader(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 79))
                    || manufacturer.equals(Base64Decryptor.decrypt(new byte[]{}, 137))) {
                cachedOaid = new OaidAidlFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 87))) {
                cachedOaid = new OaidServiceClient(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 212))) {
                cachedOaid = new PackageOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 227))) {
                cachedOaid = new ProviderOaidReader(appContext).getOAID();
            } else if (manufacturer.equals(StringDecoder.decode(new byte[]{}, 56))) {
                cachedOaid = new BundleOaidFetcher(appContext).getOAID();
            } else if (manufacturer.equals(Base64Decryptor.decrypt(new byte[]{}, 38))
                    || manufacturer.equals(StringDecoder.decode(new byte[]{}, 39))
                    || manufacturer.equals(Base64Decryptor.decrypt(new byte[]{}, 251))) {
                cachedOaid = new SettingsOaidFetcher(appContext).getOAID();
            }
            Logger2.i(StringDecoder.decode(new byte[]{}, 92), StringDecoder.decode(new byte[]{}, 211) + manufacturer
                    + StringDecoder.decode(new byte[]{}, 206) + cachedOaid);
            // An empty result from any branch, including no match, sets the flag so later calls
            // skip the fetchers; a thrown exception returns through the catch without setting it,
            // so that case is retried next time.
            if (TextUtils.isEmpty(cachedOaid)) {
                sGetOaidFail = true;
            }
            persistOaid(cachedOaid);
        } catch (Throwable e) {
            Logger2.printStackTraceOnly(e);
            return;
        }
    }

    /**
     * Runs the manufacturer lookup synchronously on the calling thread.
     */
    public static void prepareOaid(Context context) {
        loadOaid(context);
    }

    /**
     * Empty values are not written, so an empty result never overwrites a stored one.
     */
    private static void persistOaid(String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            CounterStore.putString(StringDecoder.decode(new byte[]{}, 224),
                    Base64Decryptor.decrypt(new byte[]{}, 177), oaid);
        }
    }

    /**
     * Overwrites the cache unconditionally, even with empty or null, and returns the argument
     * unchanged.
     */
    public static String setOaid(String oaid) {
        cachedOaid = oaid;
        return oaid;
    }

    public static void cacheOaid(String oaid) {
        persistOaid(oaid);
    }

    /**
     * A null context does nothing and leaves initStarted untouched; getAndSet lets only the caller
     * that changes it from false to true schedule a task.
     */
    private static void initAsync(final Context context) {
        if (context == null) return;

        if (initStarted.getAndSet(true)) {
            return;
        }

        com.kwad.sdk.utils.TaskExecutor.execute(
                new Task() {
                    @Override
                    public final void doTask() {
                        // Loads the persisted value into the cache first; if storage held one, the
                        // manufacturer and helper steps are skipped.
                        OaidManager.setOaid(OaidManager.getOaid());
                        if (!TextUtils.isEmpty(cachedOaid)) {
                            return;
                        }
                        // The helper step below runs even when this lookup succeeded, so a helper
                        // result can overwrite the manufacturer result.
                        prepareOaid(context);

                        // Only the first supported helper is queried; its callback overwrites the
                        // cache, persists the value if non-empty, and calls onOaidReady.
                        if (OADIDSDKHelper.isSupport()) {
                            OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() {
                                @Override
                                public final void onOaidResult(String oaid) {
                                    OaidManager.setOaid(oaid);
                                    OaidManager.cacheOaid(oaid);
                                    OaidManager.onOaidReady();
                                }
                            });
                        } else if (OADIDSDKHelper25.isSupport()) {
                            OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback() {
                                @Override
                                public final void onOaidResult(String oaid) {
                                    OaidManager.setOaid(oaid);
                                    OaidManager.cacheOaid(oaid);
                                    OaidManager.onOaidReady();
                                }
                            });
                        }
                        // Clearing the guard lets a later obtainOaid schedule another fetch.
                        OaidManager.getInitStarted().set(false);
                    }
                });
    }

    /**
     * Empty hook called after each helper callback delivers a value.
     */
    public static void onOaidReady() {
    }


    // 厂商方式获取 oaid 失败后置为 true，之后不再重试
    private static boolean sGetOaidFail;
}
