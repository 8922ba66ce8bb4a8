/*
 * Builds a per-request ad info map from an ad result JSON, keeps it in shared static maps keyed by
 * the request key, and reports that map when a show event or another event arrives. afterToJson2
 * must run for a key before tjShowEvent or tjEvent can report, because both do nothing when no map
 * is stored. setAdType should come before afterToJson2 for the same key, or the type field is
 * stored as null. tjEvent also needs isReportData to return true and a non-null executor.
 */
package com.kwad.sdk.core.response.model;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.quanerel.entry.NativeConfig;
import com.logging.LogTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lib.config.core.util.AppConfig;

import app.crypto.Base64Decryptor;
import ad.control.AdRequest;
import app.bitmap.ReportForwarder;
import app.bitmap.AppLog2;
import app.registry.service.ServiceLocator;
import app.sdk.core.manager.SdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {
    /**
     * Request key to info map, filled by afterToJson2; a later result for the same key replaces
     * the earlier map, and no shown code removes entries.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<>();
    private static List<Object> ksAdInfos = new ArrayList<>();
    /**
     * Request key to ad type, read once by afterToJson2 when it builds the info map.
     */
    public static HashMap<String, String> adTypeMap = new HashMap<>();


    /**
     * Looks the map up by the request id turned into a string, so it only reports if afterToJson2
     * stored a map under that same text.
     */
    public static void tjShowEvent(AdRequest adRequest) {
        String adRequestId = String.valueOf(adRequest.getRequestId());
        HashMap hashMap = hashMaps.get(adRequestId);
        if (hashMap != null) {
            Integer adSource = adRequest.getAdSource();
            // Writes into the stored map itself, so the ad source stays in it for any later
            // tjEvent report; a null source is stored as null.
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 218), adSource);
            AppLog2.logDebug2(LogTags.TAG, Base64Decryptor.decodeString(new byte[]{}, 235) + hashMap);
            ReportForwarder.report(SdkManager.getSharedInstance().getApplication(), StringDecoder.decryptString(new byte[]{}, 167), hashMap);
        }
    }

    /**
     * adEventName is used as the hashMaps key, so it must be the request key that afterToJson2
     * used.
     */
    public static void tjEvent(String adEventName, String eventSeq, int networkResult) {
        HashMap hashMap = hashMaps.get(adEventName);
        if (isReportData() && hashMap != null) {
            // Each call overwrites the sequence value from the previous call before the map is
            // sent.
            hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 79), eventSeq);
            if (ServiceLocator.executorField != null && hashMap.size() != 0) {
                AppLog2.logDebug2(LogTags.TAG, StringDecoder.decryptString(new byte[]{}, 3) + hashMap);
                ServiceLocator.executorField.event(SdkManager.getSharedInstance().getApplication(), StringDecoder.decryptString(new byte[]{}, 134), hashMap);
            }
        }
    }


    /**
     * Repeated calls for the same key keep only the last type.
     */
    public static void setAdType(String key, String type) {
        adTypeMap.put(key, type);
    }

    private static String getAdType(String key) {
        return adTypeMap.get(key);
    }


    public static void afterToJson2(JSONObject adResultData) {
        String requestKey = adResultData.optString(StringDecoder.decryptString(new byte[]{}, 44));
        String listJson = adResultData.optString(StringDecoder.decryptString(new byte[]{}, 199));
        String logMessage = StringDecoder.decryptString(new byte[]{}, 49) + adResultData;
        AppConfig.printLog(Base64Decryptor.decodeString(new byte[]{}, 236), logMessage);
        try {
            JSONObject itemJson = null;
            JSONArray itemArray = new JSONArray(listJson);
            // Stops at the first item whose text contains the marker; if none matches, itemJson is
            // left at the last item, so that item is used; an empty list leaves it null and the
            // method returns.
            for (int i = 0; i < itemArray.length(); i++) {
                itemJson = itemArray.getJSONObject(i);
                if (itemJson.toString().contains(Base64Decryptor.decodeString(new byte[]{}, 128))) {
                    break;
                }
            }
            if (itemJson == null) return;

            // get throws when a key is missing and the cast throws when the value is not an
            // object; the outer catch swallows both, so nothing is stored for this request.
            JSONObject detailJson = (JSONObject) itemJson.get(Base64Decryptor.decodeString(new byte[]{}, 227));
            JSONObject baseJson = (JSONObject) itemJson.get(StringDecoder.decryptString(new byte[]{}, 66));
            String detailPrimary = null;
            String detailSecondary = null;
            try {
                // optString with a default of "" gives an empty string, not null, when the key is
                // absent.
                detailPrimary = detailJson.optString(Base64Decryptor.decodeString(new byte[]{}, 225), "");
            }catch (Throwable e){
                e.printStackTrace();
            }
            try {
                detailSecondary = detailJson.optString(StringDecoder.decryptString(new byte[]{}, 128), "");
            }catch (Throwable e){
                e.printStackTrace();
            }
            // A null default lets isEmpty below treat a missing field the same as an empty one.
            String basePrimary = baseJson.optString(StringDecoder.decryptString(new byte[]{}, 243), null);
            String baseSecondary = baseJson.optString(StringDecoder.decryptString(new byte[]{}, 190), null);
            baseJson.optString(StringDecoder.decryptString(new byte[]{}, 116), null);

            adResultData.optString(StringDecoder.decryptString(new byte[]{}, 205));
            adResultData.optString(Base64Decryptor.decodeString(new byte[]{}, 232));
            adResultData.optString(StringDecoder.decryptString(new byte[]{}, 2));
            adResultData.optString(Base64Decryptor.decodeString(new byte[]{}, 184));
            try {
                detailJson.get(Base64Decryptor.decodeString(new byte[]{}, 1)).toString();
            }catch (Throwable e){
                e.printStackTrace();
            }
            try {
                detailJson.get(StringDecoder.decryptString(new byte[]{}, 233)).toString();
            }catch (Throwable e){
                e.printStackTrace();
            }
            String detailExtra = null;
            try{
                // If the key is missing, get throws, the catch runs, and detailExtra stays null in
                // the stored map.
                detailExtra = detailJson.get(StringDecoder.decryptString(new byte[]{}, 170)).toString();
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 120),
                        StringDecoder.decryptString(new byte[]{}, 113) + detailExtra);
            }catch (Throwable e){
                e.printStackTrace();
            }

            // 0 when all checked fields are present, otherwise a code for the missing one
            int result;
            // Later checks override earlier ones: primary "a", basePrimary missing and
            // baseSecondary "b" gives 7; if baseSecondary is missing as well, the result is 2 and
            // not 7.
            if (TextUtils.isEmpty(detailPrimary)) {
                result = 1;
            } else {
                result = TextUtils.isEmpty(basePrimary) ? 7 : 0;
                if (TextUtils.isEmpty(baseSecondary)) {
                    result = 2;
                }
            }
            HashMap<String, Object> tempKsAdInfo = null;
            tempKsAdInfo = new HashMap<>();
            tempKsAdInfo.put(StringDecoder.decryptString(new byte[]{}, 204), detailPrimary);
            tempKsAdInfo.put(Base64Decryptor.decodeString(new byte[]{}, 58), detailExtra);
            tempKsAdInfo.put(StringDecoder.decryptString(new byte[]{}, 168), detailSecondary);
            tempKsAdInfo.put(StringDecoder.decryptString(new byte[]{}, 250), getAdType(requestKey));
            tempKsAdInfo.put(Base64Decryptor.decodeString(new byte[]{}, 66), result);
            tempKsAdInfo.put(Base64Decryptor.decodeString(new byte[]{}, 195), requestKey);
            // Replaces any earlier map for this key, so event fields added to the old map are
            // lost.
            hashMaps.put(requestKey, tempKsAdInfo);
            return;

        }catch(Throwable e){
            e.printStackTrace();
        }

    }

    /**
     * Returns true only when the native config value is non-empty JSON, passes the has check, and
     * the integer read from it equals 1.
     */
    private static boolean isReportData() {
        String secret = NativeConfig.resolveSecret(Base64Decryptor.decodeString(new byte[]{}, 29));
        boolean result = false;
        if (!TextUtils.isEmpty(secret)) {
            try {
                JSONObject sceneConfig = new JSONObject(secret);
                if (sceneConfig.has(Base64Decryptor.decodeString(new byte[]{}, 61))) {
                    // getInt throws JSONException when the key is missing or not numeric; the
                    // catch leaves the result false.
                    int enableLog = sceneConfig.getInt(Base64Decryptor.decodeString(new byte[]{}, 10));
                    AppLog2.logDebugTraced(LogTags.TAG, Base64Decryptor.decodeString(new byte[]{}, 237) + enableLog);
                    if (enableLog == 1)
                        result = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An empty config only logs and returns false, which turns off tjEvent reporting.
            AppLog2.logDebugTraced(LogTags.TAG, StringDecoder.decryptString(new byte[]{}, 91));
        }
        return result;
    }

}
