/*
 * Fetches the config's URL with HttpURLConnection and packs the outcome into an HttpResponse
 * instead of throwing. A full read of the body yields status 200 with the bytes, plus the response
 * headers if the config asks for them. A bad URL or an I/O failure leaves status 0 and a null
 * body, with the exception message as the error reason.
 */
package com.bytedance.sdk.component.net.http;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.loader.ConfigProvider;
import com.bytedance.sdk.component.loader.Fetcher;
import com.bytedance.sdk.component.loader.core.util.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class HttpFetcher implements Fetcher<HttpResponse> {
   /**
    * Flattens multi-valued header fields to their first value. Names whose value list is null or
    * empty are dropped.
    */
   private Map<String, String> parseHeaders(HttpURLConnection connection) {
      HashMap map = new HashMap();
      Map<String, List<String>> list = connection.getHeaderFields();
      Iterator<String> iterator = list.keySet().iterator();

      while(iterator.hasNext()) {
         String key = iterator.next();
         List<String> values = list.get(key);
         if (values != null && values.size() > 0) {
            map.put(key, values.get(0));
         }
      }

      return map;
   }

   @Override
   public HttpResponse<byte[]> call(ConfigProvider config) {
      // Zero marks failure to callers. It is replaced only once the stream has been read to its
      // end.
      int statusCode = 0;
      String errorReason =  StringDecoder.decryptString(new byte[]{}, 222);
      byte[] body = null;
      Map<String, String> headers = null;
      HttpURLConnection connection = null;
      InputStream is = null;
      ByteArrayOutputStream baos = null;

      int total;
      try {
         URL url = new URL(config.getUrl());
         connection = (HttpURLConnection)url.openConnection();
         connection.setRequestMethod(StringDecoder.decryptString(new byte[]{}, 253));
         // Both the connect and the read give up after 5000 ms, which surfaces as an IOException
         // in the handler below.
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(5000);
         connection.connect();
         is = connection.getInputStream();
         byte[] buf = new byte[1024];
         baos = new ByteArrayOutputStream();

         // The outer loop body runs once and exits through the break.
         while(true) {
            while((total = is.read(buf)) != -1) {
               baos.write(buf, 0, total);
            }

            // The status is set to 200 without consulting the connection's response code.
            statusCode = 200;
            body = baos.toByteArray();
            if (config.needsHeaders()) {
               headers = this.parseHeaders(connection);
            }
            break;
         }
      } catch (MalformedURLException e) {
         Logger2.error( Base64Decryptor.decodeString(new byte[]{}, 230), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 157)).
                 append(e.getMessage()).toString());
         errorReason = e.getMessage();
      } catch (IOException e) {
         Logger2.error( StringDecoder.decryptString(new byte[]{}, 5), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 133))
                 .append(e.getMessage()).toString());
         errorReason = e.getMessage();
      } finally {
         // Both streams are closed quietly on every path. The response is still built after an
         // exception.
         IoUtils.closeQuietly(is);
         IoUtils.closeQuietly(baos);
      }

      HttpResponse<byte[]> response = new HttpResponse<>(statusCode, body, errorReason, headers);
      return response;
   }
}
