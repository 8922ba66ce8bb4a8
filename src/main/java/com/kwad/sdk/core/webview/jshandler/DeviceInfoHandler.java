/*
 * Answers a web page's request for device information with a new DeviceInfo snapshot, built on
 * every call and returned through onSuccess. createDefault combines several sources: fixed SDK
 * values, app details from SdkInfoService, an optional plugin version from ServiceConfig, and
 * hardware, locale, network, screen and identifier values from utility classes. Context-dependent
 * values all use the single context that SdkInfoService supplies. Nothing is cached and the
 * handler keeps no state, so each request repeats every lookup and onDestroy has nothing to
 * release.
 */
package com.kwad.sdk.core.webview.jshandler;

import android.content.Context;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.components.ServiceConfig;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.HandlerCallback;
import com.kwad.sdk.core.webview.jsbridge.WebJsHandler;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkInfoService;
import com.kwad.sdk.utils.CounterStore;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.DisplayUtils;
import com.kwad.sdk.utils.FilterKeys;
import com.kwad.sdk.utils.NetworkUtils;

import app.crypto.Base64Decryptor;

public final class DeviceInfoHandler implements WebJsHandler {
    @KsJson
    public static final class DeviceInfo extends BaseJsonModel {
        public String apiVersion;
        public int apiVersionCode;
        public String appId;
        public String appName;
        public String appVersion;
        public String channel;
        public int osType;
        public String packageName;
        public int sdkType;
        public String sdkVersion;
        public int sdkVersionCode;
        public String sdkFlavor;
        public String model;
        public String romVersion;
        public String osVersion;
        public String language;
        public String locale;
        public int networkType;
        public boolean trackEnabled;
        public int screenWidth;
        public int screenHeight;
        public String cpuInfo;
        public String serialNumber;
        public String ext;
        public String uuid;
        public String pluginVersion;
        public String memorySize;
        public String deviceId;
        public String wifiMac;
        public String oaid;
        public String meid;
        public int statusBarHeight;
        public int titleBarHeight;

        /**
         * Fills the snapshot in one pass. ext is always set to the empty string, and pluginVersion
         * stays null when no ServiceConfig component is registered.
         */
        public static DeviceInfo createDefault() {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.sdkVersion = StringDecoder.decryptString(new byte[]{}, 235);
            // The version code is a literal here, not a value read at run time.
            deviceInfo.sdkVersionCode = 3037605;
            deviceInfo.packageName = StringDecoder.decryptString(new byte[]{}, 148);
            deviceInfo.channel = Base64Decryptor.decodeString(new byte[]{}, 211);
            // The service is looked up again for each value rather than held in a local variable.
            deviceInfo.apiVersion = ServiceProvider.get(SdkInfoService.class).getApiVersion();
            deviceInfo.apiVersionCode = ServiceProvider.get(SdkInfoService.class).getApiVersionCode();
            deviceInfo.sdkType = 1;
            // This one context is reused below for the app version, memory size, screen size,
            // device identifiers and bar heights.
            Context context = ServiceProvider.get(SdkInfoService.class).getContext();
            deviceInfo.appVersion = DisplayUtils.getAppVersion(context);
            deviceInfo.appName = ServiceProvider.get(SdkInfoService.class).getAppName();
            deviceInfo.appId = ServiceProvider.get(SdkInfoService.class).getAppId();
            deviceInfo.ext = "";
            deviceInfo.uuid = CounterStore.getUuid();
            ServiceConfig serviceConfig = ComponentHolder.getComponent(ServiceConfig.class);
            // When the component is absent this branch is skipped, and pluginVersion keeps its
            // default of null.
            if (serviceConfig != null) {
                deviceInfo.pluginVersion = serviceConfig.getPluginVersion();
            }
            // String.valueOf turns the numeric result into decimal text, for example 4096 becomes
            // "4096".
            deviceInfo.memorySize = String.valueOf(NetworkUtils.getMemorySize(context));
            deviceInfo.cpuInfo = FilterKeys.getCpuInfo();
            deviceInfo.model = FilterKeys.getModel();
            deviceInfo.romVersion = FilterKeys.getRomVersion();
            // osType is fixed at 1, matching the fixed sdkType above.
            deviceInfo.osType = 1;
            deviceInfo.osVersion = FilterKeys.getOsVersion();
            deviceInfo.networkType = FilterKeys.getNetworkType();
            deviceInfo.language = FilterKeys.getLanguage();
            deviceInfo.locale = FilterKeys.getLocale();
            deviceInfo.trackEnabled = ServiceProvider.get(SdkInfoService.class).isTrackEnabled();
            deviceInfo.deviceId = DeviceIdUtils.getDeviceId();
            deviceInfo.screenWidth = FilterKeys.getScreenWidth(context);
            deviceInfo.screenHeight = FilterKeys.getScreenHeight(context);
            deviceInfo.wifiMac = DeviceIdUtils.getWifiMac(context);
            deviceInfo.oaid = DeviceIdUtils.getOaid();
            deviceInfo.meid = DeviceIdUtils.getMeid(context);
            deviceInfo.serialNumber = DeviceIdUtils.getSerialNumber(context);
            deviceInfo.statusBarHeight = com.kwad.sdk.ui.utils.MemoryUtils.getStatusBarHeight(context);
            // The title bar height is not measured; it comes from the constant 50.0f passed
            // through dpToPx with this context.
            deviceInfo.titleBarHeight = com.kwad.sdk.ui.utils.MemoryUtils.dpToPx(context, 50.0f);
            return deviceInfo;
        }
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    @NonNull
    public final String getKey() {
        return Base64Decryptor.decodeString(new byte[]{}, 157);
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    public final void onDestroy() {
    }

    @Override // com.kwad.sdk.core.webview.jsbridge.WebJsHandler
    public final void handle(String str, @NonNull HandlerCallback handlerCallback) {
        // The request text is ignored, and every call gathers a fresh snapshot.
        handlerCallback.onSuccess(DeviceInfo.createDefault());
    }
}
