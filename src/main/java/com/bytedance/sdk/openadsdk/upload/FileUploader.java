/*
 * Uploads one file over HTTPS in a body split by a random UUID boundary: first a file part, then
 * one part per non-null form field, then a closing boundary. upload opens and configures the
 * connection and installs a socket factory built from the platform's default X509 trust manager.
 * It then streams the body and passes the connection to readResponse, which reports the result
 * through UploadCallback. Any Throwable along the way is logged and reported as onError(-1,
 * message), and the finally block disconnects and closes the stream in every case.
 */
package com.bytedance.sdk.openadsdk.upload;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.IoUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.crypto.oOoo0O00;

public class FileUploader {

  public void upload(final String url, final File file, final Map<String, String> map,
      UploadCallback callback, Map<String, String> requestProperties) {
    HttpsURLConnection httpsURLConnection = null;
    DataOutputStream outputStream = null;
    try {
      httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
      httpsURLConnection.setRequestMethod(oOoo0O00.oOoo0O00(new byte[]{}, 45));
      // Reads may wait up to 20 seconds and connecting up to 10 seconds; a timeout throws into the
      // catch below.
      httpsURLConnection.setReadTimeout(20000);
      httpsURLConnection.setConnectTimeout(10000);
      httpsURLConnection.setDoOutput(true);
      httpsURLConnection.setDoInput(true);
      httpsURLConnection.setUseCaches(false);

      // A fresh UUID for each upload delimits the parts, and the same value must appear in the
      // header, in every part and in the closing marker.
      String boundary = UUID.randomUUID().toString();
      // Caller properties are applied first, so the boundary header set after them replaces any
      // caller value of the same name.
      if (requestProperties != null) {
        for (Map.Entry<String, String> property : requestProperties.entrySet()) {
          httpsURLConnection.setRequestProperty(property.getKey(), property.getValue());
        }
      }
      httpsURLConnection.setRequestProperty(
          OoO.oOoo0O00(
              new byte[]{93, 50, 94, 39, 74, 26, 124, -6, -114, -101, -39, 37}, 175),
          OoO.oOoo0O00(new byte[]{},
              98) + boundary);
        // If building the factory fails, the RuntimeException reaches the catch below and ends the
        // upload with onError(-1, …).
        SSLSocketFactory factory = createSocketFactory(createTrustManager());
        httpsURLConnection.setSSLSocketFactory(factory);
      httpsURLConnection.connect();

      // The file part header embeds file.getName() and file.length() and is flushed before
      // IoUtils.writeFileTo copies the file bytes.
      outputStream = new DataOutputStream(httpsURLConnection.getOutputStream());
      outputStream.writeBytes(OoO.oOoo0O00(new byte[]{}, 46) + boundary + OoO.oOoo0O00(
          new byte[]{-67, -73, -10, -108, -14, -72, -49, 10, 94, 31,
              105, -103, -94, -104, -107, 113, -104, 116, -65, -75,
              19, 63, -19, 72, 7, -15, -50, -110, 126, -67,
              11, 69, 126, 110, 66, -98, 123, -16, 31, -26,
              -86, 89, 76, 67, -30, 116, 51, -42, 109, -123,
              1, 125, 89, -6, 38, -76, -7, 40, -121, -124},
          102) + file
          .getName() + oOoo0O00.oOoo0O00(new byte[]{}, 225) + file.length()
          + OoO.oOoo0O00(new byte[]{}, 216));
      outputStream.flush();
      IoUtils.writeFileTo(outputStream, file);
      outputStream.writeBytes(oOoo0O00.oOoo0O00(new byte[]{}, 29));
      // Entries with a null key or a null value are skipped rather than written as empty fields.
      if (map != null) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
          String k = entry.getKey();
          String v = entry.getValue();
          if (null != v && null != k) {
            writeFormField(outputStream, k, v, boundary);
          }
        }
      }

