/*
 * Turns queued event records into signed HTTP uploads and checks the server's answers. sendBatch
 * reshapes each record through buildRequestItems, lets the engine config build and optionally
 * compress the body, and posts it with executeRequest. executeRequest then reads an acceptance
 * flag and a timestamped RSA-style signature from the reply, and may repeat the upload to a backup
 * URL. sendJson sends one JSON object to a separate URL and maps numeric result codes to an
 * ErrorInfo. All paths share one lazily cached RequestConfig and a marker-file flag that is
 * computed once per instance.
 */
package com.bytedance.sdk.component.ei.request;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.dispatch.handler.ErrorInfo;
import com.bytedance.sdk.component.ei.cache.entry.JsonCacheEntry;
import com.bytedance.sdk.component.ei.logging.LogHelper;
import com.bytedance.sdk.component.ei.logging.ReportHelper;
import com.bytedance.sdk.component.engine.session.EngineRegistry;
import com.bytedance.sdk.component.event.api.AdSettings;
import com.bytedance.sdk.component.event.api.EngineConfig;
import com.bytedance.sdk.component.event.api.RequestConfig;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.event.api.net.BatchSender;
import com.bytedance.sdk.component.event.api.net.HttpRequest;
import com.bytedance.sdk.component.event.api.net.HttpResponse;
import com.bytedance.sdk.component.event.api.net.RequestBuilder;
import com.bytedance.sdk.component.event.api.net.ResponseCallback;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

public class SignedRequestSender implements BatchSender<RequestItem> {

    /**
     * Shared by every instance; Locale.US keeps the formatted text independent of the device
     * locale.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(Base64Decryptor.decodeString(new byte[]{}, 202), Locale.US);
    private final String requestTag = StringDecoder.decryptString(new byte[]{}, 97);
    /**
     * Computed once in the constructor and passed unchanged into every batch body built by the
     * engine config.
     */
    private final boolean markerFilesPresent;
    /**
     * Cache filled on first use by resolveEngine; code should go through that method rather than
     * read this field directly.
     */
    private RequestConfig engine;

    public SignedRequestSender() {
        this.markerFilesPresent = checkMarkerFiles();
    }

    // Returns 0 when the signature checks out, 512 when it is missing or invalid,
    // 513 when the signed timestamp is more than 300 seconds off.
    private int checkSignatureStatus(JSONObject jsonObject) {
        // Both the signature check and the time check must pass for a 0 result, and the signature
        // is checked first, so a forged, stale reply still reports 512.
        int status = 0;
        if (jsonObject == null) {
            // A null body counts as verified, so callers get 0 whenever there was nothing to
            // check.
            return 0;
        }
        try {
            String sign = jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 216));
            if (sign == null) {
                return 512;
            }
            int separatorIndex = sign.indexOf(Base64Decryptor.decodeString(new byte[]{}, 88));
            // The separator must sit at index 5 or later, so the timestamp part has at least five
            // characters; an absent separator gives -1 and fails here too.
            if (separatorIndex < 5) {
                return 512;
            }
            String timestamp = sign.substring(0, separatorIndex);
            String signatureBody = sign.substring(separatorIndex + 1);

            RequestConfig config = resolveEngine();
            AdSettings settings = config.getSettings();
            JSONObject settings2 = settings.getEngineConfig().getInfoJson();
            // The signed text is a prefix from the engine's info JSON, a fixed joiner, then the
            // timestamp, so client and server must agree on that prefix.
            String signPrefix = settings2 != null ? settings2.optString(Base64Decryptor.decodeString(new byte[]{}, 14)) : "";
            String payload = signPrefix + Base64Decryptor.decodeString(new byte[]{}, 183) + timestamp;

