/*
 * Captures resources a WebView loads for one page, either streaming each allowed response to a
 * per-page directory (interceptRequest) or holding it in memory in the listener's resource map
 * (handleResponse), and appends a JSON record of each entry to the inherited params object. When
 * stop runs, preload packs the collected data plus the serialized params into a zip file, checks
 * its size against configured and heap limits, and POSTs it with retries. A successful upload puts
 * pageUrl into the static pendingKeys deque shared by all instances, which makes later stop and
 * bindWebView calls skip another upload. finishPreload then deletes the working files, updates
 * WebResourceHandler.instanceCount and reports timing and size.
 */
package com.bytedance.sdk.openadsdk.request.intercept;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.net.request.MediaType2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestBody2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.HashUtil;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;
import com.bytedance.sdk.openadsdk.request.CacheCallback;
import com.bytedance.sdk.openadsdk.request.WebResourceHandler;
import com.bytedance.sdk.openadsdk.request.ResponseBody2;
import com.bytedance.sdk.openadsdk.request.archive.CacheFileUtil;
import com.bytedance.sdk.openadsdk.request.archive.ZipUtils;
import com.bytedance.sdk.openadsdk.utils.ArrayUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;

import app.crypto.Base64Decryptor;

import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends JsBridge, which supplies pageUrl, params, listener, closed, pageLoaded, apiName and
 * sessionId.
 */
public class WebResourceCache extends JsBridge {
    /**
     * Lazily filled by cacheDirPath and reused for the life of the instance.
     */
    private String cachedDir;
    /**
     * Static, so it is shared by every instance; after a successful upload it holds at most the
     * one latest pageUrl.
     */
    private static final ConcurrentLinkedDeque<String> pendingKeys = new ConcurrentLinkedDeque<>();
    private final String tag = Base64Decryptor.decodeString(new byte[]{}, 36);
    /**
     * Set at the start of preload and used by reportCacheResult to compute elapsed milliseconds.
     */
    private long loadStartTime;

    public WebResourceCache(CacheCallback callback, String slotId, String requestId, JSONObject renderData, String requestName, String ver) {
        super(callback, slotId, requestId, renderData, requestName, ver);
    }

    /**
     * Despite the parameter name, url is the directory to zip (preload passes cacheRoot). Returns
     * true only when it is non-empty and zipDirectory throws nothing.
     */
    private boolean writeFile(String url, String path) {
        try {
            if (!TextUtils.isEmpty(url)) {
                ZipUtils.zipDirectory(url, path);
                return true;
            }
        } catch (Throwable e) {
            Logger2.logError(e);
        }
        return false;
    }

    /**
     * Works with uploadAndVerify by mutual recursion, so the total number of attempts is the
     * configured retry count plus one. With a count of 2, attempts run with 2, 1 and 0 left, then
     * this returns -1.
     */
    private int retryWrite(byte[] data, int retry, File file) {
        if (retry <= 0) {
            return -1;
        }
        return uploadAndVerify(data, retry - 1, file);
    }

    /**
     * Yields the handler's cache root plus pageUrl as a subdirectory. Only the normal path is
     * memoized; the fallback built in the catch block is rebuilt on every failing call.
     */
    private String cacheDirPath(Context ctx) {
        if (cachedDir != null) return cachedDir;
        try {
            cachedDir = WebResourceHandler.getCacheDir(ctx) + File.separator + pageUrl;
            return cachedDir;
        } catch (Exception e) {
            Logger2.logError(e);
            StringBuilder builder = new StringBuilder();
            builder.append(File.separator);
            StringBuilderHelper.appendDecoded(new byte[]{}, 236, builder, File.separator);
            return builder.append(pageUrl).toString();
        }
    }

    /**
     * preload calls this with the file's own length, so the copy normally has the same length as
     * data.
     */
    private byte[] readBytes(byte[] data, int thresholdBytes) {
        return ArrayUtils.copyOf(data, thresholdBytes);
    }