      // The closing marker is built from the same boundary and must follow the last field.
      outputStream.writeBytes(new StringBuilder(oOoo0O00.oOoo0O00(new byte[]{},
          52)).append(boundary).append(oOoo0O00.oOoo0O00(
          new byte[]{72, 122, 73, 57, 79, 103, 61, 61, 10}, 73)).toString());
      outputStream.flush();
      // Closing the stream ends the request body before readResponse asks for the status;
      // closeQuietly in finally then closes it a second time.
      outputStream.close();
      readResponse(httpsURLConnection, callback);
    } catch (Throwable e) {
      Logger.error(oOoo0O00
          .oOoo0O00(new byte[]{}, 17),
          e);
      // The callback is optional; when it is null, a failure is only logged.
      if (callback != null) {
        callback.onError(-1, e.getMessage());
      }
    } finally {
      if (httpsURLConnection != null) {
        httpsURLConnection.disconnect();
      }
      IoUtils.closeQuietly(outputStream);
    }
  }

  /**
   * Writes one form part: the boundary, the key, the value's length and the value, joined by fixed
   * text pieces and written in a single writeBytes call. writeBytes keeps only the low eight bits
   * of each char, so the appended value.length() equals the number of value bytes written.
   */
  private void writeFormField(
                              DataOutputStream outputStream,
                              String key,
                              String value,
                              String boundary)
      throws IOException {
    StringBuilder builder = new StringBuilder(oOoo0O00.oOoo0O00(new byte[]{}, 232))
        .append(boundary);
    app.crypto.oOoo0O00.oOoOOoOo(new byte[]{}, 114, builder, key);
    builder.append(OoO.oOoo0O00(new byte[]{}, 84))
        .append(value.length());
    app.crypto.oOoo0O00.o0Oo00o(new byte[]{}, 225, builder, value);
    outputStream.writeBytes(builder.append(oOoo0O00.oOoo0O00(new byte[]{}, 224)).toString());
  }


  /**
   * Reads the whole body line by line without line breaks, then calls onSuccess only for status
   * 200; any other status goes to onError with that code and the body.
   */
  private void readResponse(HttpURLConnection connection, UploadCallback callback)
      throws IOException {
    int responseCode = connection.getResponseCode();
    // For status codes of 400 and above HttpURLConnection.getInputStream throws, so those failures
    // reach upload's catch as onError(-1, …) instead of the else branch.
    InputStream inputStream = connection.getInputStream();
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
    StringBuilder response = new StringBuilder();
    String line;
    while ((line = reader.readLine()) != null) {
      response.append(line);
    }
    if (responseCode == HttpURLConnection.HTTP_OK) {
      if (callback != null) {
        callback.onSuccess(response.toString());
      }
    } else {
      if (callback != null) {
        callback.onError(responseCode, response.toString());
      }
    }
  }

  /**
   * Returns the platform's default X509 trust manager, or null if it cannot be obtained.
   */
  private static X509TrustManager createTrustManager()  {
    try {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
              TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory load the platform's default trusted certificates.
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // Exactly one X509TrustManager is accepted; any other result is thrown, logged below, and
      // turned into a null return.
      if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
        throw new IllegalStateException(OoO.oOoo0O00(new byte[]{}, 25) + Arrays
                .toString(trustManagers));
      }
      X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
      return trustManager;
    } catch (Throwable e) {
      Logger.error(oOoo0O00.oOoo0O00(new byte[]{}, 142),
              e);
    }
      return null;
  }
  /**
   * Creates an SSLContext for the given protocol string that uses only the given trust manager,
   * with default key managers and randomness; any failure is rethrown as an unchecked
   * RuntimeException.
   */
  private static SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
    try {
      SSLContext sslContext = SSLContext.getInstance(OoO
          .oOoo0O00(new byte[]{}, 253));
      sslContext.init(null, new TrustManager[]{trustManager}, null);
      return sslContext.getSocketFactory();
    } catch (Throwable e) {
      throw new RuntimeException(OoO
          .oOoo0O00(new byte[]{}, 49), e);
    }
  }

  /**
   * Receives the outcome of upload: onSuccess with the body on status 200, onError with a status
   * code and the body, or onError with -1 and the exception message.
   */
  public interface UploadCallback {

    void onSuccess(String response);

    void onError(int code, String message);
  }
}
