/*
 * Tracks how an ad landing page loads in a WebView and turns that into reported events. WebView
 * callbacks (onPageStarted, onProgressChanged, onPageFinished, setErrorInfo) move loadState from 0
 * to 1 (loading), 2 (finished) or 3 (error) and record timestamps. reportResult, reportPageStatus
 * and sendEventWithDuration package those timings into JSON for AdReporter, and events sent
 * through sendEventWithDuration are dropped until setReportEnabled(true). A JavaScript bridge
 * registered in the constructor writes the page's percent into the shared progress counter.
 * release unregisters the bridge, reports stay time for a page that never finished and uploads the
 * per-resource hit and miss counts held in the resources map.
 */
package com.bytedance.sdk.openadsdk.core.report2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.web.JsScriptLoader;
import com.bytedance.sdk.openadsdk.core.web.detect.BlankScreenDetector;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.EventRequest;
import com.bytedance.sdk.openadsdk.core.util.WebResourceCache.ResourceStats;
import com.bytedance.sdk.openadsdk.image.ImageUrlBuilder;
import com.bytedance.sdk.openadsdk.stats.supplier.RequestSupplier;
import com.bytedance.sdk.openadsdk.callback.AdEventCallback;
import com.bytedance.sdk.openadsdk.event.callback.JsonCallback;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含统计数据的监听器，用于上报
 */
public class PageLoadTracker {

  /**
   * 广告基本信息
   */
  private final AdModel adInfo;

  /**
   * webview
   */
  private WebViewHolder webView;

  /**
   * 页面加载状态
   */
  private int loadState = 0;
  /***
   * 页面是否已开始加载
   */
  private volatile boolean started = false;
  /**
   * 页面加载错误码
   */
  private int errorCode = -1;
  /**
   * 页面类型
   */
  private String pageType = StringDecoder.decryptString(new byte[]{}, 119);
  /**
   * 页面标题
   */
  private String pageTitle;
  /**
   * 页面链接
   */
  private String pageUrl;
  /**
   * 页面被创建时的时间戳
   */
  private final long creationTime;
  /**
   * 上报请求id
   */
  private long requestId = -1L;
  /**
   * 最后活动时间
   */
  private long lastActiveTime = 0;
  /**
   * Set to the time of each stay-time check in reportPageStatus and used as the end point of that
   * interval.
   */
  private long lastCheckTime = 0;
  /**
   * Compared with lastActiveTime in reportPageStatus, and a positive value also makes the stay
   * report go out even when ready is true.
   */
  private long startDelay = 0;
  /**
   * 页面加载时间
   */
  private long firstLoadTime = 0;
  /**
   * 页面加载结束时间（完全结束）
   */
  private long finishTime = 0;
  /**
   * 是否全部加载完
   */
  private boolean pageLoaded = false;
  /**
   * 渲染时机
   */
  private long renderTime = 0;
  /**
   * 加载开始时间
   */
  private long loadStartTime = 0;
  /**
   * 加载结束时间
   */
  private long loadEndTime = 0;
  /**
   * js 脚本是否注入
   */
  private boolean jsInjected = false;
  /**
   * 页面加载百分比
   */
  private final AtomicInteger progress = new AtomicInteger(0);
  /**
   * 是否允许上报
   */
  private boolean reportEnabled = false;

  /**
   * Lets the finish-or-error branch of onPageFinished run at most once, and tells release whether
   * a finish was ever recorded.
   */
  private final AtomicBoolean finished = new AtomicBoolean(false);

  /**
   * While false, reportPageStatus sends its stay report for a finished page even when startDelay
   * is zero.
   */
  private boolean ready = false;

  /**
   * Notified on every page start, page finish and error, before any of the tracker's own checks.
   */
  private AdEventCallback webListener;
  /**
   * Replaced with a new weak reference on each setListener call.
   */
  private WeakReference<PercentListener> listenerRef;
  /**
   * Makes reportPageStatus send its enter event only on its first call.
   */
  private boolean firstLaunch = true;
  /**
   * Keeps a reference to the task handed to JsScriptLoader in reportResult until release sets it
   * to null.
   */
  private Runnable pendingTask;
  /**
   * Filled by callers through getResources; release turns each entry into one uploaded record.
   */
  private final Map<String, ResourceStats> resources = new ConcurrentHashMap<>();
  private JSONObject extraInfo;

