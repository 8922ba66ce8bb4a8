/*
 * Sends one HTTPS request and parses the response body into a JSONObject when the status is 200.
 * If a Network is given, the connection is opened through it so the request uses that network;
 * otherwise it takes the default route. An empty body selects one request method, decoded at
 * runtime, and a non-empty body selects another and is written before connecting. Every failure,
 * including a non-HTTPS URL, a non-200 status or a body that isn't a JSON object, gives null.
 */
package com.bytedance.sdk.openadsdk.core.network;

import android.net.Network;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.openadsdk.utils.FileUtils;

import org.json.JSONObject;

public class JsonHttpClient {
    public static JSONObject requestJson(Network network, String urlStr, String requestBodyJson) {
        if (urlStr == null) {
            return null;
        }
        // 创建URL对象
        URL endpoint;
        HttpsURLConnection conn = null;
        OutputStream out = null;
        InputStream in = null;
        JSONObject result = null;
        try {
            if (network == null) {
                endpoint = new URL(urlStr);
                // A plain http URL makes this cast throw ClassCastException, which the Throwable
                // catch turns into a null result.
                conn = (HttpsURLConnection) endpoint.openConnection();
            } else {
                conn = (HttpsURLConnection) network.openConnection(new URL(urlStr));
            }
            if (conn == null) {
                return null;
            }
            // Ten-second limits on connecting and on each read keep a stalled server from blocking
            // the caller indefinitely.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            conn.setDefaultUseCaches(false);

            // 配置请求参数
            if (TextUtils.isEmpty(requestBodyJson)) {
                conn.setRequestMethod(Base64Decryptor.decodeString(new byte[]{},83));
            } else {
                conn.setRequestMethod(StringDecoder.decryptString(new byte[]{},149));
                conn.setDoOutput(true);
                // 发送请求数据
                out = conn.getOutputStream();
                // The body is encoded with the platform default charset, while the response below
                // is decoded as UTF-8.
                out.write(requestBodyJson.getBytes());
                out.flush();
            }
            // 建立连接
            conn.connect();
            // 执行请求并检查响应
            int responseCode = conn.getResponseCode();
            // Any other status, including other 2xx codes, leaves result null without reading the
            // body.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                byte[] buffer = new byte[2048];
                int readLen;
                StringBuilder customOutputStream = new StringBuilder();
                // read returns -1 at end of stream, which ends the loop.
                while ((readLen = in.read(buffer)) > 0) {
                    customOutputStream.append(new String(buffer, 0, readLen, StandardCharsets.UTF_8));
                }
                result = new JSONObject(customOutputStream.toString());
            }
        } catch (Throwable ignored) {
        } finally {
            // Runs on every path, so the connection and both streams are released even when
            // parsing throws.
            if (conn != null) {
                conn.disconnect();
            }
            FileUtils.closeQuietly(out);
            FileUtils.closeQuietly(in);
        }
        return result;
    }
}
