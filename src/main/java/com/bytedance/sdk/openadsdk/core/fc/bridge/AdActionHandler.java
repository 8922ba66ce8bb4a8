/*
 * Drives the click-to-download flow for one ad model. A click enters through handleClick or
 * tryHandle, which gather the app name, icon and detail JSON (from an AdMeta when one is given,
 * otherwise from the model), report an event and open a download dialog through ClickHandler.
 * Dialog buttons and template render results come back through callbacks; these report events and
 * clear the static delegate callback on TTDelegateActivity. An attached BaseHandler decides
 * through showHandler whether the download may start, and it supplies the network type placed in
 * every reported JSON. The hideDialog, forceDownload and mode flags reach a DialogHandler only
 * when showHandler runs.
 */
package com.bytedance.sdk.openadsdk.core.fc.bridge;

import android.content.Context;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo2;
import com.bytedance.sdk.openadsdk.core.config.AdMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;
import com.bytedance.sdk.openadsdk.core.fc.action.AdHelper;
import com.bytedance.sdk.openadsdk.core.download.action.callback.BridgeCallback;
import com.bytedance.sdk.openadsdk.core.download.action.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.overlay.DelegateCallback;
import com.bytedance.sdk.openadsdk.core.util.ClickHandler;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class AdActionHandler {
    private Context context;
    private AdModel adModel;
    private BridgeCallback bridge;

    /**
     * Copied into a handler only when it is attached, so changing it afterwards does not reach an
     * already attached handler.
     */
    private boolean enabled = true;
    /**
     * Null until setHandler or attachHandler runs; while null, showHandler returns true and
     * reports carry network type 0.
     */
    private BaseHandler handler;
    private boolean hideDialog = false;
    private boolean forceDownload = false;
    private int mode = 0;

    public AdActionHandler(Context context, AdModel adModel) {
        this.context = context;
        this.adModel = adModel;
    }

    /**
     * Cancel only reports. Yes notifies the load callback and the bridge, either of which may be
     * null, sets the shared DownloadState flag and then reports. No does nothing at all.
     */
    private ClickHandler.DialogCallback createDialogListener(final String adType, final LoadCallback loadCallback) {
        return new ClickHandler.DialogCallback() {
            @Override
            public void onDialogCancel() {
                AdReporter.reportJsonAlt(adModel, adType, StringDecoder.decryptString(new byte[]{}, 223), buildBaseJson());
            }

            @Override
            public void onDialogBtnYes() {
                if (loadCallback != null) {
                    loadCallback.onConfirmed();
                }
                if (bridge != null) {
                    bridge.onConfirmed();
                }
                // Static flag, so it is seen by every instance rather than by this handler only.
                DownloadState.dialogConfirmed = true;
                AdReporter.reportJsonAlt(adModel, adType, Base64Decryptor.decodeString(new byte[]{}, 40), buildBaseJson());
            }

            @Override
            public void onDialogBtnNo() {
            }
        };
    }

    /**
     * With no handler attached this returns true, letting the caller proceed. fromFeedCard forces
     * the dialog hidden even when hideDialog is false.
     */
    public boolean showHandler(boolean fromFeedCard) {
        if (handler == null) {
            return true;
        }
        // Only a DialogHandler receives the dialog flags; any other handler starts as it was
        // configured.
        if (handler instanceof DialogHandler) {
            DialogHandler dialogHandler = (DialogHandler) handler;
            dialogHandler.setHideDialog(fromFeedCard || hideDialog);
            dialogHandler.setForceDownload(forceDownload);
            dialogHandler.setMode(mode);
        }
        return handler.start();
    }

    /**
     * Reports the render outcome of the app dialog: status 0 with empty error text on success, and
     * status 1 with the failure message otherwise. A failed put is ignored, so the event is still
     * sent with whatever fields were added.
     */
    private void sendEvent(String adType, int status, String errorInfo) {
        JSONObject object = buildBaseJson();
        try {
            object.put(StringDecoder.decryptString(new byte[]{}, 160), errorInfo);
            object.put(StringDecoder.decryptString(new byte[]{}, 111), status);
        } catch (Exception e) {
            //ignored
        }
        AdReporter.reportJsonAlt(adModel, adType, Base64Decryptor.decodeString(new byte[]{}, 159), object);
    }

    public void setBridge(BridgeCallback bridge) {
        this.bridge = bridge;
    }

    public void setHideDialog(boolean hideDialog) {
        this.hideDialog = hideDialog;
    }

    public void setForceDownload(boolean forceDownload) {
        this.forceDownload = forceDownload;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Zero or negative sizes get a fixed fallback string. Otherwise the size is divided into
     * megabytes before formatting; for example, 5242880 bytes passes 5.0 to the format.
     */
    public String formatBytes(long bytes) {
        if (bytes <= 0) {
            return StringDecoder.decryptString(new byte[]{}, 15);
        } else {
            final double mb = 1024d * 1024d;
            return String.format(StringDecoder.decryptString(new byte[]{}, 218), bytes / mb);
        }
    }

    /**
     * Always builds the dialog from the model's own data, never from an AdMeta, and does nothing
     * without a model.
     */
    public void handleClick(String adType, LoadCallback loadCallback) {
        if (adModel == null) {
            return;
        }
        executeHandle(null, adType, loadCallback);
    }

    /**
     * Every reported payload starts from this object, with the handler's network type, or 0 when
     * no handler is attached.
     */
    private JSONObject buildBaseJson() {
        JSONObject object = new JSONObject();
        try {
            int networkType = 0;
            if (handler != null) {
                networkType = handler.getNetworkType();
            }
            object.put(Base64Decryptor.decodeString(new byte[]{}, 17), networkType);
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return object;
    }

    /**
     * Acts only for interval 4 models. It replaces the static delegate callback with one that
     * reports the render result once and then clears itself.
     */
    private void sendAppDialogEvent(final String str) {
        if (AdConfig2.getInterval(adModel) != 4) {
            return;
        }
        TTDelegateActivity.setDelegateCallback(new DelegateCallback() {
            @Override
            public void onSuccess(BaseWidget<View> baseWidget) {
                sendEvent(str, 0, "");
                TTDelegateActivity.setDelegateCallback(null);
            }

            @Override
            public void onFailure(int type, String msg) {
                sendEvent(str, 1, msg);
                TTDelegateActivity.setDelegateCallback(null);
            }
        });
    }

    /**
     * Changes the caller's json in place by adding a true flag. It then enriches the dialog data
     * with the icon URL and shows the dialog with createCallback, so the render result is reported
     * as status 5 or 6.
     */
    private void sendDownloadRequest(final String adType, final ClickHandler.DialogCallback dialogCallback, String dialogData, String imageUrl, JSONObject json) throws JSONException {
        json.put(StringDecoder.decryptString(new byte[]{}, 52), true);
        dialogData = TemplateUtils.buildDialogData(context, dialogData, adModel, imageUrl);
        ClickHandler.showDownloadDialog(context, adModel.getUniqueKey(), dialogData, json.toString(), dialogCallback, createCallback(adType), adModel);
    }

    /**
     * Integer division truncates. For example, 250000000 becomes 2 and 19999 becomes 1 before
     * being formatted with the pattern for that range. Values from 1 to 9999 come back as plain
     * digits, and zero or negative values get a fallback string.
     */
    public String formatCountRounded(long num) {
        if (num >= 100000000L) {
            num = num / 100000000L;
            return String.format(StringDecoder.decryptString(new byte[]{}, 193), num);
        } else if (num >= 10000) {
            num = num / 10000;
            return String.format(StringDecoder.decryptString(new byte[]{}, 162), num);
        } else if (num > 0) {
            return String.valueOf(num);
        }
        return Base64Decryptor.decodeString(new byte[]{}, 181);
    }

    /**
     * Uses the same ranges as formatCountRounded but rounds half up: 250000000 gives 2.5, which
     * rounds to 3. A value such as 99995000 stays in the second range and rounds to 10000.
     */
    public String formatCountShort(long num) {
        if (num >= 100000000L) { // 1亿
            long result = Math.round(num / 100000000D);
            return String.format(StringDecoder.decryptString(new byte[]{}, 149), result);
        } else if (num >= 10000) { // 1万
            long result = Math.round(num / 10000.0D);
            return String.format(Base64Decryptor.decodeString(new byte[]{}, 135), result);
        } else if (num > 0) {
            return String.valueOf(num);
        }
        return StringDecoder.decryptString(new byte[]{}, 233);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Attaches the handler together with this handler's own model.
     */
    public void setHandler(BaseHandler baseHandler) {
        this.attachHandler(baseHandler, adModel);
    }

    /**
     * When there is no AdMeta and the model's download start time is 2, the meta is loaded on a
     * background task and handling continues there, unless the handler is a VideoClickStrategy.
     * Every other case is handled at once on the calling thread, possibly with a null meta.
     */
    public void tryHandle(AdMeta adMeta, String adType, String videoAdId, LoadCallback loadCallback) {
        if (adModel == null) return;
        if (adMeta == null) {
            boolean onset = adModel.getDownloadStartTime() == 2;
            if (handler instanceof VideoClickStrategy == false && onset) {
                TaskExecutor.execute(new NamedRunnable(Base64Decryptor.decodeString(new byte[]{}, 37)) {
                    @Override
                    public void run() {
                        // If the loaded meta is null, executeHandle falls back to the model's own
                        // data.
                        AdMeta params = SdkContext.getInstance().loadAdMeta(adModel, videoAdId);
                        executeHandle(params, adType, loadCallback);
                    }
                });
                return;
            }
        }
        executeHandle(adMeta, adType, loadCallback);
    }

    /**
     * Any JSONException stops the rest of the flow and is only logged, so no dialog is shown in
     * that case.
     */
    private void executeHandle(AdMeta meta, String adType, LoadCallback loadCallback) {
        final ClickHandler.DialogCallback dialogListener = this.createDialogListener(adType, loadCallback);
        try {
            String path;
            String name;
            String imageUrl;
            // The meta receives the video and cover info from the model's holder before it is
            // serialized, so both end up in path.
            if (meta != null) {
                AdLandingInfo2 info2 = adModel.getAdVideoInfoHolder();
                if (info2 != null) {
                    meta.setRating(info2.getVideoInfo());
                    meta.setExtras(info2.getCoverInfo());
                }
                path = meta.toJson();
                name = meta.getTitle();
                imageUrl = meta.getIconUrl();
            } else {
                path = adModel.getOpenUrl();
                name = AdHelper.getDisplayName(adModel);
                AdLandingInfo info = adModel.getLandingInfo();
                imageUrl = info != null ? info.getIconUrl() : "";
            }
            // Non-template dialogs only report an event. Template dialogs that cannot be shown
            // report the status returned by getDialogStatus.
            if (TemplateUtils.isUgenoDialog(adModel) == false) {
                AdReporter.reportJsonAlt(adModel, adType, StringDecoder.decryptString(new byte[]{}, 240), this.buildBaseJson());
            } else {
                if (!TemplateUtils.canShowDialog(context, adModel, name)) {
                    int magic = TemplateUtils.getDialogStatus(context, adModel, name);
                    this.sendResult(adModel, adType, magic, 0, "");
                }
            }
            final JSONObject json = new JSONObject();
            json.put(Base64Decryptor.decodeString(new byte[]{}, 94), name);
            json.put(StringDecoder.decryptString(new byte[]{}, 223), imageUrl);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 193), adModel.getAdKeywordList());
            // path is enriched according to the interval; for intervals other than 3 and 4 it
            // passes through unchanged.
            String json2 = buildJsonParams(path);
            // The render callback is registered before either dialog is shown. On the template
            // path, sendDownloadRequest also hands its own callback to ClickHandler.
            sendAppDialogEvent(adType);
            // canShowDialog is evaluated again here. When it is false, the plain dialog opens
            // without a render callback; otherwise the template path is taken.
            if (!TemplateUtils.canShowDialog(context, adModel, name)) {
                ClickHandler.showDownloadDialog(context, adModel.getUniqueKey(), json2, json.toString(), dialogListener, adModel);
            } else {
                sendDownloadRequest(adType, dialogListener, json2, imageUrl, json);
            }
        } catch (
                JSONException e) {
            Logger2.logException(e);
        }

    }

    /**
     * Status 6, which comes from createCallback's failure path, adds the error code. When a model
     * is given, it also adds the error message and the stored setting for the template id. Every
     * status is written to the status field.
     */
    private void sendResult(AdModel adModel, String adType, int status, int errCode, String errMsg) {
        JSONObject object = this.buildBaseJson();
        try {
            if (6 == status) {
                object.put(StringDecoder.decryptString(new byte[]{}, 64), errCode);
                if (adModel != null) {
                    String id = adModel.getAdTemplate().getId();

                    object.put(Base64Decryptor.decodeString(new byte[]{}, 239), errMsg);
                    object.put(StringDecoder.decryptString(new byte[]{}, 176), getSettingString(id));
                }
            }
            object.put(StringDecoder.decryptString(new byte[]{}, 147), status);
        } catch (Exception ignored) {
        }
        AdReporter.reportJsonAlt(this.adModel, adType, StringDecoder.decryptString(new byte[]{}, 1), object);
    }

    /**
     * Returns null when no store is available, and an empty string when the key is absent.
     */
    private String getSettingString(String key) {
        KeyValueStore settings = CacheStore.get();
        if (settings == null) {
            return null;
        }
        return settings.getString(key, "");
    }

    /**
     * Only intervals 4 and 3 rewrite the data. If the data is not valid JSON, the exception is
     * swallowed and the original string is returned.
     */
    private String buildJsonParams(String data) {
        String resultData = data;
        int interval = AdConfig2.getInterval(adModel);
        try {
            if (interval == 4) {
                JSONObject json = new JSONObject(data);
                json.put(StringDecoder.decryptString(new byte[]{}, 254), AdConfig2.getTag(adModel));
                json.put(StringDecoder.decryptString(new byte[]{}, 143), AdConfig2.getDownloadUrl(adModel));
                json.put(StringDecoder.decryptString(new byte[]{}, 95), formatCountShort(adModel.getDownloadCount()));

                // Without ReportInfo the method returns early, keeping the tag, URL and download
                // count but adding no size or count fields.
                ReportInfo reportInfo = adModel.getReportInfo();
                if (reportInfo == null) {
                    return json.toString();
                }
                // The report type is treated as a size in bytes and formatted in megabytes.
                long size = Long.valueOf(reportInfo.getType());
                String sizeFormat = formatBytes(size);
                json.put(Base64Decryptor.decodeString(new byte[]{}, 251), sizeFormat);

                int count = reportInfo.getStatus2();
                json.put(Base64Decryptor.decodeString(new byte[]{}, 93), formatCountRounded(count));
                resultData = json.toString();
            } else if (interval == 3) {
                JSONObject json = new JSONObject(data);
                json.put(StringDecoder.decryptString(new byte[]{}, 81), StringDecoder.decryptString(new byte[]{}, 175));
                resultData = json.toString();
            }
        } catch (JSONException e) {
            //ignored
        }
        return resultData;
    }

    /**
     * Passing null detaches the current handler. Otherwise the handler receives this context, the
     * given model and the current enabled flag; the model may differ from this handler's own
     * adModel.
     */
    public void attachHandler(BaseHandler handler, AdModel adModel) {
        this.handler = handler;
        if (handler == null) {
            return;
        }
        handler.setContext(context);
        handler.setAdModel(adModel);
        handler.setEnabled(enabled);
    }

    /**
     * Reports status 5 on render success and status 6 with the error on failure, then clears the
     * static delegate callback either way.
     */
    private DelegateCallback createCallback(final String adType) {
        return new DelegateCallback() {
            @Override
            public void onSuccess(BaseWidget<View> widget) {
                sendResult(adModel, adType, 5, 0, "");
                TTDelegateActivity.setDelegateCallback(null);
            }

            @Override
            public void onFailure(int status, String errMsg) {
                sendResult(adModel, adType, 6, status, errMsg);
                TTDelegateActivity.setDelegateCallback(null);
            }
        };
    }

}
