/*
 * Implements AdBridge by handing most calls to SDK helpers for permissions, events, dialogs,
 * preloading and downloads, and by doing its own JSON handling in a few methods. saveAdInfo,
 * createDownloadTask and shouldInterceptDownload read nested JSON, either from a payload or from
 * the extra JSON that DownloadModelStore keeps under a model's material id, and pass the extracted
 * values on to DownloadUtils or to a new DownloadRequest. getInitInfo adds fields to the global
 * settings object before returning it. The class holds no fields, so any two instances from create
 * behave the same.
 */
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import app.crypto.Base64Decryptor;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.download.DownloadRequest;
import com.bytedance.sdk.openadsdk.core.download.DownloadUtils;
import com.bytedance.sdk.openadsdk.core.fc.reporting.AdMaterial;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.ss.android.downloadlib.addownload.store.DownloadModelStore;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

public class AdBridgeImpl implements AdBridge {

    /**
     * Private so that instances come only from create, which builds a new one on each call.
     */
    private AdBridgeImpl() {
    }

    public static AdBridge create() {
        return new AdBridgeImpl();
    }

    @Override
    public boolean isFeatureEnabled() {
        // Whether the feature is enabled depends only on whether the SDK manager reports that it
        // is initialized.
        return AdSdkManager.getInstance().isInitialized();
    }

    @Override
    public void deleteFile(String filePath) {
        // Null or empty paths are ignored, so no File is ever built from them.
        if (!TextUtils.isEmpty(filePath)) {
            com.bytedance.sdk.component.utils.FileHelper.delete(new File(filePath));
        }
    }