  /**
   * Static, so it holds only the shared counter and a weak listener reference, never the tracker
   * itself.
   */
  public static class JsBridge {
    private final AtomicInteger progress;
    private final WeakReference<PercentListener> listenerRef;

    public JsBridge(AtomicInteger progress, WeakReference<PercentListener> listenerRef) {
      this.progress = progress;
      this.listenerRef = listenerRef;
    }

    /**
     * Parses the text, truncates it to an int and clamps it to 0..100. For example "57.9" gives
     * 57, "130" gives 100, and "abc" throws and leaves 0. The listener still receives the original
     * string, not the clamped number.
     */
    @JavascriptInterface
    public void readPercent(String percent) {
      int pro = 0;
      try {
        float percentNum = Float.valueOf(percent);
        pro = (int)percentNum;
        if (pro > 100) {
          pro = 100;
        } else if (pro < 0) {
          pro = 0;
        }
      } catch (Throwable ignore) {

      }

      if (progress != null) {
        progress.set(pro);
      }
      if (listenerRef != null && listenerRef.get() != null) {
        listenerRef.get().onPercent(percent);
      }
    }

    /**
     * Does nothing with the page's text or markup.
     */
    @JavascriptInterface
    public void readHtml(String text, String html) {
    }

    /**
     * Always answers page script with an empty string.
     */
    @JavascriptInterface
    public String getUrl(){
      return "";
    }
  }

  /**
   * The bridge is added before any page loads, so page script can call it from the start.
   * creationTime later serves as the enter time in reportPageStatus.
   */
  public PageLoadTracker(AdModel adInfo, WebViewHolder webView) {
    this.adInfo = adInfo;
    this.webView = webView;
    if (webView != null) {
      webView.addJavascriptInterface(new JsBridge(progress, listenerRef), Base64Decryptor.decodeString(new byte[]{}, 221));
    }
    creationTime = System.currentTimeMillis();
  }

