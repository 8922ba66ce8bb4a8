/*
 * Collects timing marks for each page into JSON objects keyed by page id and sends load events
 * through CommercialReporter. recordPageStart, recordValue, recordResource, recordFileInfo and
 * handleLoadCallback each add timestamped keys to the page's record, which is created on first
 * use. A callback with one specific decoded method name and non-empty params ends the page: it
 * reports success or failure, and the record is dropped. Hybrid package events are reported
 * separately and take their start time from the ApkInfo file-size field, which
 * PackageDownloader.download fills with a timestamp. All state lives in static, unsynchronized
 * fields shared by every caller.
 */
package com.kwad.sdk.core.webview.cache;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.apk.ApkInfo;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.model.HybridLoadMsg;
import com.kwad.sdk.commercial.model.WebViewLoadMsg;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.offline.H5PreloadManager;
import com.kwad.sdk.utils.JsonUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

public final class WebViewLoadReporter {

    public static boolean firstLoad = true;
    /**
     * A record leaves the map only through reportWebViewLoad or the finally block of
     * handleLoadCallback. Pages that never reach either path stay here.
     */
    public static final Map<String, JSONObject> pageRecords = new HashMap<>();

    public static void reportHybridLoad(ApkInfo apkInfo, int state) {
        // The file-size field holds the download start time in milliseconds. For example, a start
        // of 1000 and a current time of 4500 report an interval of "3500".
        long mTime = System.currentTimeMillis() - apkInfo.getFileSize();
        HybridLoadMsg hybridLoad = new HybridLoadMsg()
                .setSceneId(apkInfo.packageName)
                .setH5Version(apkInfo.version)
                .setLoadType(apkInfo.loadType)
                .setState(state)
                .setPackageUrl(apkInfo.packageUrl)
                .setInterval(String.valueOf(mTime));
        CommercialReporter.report(Base64Decryptor.decodeString(new byte[]{}, 0), hybridLoad);
    }

    public static void recordValue(String pageId, String key) {
        // Calling again with the same key overwrites the earlier timestamp.
        JsonUtils.putValue(getOrCreateRecord(pageId), StringDecoder.decode(new byte[]{}, 245) + key, System.currentTimeMillis());
    }

    private static void reportSuccess(String url, String pageId) {
        reportWebViewLoad(url, pageId, 1, "");
    }

    public static void reportFailure(String url, String reason) {
        // The empty page id looks up the "" entry. Unless a record was stored under that key, the
        // interval is reported as -3.
        reportWebViewLoad(url, "", 2, reason);
    }

