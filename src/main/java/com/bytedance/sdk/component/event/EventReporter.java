/*
 * Sends tracking requests and keeps each pending one in an EventDao so it can be resent later.
 * report makes one CacheRecord for each backup URL, with a retry count of 5, and queues a SendTask
 * on the settings' executor. dispatchStored loads every stored record on that executor and queues
 * a SendTask for each. A SendTask stores a fresh record and rewrites placeholders in its URL. It
 * then sends the request with HttpClient, deletes, decrements or updates the stored record, and
 * passes a result JSON to AdSettings.onResult.
 */
package com.bytedance.sdk.component.event;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.ei.request.PriorityTask;
import com.bytedance.sdk.component.track.api.AdSettings;
import com.bytedance.sdk.component.track.api.RequestConfig;
import com.bytedance.sdk.component.track.api.net.HttpClient;
import com.bytedance.sdk.component.track.api.net.HttpResponse;
import com.bytedance.sdk.component.utils.Logger2;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter implements EventSink {

    /**
     * Captured once at construction; getContext falls back to the manager when this is null.
     */
    private final Context context;
    private final EventDao dao;
    private RequestConfig manager;

    public EventReporter(EventDao dao, RequestConfig manager) {
        this.context = manager.getContext();
        this.dao = dao;
        this.manager = manager;
    }

    @Override
    public void report(String url, List<String> backupUrls, boolean sendImmediately, Map<String, String> headerExtras, JSONObject matchedEventJson) {
        AdSettings fm = manager.getSettings();
        if (fm != null && manager.getContext() != null && fm.getExecutor() != null) {
            if (!fm.isEnabled()) {
                return;
            }
            if (backupUrls != null && backupUrls.size() != 0) {
                for (String sendUrl : backupUrls) {
                    // A random UUID joined to the current milliseconds, so records made in the
                    // same millisecond still get distinct ids.
                    String id = UUID.randomUUID().toString() + Base64Decryptor.decodeString(new byte[]{}, 230) + System.currentTimeMillis();
                    // A count of 5 marks a fresh record, which run stores in the dao before its
                    // first attempt.
                    CacheRecord event = new CacheRecord(id, sendUrl, sendImmediately, 5, matchedEventJson, 1);
                    SendTask task = new SendTask(event, url, headerExtras);
                    fm.getExecutor().execute(task);
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class SendTask extends PriorityTask {

        private final CacheRecord event;
        private final String url;
        private final Map<String, String> extras;

        /**
         * Returns empty input unchanged. If either of two markers is present, two placeholders are
         * replaced with one shared current time in milliseconds. If either of two further markers
         * is present and the task's url is non-empty, two more placeholders are replaced with that
         * url.
         */
        private String replaceTimestamps(String url) {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            if (url.contains(StringDecoder.decryptString(new byte[]{}, 25)) || url.contains(Base64Decryptor.decodeString(new byte[]{}, 61))) {
                long timestamp = System.currentTimeMillis();
                url = url.replace(StringDecoder.decryptString(new byte[]{}, 255), String.valueOf(timestamp));
                url = url.replace(Base64Decryptor.decodeString(new byte[]{}, 74), String.valueOf(timestamp));
            }
            if ((url.contains(Base64Decryptor.decodeString(new byte[]{}, 215)) || url.contains(StringDecoder.decryptString(new byte[]{}, 48))) && !TextUtils.isEmpty(this.url)) {
                url = url.replace(Base64Decryptor.decodeString(new byte[]{}, 91), this.url);
                url = url.replace(Base64Decryptor.decodeString(new byte[]{}, 158), this.url);
            }
            return url;
        }

        @Override
        public void run() {
            AdSettings fm = manager.getSettings();
            if (fm != null && manager.getContext() != null) {
                if (!fm.isEnabled()) {
                    return;
                }
                // A URL that fails isHttpUrl is reported with an error and is never stored or
                // sent.
                if (!isHttpUrl(event.getUrl())) {
                    reportResult(null, fm, event, event.getUrl(), Base64Decryptor.decodeString(new byte[]{}, 87));
                    return;
                }

                // A count of 0 means the retries are used up, so the record is removed and
                // reported without making a request.
                if (event.getRetryCount() == 0) {
                    dao.delete(event);
                    reportResult(null, fm, event, event.getUrl(), StringDecoder.decryptString(new byte[]{}, 6));
                    return;
                }

                try {
                    // Storing the record before the request keeps it in the dao, where
                    // dispatchStored can find it if this attempt fails.
                    if (event.getRetryCount() == 5) {
                        dao.insert(event);
                    }

                    // When sending is not allowed now, the record stays stored with its count
                    // unchanged and an error result is reported.
                    if (!fm.canSend(EventReporter.this.getContext())) {
                        reportResult(null, fm, event, event.getUrl(), StringDecoder.decryptString(new byte[]{}, 29));
                        return;
                    }

                    System.currentTimeMillis();
                    String md_url = event.getUrl();
                    // Placeholders are rewritten only in replace mode 0; any other mode sends the
                    // stored URL exactly as it is.
                    if (fm.getReplaceMode() == 0) {
                        md_url = replaceTimestamps(event.getUrl());
                        if (event.needsRandomFill()) {
                            md_url = fillRandomPlaceholders(md_url);
                        }
                    }

                    HttpClient client = fm.createHttpClient();
                    // With no client the task ends without calling onResult, and the stored record
                    // stays as it was.
                    if (client == null) {
                        buildResultJson(null, event, md_url, StringDecoder.decryptString(new byte[]{}, 187));
                        return;
                    } else {
                        client.addHeader(Base64Decryptor.decodeString(new byte[]{}, 24), fm.getHeaderValue());
                        client.addHeader(StringDecoder.decryptString(new byte[]{}, 27), Base64Decryptor.decodeString(new byte[]{}, 229));
                        // The extras go out as one JSON-valued header; dispatch passes null, so
                        // resent stored records omit it.
                        if (extras != null) {
                            JSONObject jsonObject = new JSONObject();
                            for (Map.Entry<String, String> entry : extras.entrySet()) {
                                jsonObject.put(entry.getKey(), entry.getValue());
                            }
                            client.addHeader(Base64Decryptor.decodeString(new byte[]{}, 239), jsonObject.toString());
                        }
                    }

                    client.setUrl(md_url);

                    HttpResponse response = null;
                    try {
                        // If execute throws, response stays null and the attempt is handled as a
                        // failure below.
                        response = client.execute();
                    } catch (Throwable th) {
                    }

                    // A success deletes the record. On failure a code of 8848 deletes it as well,
                    // and the count is then decremented. For example, 5 becomes 4 and the record
                    // is updated; after five failed attempts it reaches 0 and the record is
                    // deleted.
                    if (response != null && response.isSuccess()) {
                        dao.delete(event);
                        System.currentTimeMillis();
                    } else {
                        if (response != null && response.getCode() == 8848) {
                            response.getMessage();
                            dao.delete(event);
                        }
                        event.setRetryCount(event.getRetryCount() - 1);
                        if (event.getRetryCount() == 0) {
                            dao.delete(event);
                        } else {
                            dao.update(event);
                        }
                        if (response != null) {
                            response.getMessage();
                            System.currentTimeMillis();
                        } else {
                            System.currentTimeMillis();
                        }
                    }

                    // The error message is null for both success and failure; the result JSON
                    // tells them apart by the response code and success flag.
                    reportResult(response, fm, event, md_url, null);
                } catch (Throwable th) {
                }
            }
        }

        /**
         * Replaces one placeholder with a random long from newRandom and another with the current
         * milliseconds. On an exception it logs the error and returns the value as replaced so
         * far.
         */
        public String fillRandomPlaceholders(String targetUrl) {
            String result = targetUrl;
            if (!TextUtils.isEmpty(targetUrl)) {
                try {
                    Random random = newRandom();
                    String placeholder = StringDecoder.decryptString(new byte[]{}, 27);
                    result = targetUrl.replace(placeholder, String.valueOf(random.nextLong()));
                    return result.replace(StringDecoder.decryptString(new byte[]{}, 105), String.valueOf(System.currentTimeMillis()));
                } catch (Exception e) {
                    Logger2.logError(e);
                }
            }
            return result;
        }

        /**
         * True only for a non-empty string that starts with one of two prefixes.
         */
        public boolean isHttpUrl(String str) {
            return !TextUtils.isEmpty(str) && (str.startsWith(Base64Decryptor.decodeString(new byte[]{}, 204)) || str.startsWith(StringDecoder.decryptString(new byte[]{}, 76)));
        }

        private SendTask(CacheRecord event, String url, Map<String, String> extras) {
            super(StringDecoder.decryptString(new byte[]{}, 254));
            this.event = event;
            this.url = url;
            this.extras = extras;
        }

        /**
         * The result is built for the given record but sent alongside this task's own event JSON;
         * exceptions are logged and not rethrown.
         */
        private void reportResult(HttpResponse response, AdSettings fm, CacheRecord event, String requestUrl, String errorMessage) {
            try {
                JSONObject result = buildResultJson(response, event, requestUrl, errorMessage);
                fm.onResult(this.event.getEventJson(), result);
            } catch (Exception e) {
                Logger2.logError(e);
            }
        }

        /**
         * Returns an empty object for a null event. If a JSONException occurs, the fields put
         * before it are kept and the partial object is returned.
         */
        private JSONObject buildResultJson(HttpResponse response, CacheRecord event, String requestUrl, String errorMessage) {
            JSONObject result = new JSONObject();
            if (event == null) {
                return result;
            }
            try {
                byte[] encoded = new byte[11];
                encoded[0] = 114;
                encoded[1] = 23;
                encoded[2] = 97;
                encoded[3] = 30;
                encoded[4] = 111;
                encoded[5] = 14;
                encoded[6] = Byte.MAX_VALUE;
                encoded[7] = -69;
                encoded[8] = -18;
                encoded[9] = -20;
                encoded[10] = -86;
                // Stores 5 minus the current count: a first-try success reports 0, and a first
                // failure, whose count is already 4, reports 1.
                result.put(StringDecoder.decryptString(encoded, 216), 5 - event.getRetryCount());

                JSONObject eventData = event.getEventJson();
                if (eventData != null) {
                    String tag = eventData.optString(StringDecoder.decryptString(new byte[]{}, 72), "");
                    result.put(StringDecoder.decryptString(new byte[]{}, 170), tag);
                }
                result.put(Base64Decryptor.decodeString(new byte[]{}, 110), requestUrl);
                result.put(StringDecoder.decryptString(new byte[]{}, 143), System.currentTimeMillis());
                result.put(StringDecoder.decryptString(new byte[]{}, 96), errorMessage);

                if (response != null) {
                    result.put(StringDecoder.decryptString(new byte[]{}, 5), response.getCode());
                    String body = response.getBody();
                    if (!TextUtils.isEmpty(body)) {
                        // The body is cut to its first 5000 characters to bound the size of the
                        // result.
                        if (body.length() > 5000) {
                            body = body.substring(0, 5000);
                        }
                        result.put(Base64Decryptor.decodeString(new byte[]{}, 222), body);
                    }
                    result.put(StringDecoder.decryptString(new byte[]{}, 132), response.isSuccess() ? 1 : 0);
                }
            } catch (JSONException e) {
            }
            return result;
        }
    }

    /**
     * From API 26 it tries SecureRandom.getInstanceStrong; if that throws, or on older versions,
     * it returns a default SecureRandom.
     */
    public static Random newRandom() {
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
            }
        }
        return new SecureRandom();
    }

    /**
     * Queues one SendTask without extras for each record. Settings are read once, and if they or
     * their executor are missing the records are skipped silently.
     */
    private void dispatch(List<CacheRecord> events, String url) {
        if (events != null && events.size() != 0) {
            AdSettings fm = manager.getSettings();
            for (CacheRecord event : events) {
                if (fm != null && fm.getExecutor() != null) {
                    SendTask task = new SendTask(event, url, null);
                    fm.getExecutor().execute(task);
                }
            }
        }
    }

    public Context getContext() {
        if (context == null) {
            return manager.getContext();
        }
        return context;
    }
    // Resends every record stored by the dao.
    @Override
    public void dispatchStored(String url) {
        AdSettings fm = manager.getSettings();
        if (fm != null && manager.getContext() != null) {
            if (!fm.isEnabled()) {
                return;
            }

            // The dao query runs inside this priority-1 task on the executor, not on the caller's
            // thread; nothing is queued when sending is disabled or no executor exists.
            PriorityTask dispatchTask = new PriorityTask(Base64Decryptor.decodeString(new byte[]{}, 123)) {
                @Override
                public void run() {
                    List<CacheRecord> events = dao.queryAll();
                    dispatch(events, url);
                }
            };
            dispatchTask.setPriority(1);

            if (fm.getExecutor() != null) {
                fm.getExecutor().execute(dispatchTask);
            }
        }
    }
}
