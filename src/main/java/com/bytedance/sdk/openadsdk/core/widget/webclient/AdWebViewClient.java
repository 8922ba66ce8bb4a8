/*
 * Runs an ad web page inside an Android WebView: it forwards page lifecycle and error callbacks to
 * an optional PageLoadTracker, injects a script after each load, and filters resource requests and
 * navigations. A resource request goes through a path check, then the optional WebResourceHandler,
 * then WebInterceptor blocking, then WebResourceCache, so each stage sees the response left by the
 * one before. Navigation in shouldOverrideUrlLoading tries blocking, one handled scheme, an SDK
 * query that may start a download or open a link, and finally an Intent to another app for
 * non-HTTP URLs. Touch times recorded by updateTouchTime feed isRecentTouch, and every blocking
 * check passes that result and the shared interceptCount to WebInterceptor.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.storage.kv.KeyValueStore;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.utils.ScriptUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.CacheStore;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdResourceManager;
import com.bytedance.sdk.openadsdk.core.config.WebInterceptor;
import com.bytedance.sdk.openadsdk.core.download.ControllerFactory;
import com.bytedance.sdk.openadsdk.core.fc.action.AdClickController;
import com.bytedance.sdk.openadsdk.core.download.action.link.LinkHandler;
import com.bytedance.sdk.openadsdk.core.download.controller.DownloadController;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressWebViewClient;
import com.bytedance.sdk.openadsdk.core.report2.AdEventReporter2;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.report2.PageLoadTracker;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.util.WebHelper;
import com.bytedance.sdk.openadsdk.core.util.WebResourceCache;
import com.bytedance.sdk.openadsdk.request.WebResourceHandler;
import com.bytedance.sdk.openadsdk.request.ResponseBody2;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

/**
 * Also serves as the WebView's page visibility listener, passing visibility changes on to the ad
 * session through setPageVisible.
 */
public class AdWebViewClient extends WebViewClient implements SSWebView.PageVisibilityListener {

   /**
    * Holds an AdSession, not an AdModel, and may be null; most paths check it before reading the
    * model or placement from it.
    */
   public final AdSession adModel;
   public final Context context;
   /**
    * When true, onPageStarted reapplies the WebView configuration with hardware acceleration at
    * the start of every page load.
    */
   public boolean pageStartEnabled;
   /**
    * Gates the script injection in onPageFinished; clearing it skips building the script URL
    * entirely.
    */
   public boolean injectScriptEnabled;
   /**
    * Optional hook that only the five-argument constructor sets; when null, requests skip straight
    * to blocking and caching.
    */
   private WebResourceHandler requestInterceptor;
   /**
    * Page URL given at construction; onPageFinished builds the script URL from it rather than from
    * the URL that actually finished.
    */
   public final String url;
   /**
    * Optional tracker for load events, errors and cached resources; each callback checks it for
    * null before use.
    */
   public PageLoadTracker loadListener;
   /**
    * Filled once by the static block and read by getFileSuffix, which looks up lowercased suffixes
    * here.
    */
   private static final HashSet<String> allowedSuffixes = new HashSet<>();
   /**
    * Counter shared with WebInterceptor across every blocking check made by this client, starting
    * from zero.
    */
   public volatile AtomicInteger interceptCount;
   /**
    * The start value of -1 means no touch was seen, so isRecentTouch stays false until
    * updateTouchTime runs.
    */
   private long lastTouchTime;
   /**
    * Only enableTouchTracking sets this; it decides whether touch-originated calls to
    * updateTouchTime are recorded.
    */
   private boolean touchTrackingEnabled;


   /**
    * Constructor without tracker or request hook; load events and errors are then not reported
    * anywhere.
    */
   public AdWebViewClient(Context context, AdSession adSession, String url) {
      this.pageStartEnabled = true;
      this.injectScriptEnabled = true;
      this.interceptCount = new AtomicInteger(0);
      this.lastTouchTime = -1L;
      this.touchTrackingEnabled = false;
      this.context = context;
      this.adModel = adSession;
      this.url = url;
   }