    /**
     * Fixed at false here, so the early return in preload is never taken for this class.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * Every outcome of the try block ends in a thrown PreloadException or an IOException, so all
     * paths meet in the catch blocks and then in finishPreload. It must not run on the UI thread,
     * since it does file I/O and a blocking network call.
     */
    public void preload() {
        loadStartTime = System.currentTimeMillis();
        long estSize = 0;
        Context ctx = SdkContext.getContext();
        File payloadFile = null;
        String cacheRoot = cacheDirPath(ctx);
        if (isEnabled()) return;
        // In preload mode 1 with no network, it only cleans up the shared cache root and reports
        // -1 for size and memory.
        if (SdkContext.getConfig().getPreloadMode() == 1 && !DeviceIdUtils.isConnected(ctx)) {
            finishPreload(null, WebResourceHandler.getCacheDir(ctx), ctx, -1L, -1L);
            return;
        }
        if (WebResourceHandler.isEnabled()) {
            Runtime rt = Runtime.getRuntime();
            // Free heap plus the room the heap can still grow. For example, max 256 MB, total 100
            // MB and free 20 MB gives 176 MB.
            long freeMem = rt.freeMemory() + (rt.maxMemory() - rt.totalMemory());
            try {
                byte[] payload = this.params.toString().getBytes(StandardCharsets.UTF_8);
                // Outside storage mode 1, resources are already files on disk, so the params JSON
                // is written into the same directory to be zipped with them.
                if (SdkContext.getConfig().getStorageMode() != 1) {
                    ByteArrayInputStream bais = new ByteArrayInputStream(payload);
                    String reportFile = StringDecoder.decryptString(new byte[]{}, 153);
                    if (!CacheFileUtil.uploadStream(bais, cacheRoot, reportFile, Integer.MIN_VALUE)) {
                        throw new PreloadException(false);
                    }
                }
                String parentDir = WebResourceHandler.getCacheDir(ctx);
                final File pDir = new File(parentDir);
                if (!pDir.exists()) {
                    pDir.mkdirs();
                }
                // The zip is written beside the per-page directory, not inside it, so zipping
                // cacheRoot does not include the output file.
                String inputCache = parentDir + File.separator + pageUrl + Base64Decryptor.decodeString(new byte[]{}, 55);
                payloadFile = new File(inputCache);
                SdkContext.getConfig().getStorageMode();
                // Deleting first makes sure no bytes from an earlier run remain in the zip target.
                if (payloadFile.exists()) {
                    payloadFile.delete();
                }
                payloadFile.createNewFile();
                String cachedFilePath = payloadFile.getAbsolutePath();
                // In storage mode 1, the resources live in memory. The params payload is added to
                // the listener's map as one more group, and the whole map is zipped.
                if (SdkContext.getConfig().getStorageMode() == 1) {
                    HashMap<String, byte[]> resources = new HashMap<>();
                    String reportJson = Base64Decryptor.decodeString(new byte[]{}, 119);
                    resources.put(reportJson, payload);
                    String reportCache = Base64Decryptor.decodeString(new byte[]{}, 219);
                    listener.getResourceMap().put(reportCache, resources);
                    if (TextUtils.isEmpty(cacheRoot) || !ZipUtils.zipFromMap(listener.getResourceMap(), cachedFilePath)) {
                        throw new PreloadException(false);
                    }
                } else if (!writeFile(cacheRoot, cachedFilePath)) {
                    throw new PreloadException(false);
                }
                byte[] fileData = CacheFileUtil.readFile(cachedFilePath);
                estSize = (int) new File(cachedFilePath).length();
                // Converts the configured megabytes to bytes. For example, 5 MB gives 5,242,880.
                long maxCapByte = SdkContext.getConfig().getMaxCacheSizeMb() * 1048576L;
                SdkContext.getConfig().getMaxCacheSizeMb();
                // The archive size is cast to int before this check, so the comparisons assume it
                // fits in an int.
                if (estSize > maxCapByte) {
                    throw new PreloadException(false);
                }
                // Needs at least 1 MB of heap headroom left after holding the archive bytes in
                // memory.
                if (estSize > freeMem - 1048576L /*1MB*/) {
                    throw new PreloadException(false);
                }
                byte[] limited = readBytes(fileData, (int) estSize);
                if (limited == null || limited.length > maxCapByte) {
                    long sz = (limited == null) ? 0L : limited.length;
                    throw new PreloadException(false, true, sz);
                }
                // uploadAndVerify returns only 200 or -1, so any other result is a failure.
                int statusCode = uploadAndVerify(limited, SdkContext.getConfig().getRetryCount(), payloadFile);
                if (statusCode == 200) {
                    throw new PreloadException(true, limited.length);
                }
                throw new PreloadException(false, limited.length);
            } catch (IOException e) {
                Logger2.logError(e);
            } catch (PreloadException ce) {
                Logger2.logError(ce);
                try {
                    // On success, the deque is emptied and refilled with this pageUrl alone. Later
                    // stop calls for the same page then only clean up, and bindWebView returns
                    // true.
                    if (ce.success) {
                        while (pendingKeys.size() > 0) {
                            pendingKeys.pollLast();
                        }
                        if (!TextUtils.isEmpty(pageUrl)) {
                            pendingKeys.push(pageUrl);
                        }
                    }
                } catch (Exception e) {
                }
            }
            // Runs after both failure and success. It gets the real archive size and free memory,
            // or 0 if the failure came before they were measured.
            finishPreload(payloadFile, cacheRoot, ctx, estSize, freeMem);
        }
    }