    public static void recordResource(String pageId, String type, String name) {
        // When name contains the decoded marker, everything up to and including the last
        // occurrence of the other decoded marker is cut off. The stored key is a decoded prefix,
        // then type, then a decoded infix, then the file name.
        String fileName = name.contains(StringDecoder.decode(new byte[]{}, 184))
                ? name.substring(name.lastIndexOf(Base64Decryptor.decodeString(new byte[]{}, 218)) + 1) : name;
        JSONObject record = getOrCreateRecord(pageId);
        StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 59)).append(type);
        JsonUtils.putValue(record, StringBuilderHelper.appendDecodedWith(new byte[]{}, 15, builder, fileName), System.currentTimeMillis());
    }

    public static void recordFileInfo(String pageId, String type, String fileName) {
        // Same shape as recordResource, but with its own decoded prefix, markers and infix, so its
        // keys do not collide with resource keys.
        String fileName1 = fileName.contains(Base64Decryptor.decodeString(new byte[]{}, 255))
                ? fileName.substring(fileName.lastIndexOf(StringDecoder.decode(new byte[]{}, 181)) + 1) : fileName;
        JSONObject record = getOrCreateRecord(pageId);
        StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 22)).append(type);
        JsonUtils.putValue(record, StringBuilderHelper.appendDecodedWith(new byte[]{}, 72, builder, fileName1), System.currentTimeMillis());
    }

    private static JSONObject getOrCreateRecord(String pageId) {
        JSONObject record = pageRecords.get(pageId);
        if (record == null) {
            record = new JSONObject();
            pageRecords.put(pageId, record);
        }
        return record;
    }

    private static void removeRecord(String pageId) {
        pageRecords.remove(pageId);
    }

    public static void recordPageStart(String pageId) {
        JSONObject record = getOrCreateRecord(pageId);
        long initTime = H5PreloadManager.getInstance().getInitTime();
        // For example, an init time of 2000 and a current time of 2500 give 500; an init time of
        // zero or less gives -1.
        long mTime = (initTime <= 0) ? -1 : (System.currentTimeMillis() - initTime);
        JsonUtils.putValue(record, Base64Decryptor.decodeString(new byte[]{}, 0), System.currentTimeMillis());
        JsonUtils.putValue(record, StringDecoder.decode(new byte[]{}, 164), mTime);
        // 首次加载记为 1，之后记为 2
        JsonUtils.putValue(record, Base64Decryptor.decodeString(new byte[]{}, 14), firstLoad ? 1 : 2);
        firstLoad = false;
    }

    public static void reportHybridFailure(ApkInfo apkInfo, int downloadState, int state, String reason) {
        long mTime = System.currentTimeMillis() - apkInfo.getFileSize();
        // The state is fixed at 0, and the caller's state goes into the fail-state field instead.
        HybridLoadMsg zipLoadMsg = new HybridLoadMsg()
                .setSceneId(apkInfo.packageName)
                .setH5Version(apkInfo.version)
                .setLoadType(apkInfo.loadType)
                .setState(0)
                .setPackageUrl(apkInfo.packageUrl)
                .setFailState(state)
                .setInterval(String.valueOf(mTime))
                .setFailReason(reason);
        CommercialReporter.report(StringDecoder.decode(new byte[]{}, 139), zipLoadMsg);
    }

    public static void reportLoadTime(String url, String scenes, int state, String msg, long time) {
        String event = StringDecoder.decode(new byte[]{}, 154);
        if (state == 2) {
            event = Base64Decryptor.decodeString(new byte[]{}, 170);
        }
        long mTime = 0;
        // A duration over 60 seconds, or a negative one, is clamped to -1: 75000 becomes -1, while
        // 1200 stays 1200.
        if (time > 60 * 1000 || time < 0) {
            mTime = -1;
        } else {
            mTime = time;
        }

        HybridLoadMsg hybridLoad = new HybridLoadMsg()
                .setSceneId(scenes)
                .setUrl(url)
                .setState(state)
                .setInterval(String.valueOf(mTime))
                .setFailReason(msg);
        CommercialReporter.reportLoadTime(event, hybridLoad);
    }

    public static void handleLoadCallback(String url, String pageId, String method, String params) {
        JSONObject record = getOrCreateRecord(pageId);
        // Every callback is timestamped under its method name before the filter below. A callback
        // that returns early leaves the page's record in place.
        JsonUtils.putValue(record, StringDecoder.decode(new byte[]{}, 248) + method, System.currentTimeMillis());
        if (!method.equals(StringDecoder.decode(new byte[]{}, 54)) || TextUtils.isEmpty(params)) {
            return;
        }
        try {
            JSONObject paramJson = new JSONObject(params);
            // optInt defaults to 0, so params without this field count as a failure, because only
            // 1 means success.
            int state = paramJson.optInt(StringDecoder.decode(new byte[]{}, 185));
            String reason = paramJson.optString(Base64Decryptor.decodeString(new byte[]{}, 217), "");
            String detail = paramJson.optString(Base64Decryptor.decodeString(new byte[]{}, 250), "");
            if (!TextUtils.isEmpty(detail)) {
                JSONObject detailJson = new JSONObject(detail);
                // Keys from the detail object overwrite keys of the same name already in the
                // record.
                for (Iterator<String> it = detailJson.keys(); it.hasNext(); ) {
                    String next = it.next();
                    record.put(next, detailJson.opt(next));
                }
            }
            // With an empty URL nothing is reported, but the finally block still drops the record.
            if (!TextUtils.isEmpty(url)) {
                if (state == 1) {
                    reportSuccess(url, pageId);
                } else {
                    reportFailure(url, reason);
                }
            }
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        } finally {
            // On the reporting path reportWebViewLoad has already removed the record; this removal
            // covers the paths that skip reporting or throw.
            removeRecord(pageId);
        }
    }

    private static void reportWebViewLoad(String url, String pageId, int state, String reason) {
        JSONObject record = pageRecords.get(pageId);
        // -3：无记录；-2：无开始时间；-1：耗时超出范围
        long mTime = 0;
        if (record == null) {
            mTime = -3;
        } else {
            long start = record.optLong(StringDecoder.decode(new byte[]{}, 143));
            if (start <= 0) {
                mTime = -2;
            } else {
                // For example, a start of 10000 and a current time of 13000 give 3000; anything
                // over 100 seconds or negative becomes -1.
                mTime = System.currentTimeMillis() - start;
                if (mTime > 100 * 1000 || mTime < 0) {
                    mTime = -1;
                }
            }
        }
        String event = StringDecoder.decode(new byte[]{}, 78);
        if (state == 2) {
            event = StringDecoder.decode(new byte[]{}, 189);
        }
        // The whole record, with every mark collected for the page, is sent as the cost-time
        // string.
        String costTime = (record != null) ? record.toString() : "";
        WebViewLoadMsg webViewLoadMsg = new WebViewLoadMsg()
                .setUrl(url)
                .setState(state)
                .setCostTime(costTime)
                .setInterval(String.valueOf(mTime))
                .setFailReason(reason);
        CommercialReporter.report(event, webViewLoadMsg);
        removeRecord(pageId);
    }

    public static final class LoadMessage {
        public String msg;
    }
}
