/*
 * Decides once, when the singleton is built, whether loading is supported, by comparing a static
 * string field of a class found by name against a fixed string. loadAd takes the page URL from the
 * ad's MaterialInfo and passes it to loadHelper, which builds a helper object through a static
 * factory found by reflection, giving it a resolved Context and that URL. loadAd then creates a
 * request object by reflection, fills in the ad string, client string and a type code, and hands
 * it to a method on the helper. Failure paths report an event, call the listener's onFailure and
 * post a toast, while success posts onSuccess. The loaded, retriesLeft and helper fields persist
 * across calls, so the first helper that loads is reused.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.Toast;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.ReflectUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.MaterialInfo;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class AdSdkCheckHelper {

    /**
     * Set only by the constructor; any reflection failure there leaves it false, and loadHelper
     * refuses to build a helper while it is false.
     */
    private boolean supported = false;

    /**
     * Becomes true only after the factory call returns; from then on loadHelper returns at once
     * and keeps the first helper.
     */
    private AtomicBoolean loaded = new AtomicBoolean(false);
    /**
     * Limits load attempts. getAndDecrement returns 3, 2, then 1 for the allowed attempts, and 0
     * or less after that. Each call that reaches the counter uses an attempt, including ones that
     * stop for empty input, a missing app or an unsupported state.
     */
    private AtomicInteger retriesLeft = new AtomicInteger(3);

    private AtomicBoolean started = new AtomicBoolean(false);

    /**
     * Result of the reflective factory. It stays null until a load succeeds, and loadAd treats
     * null as failure.
     */
    private Object helper;

    /**
     * volatile so the double-checked locking in getInstance never exposes a partly built instance
     * to another thread.
     */
    private static volatile AdSdkCheckHelper instance;

    private void showToast(){
        // The toast is posted through AsyncExecutor with the SDK context, centred and shown for a
        // long duration, so callers never wait on it.
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Context context;
                context = SdkContext.getContext() ;
                ToastUtils.show(context, Base64Decryptor.decodeString(new byte[]{}, 104), Toast.LENGTH_LONG, Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
            }
        });

    }

    /**
     * Comparison is lexicographic, not numeric. For example, "ab".compareTo("b") is negative, so a
     * field value of "b" against a module string of "ab" sets supported.
     */
    private AdSdkCheckHelper() {
        try {
            Class<?> clazz = Class.forName(Base64Decryptor.decodeString(new byte[]{51, 98, 76, 100, 47, 111, 76, 90, 112, 87, 48, 111,
                    75, 109, 122, 98, 47, 116, 109, 86, 98, 90, 49, 103, 114, 76, 111, 87, 97, 55, 99, 88, 87, 76, 75, 84, 108,
                    110, 43, 122, 66, 86, 108, 51, 66, 84, 76, 109, 65, 111, 103, 61, 10}, 159));
            Field sdkField = clazz.getDeclaredField(StringDecoder.decode(new byte[]{}, 205));
            // get(null) reads a static field; if the field is an instance field, it throws and the
            // catch below applies.
            Object obj = sdkField.get(null);
            if (obj instanceof String) {
                String sdkName = (String) obj;
                String moduleName = Base64Decryptor.decodeString(new byte[]{}, 252);
                // Locale.ROOT keeps the lowercasing the same whatever the device locale is.
                if (moduleName.toLowerCase(Locale.ROOT).compareTo(sdkName.toLowerCase(Locale.ROOT)) <= 0) {
                    supported = true;
                }
            }
        } catch (Throwable e) {
            // Throwable also covers a missing class, a missing field and access or linkage errors,
            // so construction itself never fails.
            supported = false;
        }
    }

    /**
     * The second null check inside the lock stops two threads from each creating an instance.
     */
    public static AdSdkCheckHelper getInstance() {
        if (instance == null) {
            synchronized (AdSdkCheckHelper.class) {
                if (instance == null) {
                    instance = new AdSdkCheckHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false when there is no context. Otherwise it first asks whether any activity in the
     * target package answers an intent with a fixed action and category.
     */
    private boolean hasInstalledApp() {
        Context context = SdkContext.getContext();

        if (context == null){
            return false;
        }

        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, 195));
        intent.addCategory(StringDecoder.decode(new byte[]{}, 122));
        String packageName = Base64Decryptor.decodeString(new byte[]{}, 46);
        intent.setPackage(packageName);
        List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(intent, 0);
        // An empty result falls back to a plain installed-package check, which is skipped entirely
        // on devices that AdUtils reports as restricted.
        if (resolveInfoList.size() > 0) {
            return true;
        } else {
            if (AdUtils.isDeviceRestricted(context)) {
                return false;
            }
            return AdUtils.isPackageInstalled(context, packageName);
        }
    }

    /**
     * Reports supported as 1 or 0.
     */
    public int getStatus() {
        if (supported) {
            return 1;
        }
        return 0;
    }

    public boolean isSupported() {
        return supported;
    }

    /**
     * Checks run from cheapest to costliest: already loaded, attempts left, input present, app
     * present, support flag, and then the reflective work.
     */
    private void loadHelper(String extra) {
        if (loaded.get()) {
            return;
        }

        if (retriesLeft.getAndDecrement() <= 0) {
            return;
        }

        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(extra)) {
            reportEvent(Base64Decryptor.decodeString(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 81));
            return;
        }

        if (!hasInstalledApp()) {
            reportEvent(Base64Decryptor.decodeString(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 129));
            return;
        }

        if (!supported) {
            reportEvent(StringDecoder.decode(new byte[]{}, 94), Base64Decryptor.decodeString(new byte[]{}, 151));
            return;
        }

        try {
            // The factory takes a Context and a String. If it is not found, the whole block is
            // skipped with no report, and loaded stays false.
            Method factoryMethod = ReflectUtils.findMethod(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 251), Context.class, String.class);
            if (factoryMethod != null) {
                // Resolve the context passed to the reflective factory method, falling back step by step.
                Object context = null;
                // The first source is the manager's context function, asked with a type 3 request
                // for a Context argument. The SDK context is used only if that source gives null.
                Function<SparseArray<Object>, Object> contextFunction = AdSdkManager.getInstance().getContextFunction();
                if (contextFunction != null) {
                    RequestBuilder builder = RequestBuilder.builder().type(3).argType(Context.class);
                    context = contextFunction.apply(builder.build());
                }
                if (context == null) {
                    context = SdkContext.getContext();
                }
                // Compares two fixed strings to choose which no-argument static method is tried as
                // the last context source. At most one of the two branches below runs.
                boolean isApplicationContext = StringDecoder.decode(new byte[]{}, 132).equals(Base64Decryptor.decodeString(new byte[]{}, 114));
                if (!isApplicationContext && context == null) {
                    Method genMethod = ReflectUtils.findMethod(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 149));
                    if (genMethod != null) {
                        context = genMethod.invoke(null);
                    }
                }
                if (isApplicationContext && context == null) {
                    Method method = ReflectUtils.findMethod(Base64Decryptor.decodeString(new byte[]{86, 84, 112, 86, 100, 104, 120, 98, 73, 118,
                            47, 120, 54, 55, 73, 70, 73, 104, 103, 102, 53, 104, 68, 106, 98, 49, 55, 67, 108, 82, 101, 107, 120, 121,
                            119, 81, 70, 102, 103, 105, 108, 80, 79, 99, 119, 79, 89, 43, 120, 65, 61, 61, 10}, 3),
                            StringDecoder.decode(new byte[]{}, 57));
                    if (method != null) {
                        context = method.invoke(null);
                    }
                }
                // Returning here leaves loaded false, so a later call can try again while attempts
                // remain.
                if (context == null) {
                    reportEvent(Base64Decryptor.decodeString(new byte[]{117, 100, 113, 72, 52, 52, 88, 83, 116, 69, 65, 71, 67, 49, 67,
                            108, 10}, 55), StringDecoder.decode(new byte[]{}, 24));
                    return;
                }
                // The factory is invoked statically, with the resolved context and the page URL.
                helper = factoryMethod.invoke(null, context, extra);

                reportEvent(StringDecoder.decode(new byte[]{}, 35), "");

                loaded.set(true);
            }
        } catch (Throwable e) {
            // Any reflective failure lands here, including exceptions thrown inside the factory,
            // with the message appended to the report text; loaded stays false.
            reportEvent(StringDecoder.decode(new byte[]{}, 56), Base64Decryptor.decodeString(new byte[]{}, 102) + e.getMessage());
        }
    }

    /**
     * The description JSON is added only when errorMsg is non-empty, so the success report carries
     * just the ad type. Every exception is swallowed, so reporting never breaks loading.
     */
    private void reportEvent(String adType, String errorMsg) {
        try {
            AdEventBuilder builder = AdEventBuilder.create();

            if (!TextUtils.isEmpty(errorMsg)) {
                JSONObject extra = new JSONObject();
                extra.put(Base64Decryptor.decodeString(new byte[]{}, 63), errorMsg);

                builder.setDescription(extra.toString());
            }

            builder.setAdType(adType);

            // The supplier returns the same builder on every call, and adType also serves as the
            // reporting key.
            AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
                @Override
                public EventRequest get() {
                    return builder;
                }
            }, adType);
        } catch (Throwable e) {
        }
    }

    /**
     * The listener is called on every path, so it must not be null. adString and clientString are
     * copied into the request object unchanged.
     */
    public void loadAd(final AdModel adContext, final String adString, String clientString, final DeepLinkHandler.Listener listener, String type, boolean inUrlParams) {
        try {
            if (adContext == null) {
                listener.onFailure();
                showToast();
                return;
            }

            MaterialInfo info = adContext.getAdRewardPlayer();

            if (info == null) {
                reportEvent(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{61, 88, 57, 92, 53, 127, 77, -126, -61, -37,
                        -120, 49, 16, 41, 107, -110, 103, -109, 93}, 189));
                listener.onFailure();
                showToast();
                return;
            } else {
                // loadHelper may return without loading anything, so the outcome is judged by the
                // helper field, which may still hold a helper from an earlier call.
                loadHelper(info.getPageUrl());
            }

            if (helper == null) {
                listener.onFailure();
                showToast();
                return;
            }

            // The request class is created through its no-argument constructor, and its non-public
            // fields are written after setAccessible.
            Class<?> helperClass = Class.forName(StringDecoder.decode(new byte[]{}, 74));
            Object adHelper = helperClass.newInstance();
            Field adField = helperClass.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 100));
            adField.setAccessible(true);
            adField.set(adHelper, adString);
            Field clientField = helperClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 241));
            clientField.setAccessible(true);
            clientField.set(adHelper, clientString);
            Field adTypeField = helperClass.getDeclaredField(StringDecoder.decode(new byte[]{}, 186));
            adTypeField.setAccessible(true);
            try {
                // The type code is read from a static field of the same class; if that field is
                // missing or unreadable, 0 is stored instead.
                Field codeField = helperClass.getDeclaredField(Base64Decryptor.decodeString(new byte[]{}, 208));
                adTypeField.set(adHelper, codeField.get(null));
            } catch (Throwable e) {
                adTypeField.set(adHelper, 0);
            }

            // The method is looked up as a public method on the helper's runtime class. Its
            // parameter type is the request class's superclass, so the request object is passed as
            // its parent type.
            final Method method = helper.getClass().getMethod(StringDecoder.decode(new byte[]{}, 76), helperClass.getSuperclass());

            info.setSortOrder(2);
            // These reports are sent before the helper is invoked, so they go out even if the
            // invoke below throws.
            AdReporter.reportError(adContext, type, Base64Decryptor.decodeString(new byte[]{84, 105, 116, 77, 77, 86, 85, 67, 102, 114,
                    55, 66, 51, 112, 108, 106, 83, 71, 100, 50, 107, 107, 50, 110, 89, 71, 84, 65, 111, 106, 109, 88, 48, 103,
                    61, 61, 10}, 141), (Throwable) null);

            HashMap<String, Object> extraPickedParam = new HashMap<>();
            extraPickedParam.put(Base64Decryptor.decodeString(new byte[]{}, 228), Base64Decryptor.decodeString(new byte[]{56, 90, 84, 86,
                    115, 78, 109, 84, 122, 104, 86, 81, 85, 106, 80, 79, 55, 102, 102, 110, 72, 47, 119, 66, 48, 77, 90, 104,
                    66, 81, 61, 61, 10}, 107));
            AdReporter.reportMapEvent(adContext, type, StringDecoder.decode(new byte[]{}, 232), extraPickedParam);

            AdEventReporter2.getInstance().reportAdAsync(adContext, type, inUrlParams);

            // The invoke runs on the calling thread; only the success callback is posted to
            // AsyncExecutor.
            method.invoke(helper, adHelper);

            // onSuccess is delivered asynchronously, whereas every onFailure in this method is
            // called synchronously.
            AsyncExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess();
                }
            });

        } catch (Throwable e) {
            // Any failure in building or invoking the request is reported with its message,
            // followed by onFailure and the toast.
            reportEvent(Base64Decryptor.decodeString(new byte[]{}, 49), Base64Decryptor.decodeString(new byte[]{}, 148) + e.getMessage());
            listener.onFailure();
            showToast();
        }
    }
}