    @Override
    public void saveAdInfo(JSONObject payload, String saveType) {
        // Returns without doing anything at each of four checks: no object under the decoded key,
        // ScreenUtils2.isDeviceUnlocked reporting false, a parse that yields null, or a material
        // that has no ad model. Only when all four checks pass is the click handler called with
        // the caller's saveType.
        JSONObject materialData = payload.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 34));
        if (materialData == null) {
            return;
        }
        if (!ScreenUtils2.isDeviceUnlocked()) {
            return;
        }
        AdMaterial material = AdMaterial.parseFromJson(materialData);
        if (material == null) {
            return;
        }
        AdInfo adModel = material.adModel;
        if (adModel == null) {
            return;
        }
        DownloadUtils.handleAdClick(saveType, adModel);
    }

    @Override
    public AdResult getAdExtra() {
        return null;
    }

    @Override
    public boolean shouldSkipDownload(com.ss.android.download.api.model.DownloadEventInfo model, com.ss.android.socialbase.downloader.exception.DownloadError exception) {
        return true;
    }

    @Override
    public boolean createDownloadTask(com.ss.android.download.api.model.DownloadEventInfo model, com.ss.android.socialbase.downloader.exception.DownloadError exception) {
        // If either argument is null, the method returns false before it reads anything from the
        // store.
        if (model == null || exception == null) {
            return false;
        }
        String eventTag = model.getEventTag();
        String downloadUrl = model.getDownloadUrl();
        String eventObtain = model.getEventObtain();
        String logExtra = model.getLogExtra();
        String errorMsg = exception.getErrorMessage();
        long materialId = model.getMaterialId();
        int errorCode = exception.getErrorCode();
        // Looks up the stored extra JSON for the model's material id. extraTag, nestedText and
        // nestedFlag keep their defaults of null, null and 0 whenever a level of the nested object
        // is missing.
        JSONObject adJson = DownloadModelStore.getInstance().getModel(materialId).getExtraJson();
        String extraTag = null;
        String nestedText = null;
        int nestedFlag = 0;
        if (adJson != null) {
            JSONObject extraJson = adJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 80));
            if (extraJson != null) {
                extraTag = extraJson.optString(Base64Decryptor.decodeString(new byte[]{}, 213));
                JSONObject nestedJson = extraJson.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 123));
                if (nestedJson != null) {
                    JSONObject innerJson = nestedJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 215));
                    if (innerJson != null) {
                        // Because optInt is given a default of 0, nestedFlag stays 0 when the
                        // inner key is absent.
                        nestedFlag = innerJson.optInt(StringDecoder.decryptString(new byte[]{}, 184), 0);
                    }
                    nestedText = nestedJson.optString(StringDecoder.decryptString(new byte[]{}, 221));
                    // Falls back to the stored value when the model has no tag
                    if (TextUtils.isEmpty(eventTag)) {
                        // If getEventTag returned "" and the nested object holds a tag string,
                        // that string is used instead. A non-empty tag from the model is never
                        // replaced.
                        eventTag = nestedJson.optString(StringDecoder.decryptString(new byte[]{}, 110));
                    }
                }
            }
        }
        // Passes the exception's error code and message along with the model fields, and returns
        // the result of execute unchanged.
        return new DownloadRequest().execute(eventObtain, downloadUrl, logExtra, errorCode, eventTag, errorMsg, nestedFlag, extraTag, nestedText);
    }

    @Override
    public JSONObject getInitInfo() {
        // Changes the settings object in place. Any exception from put is swallowed, so the object
        // is still returned even if it was only partly updated.
        JSONObject globalSettings = DownloadUtils.getGlobalSettings();
        try {
            if (!SdkContext.getInstance().isInitSuccess()) {
                // Until SdkContext reports a successful init, 0 is written under a decoded key.
                globalSettings.put(Base64Decryptor.decodeString(new byte[]{}, 34), 0);
            }
            // The check reads one decoded key, and the write goes to a key decoded with a
            // different index. When the read value is missing or -1, the setting value from
            // SdkContext is stored.
            if (globalSettings.optInt(Base64Decryptor.decodeString(new byte[]{}, 237), -1) == -1) {
                globalSettings.put(Base64Decryptor.decodeString(new byte[]{}, 147), SdkContext.getInstance().getSettingValue());
            }
        } catch (Exception ignored) {
        }
        return globalSettings;
    }

    @Override
    public String getStatusString(boolean status) {
        return DownloadUtils.resolveDownloadPath(status);
    }

    @Override
    public void requestPermissions(Activity activity, String[] permissions, DownloadTask2 callback) {
        PermissionHelper.requestPermissions(activity, permissions, callback);
    }

    @Override
    public boolean checkPermission(Context context, String permission) {
        return PermissionHelper.checkPermission(context, permission);
    }

    @Override
    public void sendEvent(int method, String eventType, Map<String, Object> params, EventCallback callback) {
        EventSender.sendEvent(method, eventType, params, callback);
    }

    @Override
    public void uploadFile(String request, byte[] path, String callback, EventCallback result) {
        // Every upload from this bridge passes 0 as the fourth argument.
        EventSender.uploadFile(request, path, callback, 0, result);
    }


    @Override
    public AlertDialog showDialog(Activity activity, boolean enabled, Callback2 defaultText) {
        return DialogHelper.showDialog(activity, enabled, defaultText);
    }

    @Override
    public void showDialogWeak(WeakReference<Context> context, boolean info, Callback2 callback) {
        DialogHelper.showDialogWeak(context, info, callback);
    }

    @Override
    public boolean checkPackage(String tag) {
        return PreloadUtils.containsFlag(tag);
    }

    @Override
    public void scheduleTask(AdModel adModel, boolean flag) {
        // The payload check runs first, so a model without a valid payload never reaches the
        // executor.
        if (!hasValidPayload(adModel)) {
            return;
        }
        try {
            // The task is handed to TaskExecutor with 5 as the second argument. Any Throwable from
            // creating or submitting the task is dropped.
            TaskExecutor.execute(PreloadUtils.PreloadTask.create(adModel, flag), 5);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public boolean shouldInterceptDownload(com.ss.android.download.api.model.DownloadEventInfo model) {
        if (model == null) {
            // A null model returns true here, while createDownloadTask returns false for null
            // input.
            return true;
        }
        String eventTag = model.getEventTag();
        String downloadUrl = model.getDownloadUrl();
        String eventObtain = model.getEventObtain();
        String logExtra = model.getLogExtra();
        long materialId = model.getMaterialId();
        // Repeats the nested extraction from createDownloadTask, but with keys from different
        // decode indices and with no exception data, so the seven-argument execute is called.
        JSONObject adJson = DownloadModelStore.getInstance().getModel(materialId).getExtraJson();
        String extraTag = null;
        String nestedText = null;
        int nestedFlag = 0;
        if (adJson != null) {
            JSONObject extraJson = adJson.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 245));
            if (extraJson != null) {
                extraTag = extraJson.optString(Base64Decryptor.decodeString(new byte[]{}, 206));
                JSONObject nestedJson = extraJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 182));
                if (nestedJson != null) {
                    JSONObject innerJson = nestedJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 115));
                    if (innerJson != null) {
                        nestedFlag = innerJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 50), 0);
                    }
                    nestedText = nestedJson.optString(StringDecoder.decryptString(new byte[]{}, 37));
                    // Falls back to the stored value when the model has no tag
                    if (TextUtils.isEmpty(eventTag)) {
                        eventTag = nestedJson.optString(StringDecoder.decryptString(new byte[]{}, 162));
                    }
                }
            }
        }
        return new DownloadRequest().execute(eventObtain, downloadUrl, logExtra, eventTag, nestedFlag, extraTag, nestedText);
    }

    // True when the payload carries a JSON string that holds the required nested object
    private boolean hasValidPayload(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        JSONObject payload = adModel.getPayload();
        if (payload == null) {
            return false;
        }
        // The payload must hold a non-empty string under a decoded key. That string is then parsed
        // as JSON and must contain an object under a second key.
        String payloadText = payload.optString(StringDecoder.decryptString(new byte[]{}, 97));
        if (TextUtils.isEmpty(payloadText)) {
            return false;
        }
        try {
            JSONObject parsed = new JSONObject(payloadText);
            JSONObject nested = parsed.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 24));
            if (nested == null) {
                return false;
            }
        } catch (Throwable ignored) {
            // A parse failure or any other Throwable counts as an invalid payload and is not
            // propagated.
            return false;
        }
        return true;
    }
}
