/*
 * Base class for handlers that gate a download. AdActionHandler injects the context, model and
 * enabled flag, then calls start. start shows a toast when there is no network, asks the
 * subclass's canProceed and, on success, sets the shared DownloadState flags. shouldShowDialog
 * decides from the model's pool size setting and the current network whether a confirmation dialog
 * is needed.
 */
package com.bytedance.sdk.openadsdk.core.fc.bridge;

import android.content.Context;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;

public abstract class BaseHandler {
    public Context context;
    public AdModel adModel;
    /**
     * Nothing in this class assigns it, so it stays 0 unless it is set elsewhere.
     */
    public int networkType;
    public boolean enabled = true;
    public abstract boolean canProceed();

    public int getNetworkType() {
        return networkType;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdModel(AdModel model) {
        this.adModel = model;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * A missing model or context lets the click proceed by returning true; a disabled handler
     * blocks it. With network type 0 a toast is shown, but canProceed still runs.
     */
    public boolean start() {
        if (adModel == null || context == null) {
            return true;
        }
        if (!enabled) {
            return false;
        }
        int netType = DeviceIdUtils.getNetworkType(context);
        if (netType == 0) {
            try {
                String msg = ColorUtils.getString(context, StringDecoder.decryptString(new byte[]{}, 20));
                ToastUtils.show(context, msg, 0);
            } catch (Throwable ignored) {}
        }
        boolean result = canProceed();

        if (result) {
            DownloadState.downloadStarted = true;
            DownloadState.handled = true;
        }
        return result;
    }

    /**
     * Pool size -1 defers to the SDK config's direct-download networks, 0 never shows the dialog,
     * 2 skips it only on network type 4, and 3 always shows it. Any other value skips it on
     * direct-download networks or when the size fits the cache size; for example, a 50 MB size
     * with an 80 MB cache skips the dialog.
     */
    public boolean shouldShowDialog() {
        int netType = DeviceIdUtils.getNetworkType(context);
        if (adModel == null) {
            return false;
        }
        int poolSize = AdConfig2.getPoolSize(adModel);
        switch (poolSize) {
            case -1:
                return !AdSdkManager.getConfig().isDirectDownloadNetwork(netType);
            case 0:
                return false;
            case 2:
                if (netType == 4) {
                    return false;
                }
                break;
            case 3:
                break;
            default:
                if (AdSdkManager.getConfig().isDirectDownloadNetwork(netType)) {
                    return false;
                }
                ReportInfo reportInfo = adModel.getReportInfo();
                // Defaults to 104857600 bytes when ReportInfo is absent or its type is not
                // positive.
                long size = 100 * 1024 * 1024;
                if (reportInfo != null) {
                    if (reportInfo.getType() > 0) {
                        size = reportInfo.getType();
                    }
                }
                if (size <= AdConfig2.getCacheSize(adModel)) {
                    return false;
                }
                break;
        }
        return true;
    }
}
