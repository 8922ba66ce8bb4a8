/*
 * Sends blocking OkHttp requests (GET, JSON POST, form POST, multipart POST and a download to a
 * stream) and packs each outcome into an HttpResponse. Every call goes through getClient, which
 * hands out one shared client with fixed timeouts, TLS and cleartext connection specs, and
 * DirectIpDns as its resolver. The request methods catch exceptions and turn them into ErrorCode
 * values through setError, while downloadUrlToStream lets them propagate. Bodies are read by
 * readBody or readResponseToStream, and both unwrap gzip when the response declares it.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionUtils;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.crash.utils.CloseableUtils;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;
import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public final class HttpClient {
   /**
    * Flag value 2 is Pattern.CASE_INSENSITIVE; setError parses capture group 1 of the first match
    * as an integer status code.
    */
   private static final Pattern STATUS_CODE_PATTERN = Pattern.compile(Base64Decryptor.decodeString(new byte[]{}, 219), 2);
   /**
    * Public and mutable: readBody passes the current value to InputStreamReader on every call, so
    * changing it affects later reads only.
    */
   public static String responseCharset = Base64Decryptor.decodeString(new byte[]{}, 103);
   private static OkHttpClient sharedClient = null;
   /**
    * When buildClient runs during static initialisation, defaultClient is still null, so the
    * builder branch runs once and the field receives the same instance twice.
    */
   public static OkHttpClient defaultClient = buildClient();

   public static OkHttpClient getClient() {
      if (FrameworkConfig.debugEnabled) {
         // debug builds use their own copy of the default client
         if (sharedClient == null) {
            // Created on the first call while debug is on; newBuilder carries over the timeouts,
            // connection specs and DirectIpDns of the default client.
            sharedClient = defaultClient.newBuilder().build();
         }
         return sharedClient;
      }
      return defaultClient;
   }

   private static OkHttpClient buildClient() {
      if (defaultClient == null) {
         // 3 s to connect and 6 s per read; CLEARTEXT in the spec list lets plain http URLs
         // through next to the two TLS profiles.
         OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).connectTimeout(3000L, TimeUnit.MILLISECONDS).readTimeout(6000L, TimeUnit.MILLISECONDS).connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

         try {
            clientBuilder.dns(new DirectIpDns());
         } catch (Throwable e) {
            Logger2.printStackTrace(e);
         }

         defaultClient = clientBuilder.build();
      }

      return defaultClient;
   }

   /**
    * Blocks the calling thread. Common headers are added before the caller's map so that a
    * same-named caller header replaces them. Any exception, including an invalid URL passed to
    * url(), ends in setError, so this method never throws.
    */
   public static HttpResponse request(String url, @Nullable Map<String, String> headers, boolean readResponse, boolean addCommonHeaders) {
      HttpResponse httpResponse = new HttpResponse();

      try {
         Request.Builder requestBuilder = new Request.Builder();
         requestBuilder.url(url);
         if (addCommonHeaders) {
            addCommonHeaders(requestBuilder);
         }

         addHeaders(requestBuilder, headers);
         Request request = requestBuilder.build();
         Response response = getClient().newCall(request).execute();
         // Both fields start with the HTTP status; if readBody later fails, setError overwrites
         // code with an ErrorCode value but leaves statusCode as the HTTP status.
         httpResponse.statusCode = httpResponse.code = response.code();
         String content;
         if (readResponse) {
            content = readBody(response);
         } else {
            // With readResponse false, the body is never read and content stays empty.
            content = "";
         }

         httpResponse.content = content;
      } catch (Exception e) {
         setError(httpResponse, e);
      }

      return httpResponse;
   }

   private static void setFormBody(Request.Builder requestBuilder, Map<String, String> params) {
      String keyString;
      FormBody formBody = null;
      if (params != null && !params.isEmpty()) {
         FormBody.Builder formBodyBuilder = new FormBody.Builder();
         Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

         // The inner do-while skips null entries. When the iterator runs out, it builds the form
         // and leaves entry null, which the check below uses to end the outer loop.
         while(true) {
            Map.Entry<String, String> entry = null;
            do {
               if (!iterator.hasNext()) {
                  formBody = formBodyBuilder.build();
                  break;
               }

               entry = iterator.next();
            } while(entry == null);

            if (entry == null) {
               break;
            }

            try {
               keyString = entry.getKey();
               String valueString = entry.getValue();
               // Only values are URL-encoded; keys go to addEncoded as they are, and addEncoded
               // stops OkHttp from encoding either of them again. If an entry throws, that pair is
               // dropped.
               valueString = encode(valueString);
               formBodyBuilder.addEncoded(keyString, valueString);
            } catch (Exception ignored) {
            }
         }
      } else {
         formBody = null;
      }

      // With a null or empty map no body is set, so the request stays a GET, which is the
      // Request.Builder default.
      if (requestBuilder != null && formBody != null) {
         requestBuilder.post(formBody);
      }

   }

   public static HttpResponse doGet(String url, @Nullable Map<String, String> headers) {
      return request(url, headers, true, true);
   }

   public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject body) {
      HttpResponse httpResponse = new HttpResponse();

      try {
         Request.Builder requestBuilder = new Request.Builder();
         requestBuilder.url(url);
         addCommonHeaders(requestBuilder);
         addHeaders(requestBuilder, headers);
         setJsonBody(requestBuilder, body);
         Request request = requestBuilder.build();
         Response response = getClient().newCall(request).execute();
         httpResponse.statusCode = httpResponse.code = response.code();
         httpResponse.content = readBody(response);
      } catch (Exception e) {
         setError(httpResponse, e);
      }

      return httpResponse;
   }

   /**
    * The fixed header map is applied after the common headers, so it overrides any of them with
    * the same name; flag picks which of the two header pairs goes in.
    */
   public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxLength, boolean flag, @Nullable AdHttpResponseListener listener) throws IOException {
      HttpResponse httpResponse = new HttpResponse();
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      HashMap<String, String> headers = new HashMap<>();
      headers.put(Base64Decryptor.decodeString(new byte[]{}, 109), StringDecoder.decryptString(new byte[]{}, 253));
      if (flag) {
         headers.put(Base64Decryptor.decodeString(new byte[]{}, 207), StringDecoder.decryptString(new byte[]{}, 47));
      } else {
         headers.put(Base64Decryptor.decodeString(new byte[]{}, 242), StringDecoder.decryptString(new byte[]{}, 94));
      }

      headers.put(StringDecoder.decryptString(new byte[]{}, 227), Base64Decryptor.decodeString(new byte[]{}, 172));
      addCommonHeaders(requestBuilder);
      addHeaders(requestBuilder, headers);
      Request request = requestBuilder.build();
      Response response = getClient().newCall(request).execute();
      httpResponse.statusCode = httpResponse.code = response.code();
      // Any status other than 200, even 206 or 304, raises FileNotFoundException. Network errors
      // also propagate, because nothing here catches them.
      if (response.code() != 200) {
         throw new FileNotFoundException(url);
      }

      readResponseToStream(response, outputStream, maxLength, listener);
      return true;
   }

   private static String encode(String value) {
      String encoded;
      // Null and empty values both become "", so the form still sends the key.
      if (TextUtils.isEmpty(value)) {
         encoded = "";
      } else {
         try {
            encoded = URLEncoder.encode(value, StringDecoder.decryptString(new byte[]{}, 91));
         } catch (UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
            encoded = "";
         }
      }

      return encoded;
   }

   private static long parseContentLength(Response response) {
      String header = response.header(StringDecoder.decryptString(new byte[]{}, 183));
      try {
         // A missing header makes parseLong(null) throw NumberFormatException, which yields -1; a
         // header of "2048" yields 2048.
         return Long.parseLong(header);
      } catch (Throwable e) {
         return -1L;
      }
   }

   /**
    * addHeader appends, so a second call on the same builder would duplicate these three headers;
    * addHeaders avoids that for caller maps by removing first.
    */
   private static void addCommonHeaders(Request.Builder requestBuilder) {
      requestBuilder.addHeader(StringDecoder.decryptString(new byte[]{}, 82), ConnectionUtils.getUserAgent());
      requestBuilder.addHeader(StringDecoder.decryptString(new byte[]{}, 237), ConnectionUtils.getSdkInfo());
      requestBuilder.addHeader(StringDecoder.decryptString(new byte[]{}, 250), ConnectionUtils.getAppInfo());
   }

   public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
      HttpResponse httpResponse = new HttpResponse();

      try {
         Request.Builder requestBuilder = new Request.Builder();
         requestBuilder.url(url);
         addCommonHeaders(requestBuilder);
         addHeaders(requestBuilder, headers);
         setFormBody(requestBuilder, params);
         Request request = requestBuilder.build();
         Response response = getClient().newCall(request).execute();
         httpResponse.statusCode = httpResponse.code = response.code();
         httpResponse.content = readBody(response);
      } catch (Exception e) {
         setError(httpResponse, e);
      }

      return httpResponse;
   }

   private static void setError(@NonNull HttpResponse httpResponse, Exception exception) {
      httpResponse.exception = exception;
      // try to recover the HTTP status code from the exception message
      if (httpResponse.statusCode == -1 && exception instanceof IOException) {
         String message = exception.getMessage();
         if (message != null) {
            Matcher matcher = STATUS_CODE_PATTERN.matcher(message);
            if (matcher.find()) {
               try {
                  httpResponse.statusCode = Integer.parseInt(matcher.group(1));
               } catch (Exception ignored) {
               }
            }
         }
      }

      // code and content are always replaced, so callers tell failure from success by code and
      // read the reason from content.
      if (exception instanceof SocketTimeoutException) {
         ErrorCode timeout = ErrorCode.TIMEOUT;
         httpResponse.code = timeout.errorCode;
         httpResponse.content = timeout.msg;
      } else {
         httpResponse.code = ErrorCode.UNKNOWN.errorCode;
         httpResponse.content = ErrorCode.UNKNOWN.msg + StringDecoder.decryptString(new byte[]{}, 88) + ThrowableUtils.getStackTrace(exception);
      }

      if (FrameworkConfig.debugEnabled) {
         Logger2.printStackTraceOnly(exception);
      }

   }

   /**
    * Unlike the other request methods, this one adds no common headers; only the caller's map is
    * applied. A null bodyBuilder sends a multipart form with no parts.
    */
   public static HttpResponse doPost(String url, Map<String, String> headers, AdHttpBodyBuilder bodyBuilder) {
      HttpResponse httpResponse = new HttpResponse();

      try {
         final MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
         if (bodyBuilder != null) {
            // Adapter that forwards the caller's text and binary fields straight into the
            // multipart builder.
            bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
               @Override
               public final void addFormDataPart(String name, String value) {
                  requestBody.addFormDataPart(name, value);
               }

               @Override
               public final void addFormDataPart(String name, String fileName, String contentType, byte[] data) {
                  // The part's media type comes from MediaType.parse on the caller's content type
                  // string.
                  RequestBody partBody = RequestBody.create(MediaType.parse(contentType), data);
                  requestBody.addFormDataPart(name, fileName, partBody);
               }
            });
         }

         MultipartBody multipartBody = requestBody.build();
         Request.Builder requestBuilder = new Request.Builder().url(url).post(multipartBody);
         addHeaders(requestBuilder, headers);
         Request builtRequest = requestBuilder.build();
         OkHttpClient httpClient = getClient();
         Response response = httpClient.newCall(builtRequest).execute();
         httpResponse.statusCode = httpResponse.code = response.code();
         httpResponse.content = readBody(response);
      } catch (Exception e) {
         setError(httpResponse, e);
      }

      return httpResponse;
   }

   private static void addHeaders(Request.Builder requestBuilder, @Nullable Map<String, String> headers) {
      if (requestBuilder != null && headers != null && !headers.isEmpty()) {
         Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (entry == null) {
               continue;
            }

            try {
               // Removing before adding makes the map replace headers already on the builder, such
               // as the common ones. An entry whose add throws, for example one with a null value,
               // is skipped.
               requestBuilder.removeHeader(entry.getKey());
               requestBuilder.addHeader(entry.getKey(), entry.getValue());
            } catch (Exception ignored) {
            }
         }
      }

   }

   private static void setJsonBody(Request.Builder requestBuilder, JSONObject body) {
      requestBuilder.post(RequestBody.create(MediaType.parse(StringDecoder.decryptString(new byte[]{}, 47)), body.toString()));
   }

   private static String readBody(Response response) throws IOException {
      StringBuilder builder = new StringBuilder();
      InputStream bodyStream = null;
      InputStream gzipStream = null;
      InputStreamReader streamReader = null;
      BufferedReader reader = null;
      try {
         bodyStream = response.body().byteStream();
         // All values of the header are collected, because a response may repeat it.
         List<String> encodings = response.headers(StringDecoder.decryptString(new byte[]{9, 102, 10, 115, 30, 78, 40, -82, -53, -55, -104, 110, 66, 97, 109, -99}, 61));
         boolean gzipped = false;
         if (encodings != null) {
            for (String encoding : encodings) {
               // equalsIgnoreCase is called on the constant, so a null value in the list cannot
               // throw.
               if (StringDecoder.decryptString(new byte[]{}, 41).equalsIgnoreCase(encoding)) {
                  gzipped = true;
                  break;
               }
            }
         }

         InputStream source;
         if (gzipped) {
            gzipStream = new GZIPInputStream(bodyStream);
            source = gzipStream;
         } else {
            source = bodyStream;
         }

         streamReader = new InputStreamReader(source, responseCharset);
         // readLine drops line terminators, so a body of "a\nb" is returned as "ab".
         reader = new BufferedReader(streamReader, 8);
         String line;
         while ((line = reader.readLine()) != null) {
            builder.append(line);
         }
      } finally {
         // The streams are closed from the outermost wrapper inward, and closeQuietly swallows
         // close errors so they never hide an exception from the read.
         CloseableUtils.closeQuietly(reader);
         CloseableUtils.closeQuietly(streamReader);
         CloseableUtils.closeQuietly(gzipStream);
         CloseableUtils.closeQuietly(bodyStream);
      }

      return builder.toString();
   }

   /**
    * Notifies the listener before touching the body, then reports cumulative bytes read against
    * the length from parseContentLength, which may be -1.
    */
   private static boolean readResponseToStream(Response response, OutputStream outputStream, long maxLength, AdHttpResponseListener listener) throws IOException {
      InputStream bodyStream = null;
      InputStream gzipStream = null;
      BufferedInputStream input = null;
      BufferedOutputStream output = null;
      try {
         AdHttpResponseHelper.notifyResponseStart(listener);
         bodyStream = response.body().byteStream();
         List<String> encodings = response.headers(Base64Decryptor.decodeString(new byte[]{}, 204));
         long contentLength = parseContentLength(response);
         boolean gzipped = false;
         if (encodings != null) {
            for (String encoding : encodings) {
               if (StringDecoder.decryptString(new byte[]{}, 79).equalsIgnoreCase(encoding)) {
                  gzipped = true;
                  break;
               }
            }
         }

         InputStream source;
         if (gzipped) {
            gzipStream = new GZIPInputStream(bodyStream);
            source = gzipStream;
         } else {
            source = bodyStream;
         }

         input = new BufferedInputStream(source);
         byte[] buffer = new byte[1024];
         long readTotal = 0L;
         // For example, with maxLength 1500 and full 1024-byte reads, the totals run 1024 and then
         // 2048, and the loop stops once the total passes 1500. A maxLength of 0 skips both
         // branches, so nothing is read.
         if (maxLength > 0L) {
            // reads until more than maxLength bytes were received; nothing is written to the output
            int read;
            while ((read = input.read(buffer)) != -1) {
               readTotal += (long) read;
               AdHttpResponseHelper.notifyResponseProgress(listener, readTotal, contentLength);
               if (readTotal > maxLength) {
                  break;
               }
            }
         } else if (maxLength < 0L) {
            if (outputStream != null) {
               // Because the caller's stream is wrapped, closing output in the finally block also
               // closes outputStream.
               output = new BufferedOutputStream(outputStream);
            }

            int read;
            while ((read = input.read(buffer)) != -1) {
               if (output != null) {
                  output.write(buffer, 0, read);
               }

               readTotal += (long) read;
               // a true result from the listener ends the transfer
               if (AdHttpResponseHelper.notifyResponseProgress(listener, readTotal, contentLength)) {
                  break;
               }
            }

            if (output != null) {
               // Pushes any buffered bytes to the caller's stream before the close in finally.
               output.flush();
            }
         }
      } finally {
         CloseableUtils.closeQuietly(input);
         CloseableUtils.closeQuietly(output);
         CloseableUtils.closeQuietly(gzipStream);
         CloseableUtils.closeQuietly(bodyStream);
      }

      // Returns true whenever no exception is thrown, however much of the body was read.
      return true;
   }
}
