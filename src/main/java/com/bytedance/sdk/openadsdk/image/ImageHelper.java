/*
 * Builds the image loader configuration and turns it into a loader. The configuration combines a
 * memory cache sized from the heap, a disk cache directory, the shared task executor and an
 * anonymous network client. For each image request, that client sends a GET through the SDK's
 * configured network provider and copies the status, body and optional headers into a NetResponse.
 * When the request asks for it, a NetMonitor records start, response and end times. createClient
 * then passes a finished configuration to ResponseBody2 to create the loader.
 */
package com.bytedance.sdk.openadsdk.image;

import android.content.Context;

import com.bytedance.sdk.component.image.ConfigProvider;
import com.bytedance.sdk.openadsdk.metrics.ImageLoader;
import com.bytedance.sdk.component.image.ImageLoaderConfig;
import com.bytedance.sdk.component.image.NetClient;
import com.bytedance.sdk.component.image.impl.ResponseBody2;
import com.bytedance.sdk.component.cache3.CacheConfig;
import com.bytedance.sdk.component.image.impl.config.ImageConfigBuilder;
import com.bytedance.sdk.component.image.impl.util.CloseUtils;
import com.bytedance.sdk.component.image.net.NetMonitor;
import com.bytedance.sdk.component.image.net.NetResponse;
import com.bytedance.sdk.component.net.request.Headers2;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.ConfigManager;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

public class ImageHelper {

  @ATSMethod
  public static Context getContext() {
    return SdkContext.getContext();
  }

  @ATSMethod
  public static ImageLoader createClient(Context context, ImageLoaderConfig imgConfig) {
    return ResponseBody2.createLoader(context, imgConfig);
  }

  @ATSMethod
  public static ImageLoaderConfig createDefaultClient() {
    // The maximum heap is truncated to an int, then one sixteenth of it is capped at 10 MiB and
    // floored at 5 MiB. For example, a 256 MiB heap gives 16 MiB, which is capped to 10 MiB, and a
    // 64 MiB heap gives 4 MiB, which is raised to 5 MiB.
    int poolBytes = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue();
    poolBytes = Math.min(poolBytes / 16, 10 * 1024 * 1024);
    poolBytes = Math.max(poolBytes, 5 * 1024 * 1024);

    // The computed pool size is the first argument and a fixed 40 MiB limit is the third; the
    // cache files live under the video cache subdirectory.
    CacheConfig cacheConfig = new CacheConfig(poolBytes, 0, 40L * 1024 * 1024, true, true,
      new File(VideoCacheManager.getCacheSubDir()));

    ImageLoaderConfig client = new ImageConfigBuilder()
      .setCacheConfig(cacheConfig)
      .setExecutor(TaskExecutor.getExecutor())
      .setNetClient(new NetClient() {
        @Override
        public NetResponse call(ConfigProvider reqConfig) {
          // The time is taken before the request is built, so the monitor's start time also covers
          // request setup.
          long dispatchTime = System.currentTimeMillis();
          RequestConfig reqCfg = ConfigManager.getInstance().getNetProvider().getClient();

          Request2 request = new Request2.RequestBuilder()
            .setUrl(reqConfig.getUrl())
            .get()
            .putHeader(
              StringDecoder.decryptString(new byte[]{}, 45),
              StringDecoder.decryptString(new byte[]{-124}, 195))
            .build();

          Response2 resp = null;
          NetMonitor monitor = null;
          // The monitor stays null unless requested; every later timing call checks for null, and
          // a null monitor is still attached to the response.
          if (reqConfig.isNeedMonitor()) {
            monitor = new NetMonitor();
          }

          if (monitor != null) {
            monitor.setStartTime(dispatchTime);
          }

          NetResponse response;
          try {
            resp = reqCfg.createCall(request).execute();

            // The response time is stamped right after execute returns and before the body is
            // read, so the end time minus this value covers reading the body and parsing the
            // headers.
            if (monitor != null) {
              long doneTime = System.currentTimeMillis();
              monitor.setResponseTime(doneTime);
            }

            // Event 3 fires with no data once a response has arrived, even before its status or
            // body are examined.
            if (reqConfig.getCallback() != null) {
              reqConfig.getCallback().onEvent(3, null);
            }

            Map<String, String> headers = parseHeaders(reqConfig, resp);
            // The whole body is read into memory, and an extra header entry records its length, or
            // 0 for a null body. This entry is present even when header collection is off.
            byte[] body = resp.body().bytes();
            headers.put(
              StringDecoder.decryptString(new byte[]{}, 23),
              String.valueOf(body != null ? body.length : 0));

            String resource = "";
            response = new NetResponse(resp.code(), body, resource, headers);

            if (monitor != null) {
              long finishTime = System.currentTimeMillis();
              monitor.setEndTime(finishTime);
            }
            response.setMonitor(monitor);
            return response;
          }
          catch (Throwable throwable) {
            response = buildErrorResponse(monitor, throwable);
          }
          finally {
            // This runs on both the success and the error path; the body has already been copied
            // into a byte array, so closing the response loses nothing.
            CloseUtils.closeQuietly(resp);
          }
          return response;
        }

        // Returns an empty mutable map when header collection is off. Entries with null names are
        // skipped, and for repeated names the last value wins.
        private Map<String, String> parseHeaders(ConfigProvider reqConfig, Response2 resp) {
          Map<String, String> map = new HashMap<>();
          if (reqConfig.isCollectHeaders()) {
            Headers2 headers = resp.headers();
            int count = headers.size();
            for (int i = 0; i < count; i++) {
              String key = headers.name(i);
              String value = headers.value(i);
              if (key != null) {
                map.put(key, value);
              }
            }
          }
          return map;
        }

        // Logs the failure message, stamps the end time if monitoring, and builds a response with
        // code 0 that carries the throwable.
        private NetResponse buildErrorResponse(NetMonitor metrics, Throwable t) {
          String tag = StringDecoder.decryptString(new byte[]{}, 68);
          String err = t.getMessage();
          Logger2.log(tag, err);

          if (metrics != null) {
            long endTime = System.currentTimeMillis();
            metrics.setEndTime(endTime);
          }

          NetResponse response = new NetResponse(0, t, Base64Decryptor.decodeString(new byte[]{}, 236));

          response.setMonitor(metrics);
          return response;
        }
      })
      .build();
    return client;
  }
}
