/*
 * A static entry-point layer that forwards ad requests by string id or int index to the AdManager
 * and AdController singletons, using SdkManager for the application context and current activity.
 * Log text is assembled by StringBuilderHelper from decoded fragments plus the caller's arguments.
 * Results go back to callers as ints (1 for success, 0 otherwise) or string maps. Calls that touch
 * AdController UI work are posted to the main thread, while AdManager calls run on whatever thread
 * calls them.
 */
package com.client.rew;

import android.content.Intent;
import android.os.Looper;

import com.strings.codec.runtime.StringDecoder;
import com.open.AdActivity;

import java.util.HashMap;
import java.util.List;

import app.registry.service.ServiceLocator;
import app.ads.api.AdLayoutHolder;
import app.ads.base.common.util.AppLog;
import app.ads.base.common.util.DeviceSize;
import app.bitmap.DeviceUtils;
import app.bitmap.EventReporter;
import app.bitmap.KeyValueStore;
import app.bitmap.MainThreadHelper;
import app.sdk.core.manager.SdkManager;
import app.ads.control.manager.AdController;
import app.ads.control.manager.AdManager;
import ad.control.AdRequest;
import ad.control.ParamStore;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdHelper {
    public static void openAdActivity(String str) {
        String message = StringBuilderHelper.buildWithPrefix(new byte[]{},
                254,
                new StringBuilder(),
                str);
        AppLog.i(Base64Decryptor.decodeString(new byte[]{},
                        181),
                message);
        // The intent is built from the application context but started from the current activity,
        // and the caller's id travels as a string extra under a decoded key.
        Intent intent = new Intent(SdkManager.getSharedInstance().getContext(), AdActivity.class);
        intent.putExtra(Base64Decryptor.decodeString(new byte[]{},
                        133),
                str);
        // This value is Intent.FLAG_ACTIVITY_NEW_TASK, so the activity opens in a new task.
        intent.addFlags(268435456);
        SdkManager.getSharedInstance().getCurrentActivity().startActivity(intent);
    }

    public static int getAdState(int i) {
        return AdManager.getInstance().getState(i);
    }

    public static void updateAd(String str, int i) {
        AdManager.getInstance().update(str, i);
    }

    public static void openAd(final String str) {
        // With no AdController activity there is nowhere to show the ad, so an error is logged and
        // nothing is posted.
        if (AdController.getInstance().getActivity() == null) {
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendWithPrefix(new byte[]{},
                    63,
                    builder,
                    str);
            String message = StringBuilderHelper.buildWithSuffix(new byte[]{},
                    138,
                    builder);
            AppLog.e(StringDecoder.decryptString(new byte[]{},
                            55),
                    message);
            return;
        }
        // The open runs later on the main thread, so the info log below is usually written before
        // openAD actually runs.
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                AdController.getInstance().openAD(str);
            }
        });
        String message = StringBuilderHelper.buildWithPrefix(new byte[]{},
                101,
                new StringBuilder(),
                str);
        AppLog.i(Base64Decryptor.decodeString(new byte[]{},
                        163),
                message);
    }

    public static void reportEvent(String str, String str2) {
    }

    public static void onLoadResult(int i, String str) {
        // Both patterns go through replaceAll, so they are treated as regular expressions, and
        // each match is removed from the payload before it is logged and parsed.
        String json = str.replaceAll(StringDecoder.decryptString(new byte[]{},
                        136),
                "").replaceAll(StringDecoder.decryptString(new byte[]{},
                        84),
                "");
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendIntWithPrefix(new byte[]{},
                213,
                builder,
                i);
        String message = StringBuilderHelper.buildWithPrefix(new byte[]{},
                74,
                builder,
                json);
        AppLog.d(Base64Decryptor.decodeString(new byte[]{},
                        122),
                message);
        // Stays null when the text is not valid JSON or lacks the decoded key. In that case the
        // stripped text itself is handed to onLoadEnd.
        AdRequest adRequest = null;
        try {
            JSONObject jSONObject = new JSONObject(json);
            if (jSONObject.has(Base64Decryptor.decodeString(new byte[]{},
                    78))) {
                // The id is read as a string under a second decoded key and turned into an int
                // before lookup, so an id like "12" selects request 12.
                adRequest = AdManager.getInstance().getRequest(Integer.valueOf(jSONObject.getString(
                        StringDecoder.decryptString(new byte[]{},
                                229))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (adRequest != null) {
            // A matching request replaces the incoming payload with its own stored content.
            json = adRequest.getContent();
        }
        AdController.getInstance().onLoadEnd(i, json, adRequest);
    }

    public static void initAd() {
        AdController.getInstance().init();
    }

    public static int getAdStatus() {
        return AdManager.getInstance().getStatus();
    }

    public static void showAdDefault(String str, boolean z) {
        AdManager.getInstance().show(str, z, 0);
    }

    public static void onAdClicked(int i) {
    }

    public static void pauseAd(String str) {
        AdManager.getInstance().pause(str);
    }

    public static void enableAd() {
        AdManager.getInstance().setEnabled(true);
    }

    public static int dispatchAd(String str, String str2) {
        // With no layout holder registered, dispatching reports 0.
        AdLayoutHolder adLayoutHolder = ServiceLocator.layoutHolder;
        if (adLayoutHolder != null) {
            boolean hasLayout = adLayoutHolder.hasLayout(str);
            // The holder is told whether it already has a layout for this id, and its boolean
            // result becomes 1 or 0.
            return ServiceLocator.layoutHolder.dispatch(hasLayout, str, str2) ? 1 : 0;
        }
        return 0;
    }

    public static void loadAd(String str) {
        AdManager.getInstance().load(str);
    }

    public static int getAdVersion() {
        // Returns 0 until a version has been stored under the decoded key.
        return KeyValueStore.getInt(Base64Decryptor.decodeString(new byte[]{},
                224), 0);
    }

    public static HashMap<String, String> getDeviceInfo() {
        // Width and height are stored as decimal strings, for example 1080 becomes "1080".
        DeviceSize deviceSize = DeviceUtils.getDeviceSize(SdkManager.getSharedInstance().getContext());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(StringDecoder.decryptString(new byte[]{},
                        21),
                String.valueOf(deviceSize.getWidth()));
        hashMap.put(StringDecoder.decryptString(new byte[]{},
                        42),
                String.valueOf(deviceSize.getHeight()));
        return hashMap;
    }

    public static int getAdPriority(int i) {
        // The same index both selects the request and is passed to its getPriority.
        return AdManager.getInstance().getRequest(i).getPriority(i);
    }

    public static void showAd(String str, boolean z, int i) {
        AdManager.getInstance().show(str, z, i);
    }

    public static void showAdWithDelay(final String str) {
        MainThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<AdRequest> requests = AdManager.getInstance().getRequests(str);
                if (requests != null && requests.size() > 0) {
                    // Only the first request's report data is sent, before processing starts.
                    EventReporter.reportStatus(SdkManager.getSharedInstance().getContext(),
                            requests.get(0).getReportData());
                }
                AdManager.getInstance().process(str);
            }
        }, str.contains(StringDecoder.decryptString(new byte[]{},
                90)) ? 100 : 0);
    }

    public static void removeAd(String str) {
        AdManager.getInstance().remove(str);
    }

    public static int registerAd(String str) {
        ParamStore paramStore = new ParamStore();
        // AdManager only sees the store if the string parsed. A failed parse returns 0 without
        // registering.
        boolean load = paramStore.load(str);
        if (load) {
            return AdManager.getInstance().register(paramStore) ? 1 : 0;
        }
        return 0;
    }

    public static void closeAd(String str) {
        AdManager.getInstance().closeAD(str);
    }

    public static void resetAd() {
        AdManager.getInstance().reset();
    }

    public static void preloadAd(String str) {
        AdManager.getInstance().preload(str);
    }

    public static void onSplashOpenResult(int i, int i2) {
        AdController.getInstance().coldSplashOpenResult(i, i2);
    }

    public static boolean isMainThread() {
        // True only when the caller runs on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
