/*
 * Sends a batch of ActionLogs to the client info's report URL as one HTTP request and calls
 * ReportCallback only when the server confirms it. reportActions adds the batch and a timestamp to
 * the base params. buildPayload sends that JSON as is or wraps it in an envelope with SDK version,
 * app id and an encoded copy, and doPost writes it and reads the reply. The static failure counter
 * is reset by a confirmed success and raised by every other outcome. Because only doPost resets it
 * and doPost is not reached once it passes 10, the stop lasts as long as the class's static state
 * does.
 */
package com.kwad.sdk.report;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ActionReporter {
    // Consecutive failed reports; reporting stops once this exceeds 10.
    private static int failureCount;

    public interface ReportCallback {
        void onSuccess();
    }

    @WorkerThread
    public static void reportActions(List<ActionLog> actions, ReportCallback callback) {
        // Eleven failures in a row are needed to trip this.
        if (failureCount > 10) {
            Utils.log(Base64Decryptor.decodeString(new byte[]{}, 246), StringDecoder.decryptString(new byte[]{}, 14));
            return;
        }
        ClientInfo clientInfo = StrategyManager.getInstance().getClientInfo();
        Map<String, String> header = clientInfo.getRequestHeader();
        JSONObject baseParams = clientInfo.getBaseParams();
        JsonHelper.putValue(baseParams, Base64Decryptor.decodeString(new byte[]{}, 189), actions);
        JsonHelper.putValue(baseParams, StringDecoder.decryptString(new byte[]{}, 99), System.currentTimeMillis());
        // The payload is built before doPost applies the headers, so the same map handed to the
        // signing step is the one sent with the request.
        doPost(clientInfo.getReportUrl(), header, buildPayload(header, baseParams), callback);
    }

    /**
     * The signature is computed over the exact string that is returned, since the JSON object is
     * not changed between the two toString calls.
     */
    private static String postPayload(Map<String, String> headers, String payload) {
        ClientInfo clientInfo = StrategyManager.getInstance().getClientInfo();
        JSONObject object = new JSONObject();
        JsonHelper.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 235), clientInfo.getSdkVersion());
        JsonHelper.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 210), clientInfo.getAppId());
        JsonHelper.putValue(object, StringDecoder.decryptString(new byte[]{}, 190), com.kwad.sdk.report.PayloadEncoder.encode(payload));
        com.kwad.sdk.report.PayloadEncoder.appendSignature(clientInfo.getReportUrl(), headers, object.toString());
        return object.toString();
    }

    /**
     * Both readers are closed on success and on any exception, and the exception is rethrown.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        InputStreamReader reader = null;
        String all;
        BufferedReader reader2 = null;
        try {
            reader = new InputStreamReader(inputStream);
        } catch (Throwable th) {
            Utils.closeQuietly(reader2);
            Utils.closeQuietly(reader);
            throw th;
        }
        try {
            reader2 = new BufferedReader(reader, 1024);
            all = readAll(reader2);
        } catch (Throwable th2) {
            Utils.closeQuietly(reader2);
            Utils.closeQuietly(reader);
            throw th2;
        }
        Utils.closeQuietly(reader2);
        Utils.closeQuietly(reader);
        return all;
    }

    // Sends the raw JSON when plain payloads are enabled, otherwise wraps it in an encoded envelope.
    private static String buildPayload(Map<String, String> headers, JSONObject jSONObject) {
        if (StrategyManager.getInstance().getClientInfo().isPlainPayload()) {
            return jSONObject.toString();
        }
        return postPayload(headers, jSONObject.toString());
    }

    /**
     * Uses a 10 s connect and 30 s read timeout with caching off. Success needs HTTP 200, a
     * non-empty body and a result field equal to 1. A non-200 code, an empty or unreadable body,
     * any other result, or any exception, including malformed JSON, each add exactly one failure.
     * The connection and output stream are released in every case.
     */
    private static void doPost(String reportUrl, Map<String, String> headers, String payload,
                               ReportCallback callback) {
        HttpURLConnection conn = null;
        OutputStream os = null;
        try {
            conn = (HttpURLConnection) new URL(reportUrl).openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(Base64Decryptor.decodeString(new byte[]{}, 199));
            conn.setRequestProperty(StringDecoder.decryptString(new byte[]{}, 12), StringDecoder.decryptString(new byte[]{}, 68));
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setUseCaches(false);
            applyHeaders(conn, headers);
            conn.connect();
            // A null or empty payload sends no body at all.
            if (!TextUtils.isEmpty(payload)) {
                os = conn.getOutputStream();
                // getBytes uses the platform default charset.
                os.write(payload.getBytes());
                os.flush();
            }
            int code = conn.getResponseCode();
            if (code == 200) {
                // Returns null when reading fails, which is then handled as an empty response.
                String response = readStreamSafely(conn.getInputStream());
                StringBuilder sb = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 238));
                sb.append(response);
                Utils.logDebug();
                if (!TextUtils.isEmpty(response)) {
                    // optInt gives 0 when the field is missing or not numeric, so such replies
                    // count as failures.
                    int result = new JSONObject(response).optInt(Base64Decryptor.decodeString(new byte[]{}, 160));
                    if (result == 1) {
                        failureCount = 0;
                        // Called inside the try on this thread, so an exception from the callback
                        // is caught and counted as a failure even though the server accepted the
                        // batch.
                        callback.onSuccess();
                    } else {
                        failureCount++;
                        StringBuilder sb2 = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 229));
                        sb2.append(result);
                        Utils.logDebug();
                    }
                } else {
                    failureCount++;
                    Utils.logDebug();
                }
            } else {
                failureCount++;
                StringBuilder sb3 = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 51));
                sb3.append(code);
                Utils.logDebug();
            }
        } catch (Exception e) {
            failureCount++;
            Utils.logError();
        } finally {
            Utils.disconnectQuietly(conn);
            Utils.closeQuietly(os);
        }
    }

    private static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (!(headers == null || conn == null)) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Copies in 1024-char chunks until read returns -1, and closes the reader in every case, so
     * the caller's later close is a second, quiet one.
     */
    private static String readAll(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        try {
            writer = new StringWriter();
            char[] buf = new char[1024];
            while (true) {
                int n = reader.read(buf);
                if (n == -1) {
                    break;
                }
                writer.write(buf, 0, n);
            }
            return writer.toString();
        } finally {
            Utils.closeQuietly(reader);
            Utils.closeQuietly(writer);
        }
    }

    /**
     * Turns an IOException into null and closes the input stream whether or not reading succeeded.
     */
    private static String readStreamSafely(InputStream inputStream) {
        try {
            return readStream(inputStream);
        } catch (IOException e) {
            Utils.logError();
            return null;
        } finally {
            Utils.closeQuietly(inputStream);
        }
    }
}
