/*
 * Turns an ad action into an ad request for one slot, with subclasses supplying the splash-type
 * test, state handling, the request callback and the click listener. execute checks readiness and
 * goes through showAd and requestAd, which attach a click strategy to adLoader, build a parameter
 * map and hand it to tryLoad. tryLoad either defers to a fallback handler or asks adLoader to
 * confirm; confirmation leads to handleResult, which sends a type 17 request when a callback
 * exists or a type 16 report when it is null. loadAdIfNeeded is a second entry point whose
 * behaviour depends on mode. All calls to the host go through apiHandler, and the requesting flag
 * is reset after each result is handled.
 */
package com.bytedance.sdk.openadsdk.core.ad.request.handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.TaskExecutor;
import com.bytedance.sdk.component.utils.ColorUtils;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.component.utils.ToastUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.value.ObjectWrapper;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.download.DownloadUtils;
import com.bytedance.sdk.openadsdk.core.fc.action.AdHelper;
import com.bytedance.sdk.openadsdk.core.download.action.callback.LoadCallback;
import com.bytedance.sdk.openadsdk.core.fc.bridge.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.fc.bridge.BaseHandler;
import com.bytedance.sdk.openadsdk.core.fc.bridge.DialogHandler;
import com.bytedance.sdk.openadsdk.core.fc.bridge.PageClickStrategy;
import com.bytedance.sdk.openadsdk.core.fc.bridge.VideoClickStrategy;
import com.bytedance.sdk.openadsdk.core.download.listener.ActionListener;
import com.bytedance.sdk.openadsdk.core.download.listener.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigCache;
import com.bytedance.sdk.openadsdk.core.ad.request.handler.ActionHandler;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.AdMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdData;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;
import com.ss.android.ad.loader.model.LoaderModel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class AdRequestHandler implements ActionHandler {
   public Context context;
   private ActionHandler fallbackHandler;
   private AdConfig2 adInfo;
   public String requestId;
   public String slotId;
   public AdModel adModel;
   public AdActionHandler adLoader;
   /**
    * Taken from AdSdkManager when the handler is built; when it is null, isReady fails and
    * reportFailure and sendCallback do nothing.
    */
   public Function<SparseArray<Object>, Object> apiHandler;
   private volatile boolean requesting;
   public boolean showing;
   public volatile boolean useAltLoader = false;
   public LoaderModel loader;
   /**
    * Selects the branch in loadAdIfNeeded: 1 only shows a toast, 2 loads ad metadata on a
    * background task, and any other value, including the default 0, loads or reports directly.
    */
   private int mode = 0;

   public AdRequestHandler() {
      this.apiHandler = AdSdkManager.getInstance().getApiHandler();
   }

   /**
    * Does nothing unless context is set and slotId is non-empty, and stops early if shouldBlock
    * returns false or buildCallback returns null. The parameter map passes on only the slot id and
    * two entries copied from data, so other keys in data do not reach tryLoad.
    */
   private void requestAd(Map<String, Object> data) {
      int code = getCode(data);
      this.updateState(this.requesting, code);
      if (this.context != null && !TextUtils.isEmpty(this.slotId)) {
         if (!this.shouldBlock(data)) {
            return;
         }

         // The strategy is chosen by createLoader from the request code, so it must be attached
         // before tryLoad runs.
         this.adLoader.attachHandler(this.createLoader(code), this.adModel);
         Map params = new ParamBuilder<>().with(Base64Decryptor.decodeString(new byte[]{}, 213), this.slotId);
         params.put(StringDecoder.decodeString(new byte[]{}, 35), data.get(StringDecoder.decodeString(new byte[]{}, 123)));
         params.put(Base64Decryptor.decodeString(new byte[]{}, 171), data.get(StringDecoder.decodeString(new byte[]{}, 204)));
         ActionListener callback = this.buildCallback(params);
         if (callback == null) {
            return;
         }

         if (this.tryLoad((AdMeta)null, callback, params)) {
            return;
         }

         // Reached only when tryLoad returns false, which happens only when adLoader.showHandler
         // rejects the request; the request is then scheduled directly.
         this.updateState(true, code);
         this.scheduleRequest(params, callback);
      }

   }

   /**
    * Returns the Integer stored under one key, or 0 when data is null, the key is missing or the
    * value is another type; for example, a Long 5 gives 0.
    */
   public static int getCode(Map<String, Object> data) {
      if (data != null) {
         Object value = data.get(Base64Decryptor.decodeString(new byte[]{}, 118));
         if (value instanceof Integer) {
            return (Integer)value;
         }
      }

      return 0;
   }

   /**
    * Writes the request code back into data, unless data is null, and sends it as a type 16
    * request with no return value.
    */
   private void reportFailure(Map<String, Object> data) {
      if (this.apiHandler != null) {
         int code = getCode(data);
         if (data != null) {
            data.put(Base64Decryptor.decodeString(new byte[]{}, 191), code);
         }

         this.apiHandler.apply(RequestBuilder.builder().setType(16).setReturnType(Void.class).setParam(0, data).build());
      }

   }

   public static void runLoadWith(AdRequestHandler handler, AdMeta meta, Map data) {
      handler.loadWith(meta, data);
   }

   /**
    * Despite its name, true means the request may go on. The host is asked (type 6) only when
    * apiHandler exists and adInfo is null or has a max load other than 1 and is not enabled; a
    * Boolean true from the host shows a toast and stops the request.
    */
   private boolean shouldBlock(Map<String, Object> data) {
      if (this.apiHandler == null) {
         return true;
      } else if (this.adInfo != null && this.adInfo.getMaxLoad() == 1) {
         return true;
      } else if (this.adInfo != null && this.adInfo.isEnabled()) {
         return true;
      } else {
         ParamBuilder params = new ParamBuilder<>().with(Base64Decryptor.decodeString(new byte[]{}, 46), getCode(data)).with(StringDecoder.decodeString(new byte[]{}, 207), this.slotId);
         Object result = this.apiHandler.apply(RequestBuilder.builder().setType(6).setReturnType(Boolean.class).setParam(0, params).build());
         if (result != null && (Boolean)result) {
            AsyncExecutor.execute(new Runnable() {
               @Override
               public void run() {
                  ToastUtils.showToast(AdRequestHandler.this.context, Base64Decryptor.decodeString(new byte[]{}, 21), 0);
               }
            });
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Assumes adModel is non-null, as isReady checks. When the network type is 0, it shows a toast
    * and reports the action as handled without sending any request; a failure while showing the
    * toast is ignored.
    */
   public boolean showAd(Map<String, Object> data) {
      if (this.adModel.isSplashAdFlag()) {
         return false;
      } else if (TextUtils.isEmpty(this.slotId)) {
         return false;
      } else {
         if (DeviceIdUtils.getNetworkType(this.context) == 0) {
            try {
               ToastUtils.showToast(this.context, ColorUtils.getString(this.context, StringDecoder.decodeString(new byte[]{}, 202)), 0);
            } catch (Exception e) {
            }

            return true;
         } else {
            this.requestAd(data);
            return true;
         }
      }
   }

   public static void runScheduleRequest(AdRequestHandler handler, Map data, ActionListener callback) {
      handler.scheduleRequest(data, callback);
   }

   @Override
   public boolean execute(Map<String, Object> data) {
      return this.isReady() ? this.showAd(data) : false;
   }

   public boolean isReady() {
      if (this.adModel == null) {
         return false;
      } else if (this.context == null) {
         return false;
      } else if (this.apiHandler == null) {
         return false;
      } else if (TextUtils.isEmpty(this.slotId)) {
         return false;
      } else if (TextUtils.isEmpty(this.requestId)) {
         return false;
      } else {
         return this.adLoader != null;
      }
   }

   private void sendCallback(ActionListener callback, Map<String, Object> data) {
      if (this.apiHandler != null) {
         ParamBuilder params = new ParamBuilder<>().with(Base64Decryptor.decodeString(new byte[]{}, 72), null).with(Base64Decryptor.decodeString(new byte[]{}, 220), ObjectWrapper.wrap(callback)).with(Base64Decryptor.decodeString(new byte[]{}, 225), getCode(data)).withAll(data);
         params.put(StringDecoder.decodeString(new byte[]{}, 88), ObjectWrapper.wrap(this.createListener(data, params)));
         this.apiHandler.apply(RequestBuilder.builder().setType(17).setReturnType(Void.class).setParam(0, params).build());
      }

   }

   /**
    * Returns false only when adLoader rejects the request for the cached flag. A fallback handler
    * that returns true for an empty map takes over the request. Otherwise the request waits for
    * adLoader's confirmation and true is returned at once, before any result arrives.
    */
   public boolean tryLoad(AdMeta meta, ActionListener callback, Map<String, Object> data) {
      boolean flag = ConfigCache.readBooleanFlag(data);
      int code = getCode(data);
      if (!this.adLoader.showHandler(flag)) {
         return false;
      } else if (this.fallbackHandler != null && this.fallbackHandler.execute(new HashMap<>())) {
         return true;
      } else {
         this.adLoader.tryHandle(meta, this.requestId, this.slotId, new LoadCallback() {
            @Override
            public void onConfirmed() {
               // On confirmation, splash-type codes set the state and go through the
               // download-ready scheduling, while other codes are handled right away.
               if (AdRequestHandler.this.isSplashType(code)) {
                  AdRequestHandler.this.updateState(true, code);
                  AdRequestHandler.runScheduleRequest(AdRequestHandler.this, data, callback);
               } else {
                  AdRequestHandler.this.handleResult(callback, data);
               }

            }
         });
         return true;
      }
   }

   public abstract boolean isSplashType(int code);

   public BaseHandler createLoader(int code) {
      if (this.isSplashType(code)) {
         return new VideoClickStrategy();
      } else {
         return this.useAltLoader ? new PageClickStrategy() : new DialogHandler();
      }
   }

   /**
    * Has an effect only when the SDK version is at least 5400 and the code is a splash type; for
    * example, version 5300 skips applyState for every code.
    */
   public void updateState(boolean state, int code) {
      if (SdkConfig.sdkVersion >= 5400) {
         if (this.isSplashType(code)) {
            this.applyState(state, code);
         }
      }
   }

   public abstract void applyState(boolean state, int code);

   public void setShowing(boolean showing) {
      this.showing = showing;
   }

   /**
    * With a null callback passed on, any later result is sent through reportFailure. A failed
    * result, or a success that tryLoad rejects, is reported at once.
    */
   private ActionListener createCallback(AdMeta meta, Map<String, Object> data) {
      return new ActionListener() {
         @Override
         public void onResult(boolean success) {
            if (success) {
               if (AdRequestHandler.this.tryLoad(meta, (ActionListener)null, data)) {
                  return;
               }
            }

            AdRequestHandler.this.handleResult((ActionListener)null, data);
         }

         @Override
         public void onCancel() {
         }
      };
   }

   public abstract ActionListener buildCallback(Map<String, Object> data);

   public abstract ItemClickListener createListener(Map<String, Object> data, ParamBuilder<String, Object> params);

   public void setUseAltLoader(boolean useAltLoader) {
      this.useAltLoader = useAltLoader;
   }

   public void setLoader(LoaderModel loader) {
      this.loader = loader;
   }

   public void setAdInfo(AdConfig2 adInfo) {
      this.adInfo = adInfo;
   }

   public void setMode(int mode) {
      this.mode = mode;
   }

   public void setFallbackHandler(ActionHandler fallbackHandler) {
      this.fallbackHandler = fallbackHandler;
   }

   /**
    * requesting is cleared as soon as the task is registered, not when it runs, so it can be false
    * while the result is still pending.
    */
   private void scheduleRequest(Map<String, Object> data, ActionListener callback) {
      DownloadUtils.runOnDownloadReady(new Runnable() {
         @Override
         public void run() {
            AdRequestHandler.this.handleResult(callback, data);
         }
      }, this.adModel);
      this.requesting = false;
   }

   /**
    * A Throwable from reporting or sending is caught and ignored, and requesting is then left as
    * it was.
    */
   public void handleResult(ActionListener callback, Map<String, Object> data) {
      try {
         if (callback == null) {
            this.reportFailure(data);
            this.requesting = false;
            return;
         }

         this.sendCallback(callback, data);
         this.requesting = false;
      } catch (Throwable e) {
      }

   }

   public void loadAdIfNeeded(Map<String, Object> data, boolean load) {
      switch(this.mode) {
      case 1:
         AdHelper.showToast(SdkContext.getContext());
         break;
      case 2:
         // metaLoader.load runs on this background task, so the result is handled off the calling
         // thread.
         TaskExecutor.execute(new NamedRunnable(StringDecoder.decodeString(new byte[]{}, 172)) {
            @Override
            public void run() {
               AdLoader<AdData> metaLoader = SdkContext.getAdLoader();
               AdMeta meta = metaLoader.load(AdRequestHandler.this.adModel, AdRequestHandler.this.slotId);
               // A missing or invalid meta only shows a toast, so in that case neither a load nor
               // a report happens.
               if (meta != null && meta.isValid()) {
                  if (load) {
                     AdRequestHandler.runLoadWith(AdRequestHandler.this, meta, data);
                  } else {
                     AdRequestHandler.this.handleResult((ActionListener)null, data);
                  }

               } else {
                  AdHelper.showToast(SdkContext.getContext());
               }
            }
         });
         break;
      default:
         if (load) {
            this.loadWith((AdMeta)null, data);
         } else {
            this.handleResult((ActionListener)null, data);
         }
      }

   }

   /**
    * Pairs a meta-aware callback with tryLoad; the value tryLoad returns is not used here.
    */
   private void loadWith(AdMeta meta, Map<String, Object> data) {
      ActionListener callback = this.createCallback(meta, data);
      this.tryLoad(meta, callback, data);
   }
}
