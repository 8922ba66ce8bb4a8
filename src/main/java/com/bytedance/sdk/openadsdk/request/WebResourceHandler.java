/*
 * Intercepts WebView resource requests for an ad landing page and feeds copies of the fetched
 * responses to JsBridge handlers, a cache and/or a recorder, chosen by a CachePolicy. create
 * checks the policy and the ad's JSON, and the constructor starts the chosen handlers. intercept
 * binds the WebView to the handlers and, for one request method, fetches the resource with the
 * SDK's network client. It then splits the body into two copies, returns one to the WebView and
 * offers the other to every handler, whose callback then dispatches it. Fetching blocks the caller
 * when sync fetch is on and otherwise runs on the executor; release stops the handlers.
 */
package com.bytedance.sdk.openadsdk.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.net.request.Headers2;
import com.bytedance.sdk.component.net.request.MediaType2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.net.request.Request2.RequestBuilder;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.ConfigManager;
import com.bytedance.sdk.openadsdk.core.tracing.TraceSwitch;
import com.bytedance.sdk.openadsdk.request.archive.CacheFileUtil;
import com.bytedance.sdk.openadsdk.request.archive.ZipUtils;
import com.bytedance.sdk.openadsdk.request.intercept.JsBridge;
import com.bytedance.sdk.openadsdk.request.intercept.WebResourceCache;
import com.bytedance.sdk.openadsdk.request.intercept.WebResourceRecorder;