   /**
    * Constructor with a load tracker but no request hook.
    */
   public AdWebViewClient(Context context, AdSession adSession, String url, PageLoadTracker loadListener) {
      this.pageStartEnabled = true;
      this.injectScriptEnabled = true;
      this.interceptCount = new AtomicInteger(0);
      this.lastTouchTime = -1L;
      this.touchTrackingEnabled = false;
      this.context = context;
      this.adModel = adSession;
      this.url = url;
      this.loadListener = loadListener;
   }

   /**
    * Full constructor; each constructor sets the same defaults itself rather than chaining.
    */
   public AdWebViewClient(Context context, AdSession adSession, String url, PageLoadTracker loadListener, WebResourceHandler requestInterceptor) {
      this.pageStartEnabled = true;
      this.injectScriptEnabled = true;
      this.interceptCount = new AtomicInteger(0);
      this.lastTouchTime = -1L;
      this.touchTrackingEnabled = false;
      this.context = context;
      this.adModel = adSession;
      this.url = url;
      this.loadListener = loadListener;
      this.requestInterceptor = requestInterceptor;
   }


   // Prefixed extension of the given path if it is one of the known suffixes, else null.
   private static String getFileSuffix(String path) {
      if (path == null) {
         return null;
      } else {
         // Searches for the last '.' (character code 46) anywhere in the string, query included,
         // so "a.js?v=1" gives ".js?v=1", which matches no known suffix; a trailing dot, as in
         // "file.", returns null.
         int dotIndex = path.lastIndexOf(46);
         if (dotIndex >= 0 && dotIndex != path.length() - 1) {
            String suffix = path.substring(dotIndex);
            if (suffix == null) {
               return null;
            } else if (allowedSuffixes.contains(suffix.toLowerCase(Locale.getDefault()))) {
               StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{}, 229));
               builder.append(suffix);
               return builder.toString();
            } else {
               return null;
            }
         } else {
            return null;
         }
      }
   }

   // True when the last path segment resolves to an existing file outside the plugin directory.
   private boolean isOutsideCacheFile(Uri uri) {
      File baseDir = PluginDirs.getDir(SdkContext.getContext());
      if (uri != null) {
         try {
            String segment = uri.getLastPathSegment();
            if (segment != null) {
               // Canonicalizing resolves ".." and links, so a last segment of ".." resolves to the
               // parent of the plugin directory, which exists and lies outside it, giving true.
               File resolved = (new File(baseDir, segment)).getCanonicalFile();
               if (resolved.exists() && !resolved.getPath().startsWith(baseDir.toString())) {
                  return true;
               }
            }
         } catch (Exception e) {
            // Any error while resolving is logged and treated as not outside, so the request
            // continues through normal interception.
            Logger2.logError(e);
         }
      }
      return false;
   }

   /**
    * After this call, updateTouchTime(true) also records touches, which lets recent touches reach
    * WebInterceptor.
    */
   public void enableTouchTracking() {
      this.touchTrackingEnabled = true;
   }

   @Override
   public void onLoadResource(WebView view, String resourceUrl) {
      super.onLoadResource(view, resourceUrl);
   }

   @Override
   public void onPageFinished(WebView view, String pageUrl) {
      // The tracker is told first, so its timing does not include the script injection below.
      PageLoadTracker tracker = this.loadListener;
      if (tracker != null) {
         tracker.onPageFinished(view);
      }

      if (view != null && this.injectScriptEnabled) {
         try {
            // Any failure in building or injecting the script is swallowed so the superclass
            // callback still runs.
            String jsUrl = WebViewConfigurator.buildJsUrl(SdkContext.getInstance().getSettings(), this.url);
            if (!TextUtils.isEmpty(jsUrl)) {
               ScriptUtils.injectScript(view, jsUrl);
            }
         } catch (Throwable ignored) {
         }
      }

      super.onPageFinished(view, pageUrl);
   }

   @Override
   public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
      // The superclass runs first, then the tracker, then the configurator, on every page start
      // including redirects.
      super.onPageStarted(view, pageUrl, favicon);
      PageLoadTracker tracker = this.loadListener;
      if (tracker != null) {
         tracker.onPageStarted(view, pageUrl, favicon);
      }

      if (this.pageStartEnabled) {
         WebViewConfigurator.create(this.context).setHardwareAccelerated(true).apply(view);
      }

   }

   @Override
   public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      PageLoadTracker tracker = this.loadListener;
      if (tracker != null) {
         // The fourth value is the failing URL's suffix when it is a known one, otherwise null.
         tracker.setErrorInfo(errorCode, description, failingUrl, getFileSuffix(failingUrl));
      }

   }

   @Override
   @TargetApi(21)
   public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
      super.onReceivedHttpError(view, request, response);
      if (this.loadListener != null && response != null) {
         Uri requestUrl = request.getUrl();
         // Stays empty when neither checked header is present in the request.
         String headerValue = "";
         String urlString = requestUrl != null ? requestUrl.toString() : "";
         Map<String, String> headers = request.getRequestHeaders();
         if (headers.containsKey(StringDecoder.decryptString(new byte[]{}, 183))) {
            headerValue = headers.get(StringDecoder.decryptString(new byte[]{}, 185));
         } else if (headers.containsKey(StringDecoder.decryptString(new byte[]{}, 57))) {
            headerValue = headers.get(StringDecoder.decryptString(new byte[]{}, 231));
         }

         // String.valueOf turns a missing reason phrase into the text "null" rather than passing
         // null on.
         this.loadListener.setErrorInfo(response.getStatusCode(), String.valueOf(response.getReasonPhrase()), urlString, headerValue);
      }

   }

   @Override
   public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      if (handler != null) {
         try {
            // Cancelling on every SSL error means the page never loads past a certificate problem;
            // a failure to cancel is ignored.
            handler.cancel();
         } catch (Throwable ignored) {
         }
      }

      if (this.loadListener != null) {
         String description = StringDecoder.decryptString(new byte[]{}, 33);
         // When no SslError is given, the tracker gets code 0, the default description, a null URL
         // and a null suffix.
         int errorCode = 0;
         String errorUrl = null;

         String message;
         try {
            if (error != null) {
               errorCode = error.getPrimaryError();
               StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 216));
               builder.append(String.valueOf(error));
               description = builder.toString();
               errorUrl = error.getUrl();
            }

            message = description;
         } catch (Throwable ignored) {
            message = description;
         }

         this.loadListener.setErrorInfo(errorCode, message, errorUrl, getFileSuffix(errorUrl));
      }

   }

   @Override
   public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      // Before API 26 the detail object is unavailable, so the default handling decides the
      // outcome.
      if (Build.VERSION.SDK_INT < 26) {
         return super.onRenderProcessGone(view, detail);
      } else {
         // The killed and crashed branches do the same cleanup and differ only in what they log.
         if (!detail.didCrash()) {
            Logger2.logWarn(StringDecoder.decryptString(new byte[]{}, 221),
                    Base64Decryptor.decodeString(new byte[]{}, 62));
            if (view != null) {
               // The view is detached before destroy so its parent does not keep drawing a dead
               // WebView.
               ViewGroup parent = (ViewGroup)view.getParent();
               if (parent != null) {
                  parent.removeView(view);
               }

               view.destroy();
               // Pooled WebViews are discarded as well, so later pages get newly created ones.
               WebViewPool.getInstance().clearAll();
            }

            // Returning true tells the platform the app handled the loss; returning false would
            // end the app process.
            return true;
         } else {
            Logger2.logWarn(Base64Decryptor.decodeString(new byte[]{}, 255),
                    Base64Decryptor.decodeString(new byte[]{}, 21));
            if (view != null) {
               ViewGroup parent = (ViewGroup)view.getParent();
               if (parent != null) {
                  parent.removeView(view);
               }

               view.destroy();
               WebViewPool.getInstance().clearAll();
            }

            return true;
         }
      }
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      // Returning null here hands the request back to the WebView before the hook, blocking or
      // cache stages run.
      if (request != null && this.isOutsideCacheFile(request.getUrl())) {
         return null;
      } else {
         WebResourceResponse response = super.shouldInterceptRequest(view, request);
         if (this.requestInterceptor != null) {
            // The hook receives the superclass response and may replace it; its result is what the
            // later stages see.
            response = this.requestInterceptor.intercept(view, new ResponseBody2(request, (String)null), response);
         }

         // Blocking is checked after the hook, so the hook still runs for requests that end up
         // blocked.
         if (this.shouldBlockRequest(view, request)) {
            // An empty response with no stream gives the page an empty body instead of a network
            // load.
            return new WebResourceResponse("", "", null);
         } else {
            // Only when the cache has packages for this URL does it get to replace the response,
            // using the tracker's resource map when a tracker exists.
            List<AdResourceManager.ResourcePackage> entries = WebResourceCache.getInstance().getEntriesForUrl(request.getUrl().toString());
            if (entries != null && !entries.isEmpty()) {
               WebResourceCache cache = WebResourceCache.getInstance();
               String requestUrl = request.getUrl().toString();
               PageLoadTracker tracker = this.loadListener;
               Map resources;
               if (tracker != null) {
                  resources = tracker.getResources();
               } else {
                  resources = null;
               }

               return cache.interceptRequest(response, requestUrl, entries, resources);
            } else {
               return response;
            }
         }
      }
   }

   /**
    * String-based overload that follows the same order as the request-based one, wrapping the URL
    * in a ResponseBody2 with no request.
    */
   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, String requestUrl) {
      if (requestUrl != null && this.isOutsideCacheFile(Uri.parse(requestUrl))) {
         return null;
      } else {
         WebResourceResponse response = super.shouldInterceptRequest(view, requestUrl);
         if (this.requestInterceptor != null) {
            response = this.requestInterceptor.intercept(view, new ResponseBody2((WebResourceRequest)null, requestUrl), response);
         }

         if (this.shouldBlockUrl(view, requestUrl)) {
            return new WebResourceResponse("", "", null);
         } else {
            List<AdResourceManager.ResourcePackage> entries = WebResourceCache.getInstance().getEntriesForUrl(requestUrl);
            if (entries != null && !entries.isEmpty()) {
               WebResourceCache cache = WebResourceCache.getInstance();
               PageLoadTracker tracker = this.loadListener;
               Map resources;
               if (tracker != null) {
                  resources = tracker.getResources();
               } else {
                  resources = null;
               }

               return cache.interceptRequest(response, requestUrl, entries, resources);
            } else {
               return response;
            }
         }
      }
   }

   /**
    * Returning true stops the WebView from loading the URL; each exit below that returns true
    * means the navigation was taken over or refused.
    */
   @Override
   public boolean shouldOverrideUrlLoading(WebView view, final String targetUrl) {
      // Runs before the try block, so the URL is checked for reporting even when it is later
      // blocked or fails.
      this.reportSuspiciousUrl(targetUrl);

      try {
         if (this.shouldBlockUrl(view, targetUrl)) {
            return true;
         }

         WebResourceHandler handler = this.requestInterceptor;
         if (handler != null) {
            // The hook is told of the navigation only when it was not blocked.
            handler.onPageLoaded(view, targetUrl);
         }

         Uri uri = Uri.parse(targetUrl);
         // A URL without a scheme makes this throw, which sends control to the catch block below.
         String scheme = uri.getScheme().toLowerCase();
         // One fixed scheme is handed to WebHelper with the session and always consumed.
         if (Base64Decryptor.decodeString(new byte[]{}, 164).equals(scheme)) {
            WebHelper.handleUri(uri, this.adModel);
            return true;
         }

         // Asks the SDK query function, request type 15 with the parsed URI, whether this URL
         // should be handled as an ad link; with no function set this branch is skipped.
         if (AdSdkManager.getInstance().getQueryFunction() != null && (Boolean)AdSdkManager.getInstance().getQueryFunction().apply(RequestBuilder.newBuilder().setType(15).setResultType(Boolean.class).setParam(0, (new ParamBuilder()).add(StringDecoder.decryptString(new byte[]{}, 166), uri)).build())) {
            boolean handled;
            AdSession session = this.adModel;
            if (session != null && session.getAdModel() != null) {
               // Download mode 1 turns off direct downloads, so such URLs go to LinkHandler
               // instead.
               boolean modeAllowsDirect = SdkContext.getInstance().getDownloadMode() != 1;
               if (LinkHandler.shouldDownloadDirectly(targetUrl) && modeAllowsDirect) {
                  AdModel model = this.adModel.getAdModel();
                  // Direct download builds a controller for the ad model and placement;
                  // AdClickController instances are also marked for direct download before
                  // starting.
                  DownloadController controller = ControllerFactory.createController(this.context, model, this.adModel.getPlacement(), true);
                  if (controller instanceof AdClickController) {
                     ((AdClickController)controller).setDirectDownload(true);
                  }

                  controller.start(model, false);
                  handled = true;
               } else {
                  // Otherwise LinkHandler tries to open the URI, using this client's hash code as
                  // an identifier.
                  handled = LinkHandler.open(uri, this.adModel.getAdModel(), this.context, this.adModel.getPlacement(), this.hashCode());
               }
            } else {
               handled = false;
            }

            // A flag is stored as true whenever this branch runs, whether or not the link was
            // handled.
            KeyValueStore store = CacheStore.getInstance();
            byte[] encoded = new byte[]{-39, -86, -9, -106, -1, -81, -39, 27, 85, 94, 51, -38, -13, -34, -39, 17, -2, 22, -47, -38, 77, 54, -91, 20, 95, -66, -104};
            store.putBoolean(StringDecoder.decryptString(encoded, 230), true);
            // An unhandled link falls through to the Intent handling below.
            if (handled) {
               return true;
            }
         }

         // Any non-HTTP URL with an ad model ends up returning true, so the WebView never tries to
         // load it itself.
         if (!DeviceIdUtils.isHttpUrl(targetUrl) && this.adModel != null && this.adModel.getAdModel() != null) {
            final String placement = this.adModel.getPlacement();
            final AdModel model = this.adModel.getAdModel();
            Intent intent = new Intent(Base64Decryptor.decodeString(new byte[]{}, 200));
            intent.setData(uri);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a context
            // that may not be an Activity.
            intent.addFlags(268435456);
            byte[] encodedEvent = new byte[]{97, 104, 112, 72, 74, 86, 48, 71, 101, 111, 55, 75, 49, 111, 103, 61, 10};
            // The URL's scheme is reported before any attempt to open it.
            AdReporter.reportStringPair(model, placement, Base64Decryptor.decodeString(encodedEvent, 123), scheme);
            // When this check passes, openIntent must also succeed before the activity is started
            // with callbacks that report the outcome as two events each.
            if (AdUtils.isStoragePermissionGranted(this.context)) {
               if (AdUtils.openIntent(this.context, intent)) {
                  ActivityUtils.startActivity(this.context, intent, new ActivityUtils.IntentCallback() {
                     @Override
                     public void onSuccess() {
                        AdReporter.reportError(model, placement, StringDecoder.decryptString(new byte[] {}, 161), (Throwable)null);
                        AdReporter.reportError(model, placement, Base64Decryptor.decodeString(new byte[] {}, 7), (Throwable)null);
                     }

                     @Override
                     public void onFailure(Throwable exception) {
                        AdReporter.reportError(model, placement, Base64Decryptor.decodeString(new byte[] {}, 67), exception);
                        AdReporter.reportError(model, placement, StringDecoder.decryptString(new byte[] {}, 41), exception);
                     }
                  }, TextUtils.equals(StringDecoder.decryptString(new byte[] {}, 106),
                          Base64Decryptor.decodeString(new byte[] {}, 218)));
                  AdEventReporter2.getInstance().reportAdAsync(model, placement, true);
               } else {
                  // The Intent could not be opened, so two failure events are reported with no
                  // exception.
                  byte[] encodedFirst = new byte[]{62, 78, 19, 113, 9, 82, 46, -16, -94, -94, -49, 48, 25, 58, 52, -58, 34};
                  AdReporter.reportError(model, placement, StringDecoder.decryptString(encodedFirst, 249), (Throwable)null);
                  byte[] encodedSecond = new byte[]{-30, -110, -49, -90, -53, -112, -14, 53, 124, 126, 39, -31, -49, -28, -17, 20, -53, 33, -26, -30, 70, 36, -65, 17, 84};
                  AdReporter.reportError(model, placement, StringDecoder.decryptString(encodedSecond, 215), (Throwable)null);
               }
            } else {
               try {
                  // startIntentSafely catches its own errors, so the events after it are reported
                  // whenever it returns.
                  this.startIntentSafely(this.context, intent);
                  AdReporter.reportError(model, placement, StringDecoder.decryptString(new byte[]{}, 37), (Throwable)null);
                  byte[] encodedSuccess = new byte[]{84, 106, 53, 106, 67, 109, 99, 56, 88, 112, 110, 81, 48, 111, 116, 78, 100, 107, 108, 73, 118, 70, 109, 121, 89, 49, 110, 106, 107, 65, 79, 115, 43, 66, 85, 113, 80, 103, 61, 61, 10};
                  AdReporter.reportError(model, placement, Base64Decryptor.decodeString(encodedSuccess, 49), (Throwable)null);
                  AdEventReporter2.getInstance().reportAdAsync(model, placement, true);
               } catch (Throwable startError) {
                  // Reached only if starting or reporting threw; two failure events carry that
                  // exception.
                  byte[] encodedFirst = new byte[]{50, 66, 31, 125, 5, 94, 34, -4, -82, -82, -61, 60, 21, 54, 56, -54, 46};
                  AdReporter.reportError(model, placement, StringDecoder.decryptString(encodedFirst, 15), startError);
                  byte[] encodedSecond = new byte[]{-50, -66, -29, -118, -25, -68, -34, 25, 80, 82, 11, -51, -29, -56, -61, 56, -25, 13, -54, -50, 106, 8, -109, 61, 120};
                  AdReporter.reportError(model, placement, StringDecoder.decryptString(encodedSecond, 241), startError);
               }
            }

            return true;
         }
      } catch (Exception e) {
         Logger2.logError(StringDecoder.decryptString(new byte[]{}, 241),
                 Base64Decryptor.decodeString(new byte[]{}, 48), e);
         // After an exception, the navigation is consumed only when the session is marked handled;
         // otherwise the default decides.
         AdSession session = this.adModel;
         if (session != null && session.isHandled()) {
            return true;
         }
      }

      // The default lets the WebView load the URL itself.
      return super.shouldOverrideUrlLoading(view, targetUrl);
   }

   @Override
   @TargetApi(23)
   public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      if (this.loadListener != null && error != null) {
         Uri requestUrl = request.getUrl();
         // Same header lookup as in onReceivedHttpError; stays empty when neither header is
         // present.
         String headerValue = "";
         String urlString = requestUrl != null ? requestUrl.toString() : "";
         Map<String, String> headers = request.getRequestHeaders();
         if (headers.containsKey(StringDecoder.decryptString(new byte[]{}, 247))) {
            headerValue = headers.get(StringDecoder.decryptString(new byte[]{}, 163));
         } else if (headers.containsKey(StringDecoder.decryptString(new byte[]{}, 125))) {
            headerValue = headers.get(StringDecoder.decryptString(new byte[]{}, 17));
         }

         // Reports the WebView error code and description, with String.valueOf guarding against a
         // null description.
         this.loadListener.setErrorInfo(error.getErrorCode(), String.valueOf(error.getDescription()), urlString, headerValue);
      }

   }

   public boolean shouldBlockRequest(WebView view, WebResourceRequest request) {
      // Blocks only when WebInterceptor says so and this client is not a
      // NativeExpressWebViewClient, so that subclass never blocks here.
      return WebInterceptor.shouldIntercept(view, this.interceptCount, this.adModel, request, false, this.isRecentTouch()) && !(this instanceof NativeExpressWebViewClient);
   }

   public boolean isRecentTouch() {
      // A touch counts as recent for one second: with lastTouchTime 10,000 ms, a check at 10,800
      // gives 800, which is true, while one at 11,000 is false.
      return System.currentTimeMillis() - this.lastTouchTime < 1000L;
   }

   public boolean shouldBlockUrl(WebView view, String requestUrl) {
      // String variant of shouldBlockRequest with the same rule and shared counter.
      return WebInterceptor.shouldIntercept(view, this.interceptCount, this.adModel, requestUrl, false, this.isRecentTouch()) && !(this instanceof NativeExpressWebViewClient);
   }

   private void reportSuspiciousUrl(String targetUrl) {
      // Null or empty URLs are skipped.
      if (!TextUtils.isEmpty(targetUrl)) {
         boolean matched;
         // The labelled blocks set matched when the URL contains either of two fixed substrings; a
         // third substring is checked below.
         decided: {
            found: {
               if (!targetUrl.contains(StringDecoder.decryptString(new byte[]{}, 174))) {
                  if (targetUrl.contains(StringDecoder.decryptString(new byte[]{}, 43))) {
                     break found;
                  }

                  matched = false;
                  break decided;
               }

               matched = true;
            }

            matched = true;
         }

         if (matched || targetUrl.contains(Base64Decryptor.decodeString(new byte[]{}, 152))) {
            // Any of the three matches reports one simple event for the ad model.
            AdReporter.reportSimpleEvent(this.adModel.getAdModel(),
                    Base64Decryptor.decodeString(new byte[]{}, 216), StringDecoder.decryptString(new byte[]{}, 57));
         }
      }

   }

   private void startIntentSafely(Context context, Intent intent) {
      if (intent != null) {
         try {
            // Looks up which activity the Intent would reach, so the app's own activities are
            // never started through this path.
            ComponentName component = intent.resolveActivity(context.getPackageManager());
            if (component == null || !component.getPackageName().equals(context.getPackageName())) {
               // 195 combines the URI-permission grant flags (read, write, persistable, prefix);
               // an Intent carrying any of them is not started, while the Intent built in
               // shouldOverrideUrlLoading carries only the new-task flag.
               if ((intent.getFlags() & 195) == 0) {
                  ActivityUtils.startActivity(context, intent, null, TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 193),
                          Base64Decryptor.decodeString(new byte[]{}, 228)));
               }
            }
         } catch (Throwable ignored) {
         }

      }
   }

   public void updateTouchTime(boolean fromTouch) {
      // Non-touch updates are always recorded; touch updates only after enableTouchTracking.
      if (!fromTouch || this.touchTrackingEnabled) {
         this.lastTouchTime = System.currentTimeMillis();
      }

   }

   @Override
   public void setPageVisible(boolean visible) {
      // Visibility is dropped when there is no session.
      AdSession session = this.adModel;
      if (session != null) {
         session.setVisible(visible);
      }
   }

   static {
      // Six fixed suffixes; getFileSuffix compares lowercased input against them, so entries must
      // be lowercase to match.
      allowedSuffixes.add(Base64Decryptor.decodeString(new byte[]{}, 137));
      allowedSuffixes.add(StringDecoder.decryptString(new byte[]{}, 103));
      allowedSuffixes.add(Base64Decryptor.decodeString(new byte[]{}, 132));
      allowedSuffixes.add(Base64Decryptor.decodeString(new byte[]{}, 236));
      allowedSuffixes.add(Base64Decryptor.decodeString(new byte[]{}, 156));
      allowedSuffixes.add(Base64Decryptor.decodeString(new byte[]{}, 216));
   }
}