            if (!verifySignature(payload, signatureBody)) {
                return 512;
            }
            // A non-numeric timestamp throws here and is caught below as 512. For example, signed
            // time 1000 with a current time of 1400 seconds gives a difference of 400, over 300,
            // so the result is 513.
            long sendTime = Long.valueOf(timestamp);
            if (Math.abs(System.currentTimeMillis() / 1000 - sendTime) > 300) {
                status = 513;
            }
        } catch (Throwable ignored) {
            status = 512;
        }
        return status;
    }

    private Map<String, String> buildHeaders(JSONObject payload) {
        Map<String, String> headers = new HashMap<>();
        // One fixed header is always sent; the second one is added only for a non-empty body.
        headers.put(Base64Decryptor.decodeString(new byte[]{}, 167), StringDecoder.decryptString(new byte[]{}, 26));
        if (hasContent(payload)) {
            headers.put(StringDecoder.decryptString(new byte[]{}, 83), StringDecoder.decryptString(new byte[]{}, 213));
        }
        return headers;
    }

    /**
     * A null object yields a zero-length array rather than null, so the upload always has a body
     * array.
     */
    public static byte[] jsonToUtf8(JSONObject jsonObject) {
        if (jsonObject == null) {
            return new byte[0];
        } else {
            return jsonObject.toString().getBytes(StandardCharsets.UTF_8);
        }
    }

    /**
     * Static accessor used by the anonymous callback in postAsync to reach the cached engine
     * config.
     */
    public static RequestConfig getEngine(SignedRequestSender sender) {
        return sender.resolveEngine();
    }

    private boolean hasContent(JSONObject jsonObject) {
        return jsonObject != null && jsonObject.length() > 0;
    }

    /**
     * Reads a status field and compares it case-insensitively to a fixed value; a missing field or
     * a null object gives false.
     */
    public boolean isOk(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                return jsonObject.optString(StringDecoder.decryptString(new byte[]{}, 244)).equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 148));
            } catch (Throwable throwable) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * The key is embedded Base64 text; flag 2 is Base64.NO_WRAP, and the decoded bytes are parsed
     * as an X.509 SubjectPublicKeyInfo.
     */
    private static PublicKey loadPublicKey() throws Exception {
        String key = StringDecoder.decryptString(new byte[]{}, 215);
        KeyFactory keyFactory = KeyFactory.getInstance(Base64Decryptor.decodeString(new byte[]{}, 251));
        byte[] keyBytes = Base64.decode(key.getBytes(Charset.forName(StringDecoder.decryptString(new byte[]{}, 196))), 2);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        return keyFactory.generatePublic(keySpec);
    }

    /**
     * True if either of two fixed paths exists; a SecurityException or other error while probing
     * counts as absent.
     */
    private static boolean checkMarkerFiles() {
        boolean exists = false;
        try {
            if (new File(Base64Decryptor.decodeString(new byte[]{}, 10)).exists() ||
                    new File(StringDecoder.decryptString(new byte[]{}, 51)).exists()) {
                exists = true;
            }
        } catch (Exception ignored) {
        }
        return exists;
    }

    /**
     * The first call looks up or creates a session under a fixed name and keeps its RequestConfig;
     * later calls return that cached object.
     */
    private RequestConfig resolveEngine() {
        if (this.engine == null) {
            this.engine = EngineRegistry.getOrCreateSession(Base64Decryptor.decodeString(new byte[]{}, 91)).getRequestConfig();
        }
        return this.engine;
    }

    /**
     * Each record becomes a new JsonCacheEntry holding a label, a time in milliseconds, the same
     * time as formatted text, and a nested copy of the original data. Records that throw are
     * logged and dropped, so the result can be shorter than the input.
     */
    public List<RequestItem> buildRequestItems(List<RequestItem> ads) {
        List<RequestItem> result = new ArrayList<>();

        for (RequestItem item : ads) {
            try {
                JSONObject generateJson = new JSONObject();
                JSONObject source = item.getJson();
                String label = source.optString(StringDecoder.decryptString(new byte[]{}, 105));
                if (TextUtils.isEmpty(label)) {
                    // Falls back to a second key when the first label key is missing or empty.
                    label = source.optString(Base64Decryptor.decodeString(new byte[]{}, 17));
                }
                generateJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 91), label);

                // Records without a time field are stamped with the current time in milliseconds.
                long timestamp = source.optLong(StringDecoder.decryptString(new byte[]{}, 183), System.currentTimeMillis());
                generateJson.putOpt(StringDecoder.decryptString(new byte[]{}, 115), timestamp);

                String formattedDate = dateFormat.format(new Date(timestamp));
                generateJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 188), formattedDate);

                JSONObject raw = new JSONObject();
                // When both marker keys are present, the nested object under a third key is used
                // as is. Otherwise every top-level key except one excluded key is copied. If
                // optJSONObject finds nothing, raw becomes null and putOpt then adds no entry.
                if (source.has(StringDecoder.decryptString(new byte[]{}, 28)) && source.has(Base64Decryptor.decodeString(new byte[]{}, 68))) {
                    raw = source.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 56));
                } else {
                    Iterator<String> iterator = source.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (!TextUtils.equals(key, StringDecoder.decryptString(new byte[]{}, 40))) {
                            Object value = source.opt(key);
                            raw.putOpt(key, value);
                        }
                    }
                }
                generateJson.putOpt(Base64Decryptor.decodeString(new byte[]{}, 84), raw);

                // Type, URL and key are carried over so the new entry can be matched to its source
                // record.
                RequestItem streamItem = new JsonCacheEntry(String.valueOf(item.getType()), generateJson);
                streamItem.setUrl(item.getUrl());
                streamItem.setKey(item.getKey());
                result.add(streamItem);
            } catch (Exception e) {
                LogHelper.logError(e.getMessage(), resolveEngine());
            }
        }

        return result;
    }

    /**
     * Returns null, not an error, when sending is disabled, configuration is missing or the list
     * is empty. A Throwable in the main block becomes code 509.
     */
    @Override
    public ErrorInfo sendBatch(List<RequestItem> items) {
        String firstMessage = Base64Decryptor.decodeString(new byte[]{}, 112);
        String lastMessage = StringDecoder.decryptString(new byte[]{}, 135);

        AdSettings config = resolveEngine().getSettings();
        if (config == null) {
            return null;
        }

        ErrorInfo errorInfo;
        byte[] payload;
        boolean hasLog = false;
        String logPayload = "";
        try {
            if (!config.isEnabled()) {
                return null;
            }

            EngineConfig setting = config.getEngineConfig();
            if (setting == null) {
                return null;
            }

            if (items == null || items.isEmpty()) {
                return null;
            }

            List<RequestItem> filtered = new ArrayList<>();
            Iterator<RequestItem> iterator = items.iterator();
            // Every item is kept; the loop only notes whether any item has the special type, and
            // captures its message text for the status report.
            while (iterator.hasNext()) {
                RequestItem item = iterator.next();
                String type = ReportHelper.getRequestPayload(item, resolveEngine());
                if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 79), type)) {
                    // The engine field is read directly here; it is already set because
                    // resolveEngine ran on the line above.
                    logPayload = ReportHelper.extractInnerMessage(item.getJson(), engine);
                    if (!hasLog) {
                        firstMessage = ReportHelper.getResponseMessage(item, engine);
                    } else {
                        // On the second and later matching items, both messages are overwritten
                        // with that item's text, so after several matches they hold the same
                        // value.
                        lastMessage = ReportHelper.getResponseMessage(item, engine);
                        firstMessage = lastMessage;
                    }
                    hasLog = true;
                }
                filtered.add(item);
            }

            int level = setting.getLevel();
            if (filtered.isEmpty()) {
                return null;
            }

            List<RequestItem> adItems = buildRequestItems(filtered);
            JSONObject body = setting.buildBody(adItems, markerFilesPresent);
            // A null result from encodeBatch means no compressed form. The batch then goes as
            // plain UTF-8 JSON with buildHeaders and a fixed first argument to setBody. Otherwise
            // the level decides both the headers and that argument.
            payload = setting.encodeBatch(body, level);
            Map<String, String> headers;
            String endpoint;
            if (payload == null) {
                JSONObject statusPayload = setting.toPlainBody(body);
                payload = jsonToUtf8(statusPayload);
                headers = buildHeaders(statusPayload);
                endpoint = StringDecoder.decryptString(new byte[]{}, 195);
            } else {
                headers = buildStatusParams(level);
                endpoint = statusText(level);
            }
            errorInfo = executeRequest(payload, headers, endpoint);

            // Without a special item the result goes straight back; the status report below runs
            // only when one was seen.
            if (!hasLog) {
                return errorInfo;
            }
        } catch (Throwable e) {
            LogHelper.logError(StringDecoder.decryptString(new byte[]{}, 68), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 130)).append(e.getMessage()).toString(), resolveEngine());
            return new ErrorInfo(false, 509, e.getMessage(), false, StringDecoder.decryptString(new byte[]{}, 162));
        }

        // The report gets the size of the bytes actually sent, or 0 if none were built.
        int requestBytes = payload != null ? payload.length : 0;
        if (errorInfo != null) {
            boolean success = errorInfo.success;
            int statusCode = errorInfo.code;
            String error = errorInfo.message;
            StringBuilder builder = StringBuilderHelper.newBuilder(firstMessage);
            ReportHelper.buildStatusJson(success, statusCode, error,
                    StringBuilderHelper.formatTimer(new byte[]{}, 92, builder, lastMessage), requestBytes, logPayload);
        }

        return errorInfo;
    }

    // Sends a second copy of the payload asynchronously; the outcome is not used.
    private void postAsync(byte[] payload, Map<String, String> headers, String method) {
        // An empty or null payload, a missing config level or a disabled backup all end the method
        // without sending anything.
        if (payload != null && payload.length != 0) {
            RequestConfig session = resolveEngine();
            if (session == null) {
                return;
            }
            AdSettings config = session.getSettings();
            if (config == null) {
                return;
            }
            EngineConfig setting = config.getEngineConfig();
            if (setting == null) {
                return;
            }
            if (!setting.isBackupEnabled()) {
                return;
            }
            RequestBuilder builder = setting.newRequestBuilder();
            builder.setUrl(setting.getBackupUrl());
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            builder.setBody(method, payload);
            builder.addHeader(Base64Decryptor.decodeString(new byte[]{}, 86), config.getCommonHeader());
            // Both callbacks only touch the engine accessor and discard the response, so a failing
            // backup never affects the caller.
            builder.enqueue(new ResponseCallback() {
                @Override
                public void onResponse(HttpRequest request, HttpResponse response) {
                    if (response != null && response.isSuccessful()) {
                        response.getBody();
                        SignedRequestSender.getEngine(SignedRequestSender.this);
                    } else {
                        SignedRequestSender.getEngine(SignedRequestSender.this);
                    }
                }

                @Override
                public void onFailure(HttpRequest request, IOException e) {
                    e.getMessage();
                    SignedRequestSender.getEngine(SignedRequestSender.this);
                }
            });
        }
    }

    /**
     * The level decides the header count. For example, level 5 gives three entries: two extra
     * ones, one of them the level itself, plus the statusText value. Level 2 gives only the
     * statusText entry.
     */
    private Map<String, String> buildStatusParams(int level) {
        Map<String, String> params = new HashMap<>();
        if (level >= 4) {
            params.put(StringDecoder.decryptString(new byte[]{}, 55), StringDecoder.decryptString(new byte[]{}, 45));
            params.put(StringDecoder.decryptString(new byte[]{}, 196), String.valueOf(level));
        }
        params.put(Base64Decryptor.decodeString(new byte[]{}, 236), statusText(level));
        return params;
    }

    /**
     * Runs the upload synchronously on the caller's thread. A null response gives code 510, and a
     * Throwable gives 511 with the exception message.
     */
    private ErrorInfo executeRequest(byte[] body, Map<String, String> params, String method) {
        // Reported as the source when the response carries no headers; if headers exist but lack
        // the key, the value becomes null.
        String serviceFrom = Base64Decryptor.decodeString(new byte[]{}, 117);
        try {
            AdSettings config = resolveEngine().getSettings();
            EngineConfig setting = config.getEngineConfig();

            RequestBuilder builder = setting.newRequestBuilder();
            builder.setUrl(setting.getBatchUrl());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            builder.setBody(method, body);
            builder.addHeader(StringDecoder.decryptString(new byte[]{}, 94), config.getCommonHeader());

            HttpResponse response = builder.execute();
            if (response == null) {
                return new ErrorInfo(false, 510, StringDecoder.decryptString(new byte[]{}, 136), false, Base64Decryptor.decodeString(new byte[]{}, 95));
            }

            boolean code = false;
            int signStatus = 0;
            // The acceptance flag and the signature status are read only from a successful
            // response with a non-empty body; otherwise they stay false and 0.
            if (response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                JSONObject jsonObject = new JSONObject(response.getBody());
                code = isOk(jsonObject);
                signStatus = checkSignatureStatus(jsonObject);
            }

            int statusCode = response.getCode();
            if (response.getHeaders() != null) {
                serviceFrom = (String) response.getHeaders().get(StringDecoder.decryptString(new byte[]{}, 171));
            }

            // Set when HTTP reports 200 but the body did not carry the accepted value.
            boolean isNetworkError = !code && statusCode == 200;
            String message = response.getMessage();
            if (message == null || TextUtils.isEmpty(message)) {
                message = StringDecoder.decryptString(new byte[]{}, 146);
            }

            // A failed or stale signature replaces the HTTP code with 512 or 513 and marks the
            // result as unsuccessful. For example, HTTP 200 with an accepted body but a signature
            // older than 300 seconds yields success false, code 513 and the network-error flag
            // set.
            if (signStatus != 0) {
                statusCode = signStatus;
                message = StringDecoder.decryptString(new byte[]{}, 4);
                code = false;
                isNetworkError = true;
            }
            // The backup copy is attempted after every response that arrived, whether or not it
            // was accepted; a null response or an exception skips it.
            postAsync(body, params, method);
            return new ErrorInfo(code, statusCode, message, isNetworkError, serviceFrom);
        } catch (Throwable e) {
            LogHelper.logError(Base64Decryptor.decodeString(new byte[]{}, 28), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 23)).append(e.getMessage()).toString(), resolveEngine());
            return new ErrorInfo(false, 511, e.getMessage(), false, serviceFrom);
        }
    }

    /**
     * Chooses between two fixed strings at the same threshold of 4 used in buildStatusParams, so
     * the header value and the body argument stay consistent.
     */
    private String statusText(int level) {
        return level >= 4 ? Base64Decryptor.decodeString(new byte[]{}, 111) : Base64Decryptor.decodeString(new byte[]{}, 79);
    }

    private boolean verifySignature(String payload, String signature) throws Exception {
        // The key is re-encoded and parsed again through a KeyFactory for a second algorithm name
        // before verification.
        PublicKey pubKey = loadPublicKey();
        byte[] key = pubKey.getEncoded();
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(key);

        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decryptString(new byte[]{}, 108));
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        Signature sig = Signature.getInstance(Base64Decryptor.decodeString(new byte[]{}, 59));
        sig.initVerify(publicKey);
        // getBytes() without a charset uses the platform default, so the payload bytes depend on
        // the device encoding.
        sig.update(payload.getBytes());

        // Malformed Base64 throws here; checkSignatureStatus catches it and returns 512.
        byte[] signBytes = Base64.decode(signature.getBytes(Charset.forName(Base64Decryptor.decodeString(new byte[]{}, 39))), 2);
        return sig.verify(signBytes);
    }

    @Override
    public ErrorInfo sendJson(JSONObject body) {
        AdSettings settings = resolveEngine().getSettings();
        if (settings == null || !settings.isEnabled()) {
            return null;
        }

        if (body == null || body.length() <= 0) {
            return null;
        }
        EngineConfig eoc = settings.getEngineConfig();
        if (eoc == null) {
            return null;
        }
        RequestBuilder builder = eoc.newRequestBuilder();
        builder.setUrl(eoc.getSingleUrl());

        int compLevel = eoc.getLevel();
        // A null result selects the plain string body; otherwise the compressed bytes go out with
        // a header carrying the level.
        byte[] gzip = eoc.encodeSingle(body, compLevel);
        if (gzip == null) {
            JSONObject original = eoc.toPlainBody(body);
            builder.setStringBody(original.toString());
        } else {
            builder.setBody(statusText(compLevel), gzip);
            builder.addHeader(Base64Decryptor.decodeString(new byte[]{}, 103), String.valueOf(compLevel));
        }
        builder.addHeader(Base64Decryptor.decodeString(new byte[]{}, 23), settings.getCommonHeader());
        boolean isOk = false;
        boolean noNetwork = false;
        int statusCode = 0;
        String statusText = Base64Decryptor.decodeString(new byte[]{}, 195);
        try {
            HttpResponse response = builder.execute();
            if (response == null) {
                // A null response reports code 0, success false and the default status text.
                return new ErrorInfo(isOk, statusCode, statusText, noNetwork, StringDecoder.decryptString(new byte[]{}, 143));
            }

            if (response.isSuccessful() && !TextUtils.isEmpty(response.getBody())) {
                JSONObject json = new JSONObject(response.getBody());
                int resultCode = json.optInt(StringDecoder.decryptString(new byte[]{}, 170), -1);
                String message = json.optString(Base64Decryptor.decodeString(new byte[]{}, 95), "");
                // Only a body result code of 20000 counts as success, and 60005 alone sets the
                // third flag. A missing code reads as -1, which sets neither.
                isOk = resultCode == 20000;
                noNetwork = resultCode == 60005;
                statusText = message;
            }
            // If parsing the body throws, this line is skipped, so the returned code stays 0 even
            // when HTTP replied.
            statusCode = response.getCode();
            // For a non-2xx reply, the HTTP reason phrase replaces any text from the body.
            if (!response.isSuccessful()) {
                statusText = response.getMessage();
            }
        } catch (Throwable th) {
            // whatever was read before the failure is reported
        }
        return new ErrorInfo(isOk, statusCode, statusText, noNetwork, Base64Decryptor.decodeString(new byte[]{}, 32));
    }
}