import app.util.text.crypto.decode.TextDecoder;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class WebResourceHandler implements CacheCallback {
  /**
   * Counts constructed instances that got a non-null policy, across the whole process; this class
   * only ever increments it.
   */
  public static final AtomicInteger instanceCount = new AtomicInteger(0);
  /**
   * Holds the started handlers, cache first and then recorder. intercept, fetchResource and
   * onPageLoaded iterate it, and release empties it.
   */
  private List<JsBridge> handlers = new ArrayList<>();
  private HashMap<String, HashMap<String, byte[]>> cache = new HashMap<>();
  /**
   * Counts onPageLoaded calls whose URL passed validation; handlers read it through getLoadCount.
   */
  public AtomicInteger loadCount = new AtomicInteger(0);
  private String sessionKey;
  /**
   * runOnExecutor locks on this object while each task runs, so tasks submitted through that
   * method never overlap.
   */
  public final ExecutorService executor = TaskExecutor.getExecutor();

  private WebResourceHandler(CachePolicy policy, String bundle, String preUrl, JSONObject object
          , String landPageUrl, String sessionKey) {

    // With a null policy the instance keeps no handlers and no session key and is not counted;
    // create never passes null, since buildPolicy always returns a new policy.
    if (policy == null) {
      return;
    }

    if (policy.isCacheEnabled()) {
      // Each handler gets this object as its CacheCallback and is started before it joins the
      // list.
      WebResourceCache webResourceCache = new WebResourceCache(this, bundle, preUrl, object, landPageUrl, sessionKey);
      webResourceCache.start();
      handlers.add(webResourceCache);
    }
    if (policy.isRecordEnabled()) {
      WebResourceRecorder webResourceRecorder = new WebResourceRecorder(this, bundle, preUrl, object, landPageUrl, sessionKey);
      webResourceRecorder.start();
      handlers.add(webResourceRecorder);
    }
    // The session key is stored only after the handlers have started; the handlers got it through
    // their constructors instead.
    this.sessionKey = sessionKey;
    instanceCount.incrementAndGet();
    // Passes the session key as the URL argument, so the handlers' loadUrl only sees it when
    // DeviceIdUtils.isValidUrl accepts it.
    onPageLoaded(null, this.sessionKey);
  }

  /**
   * Always returns true, so every isEnabled check in this class passes.
   */
  public static boolean isEnabled() {
    return true;
  }

  public void release(){
    // After clearing, intercept finds no handler to bind and returns the WebView's response
    // unchanged.
    if(!handlers.isEmpty()){
      for (JsBridge bridge: handlers) {
        bridge.stop();
      }
    }
    handlers.clear();
  }

  public static String getSessionKey(WebResourceHandler h){
    return h.sessionKey;
  }

  public static String getCacheDir(Context context){
    // The result is the plugin root directory plus a separator plus a decoded suffix;
    // cleanStaleCache deletes this path.
    StringBuilder builder = new StringBuilder()
            .append(PluginDirs.getRootDir(context).getAbsolutePath()).append(File.separator);
    return StringBuilderHelper.appendDecoded(new byte[]{}, 149, builder);
  }

  @Override
  public AtomicInteger getLoadCount() {
    return loadCount;
  }

  @Override
  public HashMap<String, HashMap<String, byte[]>> getCache() {
    return cache;
  }

  /**
   * Returns null when both caching and recording are off, when the ad has no parsed JSON, or when
   * either required JSON string is empty. The landing page URL is passed on unchecked and may be
   * null.
   */
  public static WebResourceHandler create(Context context, AdModel model, String sessionKey) {
    CachePolicy cachePolicy = buildPolicy(model, context);
    if (!cachePolicy.isCacheEnabled() && !cachePolicy.isRecordEnabled()) {
      return null;
    }
    JSONObject originalJson = model.getParsedOriginalJson();
    if (originalJson == null) {
      return null;
    }
    String bundle = originalJson.optString(StringDecoder.decode(new byte[]{}, 203));
    if (TextUtils.isEmpty(bundle)) {
      return null;
    }
    String preUrl = originalJson.optString(TextDecoder.decode(new byte[]{}, 254));
    if (TextUtils.isEmpty(preUrl)) {
      return null;
    }
    String landPageUrl = model.getLandingPageUrl();

    return new WebResourceHandler(cachePolicy, bundle, preUrl, originalJson, landPageUrl, sessionKey);
  }

  public static CachePolicy buildPolicy(AdModel model, Context context) {


    // Caching needs the ad's cache switch set to 1, the settings intercept switch set to 1, and
    // either Wi-Fi or only-Wi-Fi turned off. Recording needs a TraceSwitch hit plus the intercept
    // switch. For example, with only-Wi-Fi set to 1 on mobile data, caching is off while recording
    // can still be on.
    boolean enable = model.getCacheSwitch() == 1;

    // The float division gives fractions, for example ad group id 25 becomes 0.25F; integer
    // division would have given 0.
    boolean hitTest = TraceSwitch.isHit(model.getAdGroupId() / 100.0F, false);

    boolean en_5g = SdkContext.getSettings().getInterceptSwitch() == 1;
    boolean only_wifi = SdkContext.getSettings().getOnlyWifi() == 1;

    boolean ok_5g = DeviceIdUtils.isWifi(context) || !only_wifi;  //是wifi，或者不是only_wifi

    boolean enabled = isEnabled();
    boolean cache = enable && en_5g && ok_5g
            && enabled;
    boolean hevc = hitTest && en_5g && enabled;

    CachePolicy policy = new CachePolicy();
    policy.setCacheEnabled(cache);
    policy.setRecordEnabled(hevc);
    return policy;
  }

  /**
   * Every handler is asked to bind, with no early exit, so all handlers that accept the WebView
   * get it. If none accepts, the original response goes back untouched.
   */
  public WebResourceResponse intercept(WebView webView, ResponseBody2 info, WebResourceResponse response) {
    boolean contains = false;
    for (JsBridge sonHandler: handlers) {
      if(sonHandler.bindWebView(webView)){
        contains = true;
      }
    }
    if(!contains){
      return response;
    }
    return interceptCached(webView, info, response);
  }

  public WebResourceResponse interceptCached(WebView webView, final ResponseBody2 info, WebResourceResponse response) {
    if (info == null) {
      return response;
    }
    String method = info.getMethod();
    if (method == null) {
      return response;
    }
    // Only requests whose method matches this decoded string are fetched; every other method keeps
    // the WebView's own response.
    if (TextUtils.equals(method, TextDecoder.decode(new byte[]{}, 153))) {
      // In sync mode the fetch blocks this thread, and a successful result, with one header added,
      // replaces the WebView's response. In async mode the fetched copy goes only to the handlers,
      // and the original response is returned at once.
      if (SdkContext.getSettings().getSyncFetchSwitch() == 1) {
        WebResourceResponse cachedResponse =
                fetchResource(SdkContext.getContext(), sessionKey, info);
        if (cachedResponse != null) {
          // The header lands in the same map that requestResource built, which the saved copy
          // shares through splitResponse.
          cachedResponse.getResponseHeaders().put(StringDecoder.decode(new byte[]{}, 1), TextDecoder.decode(new byte[]{}, 88));
          return cachedResponse; //已经下载了就直接返回了
        }
      } else {
        runOnExecutor(new Runnable() {
          @Override
          public void run() {
            fetchResource(SdkContext.getContext(), sessionKey, info);
          }
        });
      }
    }
    return response;
  }

  @Override
  public void runOnExecutor(Runnable runnable) {
    // Throwables from the task are logged and not passed on, so one failing fetch does not affect
    // later tasks.
    executor.submit(new Runnable() {
      @Override
      public void run() {
        synchronized (executor) {
          try {
            runnable.run();
          } catch (Throwable e) {
            Logger2.error(e);
          }
        }
      }
    });
  }

  /**
   * Returns null when the request gives no response, when no handler accepts the media type, or
   * when splitting fails. Otherwise it returns the first copy for the WebView.
   */
  public WebResourceResponse fetchResource(Context context, String sessionKey, ResponseBody2 info) {
    Pair<WebResourceResponse, MediaType2> requestResult = requestResource(info);
    if (requestResult != null && requestResult.first != null) {
      boolean contains = false;
      for (JsBridge handler: handlers) {
        if(handler.canHandle(requestResult.second)){
          contains = true;
        }
      }
      if(!contains){
        return null;
      }
      Pair<WebResourceResponse, WebResourceResponse> pair = splitResponse(requestResult.first);
      if(pair == null){
        return null;
      }

      // respond is called on every handler, including those that rejected the media type;
      // dispatchToHandlers repeats the canHandle check per handler.
      for (JsBridge handler: handlers) {
        // Each handler gets its own ResponseCallback bound to itself, so its result is dispatched
        // only to that handler.
        handler.respond(info,pair.second,requestResult.second,new ResponseCallback(this,handler,context,sessionKey,info,pair,requestResult));
      }

      return pair.first;
    }
    return null;
  }

  //中转接口，从处理，到分发
  public void dispatchToHandlers(Context context, String sessionKey, ResponseBody2 info, WebResourceResponse response, MediaType2 mediaType, Map<String, Object> headerFields,JsBridge target){
    // This repeated check is needed because fetchResource calls respond on every handler, not only
    // on those that accepted the media type.
    if(!target.canHandle(mediaType)){
      return;
    }

    SdkContext.getSettings().getDispatchMode();

    // A dispatch mode of 1 selects handleResponse; any other value, 0 included, selects
    // interceptRequest.
    if (SdkContext.getSettings().getDispatchMode() == 1) {
      target.handleResponse(context, sessionKey, info, response, mediaType, headerFields);
    }else{
      target.interceptRequest(context, sessionKey, info, response, mediaType, headerFields);
    }
  }


  /**
   * return first:真实访问的结果，second:保存访问的结果
   */
  private Pair<WebResourceResponse, WebResourceResponse> splitResponse(WebResourceResponse response) {
    // Reads the whole body into memory. Each toByteArray call returns a separate copy, so the two
    // streams never share a read position; a 10 KB body, for example, ends up as two independent
    // 10 KB arrays.
    InputStream data = response.getData();

    // clone an InputStream
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    ByteArrayInputStream stream1 = null,stream2 = null;
    try {
      // If the copy returns -1, both streams stay null. After an exception stream2 is cleared, and
      // any null stream is replaced with an empty body, so both responses still carry the status
      // and headers.
      if (ZipUtils.copyStreamInt(data, byteArrayOutputStream) != -1) {
        stream1 = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        stream2 = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
      }
    } catch (Exception e) {
      Logger2.error(e);
      try {
        byteArrayOutputStream.close();
      } catch (Throwable e1) {
        Logger2.error(e1);
      }
      stream2 = null;
    }

    if (isEnabled()) {
      // Both copies share the original's header map, so headers added to one appear in the other.
      WebResourceResponse response1 = new WebResourceResponse(response.getMimeType(),
              response.getEncoding(),
              response.getStatusCode(),
              response.getReasonPhrase(),
              response.getResponseHeaders(),
              stream1 == null ? new ByteArrayInputStream(new byte[0]) : stream1);
      WebResourceResponse response2 = new WebResourceResponse(response.getMimeType(),
              response.getEncoding(),
              response.getStatusCode(),
              response.getReasonPhrase(),
              response.getResponseHeaders(),
              stream2 == null?new ByteArrayInputStream(new byte[0]):stream2);
      return new Pair<>(response1, response2);
    }

    return null;
  }

  /**
   * 请求网络
   */
  private Pair<WebResourceResponse, MediaType2> requestResource(ResponseBody2 info) {

    if (!isEnabled() || info == null) {
      return null;
    }
    try {
      // The request copies the intercepted request's headers and URL and runs synchronously on the
      // calling thread.
      RequestConfig config = ConfigManager.getInstance().getNetworkModule().getClient();
      RequestBuilder builder = new RequestBuilder();
      Map<String, String> headers = info.getHeaders();
      if (headers != null) {
        for (String key : headers.keySet()) {
          builder.addHeader(key, headers.get(key));
        }
      }
      builder.setUrl(info.getUrl().toString());
      Response2 response = config.createCall(builder.build()).execute();
      int statusCode = response.code();
      // Only status 200 builds a response. Any other code, or any throwable, gives null, so the
      // caller keeps the WebView's own response.
      if (statusCode == 200) {  //  http请求结束
        Map<String, String> responseHeaders = new HashMap<>();
        Headers2 headers2 = response.headers();
        if (headers2 != null) {
          for (int i = 0; i < headers2.size(); i++) {
            responseHeaders.put(headers2.name(i), headers2.value(i));
          }
        }
        // The body stream is not read here; splitResponse consumes it.
        InputStream inputStream = response.body().byteStream();
        MediaType2 mediaType2 = parseHeaders(responseHeaders);

        // Because only 200 reaches this line, statusMessage is only called with 200 from this
        // method.
        String reasonPhrase = statusMessage(statusCode);
        // The MIME type is made from the type, a decoded separator and the subtype. The charset is
        // null when the media type has none.
        WebResourceResponse response1 = new WebResourceResponse(mediaType2.type() + StringDecoder.decode(new byte[]{}, 172) + mediaType2.subtype(),
                mediaType2.charset() == null ? null : mediaType2.charset().toString(),
                statusCode,
                reasonPhrase,
                responseHeaders,
                inputStream);
        return new Pair<>(response1, mediaType2);
      }
    } catch (Throwable e) {
      Logger2.error(e);
    }

    return null;
  }

  private MediaType2 parseHeaders(Map<String, String> headers) {
    String type = null;
    if (headers != null) {
      // The first branch whose key is present in the map supplies the type; lookups are
      // exact-match HashMap keys. With no match, or an empty value, a default type string is
      // parsed instead.
      if (headers.containsKey(StringDecoder.decode(new byte[]{}, 229))) {
        type = headers.get(TextDecoder.decode(new byte[]{}, 246));
      } else if (headers.containsKey(TextDecoder.decode(new byte[]{}, 112))) {
        type = headers.get(StringDecoder.decode(new byte[]{}, 144));
      } else if (headers.containsKey(TextDecoder.decode(new byte[]{}, 173))) {
        type = headers.get(TextDecoder.decode(new byte[]{}, 41));
      }
    }
    return MediaType2.parse(TextUtils.isEmpty(type) ? TextDecoder.decode(new byte[]{}, 193) : type);
  }

  /**
   * Deletes the cache directory once it was last modified more than three seconds ago.
   *
   * @param context
   */
  public static void cleanStaleCache(Context context) {
    if (!isEnabled()) {
      return;
    }
    try {
      File cacheDir = new File(getCacheDir(context));
      // File.lastModified returns 0 for a missing path, so the age test passes, but the exists
      // check then prevents the delete.
      long lastModified = cacheDir.lastModified();
      if (System.currentTimeMillis() - lastModified > 3000L && cacheDir.exists())
        CacheFileUtil.deleteFile(getCacheDir(context));
    } catch (Throwable e) {
      Logger2.error(e);
    }
  }

  public void onPageLoaded(WebView view, String url) {
    // URLs that fail validation are not counted and are not passed to the handlers.
    if(!DeviceIdUtils.isValidUrl(url)){
      return;
    }
    loadCount.incrementAndGet();
    loadCount.get();
    // Every handler, cache and recorder alike, receives the URL.
    for (JsBridge sonHandler: handlers) {
      sonHandler.loadUrl(url);
    }
  }

  /**
   * Maps the listed HTTP status codes to decoded reason phrases; any code not listed gives an
   * empty string.
   */
  private String statusMessage(int statusCode) {
    String statusMessage = "";
    switch (statusCode) {
      case 100:
        statusMessage = TextDecoder.decode(new byte[]{}, 181);
        break;
      case 101:
        statusMessage = StringDecoder.decode(new byte[]{}, 111);
        break;
      case 200:
        statusMessage = TextDecoder.decode(new byte[]{}, 176);
        break;
      case 201:
        statusMessage = TextDecoder.decode(new byte[]{}, 106);
        break;
      case 202:
        statusMessage = StringDecoder.decode(new byte[]{}, 114);
        break;
      case 203:
        statusMessage = StringDecoder.decode(new byte[]{}, 89);
        break;
      case 204:
        statusMessage = StringDecoder.decode(new byte[]{}, 92);
        break;
      case 205:
        statusMessage = TextDecoder.decode(new byte[]{}, 170);
        break;
      case 206:
        statusMessage = TextDecoder.decode(new byte[]{}, 107);
        break;
      case 400:
        statusMessage = StringDecoder.decode(new byte[]{}, 169);
        break;
      case 401:
        statusMessage = StringDecoder.decode(new byte[]{}, 216);
        break;
      case 402:
        statusMessage = StringDecoder.decode(new byte[]{}, 173);
        break;
      case 403:
        statusMessage = StringDecoder.decode(new byte[]{}, 174);
        break;
      case 404:
        statusMessage = TextDecoder.decode(new byte[]{}, 223);
        break;
      case 405:
        statusMessage = StringDecoder.decode(new byte[]{}, 72);
        break;
      case 406:
        statusMessage = TextDecoder.decode(new byte[]{}, 134);
        break;
      case 407:
        statusMessage = StringDecoder.decode(new byte[]{}, 129);
        break;
      case 408:
        statusMessage = TextDecoder.decode(new byte[]{}, 130);
        break;
      case 409:
        statusMessage = TextDecoder.decode(new byte[]{}, 87);
        break;
      case 410:
        statusMessage = TextDecoder.decode(new byte[]{}, 60);
        break;
      case 411:
        statusMessage = StringDecoder.decode(new byte[]{}, 124);
        break;
      case 412:
        statusMessage = StringDecoder.decode(new byte[]{}, 139);
        break;
      case 413:
        statusMessage = TextDecoder.decode(new byte[]{}, 219);
        break;
      case 414:
        statusMessage = StringDecoder.decode(new byte[]{}, 0);
        break;
      case 415:
        statusMessage = TextDecoder.decode(new byte[]{}, 164);
        break;
      case 416:
        statusMessage = StringDecoder.decode(new byte[]{}, 149);
        break;
      case 417:
        statusMessage = StringDecoder.decode(new byte[]{}, 125);
        break;
      case 500:
        statusMessage = TextDecoder.decode(new byte[]{}, 107);
        break;
      case 501:
        statusMessage = StringDecoder.decode(new byte[]{}, 102);
        break;
      case 502:
        statusMessage = StringDecoder.decode(new byte[]{}, 111);
        break;
      case 503:
        statusMessage = TextDecoder.decode(new byte[]{}, 148);
        break;
      case 504:
        statusMessage = TextDecoder.decode(new byte[]{}, 93);
        break;
      case 505:
        statusMessage = StringDecoder.decode(new byte[]{}, 58);
        break;
    }
    return statusMessage;
  }

  // Once a bridge has handled the saved copy of a response, hands it on to that bridge's handling (dispatchToHandlers).
  public static class ResponseCallback implements JsBridge.ResultCallback {
    private final WebResourceHandler handler;
    private final JsBridge bridge;
    private final Context context;
    private final String sessionKey;
    private final ResponseBody2 info;
    private final Pair<WebResourceResponse, WebResourceResponse> pair;
    private final Pair<WebResourceResponse, MediaType2> requestResult;

    public ResponseCallback(WebResourceHandler handler, JsBridge bridge, Context context, String sessionKey, ResponseBody2 info,
        Pair<WebResourceResponse, WebResourceResponse> pair, Pair<WebResourceResponse, MediaType2> requestResult) {
      this.handler = handler;
      this.bridge = bridge;
      this.context = context;
      this.sessionKey = sessionKey;
      this.info = info;
      this.pair = pair;
      this.requestResult = requestResult;
    }

    @Override
    public void onResult(boolean success, Map<String, Object> result) {
      // A failed result is dropped. On success, the saved copy, the media type and the result map,
      // passed as header fields, go to dispatchToHandlers for this callback's bridge only.
      if (success) {
        handler.dispatchToHandlers(context, sessionKey, info, pair.second, requestResult.second, result, bridge);
      }
    }
  }
}