  /**
   * Builds a JSON object with the ad's unique key, icon URL, landing URL and an extra object
   * holding the load end time, load start time and slot id. It writes that JSON into a copy of the
   * cached script at a marker substring, so the cached string itself stays unchanged. It then
   * prefixes the script and runs it in the WebView. It does nothing when no script is cached or
   * adInfo is null, and any failure is only logged.
   */
  private void sendPageInfo() {
    try {
      if (!TextUtils.isEmpty(JsScriptLoader.cachedScript) && adInfo != null) {
        StringBuilder scriptSb = new StringBuilder(JsScriptLoader.cachedScript);
        JSONObject jsonObject = new JSONObject();
        jsonObject.putOpt(Base64Decryptor.decodeString(new byte[]{}, 145), adInfo.getUniqueKey());
        jsonObject.putOpt(StringDecoder.decryptString(new byte[]{}, 115), adInfo.getIconUrl());
        jsonObject.put(StringDecoder.decryptString(new byte[]{}, 143), adInfo.getLandingPageUrl());


        JSONObject extraObject = new JSONObject();
        extraObject.put(Base64Decryptor.decodeString(new byte[]{}, 213), loadEndTime);
        extraObject.put(StringDecoder.decryptString(new byte[]{}, 36), loadStartTime);
        extraObject.put(Base64Decryptor.decodeString(new byte[]{}, 125), adInfo.getAdSlotId());
        jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 133), extraObject);
        JsScriptLoader.replaceSubstring(scriptSb, StringDecoder.decryptString(new byte[]{}, 43), jsonObject.toString());
        String jsToLoad = scriptSb.toString();
        if (!TextUtils.isEmpty(jsToLoad)) {
          jsToLoad = Base64Decryptor.decodeString(new byte[]{}, 81) + jsToLoad;
          if (webView != null) {
            WebViewUtils.loadJavascript(webView, jsToLoad);
          }
        }
      }
    } catch (Throwable e) {
      Logger2.logMessage(e.getMessage());
    }
  }

  /**
   * Static entry used by the pending runnable created in reportResult.
   */
  public static void triggerSendPageInfo(PageLoadTracker tracker) {
    tracker.sendPageInfo();
  }

  /**
   * Returns the live map, not a copy; the upload supplier in release reads it.
   */
  public static Map peekResources(PageLoadTracker tracker) {
    return tracker.resources;
  }

  public static AdModel getAdInfo(PageLoadTracker tracker) {
    return tracker.adInfo;
  }

  /**
   * The first call sends an enter event holding the creation time and the current time, merged
   * with the ad's extra data. After that, a stay report goes out when the page is finished and
   * either startDelay is positive or the tracker is not ready.
   */
  public void reportPageStatus() {
    if (firstLaunch) {
      firstLaunch = false;
      JSONObject enterInfo = new JSONObject();
      try {
        enterInfo.put(Base64Decryptor.decodeString(new byte[]{}, 59), creationTime);
        enterInfo.put(Base64Decryptor.decodeString(new byte[]{}, 98), System.currentTimeMillis());
        ImageUrlBuilder.mergeExtra(enterInfo, adInfo);
      } catch (JSONException e) {
        Logger2.logException(e);
      }
      // The callback adds the enter data under its own key when the reporter builds the event
      // JSON.
      AdReporter.sendEvent(adInfo, StringDecoder.decryptString(new byte[]{}, 38), StringDecoder.decryptString(new byte[]{}, 91), new JsonCallback() {
        @Override
        public void call(JSONObject jsonObject) throws JSONException {
          jsonObject.put(StringDecoder.decryptString(new byte[]{}, 171), enterInfo);
        }
      });
    }
    if (this.loadState == 2 && (startDelay > 0 || !isReady())) {
      lastCheckTime = System.currentTimeMillis();
      // Measured from the later of lastActiveTime and startDelay. For example, lastActiveTime
      // 1000, startDelay 0 and now 5000 give 4000 ms.
      long stayTime = lastCheckTime - Math.max(this.lastActiveTime, startDelay);
      JSONObject object =new JSONObject();
      try {
        object.put(Base64Decryptor.decodeString(new byte[]{}, 222), loadState);
        object.put(StringDecoder.decryptString(new byte[]{}, 188), progress.get());
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 245),  StringDecoder.decryptString(new byte[]{}, 57));
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 174), 0);
      }catch (JSONException e) {
        // ignore
      }
      // Capped at ten minutes: a stay of 900000 ms is sent as 600000. Zero or negative values are
      // left out by sendEventWithDuration.
      long tempTime = 10 * 60 * 1000L, adjusted = Math.min(stayTime, tempTime);
      sendEventWithDuration(StringDecoder.decryptString(new byte[]{}, 159), object, adjusted);
    }
  }

  public Map<String, ResourceStats> getResources() {
    return resources;
  }

  public PageLoadTracker setRequestId(long requestId) {
    this.requestId = requestId;
    return this;
  }

  /**
   * Runs only when the page finished without error and progress reached 100, then hands the
   * underlying WebView and ad to the blank-screen detector if one exists.
   */
  public void injectStats() {
    if (loadState != 2 || !pageLoaded) return;
    BlankScreenDetector detector = SdkContext.getInstance().getBlankScreenDetector();
    if (detector != null && webView != null) {
      detector.captureAndCheck(webView.getWebView(), adInfo);
    }
  }

  /**
   * The bridge is removed before webView is cleared, because removal needs the holder. If the page
   * started but onPageFinished never ran, the time since renderTime is reported.
   */
  public void release() {
    if (webView != null) {
      webView.removeJavascriptInterface(Base64Decryptor.decodeString(new byte[]{}, 177));
    }
    webView = null;
    if (!finished.get() && started) {
      AdReporter.reportTimeEvent(adInfo, pageType, System.currentTimeMillis() - renderTime);
    }
    pendingTask = null;
    // The request body is built lazily by the supplier, so the map is read when the reporter asks
    // for it, not here.
    if (!resources.isEmpty()) {
      AdEventReporter.getInstance().reportRequestWith(new RequestSupplier() {
        @Override
        public EventRequest get() {
          AdEventBuilder builder = AdEventBuilder.create().setAdType(StringDecoder.decryptString(new byte[]{}, 129));
          if (getAdInfo(PageLoadTracker.this) != null) {
            builder.setLandingUrl(getAdInfo(PageLoadTracker.this).getAdFlagText());
          }
          JSONObject data = new JSONObject();
          JSONArray res = new JSONArray();
          // Each entry becomes one object with path, hits and misses; an entry whose JSON fails is
          // skipped.
          for (ResourceStats item : (Collection<ResourceStats>) peekResources(PageLoadTracker.this).values()) {
            JSONObject t = new JSONObject();
            try {
              t.put(Base64Decryptor.decodeString(new byte[]{}, 75), item.getPath2());
              t.put(StringDecoder.decryptString(new byte[]{}, 251), item.getHits());
              t.put(Base64Decryptor.decodeString(new byte[]{}, 69), item.getMisses());
              res.put(t);
            } catch (JSONException e) {
              // ignore
            }
          }
          try {
            data.put(StringDecoder.decryptString(new byte[]{}, 6), res);
          } catch (JSONException e) {
            // ignore
          }

          builder.setDescription(data.toString());
          return builder;
        }
      }, Base64Decryptor.decodeString(new byte[]{}, 9));
    }
  }

  public AdEventCallback getWebListener() {
    return webListener;
  }

  /**
   * Sets the start point for the stay time in reportPageStatus. renderTime is filled only if
   * onPageStarted has not set it yet.
   */
  public void markActive() {
    this.lastActiveTime = System.currentTimeMillis();
    if (renderTime == 0) {
      renderTime = System.currentTimeMillis();
    }
  }

  public boolean isReady() {
    return ready;
  }

  public void setListener(PercentListener listener) {
    this.listenerRef = new WeakReference<>(listener);
  }

  public PageLoadTracker setLoadEndTime(long loadEndTime) {
    this.loadEndTime = loadEndTime;
    return this;
  }

  public PageLoadTracker setReportEnabled(boolean enabled) {
    this.reportEnabled = enabled;
    return this;
  }

  /**
   * Empty or null values are ignored, so the default page type stays.
   */
  public void setPageType(String pageType) {
    if (TextUtils.isEmpty(pageType)) {
      return;
    }
    this.pageType = pageType;
  }

  public PageLoadTracker setLoadStartTime(long loadStartTime) {
    this.loadStartTime = loadStartTime;
    return this;
  }

  /**
   * Returns at once unless reporting is enabled. For one specific action and page type, it also
   * loads the page-info script and runs sendPageInfo through pendingTask.
   */
  public void reportResult(String action) {
    if (!reportEnabled) return;
    if (StringDecoder.decryptString(new byte[]{}, 40).equals(action) &&
            StringDecoder.decryptString(new byte[]{}, 138).equals(pageType)) {
      pendingTask = new Runnable() {
        @Override
        public void run() {
          triggerSendPageInfo(PageLoadTracker.this);
        }
      };
      JsScriptLoader.loadScript(new JsScriptLoader.WeakRunnable(pendingTask));
    }

    // Total load time from the first positive progress to the finish. For example, firstLoadTime
    // 1000 and finishTime 4500 give 3500 ms.
    long loadDuration = finishTime - firstLoadTime;
    JSONObject object = new JSONObject();
    try {
      object.put(Base64Decryptor.decodeString(new byte[]{}, 191), errorCode);
      object.put(Base64Decryptor.decodeString(new byte[]{}, 169), pageTitle);
      object.put(StringDecoder.decryptString(new byte[]{}, 216), pageUrl);
      object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 230),  Base64Decryptor.decodeString(new byte[]{}, 87));
      object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 38), 0);
      // Added only when set: loadStartTime 2000 with finishTime 4500 adds 2500.
      if (loadStartTime > 0) {
        object.put(Base64Decryptor.decodeString(new byte[]{}, 217), finishTime - loadStartTime);
      }
      if (loadEndTime > 0) {
        object.put(StringDecoder.decryptString(new byte[]{}, 199), finishTime - loadEndTime);
      }
      // The default of -1 keeps the request id out of the report.
      if (requestId >= 0) {
        object.put(StringDecoder.decryptString(new byte[]{}, 209), requestId);
      }
    }catch (Exception e) {
      // ignore
    }
    // Capped at ten minutes, the same way as the stay time.
    long max = 10 * 60L * 1000L;
    long minDuration = Math.min(loadDuration, max);
    sendEventWithDuration(action, object, minDuration);
  }

  public String getPageType() {
    return pageType;
  }

  public void setStartDelay(long startDelay) {
    this.startDelay = startDelay;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public void setWebListener(AdEventCallback webListener) {
    this.webListener = webListener;
  }

  public void setExtraInfo(JSONObject extraInfo) {
    this.extraInfo = extraInfo;
  }

  /**
   * The first positive progress moves the state to 1 and stamps firstLoadTime. Because of the
   * else-if, a first call that already reports 100 only stamps the start, and the finish is
   * recorded on a later 100. For one page type with no error, reaching 100 sends the result before
   * onPageFinished does.
   */
  public void onProgressChanged(WebView view, int newProgress) {
    if (firstLoadTime == 0 && newProgress > 0) {
      loadState = 1;
      firstLoadTime = System.currentTimeMillis();
    } else if (newProgress == 100 && !pageLoaded) {
      pageLoaded = true;
      finishTime = System.currentTimeMillis();
      if (StringDecoder.decryptString(new byte[]{}, 114).equals(pageType) && loadState != 3) {
        reportResult(Base64Decryptor.decodeString(new byte[]{}, 190));
      }
    }
  }

  /**
   * The listener is notified on every start. Only the first start sets renderTime, marks started
   * and sends the start event.
   */
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    if (this.webListener != null) {
      this.webListener.onPageStarted();
    }

    if (!started) {
      renderTime = System.currentTimeMillis();
      started = true;
      JSONObject object = new JSONObject();
      try {
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 205),  Base64Decryptor.decodeString(new byte[]{}, 180));
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 15), 0);
      }catch (Exception e) {
        // ignore
      }
      sendEvent(StringDecoder.decryptString(new byte[]{}, 107), object);
    }
  }

  /**
   * Keeps a finishTime already set by progress 100. The reporting script is injected at most once,
   * and only when reporting is enabled.
   */
  public void onPageFinished(WebView view) {
    if (this.webListener != null) {
      this.webListener.onPageFinished();
    }

    if (finishTime <= 0) {
      finishTime = System.currentTimeMillis();
    }
    if (view != null && !jsInjected && reportEnabled) {
      jsInjected = true;
      WebViewUtils.loadJavascript(view, Base64Decryptor.decodeString(new byte[]{}, 249));
    }

    // Later calls stop here, after notifying the listener, so the result or error event is sent
    // once.
    if (finished.get()) return;
    if (loadState != 3) {
      loadState = 2;
    }
    finished.set(true);
    lastActiveTime = System.currentTimeMillis();

    // A finish without error goes through reportResult with timings; an error instead sends the
    // code, title and URL recorded by setErrorInfo.
    if (loadState == 2) {
      reportResult(StringDecoder.decryptString(new byte[]{}, 19));
    } else {
      JSONObject object = new JSONObject();
      try {
        object.put(StringDecoder.decryptString(new byte[]{}, 136), errorCode);
        object.put(Base64Decryptor.decodeString(new byte[]{}, 38), pageTitle);
        object.put(StringDecoder.decryptString(new byte[]{}, 40), pageUrl);
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 239), StringDecoder.decryptString(new byte[]{}, 2));
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 4), 0);
      }catch (Exception e) {
        // ignore
      }
      sendEvent(StringDecoder.decryptString(new byte[]{}, 42), object);
    }
  }

  /**
   * Marks the page as failed unless the description starts with a certain prefix or the page has
   * already finished. Code, title and URL are stored in every case and read by later reports.
   */
  public void setErrorInfo(int code, String title, String url, String description) {
    if (this.webListener != null) {
      this.webListener.onError();
    }
    if ((description == null || !description.startsWith(StringDecoder.decryptString(new byte[]{}, 87)))
            && loadState != 2) {
      this.loadState = 3;
    }
    this.errorCode = code;
    this.pageTitle = title;
    this.pageUrl = url;
  }

  private void sendEvent(String tag, JSONObject extra) {
    sendEventWithDuration(tag, extra, -1L);
  }

  /**
   * extra is stored as a serialized string under one key. duration is added only when positive, so
   * sendEvent's -1 and any zero or negative time are left out. A null extra sends a null payload.
   */
  private void sendEventWithDuration(String tag, JSONObject extra, long duration) {
    if (!reportEnabled) return;
    if (adInfo == null || TextUtils.isEmpty(tag)) return;
    JSONObject obj = null;
    if (extra != null) {
      obj = new JSONObject();
      try {
        obj.put(StringDecoder.decryptString(new byte[]{}, 17), extra.toString());
        if (duration > 0) {
          obj.put(Base64Decryptor.decodeString(new byte[]{}, 186), duration);
        }
      } catch (JSONException e) {
        // ignore
      }
    }
    AdReporter.reportJsonEvent(adInfo, pageType, tag, obj);
  }

  /**
   * Receives the raw percent text exactly as the page's script passed it.
   */
  public interface PercentListener {
    void onPercent(String percent); // 进度可能是数字或字符
  }
}
