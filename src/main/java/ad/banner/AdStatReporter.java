/*
 * Gathers ad display data and reports it through two channels. recordEvent runs on a new thread:
 * it fills a field map and a NativeAdInfo, either from text taken out of the ad url and its
 * fetched page or with empty values when there is no url. It appends the info to the static
 * records list and forwards the map to AnalyticsCallbacks only when isEnabled finds a config flag
 * equal to 1. uploadRecords waits 100 ms, then reports every stored record whose adType matches
 * the request's subtype through ReportForwarder, and trims the oldest third once more than 500 are
 * held. Both methods lock records itself while touching it.
 */
package ad.banner;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.quanerel.entry.NativeConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.control.AdRequest;
import app.ads.api.AnalyticsCallbacks;
import app.ads.nativead.NativeAdInfo;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;
import app.bitmap.ReportForwarder;
import app.crypto.Base64Decryptor;
import app.http.HttpClient2;
import app.registry.service.ServiceLocator;
import app.sdk.core.manager.SdkManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatReporter {

    /**
     * Shared between threads: worker threads started by recordEvent append to it, and the delayed
     * task in uploadRecords reads and trims it; both lock on this list object.
     */
    private static List<NativeAdInfo> records = new ArrayList<>();
    /* 记录过的广告按钮文字 */
    public static HashMap<String, String> reportedKeys = new HashMap<>();

    /**
     * Returns the live list itself, so a caller that reads it outside a synchronized block on
     * records can see appends from other threads mid-read.
     */
    public static List getRecords() {
        return records;
    }

    /**
     * Nothing is sent here directly; the work is posted to run 100 ms later, so records added in
     * that window are included.
     */
    public static void uploadRecords(final AdRequest request) {

        // 上传广告
        MainThreadHelper.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Holding the list's own lock keeps recordEvent threads from appending while the
                // loop indexes into the list and the trim removes entries.
                synchronized (records) {
                try {

                    HashMap<String, String> map = new HashMap<>();
                    for (int i = 0; i < AdStatReporter.getRecords().size(); i++) {
                        // 当前选中的 广告 和 上传记录 类型相同
                        if (AdStatReporter.getRecords().get(i) != null
                                && request.getSubType() == ((NativeAdInfo) AdStatReporter.getRecords().get(i)).adType) {
                            // One map is reused for every matching record; each put replaces the
                            // previous record's values under the same keys before that record is
                            // reported.
                            map.put(StringDecoder.decryptString(new byte[]{}, 204), ((NativeAdInfo) AdStatReporter.getRecords().get(i)).adButtonText);
                            map.put(Base64Decryptor.decodeString(new byte[]{}, 86), ((NativeAdInfo) AdStatReporter.getRecords().get(i)).adImageUrl);
                            map.put(Base64Decryptor.decodeString(new byte[]{}, 0), ((NativeAdInfo) AdStatReporter.getRecords().get(i)).adAction);
                            map.put(StringDecoder.decryptString(new byte[]{}, 14), ((NativeAdInfo) AdStatReporter.getRecords().get(i)).adIconUrl);
                            map.put(StringDecoder.decryptString(new byte[]{}, 55), ((NativeAdInfo) AdStatReporter.getRecords().get(i)).adTitle);
                            map.put(StringDecoder.decryptString(new byte[]{}, 232), ((NativeAdInfo) AdStatReporter.getRecords().get(i)).adDesc);
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 89), Base64Decryptor.decodeString(new byte[]{}, 223) + map);
                            ReportForwarder.report(SdkManager.getSharedInstance().getApplication(), StringDecoder.decryptString(new byte[]{}, 68), map);
                        } else {
                            // Non-matching or null entries are only logged, together with the map
                            // as it stands at that point.
                            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 225), Base64Decryptor.decodeString(new byte[]{}, 114) + map);
                        }
                    }

                    AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 124), Base64Decryptor.decodeString(new byte[]{}, 203) + AdStatReporter.getRecords().size());
                    // Up to 500 records are kept in full; the return still releases the lock
                    // because it leaves the synchronized block.
                    if (AdStatReporter.getRecords().size() <= 500) {
                        return;
                    }

                    // Removes the oldest third from the front, going from high index to low so
                    // earlier indices stay valid; with 600 records i starts at 199 and indices 199
                    // down to 0 go, leaving 400.
                    for (int i = AdStatReporter.getRecords().size() / 3 - 1; i >= 0; i--) {
                        AdStatReporter.getRecords().remove(i);
                    }
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 23), Base64Decryptor.decodeString(new byte[]{}, 131) + AdStatReporter.getRecords().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                }
            }
        }, 100L);
    }

    /**
     * A new thread per call keeps the blocking page fetch in extractBetween off the caller's
     * thread.
     */
    public static void recordEvent(final AdRequest request, final String url, final String description) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                HashMap<String, String> map = new HashMap<>();
                NativeAdInfo adInfo = new NativeAdInfo();
                // 此广告有url更新上报数据
                if (!TextUtils.isEmpty(url)) {
                    // Both the map and adInfo use this one extracted value; it is empty when the
                    // url lacks the expected markers.
                    String buttonText = extractQueryValue(url);
                    map.put(StringDecoder.decryptString(new byte[]{}, 99), buttonText);

                    String imgUrl = extractBetween(url);
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 61), imgUrl);

                    String action = request.getType();
                    map.put(StringDecoder.decryptString(new byte[]{}, 214), action);

                    String iconUrl = StringDecoder.decryptString(new byte[]{}, 100);
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 239), iconUrl);

                    String title = request.getTitle();
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 144), title);

                    String desc = description;
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 26), desc);


                    adInfo.adButtonText = buttonText;
                    adInfo.adImageUrl = extractBetween(url);
                    adInfo.adAction = request.getType();
                    // The stored record's icon comes from a different decoded constant than the
                    // iconUrl put in the map above.
                    adInfo.adIconUrl = StringDecoder.decryptString(new byte[]{}, 155);
                    adInfo.adTitle = request.getTitle();
                    adInfo.adDesc = description;
                    adInfo.adType = request.getSubType();
                    // Each distinct button text is kept once, with the text as both key and value;
                    // a repeated text leaves the map unchanged.
                    synchronized (reportedKeys) {
                        if (!reportedKeys.containsKey(buttonText)) {
                            reportedKeys.put(buttonText, buttonText);
                        }
                    }

                } else {// 无url的情况
                    // 'url'和'buttonText'设为空
                    String buttonText = "";
                    // Without a url the button text and image url are empty in both the map and
                    // the stored record, while the other fields still come from the request.
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 179), "");
                    String imgUrl = "";
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 210), "");

                    String action = request.getType();
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 202), action);

                    String iconUrl = Base64Decryptor.decodeString(new byte[]{}, 245);
                    map.put(StringDecoder.decryptString(new byte[]{}, 242), iconUrl);

                    String title = request.getTitle();
                    map.put(StringDecoder.decryptString(new byte[]{}, 119), title);

                    String desc = description;
                    map.put(Base64Decryptor.decodeString(new byte[]{}, 50), desc);


                    adInfo.adButtonText = buttonText;
                    adInfo.adImageUrl = imgUrl;
                    adInfo.adAction = request.getType();
                    adInfo.adIconUrl = Base64Decryptor.decodeString(new byte[]{}, 82);
                    adInfo.adTitle = request.getTitle();
                    adInfo.adDesc = description;
                    adInfo.adType = request.getSubType();
                }
                // The record is stored before the switch is checked, so records grow even when
                // reporting is turned off.
                synchronized (records) {
                    records.add(adInfo);
                }

                // 检查开关
                if (!isEnabled()) {
                    return;
                }

                // A null callbacks field skips the event silently; the record has already been
                // stored.
                AnalyticsCallbacks callbacks = ServiceLocator.executorField;
                if (callbacks != null) {
                    callbacks.event(SdkManager.getSharedInstance().getApplication(), Base64Decryptor.decodeString(new byte[]{}, 52), map);
                }
            }
        }).start();
    }

    /**
     * The page is fetched before the try, so only the string cutting below falls back to an empty
     * result on failure.
     */
    public static String extractBetween(String url) {
        // 获取网页HTML内容
        HttpClient2 httpClient = HttpClient2.getInstance();
        String data = httpClient.getString(url).toString();
        String result = "";

        try {
            // 截取起始标记与结束标记之间的内容
            String startText = Base64Decryptor.decodeString(new byte[]{}, 186);
            String endText = StringDecoder.decryptString(new byte[]{}, 88);

            // If startText is missing, indexOf gives -1 and substring(-1) throws, which the catch
            // turns into an empty result.
            int startIndex = data.indexOf(startText);
            data = data.substring(startIndex);

            // The same applies when endText is absent after the start marker.
            int endIndex = data.indexOf(endText);
            result = data.substring(0, endIndex);

            // 取目标标记后面的文字
            String targetText = Base64Decryptor.decodeString(new byte[]{}, 247);

            // Skips exactly one character from where targetText begins; if targetText is absent,
            // -1 plus 1 is 0 and the whole slice is kept.
            int beginIndex = result.indexOf(targetText) + 1;
            result = result.substring(beginIndex);


        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }

        return result;
    }

    public static String extractQueryValue(String url) {
        // Empty or null urls are logged and give an empty button text without any parsing.
        if (TextUtils.isEmpty(url)) {
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 241), StringDecoder.decryptString(new byte[]{}, 160));
            return "";
        }

        String buttonText = "";
        try {

            String startText = StringDecoder.decryptString(new byte[]{}, 129);
            // A missing start marker makes indexOf return -1, so the substring throws and the
            // method returns the empty default.
            int startIndex = url.indexOf(startText);

            url = url.substring(startIndex);
            String targetText = StringDecoder.decryptString(new byte[]{}, 1);
            // When this marker is present, the text is cut at another decoded marker and a
            // different targetText is used; a missing end marker throws and yields an empty
            // result.
            if (url.contains(Base64Decryptor.decodeString(new byte[]{}, 32))) {
                int endIndex = url.indexOf(Base64Decryptor.decodeString(new byte[]{}, 17));
                url = url.substring(0, endIndex);

                targetText = Base64Decryptor.decodeString(new byte[]{}, 180);
            }

            // Same one-character skip as extractBetween: a match at index 6 starts the value at 7,
            // and no match keeps the whole cut text.
            int beginIndex = url.indexOf(targetText) + 1;
            buttonText = url.substring(beginIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return buttonText;
    }

    /**
     * Reporting is off unless the resolved config string parses as JSON holding the checked key
     * and an integer value of exactly 1.
     */
    public static boolean isEnabled() {
        String data = NativeConfig.resolveSecret(Base64Decryptor.decodeString(new byte[]{}, 157));
        if (TextUtils.isEmpty(data)) {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 40), StringDecoder.decryptString(new byte[]{}, 95));
            return false;
        }

        try {
            JSONObject JSONObject = new JSONObject(data);

            if (JSONObject.has(Base64Decryptor.decodeString(new byte[]{}, 116))) {
                // getInt throws JSONException when the value is missing or not numeric; the catch
                // below then yields false.
                int startUpload = JSONObject.getInt(Base64Decryptor.decodeString(new byte[]{}, 2));
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 28), Base64Decryptor.decodeString(new byte[]{}, 230) + startUpload);
                return startUpload == 1;
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }
}