    /**
     * count is read before the decrement. The shared cache root is wiped only when the counter was
     * already 0, not when it drops from 1 to 0.
     */
    private void finishPreload(File input, String cacheDir, Context ctx, long cost, long available) {
        try {
            // Removes this page's working directory. stop and the offline path pass the whole
            // cache root instead.
            CacheFileUtil.clearDirectory(cacheDir);
            if (input != null && input.exists()) {
                input.delete();
            }
            int count = WebResourceHandler.instanceCount.get();
            if (count > 0) {
                WebResourceHandler.instanceCount.decrementAndGet();
            }
            if (count == 0) {
                CacheFileUtil.clearDirectory(WebResourceHandler.getCacheDir(ctx));
            }
            // Runs after cleanup, whether or not the upload succeeded; cost and available are -1
            // on paths that skipped the upload.
            reportCacheResult(pageUrl, apiName, loadStartTime, sessionId, cost, available);
        } catch (Exception e) {
            Logger2.logError(e);
        }
    }

    @Override
    public void stop() {
        // For a page already uploaded, only cleanup is queued on the listener, and it clears the
        // shared cache root.
        if (pendingKeys.contains(pageUrl)) {
            listener.execute(new Runnable() {
                @Override
                public void run() {
                    finishPreload(null, WebResourceHandler.getCacheDir(SdkContext.getContext()), SdkContext.getContext(), -1L, -1L);
                }
            });
        } else {
            // The compare-and-set lets only one of several concurrent stop calls queue a preload;
            // pageLoaded is set back to false after preload returns.
            if (pageLoaded.compareAndSet(false, true)) {
                listener.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Setting closed before preload makes bindWebView return true while
                            // the upload runs.
                            closed.set(true);
                            preload();
                            pageLoaded.set(false);
                            return;
                        } catch (Throwable e) {
                            Logger2.logError(e);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void loadUrl(String url) {
    }

    @Override
    public void sendEvent(final String resourceUrl, final String meta) {
        // The JSON is built inside get(), so its contents are taken when the reporter asks for the
        // request, not when sendEvent is called.
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decryptString(new byte[]{}, 245), resourceUrl);
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 123), meta);
                } catch (Exception e) {
                    Logger2.logError(e);
                }
                return AdEventBuilder.create().setAdType(StringDecoder.decryptString(new byte[]{}, 211)).setDescription(json.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 152));
    }

    /**
     * Elapsed time is computed inside get(), so it measures from start to when the reporter builds
     * the event.
     */
    public void reportCacheResult(final String resourceUrl, final String version, final long start, final String idKey, final long cost, final long available) {
        AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
            @Override
            public EventRequest get() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 163), resourceUrl);
                    json.put(StringDecoder.decryptString(new byte[]{}, 141), version);
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 212), System.currentTimeMillis() - start);
                    json.put(StringDecoder.decryptString(new byte[]{}, 130), idKey);
                    json.put(StringDecoder.decryptString(new byte[]{}, 176), cost);
                    json.put(StringDecoder.decryptString(new byte[]{}, 71), available);
                } catch (Exception e) {
                    Logger2.logError(e);
                }
                return AdEventBuilder.create().setAdType(Base64Decryptor.decodeString(new byte[]{}, 2)).setDescription(json.toString());
            }
        }, StringDecoder.decryptString(new byte[]{}, 149));
    }

    @Override
    public void interceptRequest(Context ctx, String resourceUrl, ResponseBody2 req, WebResourceResponse res, MediaType2 type, Map<String, Object> params) {
        try {
            // Streams each captured response into a file in the per-page directory. preload later
            // zips these files when the storage mode is not 1.
            if (WebResourceHandler.isEnabled()) {
                String filePath = cacheDirPath(ctx);
                String subtypeKeyOri = req.getUrl().toString();
                String subtypeKey = type.subtype();
                // One subtype value is replaced by another before it is used as the file
                // extension, so the name stays stable for that type.
                if (TextUtils.equals(subtypeKey.toLowerCase(), Base64Decryptor.decodeString(new byte[]{}, 250))) {
                    subtypeKey = StringDecoder.decryptString(new byte[]{}, 173);
                }
                File dir = new File(filePath);

                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // Hashing the request URL gives a fixed-length file name, so the same URL always
                // maps to the same file and overwrites it.
                String resourceName = HashUtil.hash(subtypeKeyOri) + Base64Decryptor.decodeString(new byte[]{}, 252) + subtypeKey;
                File targetFile = new File(filePath, resourceName);

                if (targetFile.exists()) {
                    targetFile.delete();   //清除之前的文件
                    targetFile.createNewFile();
                }
                String report = targetFile.getAbsolutePath();
                int maxEntryCacheSizeMb = SdkContext.getConfig().getMaxEntrySizeMb();
                // The configured per-entry size limit is passed to uploadStream; the params record
                // is added only when the write reports success.
                boolean status = CacheFileUtil.uploadStream(res.getData(), filePath, resourceName, SdkContext.getConfig().getMaxEntrySizeMb());
                if (status) {
                    sendAdEvent(this.params, resourceUrl, type, resourceName, subtypeKeyOri, req.getHeaders(), params);
                }
            }
        } catch (Exception e) {
            Logger2.logError(e);
            String msg = e.getMessage();
        }
    }

    @Override
    public boolean bindWebView(WebView webView) {
        // Returns true when there is no WebView, the page is already uploaded, the instance is
        // closed, or the listener still has pending tasks.
        return webView == null || (pendingKeys.contains(pageUrl)) || (closed != null && closed.get()) || listener.getPendingCount().get() > 0;
    }

    @Override
    public boolean canHandle(MediaType2 type) {
        try {
            Set<String> mimes = SdkContext.getConfig().getAllowedKeys();
            // Builds a lowercase, trimmed type and subtype pair joined by a constant separator,
            // and matches it against the configured allowed set.
            String primaryType = type.type().trim().toLowerCase() + StringDecoder.decryptString(new byte[]{}, 254) + type.subtype().trim().toLowerCase();
            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 86)).append(mimes).append(StringDecoder.decryptString(new byte[]{}, 39)).append(primaryType);
            return (mimes.contains(primaryType));
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return false;
    }

    @Override
    public void respond(ResponseBody2 resource, WebResourceResponse req, MediaType2 type,
                        ResultCallback callback) {
        // Always reports success with no payload.
        callback.onResult(true, null);
    }

    @Override
    public void sendAdEvent(JSONObject data, String resourceUrl, MediaType2 type, String name, String subtypeKey, Map<String, String> headers, Map<String, Object> params) {
        JSONObject subtype = new JSONObject();
        try {
            subtype.putOpt(StringDecoder.decryptString(new byte[]{}, 189), name);
            subtype.putOpt(Base64Decryptor.decodeString(new byte[]{}, 162), subtypeKey);
            if (headers != null) {
                JSONObject h = new JSONObject(headers);
                subtype.putOpt(StringDecoder.decryptString(new byte[]{}, 238), h);
            }
            if (type != null) {
                String subtypeType = type.toString().toLowerCase();
                if (subtypeType.contains(Base64Decryptor.decodeString(new byte[]{}, 122))) {
                    addToArray(subtype, data, Base64Decryptor.decodeString(new byte[]{}, 91));
                } else if (subtypeType.contains(StringDecoder.decryptString(new byte[]{}, 57)) || (subtypeType.contains(StringDecoder.decryptString(new byte[]{}, 80)))) {
                    addToArray(subtype, data, StringDecoder.decryptString(new byte[]{}, 184));
                } else if (subtypeType.contains(StringDecoder.decryptString(new byte[]{}, 253))) {
                    addToArray(subtype, data, StringDecoder.decryptString(new byte[]{}, 150));
                } else if (subtypeType.contains(Base64Decryptor.decodeString(new byte[]{}, 49))) {
                    addToArray(subtype, data, StringDecoder.decryptString(new byte[]{}, 182));
                }
            } else {
                addToArray(subtype, data, Base64Decryptor.decodeString(new byte[]{}, 2));
            }
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }

    /**
     * Reads the array from data but always writes it back into this.params. Every caller here
     * passes this.params as data, so the entry is appended to the existing list in place.
     */
    private void addToArray(JSONObject subtype, JSONObject data, String subtypeKey) {
        try {
            JSONArray imagesArr = data.optJSONArray(subtypeKey);
            if (imagesArr == null) {
                imagesArr = new JSONArray();
                imagesArr.put(subtype);
                this.params.putOpt(subtypeKey, imagesArr);
            } else {
                imagesArr.put(subtype);
                this.params.putOpt(subtypeKey, imagesArr);
            }
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }

    @Override
    public void reset() {
        try {
            this.params.putOpt(StringDecoder.decryptString(new byte[]{}, 132), new JSONArray());
            this.params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 96), new JSONArray());
            this.params.putOpt(StringDecoder.decryptString(new byte[]{}, 117), new JSONArray());
            this.params.putOpt(Base64Decryptor.decodeString(new byte[]{}, 254), new JSONArray());
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }

    @Override
    public void handleResponse(Context ctx, String resourceUrl, ResponseBody2 req, final WebResourceResponse response, MediaType2 type, Map<String, Object> params) {
        if (WebResourceHandler.isEnabled()) {
            String subtypeKeyOri = req.getUrl().toString();
            String subtypeKey = type.subtype();
            if (TextUtils.equals(subtypeKey.toLowerCase(), StringDecoder.decryptString(new byte[]{}, 19))) {
                subtypeKey = Base64Decryptor.decodeString(new byte[]{}, 159);
            }
            StringBuilder builder = new StringBuilder().append(HashUtil.hash(subtypeKeyOri));
            String subtypeId = StringBuilderHelper.formatTimer(new byte[]{}, 197, builder, subtypeKey);
            if (TextUtils.isEmpty(subtypeKey)) {
                return;
            }
            // Creates the group for this subtype the first time it is seen, so later responses of
            // the same subtype share one map.
            HashMap<String, byte[]> resources = (HashMap<String, byte[]>) listener.getResourceMap().get(subtypeKey);
            if (resources == null) {
                resources = new HashMap<>();
                listener.getResourceMap().put(subtypeKey, resources);
            }
            List<Byte> byteList = new ArrayList<>();
            byte[] buffer = new byte[1024];
            InputStream inputStream = response.getData();
            try {
                int read;
                // The whole body is read before the size check, so an oversized response is still
                // fully buffered, then dropped.
                while ((read = inputStream.read(buffer)) != -1) {
                    for (int i = 0; i < read; ++i) {
                        byteList.add(buffer[i]);
                    }
                }
                byte[] byteArray = new byte[byteList.size()];
                for (int i = 0; i < byteList.size(); ++i) {
                    byteArray[i] = byteList.get(i);
                }
                // The limit is in megabytes. For example, 2 MB allows up to 2,097,152 bytes; a
                // larger entry is neither stored nor recorded.
                long maxEntryCache = SdkContext.getConfig().getMaxEntrySizeMb() * 1048576L;
                if (byteList.size() <= maxEntryCache) {
                    resources.put(subtypeId, byteArray);
                    sendAdEvent(this.params, resourceUrl, type, subtypeId, subtypeKeyOri, req.getHeaders(), params);
                }
            } catch (Exception e) {
                Logger2.logError(e);
            } finally {
                try {
                    // Closed in finally so the response stream is released whether or not reading
                    // or storing fails.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    Logger2.logError(e);
                }
            }
        }
    }

    /**
     * Blocking POST of the archive bytes, named after cacheFile, to a URL built from the
     * configured base URL and the SDK version. Success needs HTTP 200, a JSON body whose code
     * field is 0, and a message equal to an expected constant. Every other outcome, including
     * exceptions, goes through retryWrite.
     */
    private int uploadAndVerify(byte[] params, int maxRetry, File cacheFile) {
        try {
            RequestConfig requestConfig = ConfigManager.getInstance().getHttpClient().getClient();
            RequestBody2 requestBody = RequestBody2.create(MediaType2.parse(StringDecoder.decryptString(new byte[]{}, 12)), params, StringDecoder.decryptString(new byte[]{}, 199), cacheFile.getName());
            String baseUrl = SdkContext.getConfig().getBaseUrl();
            String sdkInfoVersion = AdSdkManager.getSdkInfo().getVersion();
            String url = baseUrl + StringDecoder.decryptString(new byte[]{}, 137) + sdkInfoVersion + StringDecoder.decryptString(new byte[]{}, 25);
            Response2 resp = requestConfig.createCall(new Request2.RequestBuilder().setUrl(url).post(requestBody).build()).execute();
            // An HTTP 200 alone is not enough; the body's code and message must also match before
            // 200 is returned.
            if (resp.code() == 200) {
                String contentString = resp.body().string();
                JSONObject json = new JSONObject(contentString);
                int code = json.optInt(Base64Decryptor.decodeString(new byte[]{}, 68));
                String msg = json.optString(Base64Decryptor.decodeString(new byte[]{}, 116));
                if (code == 0 && TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 36), msg)) {
                    return 200;
                }
                return retryWrite(params, maxRetry, cacheFile);
            } else {
                return retryWrite(params, maxRetry, cacheFile);
            }
        } catch (Throwable e) {
            Logger2.logError(e);
            String msg = e.getMessage();
        }
        // Reached only after an exception, which costs one retry the same as a rejected response.
        return retryWrite(params, maxRetry, cacheFile);
    }
}
