/*
 * Gathers device, build, class-loader, USB and sensor signals and sends them as ad event reports
 * through AdEventReporter, each built by a RequestSupplier whose get() assembles the event when
 * the reporter calls it. collectAll runs the one-off reports in a fixed order, gated by the SDK
 * settings. initCollector starts the AppContextProvider collector, whose callbacks come back
 * through ReportListener into postJson. sampleAndReport starts sensor listening, and its data
 * flows to sendToPlugin and postPayload. The remaining methods are thin wrappers over
 * AppContextProvider and Verifier that catch failures and return a fallback value.
 */
package com.bytedance.sdk.openadsdk.core.util;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.component.panglearmor.AppContextProvider;
import com.bytedance.sdk.component.panglearmor.ReportCallback;
import com.bytedance.sdk.component.panglearmor.SoftDecTool;
import com.bytedance.sdk.component.panglearmor.Verifier;
import com.bytedance.sdk.component.panglearmor.collector.CollectorBuilder;
import com.bytedance.sdk.component.panglearmor.sensor.SensorCollector;
import com.bytedance.sdk.component.panglearmor.sensor.SensorConfig;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.bridge.PluginValueParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSessionInfo;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.EventPayload;
import com.bytedance.sdk.openadsdk.core.hs.DeviceInfo;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.network.NetworkInfoProvider;
import com.bytedance.sdk.openadsdk.core.network.NetworkMonitor2;
import com.bytedance.sdk.openadsdk.core.network.OperatorResolver;
import com.bytedance.sdk.openadsdk.core.permission.PermissionHelper;
import com.bytedance.sdk.openadsdk.core.plugin.AdPluginService;
import com.bytedance.sdk.openadsdk.core.plugin.EventArgs;
import com.bytedance.sdk.openadsdk.core.plugin.PluginDispatcher;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.text.crypto.decode.TextDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnvReporter {
    /**
     * Outcome codes returned by checkTimeValidity: defaultResult 2 means the input could not be
     * parsed or verified, suspiciousResult 1 means a verified line with too large a time gap, and
     * normalResult 0 means a verified line within maxTimeDiff.
     */
    public static int defaultResult = 2;
    /**
     * Largest absolute difference between the first two fields of a request line that
     * checkTimeValidity still treats as normal, in the same units as those fields.
     */
    private static int maxTimeDiff = 300;
    public static int normalResult = 0;
    /**
     * Created once by sampleAndReport and registered with SensorCollector; volatile so a listener
     * set by one thread is seen by the others.
     */
    private static volatile SensorCollector.DataCallback listener = null;
    public static int suspiciousResult = 1;

    /**
     * Everything, including postJson, sits in one try, so if any put fails nothing is reported.
     */
    public static void reportDeviceState() {
        Context context = SdkContext.getContext();
        if (context == null) {
            return;
        }

        JSONObject json = new JSONObject();
        NetworkMonitor2 networkMonitor = NetworkMonitor2.getInstance(context);
        try {
            json.put(TextDecoder.decodeString(new byte[]{}, 154), PermissionHelper.checkPermission(context, StringDecoder.decryptString(new byte[]{}, 58)));
            json.put(TextDecoder.decodeString(new byte[]{}, 94), PermissionHelper.checkPermission(context, StringDecoder.decryptString(new byte[]{}, 70)));
            json.put(TextDecoder.decodeString(new byte[]{}, 37), OperatorResolver.getOperatorName());
            int networkType = networkMonitor.getNetworkType();
            json.put(StringDecoder.decryptString(new byte[]{}, 200), networkType);

            postJson(json.toString(), StringDecoder.decryptString(new byte[]{}, 57));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Only names that Class.forName resolves are kept; forName also runs the class's static
     * initializer, and only ClassNotFoundException is caught here.
     */
    public static void reportLoadedClasses() {
        String[] classNames = SdkContext.getSdkSettings().getClassNames();
        if (classNames == null || classNames.length <= 0) {
            return;
        }
        ArrayList<String> classNameList = new ArrayList<>();
        for (String className : classNames) {
            try {
                Class.forName(className);
                classNameList.add(className);
            } catch (ClassNotFoundException ignored) {
            }
        }
        // An empty result sends no event, so a report only appears when at least one listed class
        // loaded.
        if (classNameList.size() > 0) {
            reportLoadedClassNames(classNameList);
        }
    }

    /**
     * The provider on DeviceInfo is set even when loadCachedInfo returns null, so a missing cache
     * clears it. Returns null for a null payload or an empty string form.
     */
    public static String fetchInfoString() {
        EventPayload eventPayload = loadCachedInfo();
        DeviceInfo.getInstance().setProvider(eventPayload);
        if (eventPayload != null) {
            String payloadString = eventPayload.toString();
            if (!TextUtils.isEmpty(payloadString)) {
                return payloadString;
            }
        }
        return null;
    }

    public static String getRuntimeKey() {
        return AppContextProvider.getRuntimeInfo();
    }

    /**
     * One Throwable catch covers every step, so a failure midway keeps whatever was already put;
     * for example, the USB array added before a failed class lookup is still posted.
     */
    public static void reportClassLoaderInfo() {
        JSONObject json = new JSONObject();
        try {
            JSONArray jsonArray = getUsbAccessoryJson();
            // The USB key is only added when at least one accessory was read.
            if (jsonArray.length() > 0) {
                json.put(StringDecoder.decryptString(new byte[]{}, 30), jsonArray);
            }
            JSONObject loaderJson = new JSONObject();
            ClassLoader classLoader = Class.forName(TextDecoder.decodeString(new byte[]{}, 174)).getClassLoader();

            if (classLoader != null) {
                loaderJson.put(TextDecoder.decodeString(new byte[]{}, 8), classLoader.getClass().getName());
                // Walks up from the loader's direct superclass, stopping at null or at the stop
                // class, and hands off to collectDexElements at the first superclass whose name
                // matches the target.
                for (Class<?> superclass = classLoader.getClass().getSuperclass(); superclass != null
                        && !superclass.getName().equals(TextDecoder.decodeString(new byte[]{}, 93)); superclass = superclass.getSuperclass()) {
                    if (superclass.getName().equals(StringDecoder.decryptString(new byte[]{}, 235))) {
                        collectDexElements(classLoader, superclass, loaderJson);
                        break;
                    }
                }
            }
            json.put(TextDecoder.decodeString(new byte[]{}, 160), loaderJson);
        } catch (Throwable ignored) {
        }
        if (json.length() > 0) {
            postJson(json.toString(), StringDecoder.decryptString(new byte[]{}, 72));
        }
    }

    /**
     * When the SDK manager is not yet initialized, setBlt(false) is applied before the env info is
     * read. On any Throwable the caller gets the Base64 error report from encodeErrorReport
     * instead of env info.
     */
    public static String collectEnvSafely() {
        try {
            if (!AdSdkManager.getInstance().isInitialized()) {
                SoftDecTool.setBlt(false);
            }
            return AppContextProvider.getEnvInfo();
        } catch (Throwable globalError) {
            Logger2.logError(globalError);
            return encodeErrorReport(globalError);
        }
    }

    /**
     * Returns an empty array when there are no accessories; null entries are skipped, and an
     * accessory whose put throws is logged and left out, so the array may be shorter than the
     * list.
     */
    public static JSONArray getUsbAccessoryJson() {
        UsbManager usbManager = (UsbManager) SdkContext.getContext().getSystemService(TextDecoder.decodeString(new byte[]{}, 164));
        UsbAccessory[] accessoryList = usbManager.getAccessoryList();
        JSONArray accessoryArray = new JSONArray();
        if (accessoryList != null) {
            for (UsbAccessory usbAccessory : accessoryList) {
                if (usbAccessory != null) {
                    JSONObject accessoryJson = new JSONObject();
                    try {
                        accessoryJson.put(StringDecoder.decryptString(new byte[]{}, 71), usbAccessory.getManufacturer());
                        accessoryJson.put(TextDecoder.decodeString(new byte[]{}, 61), usbAccessory.getModel());
                        accessoryJson.put(StringDecoder.decryptString(new byte[]{}, 66), usbAccessory.getDescription());
                        accessoryJson.put(StringDecoder.decryptString(new byte[]{}, 68), usbAccessory.getUri());
                        accessoryArray.put(accessoryJson);
                    } catch (JSONException e) {
                        Logger2.logError(e);
                    }
                }
            }
        }
        return accessoryArray;
    }

    /**
     * Each value joins a Build field, a separator and the matching AppContextProvider.getInfo
     * value into one string, so both sources can be compared side by side.
     */
    public static void reportBuildInfo() {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {

            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decryptString(new byte[]{}, 125), Build.BOARD + StringDecoder.decryptString(new byte[]{}, 58) + AppContextProvider.getInfo(StringDecoder.decryptString(new byte[]{}, 30), TextDecoder.decodeString(new byte[]{}, 221)));
                json.put(StringDecoder.decryptString(new byte[]{}, 25), Build.MODEL + TextDecoder.decodeString(new byte[]{}, 79) + AppContextProvider.getInfo(StringDecoder.decryptString(new byte[]{}, 130), StringDecoder.decryptString(new byte[]{}, 83)));
                json.put(TextDecoder.decodeString(new byte[]{}, 35), Build.VERSION.RELEASE + StringDecoder.decryptString(new byte[]{}, 39) + AppContextProvider.getInfo(StringDecoder.decryptString(new byte[]{}, 50), TextDecoder.decodeString(new byte[]{}, 111)));
                json.put(StringDecoder.decryptString(new byte[]{}, 114), Build.MANUFACTURER + StringDecoder.decryptString(new byte[]{}, 224) + AppContextProvider.getInfo(StringDecoder.decryptString(new byte[]{}, 219), TextDecoder.decodeString(new byte[]{}, 41)));
                json.put(TextDecoder.decodeString(new byte[]{}, 38), Build.DISPLAY + StringDecoder.decryptString(new byte[]{}, 110) + AppContextProvider.getInfo(StringDecoder.decryptString(new byte[]{}, 242), StringDecoder.decryptString(new byte[]{}, 43)));
                // The getInfo value is parsed and multiplied by 1000 (1700 becomes 1700000); a
                // non-numeric value makes parseLong throw out of get(), and the reporter gets the
                // exception instead of an event.
                json.put(TextDecoder.decodeString(new byte[]{}, 85), Build.TIME + StringDecoder.decryptString(new byte[]{}, 111) + Long.parseLong(AppContextProvider.getInfo(StringDecoder.decryptString(new byte[]{}, 157), TextDecoder.decodeString(new byte[]{}, 116))) * 1000L);
                return AdEventBuilder.create().setAdType(TextDecoder.decodeString(new byte[]{}, 59)).setDescription(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 157));

    }

    /**
     * The cached payload is only used when events are enabled in settings; a disabled flag, a
     * missing cache or any Throwable all give null.
     */
    public static EventPayload loadCachedInfo() {
        try {
            if (SdkContext.getSdkSettings().isEventEnabled()) {
                EventPayload byCache = NetworkInfoProvider.getInstance(SdkContext.getContext()).getEventPayload();
                if (byCache != null) {
                    return byCache;
                }
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * fetchInfoString and collectEnvSafely always run; the collect flag only gates the four
     * reports that follow, which run in this order.
     */
    public static void collectAll() {
        EnvReporter.fetchInfoString();
        EnvReporter.collectEnvSafely();

        if (SdkContext.getSdkSettings().isCollectEnabled()) {
            reportLoadedClasses();
        } else {
            return;
        }
        reportClassLoaderInfo();
        reportBuildInfo();
        reportDeviceState();
    }

    /**
     * The signature comes from SDK settings; any Throwable from Verifier counts as an invalid
     * signature.
     */
    public static boolean checkSignatureValid() {
        String signature = SdkContext.getSdkSettings().getSignature();
        try {
            return Verifier.verify(signature);
        } catch (Throwable globalError) {
            Logger2.logError(globalError);
            return false;
        }
    }

    /**
     * Enables the builder and attaches ReportListener before build(), so the collector started
     * here sends its callbacks into reportDetailed and postJson.
     */
    public static void initCollector(Context context) {
        CollectorBuilder builder = new CollectorBuilder(context, SdkConfig.getInstance(context), TextDecoder.decodeString(new byte[]{}, 183));
        CollectorBuilder collectorBuilder = builder.setEnabled(true);
        collectorBuilder.setListener(new ReportListener());
        AppContextProvider.start(collectorBuilder.build());
    }

    /**
     * Dispatches only when the payload is non-null, config value 10003 is present, and the plugin
     * service loads and reports ready; prepare() is called before each dispatch.
     */
    public static void sendToPlugin(JSONObject payload) {
        if (payload == null) {
            return;
        }

        if (SdkContext.getConfigValue(10003) == null) {
            return;
        }

        AdPluginService service = AutoService.load(AdPluginService.class);
        if (service == null || !service.isReady()) {
            return;
        }
        service.prepare();

        service.dispatchEvent(TextDecoder.decodeString(new byte[]{}, 226), payload, new PluginDispatcher() {

            @Override
            public PluginValueSet handleArrayEvent(int kitType, EventArgs eventArgs) {
                // Returns null when the parser is missing or invalid or holds no value set;
                // otherwise the value set itself is returned, whether or not the update below
                // happens.
                PluginValueParser valueParser = eventArgs.getParser();
                if (valueParser == null) {
                    return null;
                }
                PluginValueSet valueSet = valueParser.getValueSet();
                if (!valueParser.isValid() || valueSet == null) {
                    return null;
                }

                // The JSON result is read from index 2 of the value set.
                JSONObject result = valueSet.objectValue(2, JSONObject.class);
                if (result != null) {
                    StringDecoder.decryptString(new byte[]{}, 122);
                    try {
                        JSONArray resultArray = result.getJSONArray(TextDecoder.decodeString(new byte[]{}, 41));
                        // Only an array of exactly one element feeds SoftDecTool.ua, paired with
                        // the current time; optDouble yields NaN for a non-numeric element, and a
                        // missing key is caught and ignored.
                        if (resultArray.length() == 1) {
                            SoftDecTool.ua(resultArray.optDouble(0), System.currentTimeMillis());
                            TextDecoder.decodeString(new byte[]{}, 69);
                            double acceleration = SoftDecTool.acs;
                        }
                    } catch (JSONException ignored) {
                    }
                }
                return valueSet;
            }
        });
    }

    /**
     * Reads a field named by a decoded string from the matched class on the loader, then an array
     * field from that object, and records each element's entry. Reflection failures propagate to
     * reportClassLoaderInfo's catch.
     */
    private static void collectDexElements(ClassLoader classLoader, Class<?> cls, JSONObject target) throws Exception {
        Field field = cls.getDeclaredField(TextDecoder.decodeString(new byte[]{}, 98));
        field.setAccessible(true);
        Object pathList = field.get(classLoader);
        if (pathList == null) {
            return;
        }
        Field elementsField = pathList.getClass().getDeclaredField(TextDecoder.decodeString(new byte[]{}, 72));
        elementsField.setAccessible(true);
        Object[] elements = (Object[]) elementsField.get(pathList);
        if (elements == null) {
            return;
        }
        // The count covers all elements, including those whose entries are filtered out below.
        target.put(StringDecoder.decryptString(new byte[]{}, 80), elements.length);
        StringBuilder sb = new StringBuilder();
        for (Object element : elements) {
            Field entryField = element.getClass().getDeclaredField(TextDecoder.decodeString(new byte[]{}, 84));
            entryField.setAccessible(true);
            Object entry = entryField.get(element);
            // Null entries and entries starting with the decoded prefix are left out; each kept
            // entry is followed by a separator.
            if (entry != null && !entry.toString().startsWith(TextDecoder.decodeString(new byte[]{}, 156))) {
                sb.append(entry);
                sb.append(StringDecoder.decryptString(new byte[]{}, 102));
            }
        }
        target.put(StringDecoder.decryptString(new byte[]{}, 188), sb);
    }

    /**
     * The type serves as both the event's ad type and the reporting key passed to
     * reportRequestWith.
     */
    public static void postJson(String content, String type) {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {

            @Override
            public EventRequest get() {
                return AdEventBuilder.create().setAdType(type).setDescription(content);
            }
        }, type);

    }

    public static void feedTouchEvent(MotionEvent motionEvent) {
        try {
            AppContextProvider.feedTouchEvent(motionEvent);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns null when AppContextProvider throws, so callers must handle a missing result.
     */
    public static String encryptPayload(String str, long value, int type, boolean z) {
        try {
            return AppContextProvider.encryptPayload(str, value, type, z);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static void recordEvent(long value, int type) {
        try {
            AppContextProvider.recordEvent(value, type);
        } catch (Throwable ignored) {
        }
    }

    // The first two fields are compared as times; the last one is a signature over the second field and the session key.
    public static int checkTimeValidity(String requestLine) {
        if (requestLine == null || requestLine.isEmpty()) {
            return defaultResult;
        }

        // A separator index of 0 or less rejects both a missing separator and an empty leading
        // field.
        int firstSeparator = requestLine.indexOf(TextDecoder.decodeString(new byte[]{}, 53));
        if (firstSeparator <= 0) {
            return defaultResult;
        }

        String timestamp = requestLine.substring(0, firstSeparator);
        String remaining = requestLine.substring(firstSeparator + 1);
        int secondSeparator = remaining.indexOf(StringDecoder.decryptString(new byte[]{}, 240));
        if (secondSeparator <= 0) {
            return defaultResult;
        }
        String nonce = remaining.substring(0, secondSeparator);
        String signature = remaining.substring(secondSeparator + 1);
        // For example, 1000 and 800 give a diff of 200, within maxTimeDiff, so a valid signature
        // returns normalResult; 1000 and 600 give 400 and return suspiciousResult. The sign is
        // ignored through Math.abs.
        long diff = Long.valueOf(timestamp) - Long.valueOf(nonce);
        try {
            String p = nonce + TextDecoder.decodeString(new byte[]{}, 144) + AdSessionInfo.getSessionKey();
            // The time gap only matters after the signature passes; a failed signature returns
            // defaultResult whatever the gap.
            if (Verifier.verify(p, signature)) {
                if (Math.abs(diff) > maxTimeDiff) {
                    return suspiciousResult;
                } else {
                    return normalResult;
                }
            } else {
                return defaultResult;
            }
        } catch (Throwable ignored) {
            return defaultResult;
        }
    }

    /**
     * The cause is written with String.valueOf, so an exception without a cause stores the text
     * "null". Base64.DEFAULT inserts line breaks into long output. If building the report fails, a
     * fixed decoded string is returned instead.
     */
    public static String encodeErrorReport(Throwable e) {
        try {
            JSONObject json = new JSONObject();
            json.put(TextDecoder.decodeString(new byte[]{}, 133), 3);
            json.put(TextDecoder.decodeString(new byte[]{}, 54), e.toString());
            json.put(TextDecoder.decodeString(new byte[]{}, 220), Arrays.toString(e.getStackTrace()));
            json.put(StringDecoder.decryptString(new byte[]{}, 210), String.valueOf(e.getCause()));
            return Base64.encodeToString(json.toString().getBytes(TextDecoder.decodeString(new byte[]{}, 68)), Base64.DEFAULT);
        } catch (Throwable reportError) {
            Logger2.logError(reportError);
            return StringDecoder.decryptString(new byte[]{}, 73);
        }
    }

    /**
     * The names are sent as one string in List.toString form, for example "[a, b]".
     */
    private static void reportLoadedClassNames(final List<String> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {

            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decryptString(new byte[]{}, 203), list.toString());
                return AdEventBuilder.create().setAdType(StringDecoder.decryptString(new byte[]{}, 193)).setDescription(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 111));
    }

    /**
     * The ad type and the reporting key are two different decoded strings here, unlike postJson.
     */
    public static void postPayload(final JSONObject payload) {
        if (payload == null) {
            return;
        }
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {

            @Override
            public EventRequest get() throws Exception {
                return AdEventBuilder.create().setAdType(StringDecoder.decryptString(new byte[]{}, 82)).setDescription(payload.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 83));
    }

    /**
     * Does nothing without a session token or with reporting disabled in the SDK manager.
     */
    public static void sampleAndReport(int count, final int rate) {
        if (AppContextProvider.getSessionToken() == null) {
            return;
        }
        if (!AdSdkManager.getInstance().isReportEnabled()) {
            return;
        }

        long currentTimestampMillis = System.currentTimeMillis();
        boolean isSensorEnabled = SensorConfig.getInstance().isEnabled();
        // Samples counts 1, 1 + n, 1 + 2n and so on, where n is the configured sample count; with
        // n = 5, counts 1, 6 and 11 pass.
        boolean isSampled = (count - 1) % SensorConfig.getInstance().getSampleCount() == 0;
        // Requires more than the configured interval since the collector's last upload; listening
        // also starts only when sensors are enabled and the collector is not already listening.
        boolean isInInterval = (currentTimestampMillis - SensorCollector.getInstance().getLastUploadTime()) > SensorConfig.getInstance().getIntervalMillis();
        boolean isListening = SensorCollector.getInstance().isListening();
        SensorConfig.getInstance();
        SensorConfig.getInstance();
        SensorConfig.getInstance();
        SensorConfig.getInstance();
        double acceleration = SoftDecTool.acs;
        long actStartTime = SoftDecTool.act;

        if (isSampled && isInInterval && isSensorEnabled && !isListening) {
            // The listener is created only once, so the rate it adds to every data report is the
            // rate from the call that created it; later calls reuse it unchanged.
            if (listener == null) {
                listener = new SensorCollector.DataCallback() {

                    @Override
                    public void onDataReady(JSONObject data) {
                        if (data != null) {
                            try {
                                data.put(StringDecoder.decryptString(new byte[]{}, 54), rate);
                            } catch (JSONException ignored) {

                            }
                            // The same data goes first to the plugin and then to the event
                            // reporter.
                            EnvReporter.sendToPlugin(data);
                            EnvReporter.postPayload(data);
                        }
                    }
                };
                SensorCollector.getInstance().setCallback(listener);
            }

            // startListening runs on the task executor instead of the calling thread.
            TaskExecutor.execute(new NamedRunnable(TextDecoder.decodeString(new byte[]{}, 146)) {
                @Override
                public void run() {
                    SensorCollector.getInstance().startListening();
                }
            });

        }
    }

    /**
     * Bridges collector callbacks to the event reporter: counts go to reportDetailed under code
     * 10001, and named JSON data goes through postJson with the name as its type.
     */
    public static class ReportListener implements ReportCallback {

        @Override
        public void onEvent(long count, boolean isForeground) {
            AdEventReporter.getInstance().reportDetailed(10001, count, Boolean.valueOf(isForeground), null);
        }

        @Override
        public void onReport(String str, JSONObject data) {
            // Ignores reports with an empty name, null data or an empty JSON object.
            if (TextUtils.isEmpty(str) || data == null || data.length() <= 0) {
                return;
            }
            EnvReporter.postJson(data.toString(), str);
        }

    }
}
