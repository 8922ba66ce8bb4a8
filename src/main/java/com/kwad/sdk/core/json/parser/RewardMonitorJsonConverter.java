/*
 * Copies the fields of a RewardMonitorInfo into and out of an org.json JSONObject, acting as the
 * JsonParser2 for that model. fromJson and toJson only cast the generic JsonModel and hand off to
 * two private static helpers, so passing any other model type fails with a ClassCastException.
 * fillFields reads each handled field with the opt* getters, so a missing key falls back to zero,
 * false or an empty string. writeFields puts a field only when it differs from that default, and
 * each key string is produced at call time by StringDecoder.decode or StringDecryptor.decrypt,
 * with separate calls in the reader and the writer.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.reward.monitor.RewardMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import com.app.crypto.strings.StringDecryptor;

import org.json.JSONObject;

import com.kwad.sdk.utils.JsonUtils;

/**
 * Holds no fields of its own; all state lives in the RewardMonitorInfo and JSONObject passed to
 * each call, and both are changed in place.
 */
public final class RewardMonitorJsonConverter implements JsonParser2 {
    /**
     * Fills the given model in place from jsonObject; the caller must pass a RewardMonitorInfo,
     * and a null jsonObject leaves the model untouched.
     */
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFields((RewardMonitorInfo) jsonModel, jsonObject);
    }

    /**
     * Writes the model into jsonObject and returns it, or returns a fresh object when jsonObject
     * is null, so callers should use the return value rather than assume their own argument was
     * filled.
     */
    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardMonitorInfo) jsonModel, jsonObject);
    }

    /**
     * Overwrites each handled field, defaults included: a field whose key is absent becomes 0,
     * false or an empty string, replacing whatever the model held before. Only a null jsonObject
     * keeps the prior values.
     */
    private static void fillFields(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // Each key is computed just before use by a decode or decrypt call on a local byte
            // array and an integer argument, and that argument differs from field to field and
            // between this reader and writeFields.
            byte[] loadTypeBytes = {};
            // optInt returns 0 when the key is missing or its value cannot be read as a number;
            // org.json also coerces numeric strings and truncates doubles, so "7" and 7.9 both
            // give loadType 7.
            rewardMonitorInfo.loadType = jsonObject.optInt(StringDecoder.decode(loadTypeBytes, 102));
            byte[] loadStatusBytes = {};
            rewardMonitorInfo.loadStatus = jsonObject.optInt(StringDecoder.decode(loadStatusBytes, 131));
            byte[] adCountBytes = {};
            rewardMonitorInfo.adCount = jsonObject.optInt(StringDecoder.decode(adCountBytes, 31));
            byte[] loadDataDurationBytes = {};
            // Long fields use optLong, which keeps values outside the int range, such as a
            // duration of 3000000000 that optInt would narrow.
            rewardMonitorInfo.loadDataDuration = jsonObject.optLong(StringDecryptor.decrypt(loadDataDurationBytes, 135));
            byte[] downloadDurationBytes = {};
            rewardMonitorInfo.downloadDuration = jsonObject.optLong(StringDecoder.decode(downloadDurationBytes, 85));
            byte[] totalDurationBytes = {};
            rewardMonitorInfo.totalDuration = jsonObject.optLong(StringDecoder.decode(totalDurationBytes, 196));
            byte[] downloadTypeBytes = {};
            rewardMonitorInfo.downloadType = jsonObject.optInt(StringDecoder.decode(downloadTypeBytes, 67));
            byte[] downloadSizeBytes = {};
            rewardMonitorInfo.downloadSize = jsonObject.optLong(StringDecoder.decode(downloadSizeBytes, 184));
            byte[] creativeIdBytes = {};
            rewardMonitorInfo.creativeId = jsonObject.optLong(StringDecryptor.decrypt(creativeIdBytes, 161));
            byte[] videoUrlBytes = {};
            rewardMonitorInfo.videoUrl = jsonObject.optString(StringDecoder.decode(videoUrlBytes, 116));
            // optString renders a JSON null as the text "null", the same string
            // JSONObject.NULL.toString() yields, and this check turns it into an empty string. A
            // JSON null under this key and a missing key therefore both leave videoUrl as "", and
            // a real string value "null" is cleared the same way.
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.videoUrl)) {
                rewardMonitorInfo.videoUrl = "";
            }
            byte[] videoDurationBytes = {};
            rewardMonitorInfo.videoDuration = jsonObject.optLong(StringDecoder.decode(videoDurationBytes, 70));
            byte[] dataLoadIntervalBytes = {};
            rewardMonitorInfo.dataLoadInterval = jsonObject.optLong(StringDecryptor.decrypt(dataLoadIntervalBytes, 121));
            byte[] dataDownloadIntervalBytes = {};
            rewardMonitorInfo.dataDownloadInterval = jsonObject.optLong(StringDecryptor.decrypt(dataDownloadIntervalBytes, 90));
            byte[] adSceneTypeBytes = {};
            rewardMonitorInfo.adSceneType = jsonObject.optInt(StringDecryptor.decrypt(adSceneTypeBytes, 133));
            byte[] renderDurationBytes = {};
            rewardMonitorInfo.renderDuration = jsonObject.optLong(StringDecoder.decode(renderDurationBytes, 173));
            byte[] currentDurationBytes = {};
            rewardMonitorInfo.currentDuration = jsonObject.optLong(StringDecryptor.decrypt(currentDurationBytes, 75));
            byte[] pageStatusBytes = {};
            rewardMonitorInfo.pageStatus = jsonObject.optInt(StringDecoder.decode(pageStatusBytes, 161));
            byte[] subStageBytes = {};
            rewardMonitorInfo.subStage = jsonObject.optString(StringDecoder.decode(subStageBytes, 163));
            // Same JSON-null-to-empty rule as for videoUrl, so subStage is never left holding the
            // text "null".
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.subStage)) {
                rewardMonitorInfo.subStage = "";
            }
            byte[] launchFromBytes = {};
            rewardMonitorInfo.launchFrom = jsonObject.optString(StringDecoder.decode(launchFromBytes, 232));
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.launchFrom)) {
                rewardMonitorInfo.launchFrom = "";
            }
            byte[] rewardTypeBytes = {};
            rewardMonitorInfo.rewardType = jsonObject.optInt(StringDecryptor.decrypt(rewardTypeBytes, 107));
            byte[] taskTypeBytes = {};
            rewardMonitorInfo.taskType = jsonObject.optInt(StringDecryptor.decrypt(taskTypeBytes, 232));
            byte[] taskStepBytes = {};
            rewardMonitorInfo.taskStep = jsonObject.optInt(StringDecryptor.decrypt(taskStepBytes, 52));
            byte[] posIdBytes = {};
            rewardMonitorInfo.posId = jsonObject.optLong(StringDecryptor.decrypt(posIdBytes, 9));
            byte[] materialTypeBytes = {};
            rewardMonitorInfo.materialType = jsonObject.optInt(StringDecoder.decode(materialTypeBytes, 21));
            byte[] materialRenderTypeBytes = {};
            // A materialRenderType that arrives as a number is still stored, since optString
            // converts any non-null value to its text form, for example 2 becomes "2".
            rewardMonitorInfo.materialRenderType = jsonObject.optString(StringDecryptor.decrypt(materialRenderTypeBytes, 84));
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.materialRenderType)) {
                rewardMonitorInfo.materialRenderType = "";
            }
            byte[] operationTypeBytes = {};
            rewardMonitorInfo.operationType = jsonObject.optInt(StringDecryptor.decrypt(operationTypeBytes, 217));
            byte[] tkRenderTypeBytes = {};
            rewardMonitorInfo.tkRenderType = jsonObject.optInt(StringDecoder.decode(tkRenderTypeBytes, 139));
            byte[] callbackTypeBytes = {};
            rewardMonitorInfo.callbackType = jsonObject.optString(StringDecoder.decode(callbackTypeBytes, 40));
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.callbackType)) {
                rewardMonitorInfo.callbackType = "";
            }
            byte[] enableRewardLayoutOptimiseBytes = {};
            // optBoolean yields false for a missing key; org.json also accepts the strings "true"
            // and "false" in any letter case.
            rewardMonitorInfo.enableRewardLayoutOptimise = jsonObject.optBoolean(StringDecoder.decode(enableRewardLayoutOptimiseBytes, 90));
            byte[] enableFullscreenLayoutOptimiseBytes = {};
            rewardMonitorInfo.enableFullscreenLayoutOptimise = jsonObject.optBoolean(StringDecryptor.decrypt(enableFullscreenLayoutOptimiseBytes, 225));
            byte[] rewardTaskTypeBytes = {};
            rewardMonitorInfo.rewardTaskType = jsonObject.optInt(StringDecoder.decode(rewardTaskTypeBytes, 187));
            byte[] fraudVerifyTypeBytes = {};
            rewardMonitorInfo.fraudVerifyType = jsonObject.optInt(StringDecryptor.decrypt(fraudVerifyTypeBytes, 238));
            byte[] fraudVerifyCodeBytes = {};
            rewardMonitorInfo.fraudVerifyCode = jsonObject.optInt(StringDecryptor.decrypt(fraudVerifyCodeBytes, 184));
            byte[] interceptReasonBytes = {};
            // Last field read; like the other string fields, interceptReason ends up as "" rather
            // than null whenever jsonObject is non-null.
            rewardMonitorInfo.interceptReason = jsonObject.optString(StringDecryptor.decrypt(interceptReasonBytes, 57));
            if (JSONObject.NULL.toString().equals(rewardMonitorInfo.interceptReason)) {
                rewardMonitorInfo.interceptReason = "";
            }
        }
    }

    /**
     * Adds a key only for fields holding a non-default value: non-zero numbers, true booleans, and
     * non-null, non-empty strings. Keys for skipped fields are neither written nor removed, so a
     * reused jsonObject can keep an older value under such a key.
     */
    private static JSONObject writeFields(RewardMonitorInfo rewardMonitorInfo, JSONObject jsonObject) {
        // A null target is replaced by a new object, which is why toJson must return this method's
        // result.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset: loadType 0 adds nothing to the object, while loadType 2 is passed
        // to JsonUtils.putValue under its key.
        if (rewardMonitorInfo.loadType != 0) {
            byte[] loadTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(loadTypeBytes, 32), rewardMonitorInfo.loadType);
        }
        if (rewardMonitorInfo.loadStatus != 0) {
            byte[] loadStatusBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(loadStatusBytes, 38), rewardMonitorInfo.loadStatus);
        }
        if (rewardMonitorInfo.adCount != 0) {
            byte[] adCountBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(adCountBytes, 178), rewardMonitorInfo.adCount);
        }
        // Long fields follow the same rule, so a measured duration of exactly 0 is omitted just
        // like one never recorded.
        if (rewardMonitorInfo.loadDataDuration != 0) {
            byte[] loadDataDurationBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(loadDataDurationBytes, 22), rewardMonitorInfo.loadDataDuration);
        }
        if (rewardMonitorInfo.downloadDuration != 0) {
            byte[] downloadDurationBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(downloadDurationBytes, 219), rewardMonitorInfo.downloadDuration);
        }
        if (rewardMonitorInfo.totalDuration != 0) {
            byte[] totalDurationBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(totalDurationBytes, 70), rewardMonitorInfo.totalDuration);
        }
        if (rewardMonitorInfo.downloadType != 0) {
            byte[] downloadTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(downloadTypeBytes, 136), rewardMonitorInfo.downloadType);
        }
        if (rewardMonitorInfo.downloadSize != 0) {
            byte[] downloadSizeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(downloadSizeBytes, 244), rewardMonitorInfo.downloadSize);
        }
        if (rewardMonitorInfo.creativeId != 0) {
            byte[] creativeIdBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(creativeIdBytes, 171), rewardMonitorInfo.creativeId);
        }
        // Strings are skipped when null or empty; since fillFields turns a JSON null into "", such
        // a value is omitted here rather than written back as null.
        if (!(rewardMonitorInfo.videoUrl == null || rewardMonitorInfo.videoUrl.equals(""))) {
            byte[] videoUrlBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(videoUrlBytes, 26), rewardMonitorInfo.videoUrl);
        }
        if (rewardMonitorInfo.videoDuration != 0) {
            byte[] videoDurationBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(videoDurationBytes, 41), rewardMonitorInfo.videoDuration);
        }
        if (rewardMonitorInfo.dataLoadInterval != 0) {
            byte[] dataLoadIntervalBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(dataLoadIntervalBytes, 180), rewardMonitorInfo.dataLoadInterval);
        }
        if (rewardMonitorInfo.dataDownloadInterval != 0) {
            byte[] dataDownloadIntervalBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(dataDownloadIntervalBytes, 228), rewardMonitorInfo.dataDownloadInterval);
        }
        if (rewardMonitorInfo.adSceneType != 0) {
            byte[] adSceneTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(adSceneTypeBytes, 140), rewardMonitorInfo.adSceneType);
        }
        if (rewardMonitorInfo.renderDuration != 0) {
            byte[] renderDurationBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(renderDurationBytes, 79), rewardMonitorInfo.renderDuration);
        }
        if (rewardMonitorInfo.currentDuration != 0) {
            byte[] currentDurationBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(currentDurationBytes, 180), rewardMonitorInfo.currentDuration);
        }
        if (rewardMonitorInfo.pageStatus != 0) {
            byte[] pageStatusBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(pageStatusBytes, 42), rewardMonitorInfo.pageStatus);
        }
        // subStage follows the videoUrl rule, so an empty stage name leaves no key.
        if (!(rewardMonitorInfo.subStage == null || rewardMonitorInfo.subStage.equals(""))) {
            byte[] subStageBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(subStageBytes, 92), rewardMonitorInfo.subStage);
        }
        if (!(rewardMonitorInfo.launchFrom == null || rewardMonitorInfo.launchFrom.equals(""))) {
            byte[] launchFromBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(launchFromBytes, 129), rewardMonitorInfo.launchFrom);
        }
        if (rewardMonitorInfo.rewardType != 0) {
            byte[] rewardTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(rewardTypeBytes, 216), rewardMonitorInfo.rewardType);
        }
        if (rewardMonitorInfo.taskType != 0) {
            byte[] taskTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(taskTypeBytes, 103), rewardMonitorInfo.taskType);
        }
        if (rewardMonitorInfo.taskStep != 0) {
            byte[] taskStepBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(taskStepBytes, 180), rewardMonitorInfo.taskStep);
        }
        if (rewardMonitorInfo.posId != 0) {
            byte[] posIdBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(posIdBytes, 179), rewardMonitorInfo.posId);
        }
        if (rewardMonitorInfo.materialType != 0) {
            byte[] materialTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(materialTypeBytes, 14), rewardMonitorInfo.materialType);
        }
        // materialRenderType is written as a string even when it holds digits, so a value read
        // from the number 2 goes out as "2".
        if (!(rewardMonitorInfo.materialRenderType == null || rewardMonitorInfo.materialRenderType.equals(""))) {
            byte[] materialRenderTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(materialRenderTypeBytes, 201), rewardMonitorInfo.materialRenderType);
        }
        if (rewardMonitorInfo.operationType != 0) {
            byte[] operationTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(operationTypeBytes, 232), rewardMonitorInfo.operationType);
        }
        if (rewardMonitorInfo.tkRenderType != 0) {
            byte[] tkRenderTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(tkRenderTypeBytes, 211), rewardMonitorInfo.tkRenderType);
        }
        if (!(rewardMonitorInfo.callbackType == null || rewardMonitorInfo.callbackType.equals(""))) {
            byte[] callbackTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(callbackTypeBytes, 220), rewardMonitorInfo.callbackType);
        }
        // Booleans are written only when true, so a false flag leaves no key and relies on the
        // reader's default of false.
        if (rewardMonitorInfo.enableRewardLayoutOptimise) {
            byte[] enableRewardLayoutOptimiseBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(enableRewardLayoutOptimiseBytes, 5), rewardMonitorInfo.enableRewardLayoutOptimise);
        }
        if (rewardMonitorInfo.enableFullscreenLayoutOptimise) {
            byte[] enableFullscreenLayoutOptimiseBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(enableFullscreenLayoutOptimiseBytes, 85), rewardMonitorInfo.enableFullscreenLayoutOptimise);
        }
        // rewardTaskType is checked on its own, apart from rewardType and taskType, so any mix of
        // the three may appear in the output.
        if (rewardMonitorInfo.rewardTaskType != 0) {
            byte[] rewardTaskTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(rewardTaskTypeBytes, 172), rewardMonitorInfo.rewardTaskType);
        }
        if (rewardMonitorInfo.fraudVerifyType != 0) {
            byte[] fraudVerifyTypeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(fraudVerifyTypeBytes, 194), rewardMonitorInfo.fraudVerifyType);
        }
        if (rewardMonitorInfo.fraudVerifyCode != 0) {
            byte[] fraudVerifyCodeBytes = {};
            JsonUtils.putValue(jsonObject, StringDecryptor.decrypt(fraudVerifyCodeBytes, 57), rewardMonitorInfo.fraudVerifyCode);
        }
        // Last string field, handled by the same null-or-empty skip as the others.
        if (!(rewardMonitorInfo.interceptReason == null || rewardMonitorInfo.interceptReason.equals(""))) {
            byte[] interceptReasonBytes = {};
            JsonUtils.putValue(jsonObject, StringDecoder.decode(interceptReasonBytes, 108), rewardMonitorInfo.interceptReason);
        }
        // Returns the object it was given when that was non-null, with the new keys added in
        // place.
        return jsonObject;
    }
}
