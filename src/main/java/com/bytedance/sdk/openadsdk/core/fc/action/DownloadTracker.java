/*
 * Tracks one ad's download lifecycle and builds the parameter maps that other SDK components
 * receive for it. The anonymous listener records each download callback as a numeric state, then
 * either reports the event through reportEvent when multi-process mode is on, or forwards it to
 * trackingHelper. onAdStateChanged creates callbackMap, so it must run before the setters or
 * refreshView, which write into that map. refreshView and stop send lifecycle requests through
 * eventHandler, and sendEvent merges the instance map with per-call entries before handing
 * everything to ConfigCache.sendPreloadRequest.
 */
package com.bytedance.sdk.openadsdk.core.fc.action;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.extra.store.ExtraParamsStore;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.proxy.ObjectWrapper;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ReportInfo;
import com.bytedance.sdk.openadsdk.core.download.action.reporting.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener2;
import com.bytedance.sdk.openadsdk.core.download.listener.StatusCallback;
import com.bytedance.sdk.openadsdk.core.cache3.ConfigCache;
import com.bytedance.sdk.openadsdk.core.interaction.click.handler.ActionHandler;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.report.ReportDeduper;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;

import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * Behaviour it does not need is switched off by returning false or doing nothing: click handling,
 * the download-ad flag, the click-consumed flag and message handling.
 */
public class DownloadTracker extends AdClickController {

   // Mirrors download progress into the tracker state and forwards it either to the main process or to the local callback.
   private final DownloadListener2 downloadListener = new DownloadListener2() {
      // Sets state 1 and sends no progress data: zero byte counts and null names go to
      // reportEvent, and the local path only calls onStart.
      @Override
      public void onIdle() {
         DownloadTracker.this.state.set(1);
         if (MultiProcessUtils.isEnabled()) {
            DownloadTracker.this.reportEvent(StringDecoder.decryptString(new byte[]{}, 17), 0L, 0L, (String)null, (String)null);
         } else {
            if (DownloadTracker.this.trackingHelper != null) {
               DownloadTracker.this.trackingHelper.onStart();
            }

         }
      }

      // Sets state 3 and clears clickFinished, because a running download means the click flow is
      // not finished yet.
      @Override
      public void onDownloadActive(long totalBytes, long currBytes, String fileName) {
         DownloadTracker.this.state.set(3);
         DownloadTracker.this.clickFinished.set(false);
         if (MultiProcessUtils.isEnabled()) {
            DownloadTracker.this.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 189), totalBytes, currBytes, fileName, DownloadTracker.this.adMaterial.getName());
         } else {
            if (DownloadTracker.this.trackingHelper != null) {
               DownloadTracker.this.trackingHelper.onActive(totalBytes, currBytes, fileName, DownloadTracker.this.adMaterial.getName());
            }

            // In single-process mode only, this fires the deduplicated report for the ad's report
            // key if the helper has not handled it yet.
            if (DownloadTracker.this.trackingHelper != null && !DownloadTracker.this.trackingHelper.isHandled() && DownloadTracker.this.adInfo != null) {
               ReportDeduper.reportAndRemove(DownloadTracker.this.adInfo.getReportKey());
            }

         }
      }

      // Sets state 4 and clears clickFinished in the same way as an active download.
      @Override
      public void onDownloadPaused(long totalBytes, long currBytes, String fileName) {
         DownloadTracker.this.state.set(4);
         DownloadTracker.this.clickFinished.set(false);
         if (MultiProcessUtils.isEnabled()) {
            DownloadTracker.this.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 139), totalBytes, currBytes, fileName, DownloadTracker.this.adMaterial.getName());
         } else {
            if (DownloadTracker.this.trackingHelper != null) {
               DownloadTracker.this.trackingHelper.onPaused(totalBytes, currBytes, fileName, DownloadTracker.this.adMaterial.getName());
            }

         }
      }

      // Sets state 5. clickFinished is left as it was.
      @Override
      public void onDownloadFailed(long totalBytes, long currBytes, String fileName) {
         DownloadTracker.this.state.set(5);
         if (MultiProcessUtils.isEnabled()) {
            DownloadTracker.this.reportEvent(StringDecoder.decryptString(new byte[]{}, 88), totalBytes, currBytes, fileName, DownloadTracker.this.adMaterial.getName());
         } else {
            if (DownloadTracker.this.trackingHelper != null) {
               DownloadTracker.this.trackingHelper.onFailed(totalBytes, currBytes, fileName, DownloadTracker.this.adMaterial.getName());
            }

         }
      }

      // Sets state 6. Only totalBytes reaches the local helper, since onFinished takes no current
      // byte count.
      @Override
      public void onDownloadFinished(long totalBytes, long currBytes, String fileName) {
         DownloadTracker.this.state.set(6);
         if (MultiProcessUtils.isEnabled()) {
            DownloadTracker.this.reportEvent(StringDecoder.decryptString(new byte[]{}, 83), totalBytes, currBytes, fileName, DownloadTracker.this.adMaterial.getName());
         } else {
            if (DownloadTracker.this.trackingHelper != null) {
               DownloadTracker.this.trackingHelper.onFinished(totalBytes, fileName, DownloadTracker.this.adMaterial.getName());
            }

         }
      }

      // Sets state 7 and marks clickFinished true, so an installed app counts as a finished click.
      @Override
      public void onInstalled(long totalBytes, long currBytes, String appName) {
         DownloadTracker.this.state.set(7);
         DownloadTracker.this.clickFinished.set(true);
         String name = appName;
         // A null or empty app name becomes "", so the report and the helper never receive null
         // here.
         if (TextUtils.isEmpty(appName)) {
            name = "";
         }

         if (MultiProcessUtils.isEnabled()) {
            DownloadTracker.this.reportEvent(Base64Decryptor.decodeString(new byte[]{}, 59), totalBytes, currBytes, name, DownloadTracker.this.adMaterial.getName());
         } else {
            if (DownloadTracker.this.trackingHelper != null) {
               DownloadTracker.this.trackingHelper.onInstalled(name, DownloadTracker.this.adMaterial.getName());
            }

         }
      }

      // Sets state 2. It follows the onIdle path but with a different event key, and it also calls
      // onStart locally.
      @Override
      public void onDownloadStart() {
         DownloadTracker.this.state.set(2);
         if (MultiProcessUtils.isEnabled()) {
            DownloadTracker.this.reportEvent(StringDecoder.decryptString(new byte[]{}, 128), 0L, 0L, (String)null, (String)null);
         } else {
            if (DownloadTracker.this.trackingHelper != null) {
               DownloadTracker.this.trackingHelper.onStart();
            }

         }
      }
   };
   /**
    * Stays null until onAdStateChanged replaces it with a fresh empty map, which drops all earlier
    * entries. sendEvent copies it only when it is not null.
    */
   private Map<String, Object> callbackMap;

   /**
    * Passes all arguments to the base controller. callbackMap is not created here.
    */
   public DownloadTracker(Context context, AdModel adInfo, String adTag, boolean interactive) {
      super(context, adInfo, adTag, interactive);
   }

   /**
    * Fills callbackMap with the tracker URL (only when tracker info exists), the shared listener,
    * the ad tag, an open handler, the landing page helper and this object's hash code. Putting the
    * same keys again on later calls overwrites the old values.
    */
   private void dispatchPendingEvents() {
      ReportInfo trackInfo = this.adInfo.getAdTrackerInfo();
      if (trackInfo != null) {
         this.callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 93), trackInfo.getUrl());
      }

      this.callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 36), this.downloadListener);
      this.callbackMap.put(StringDecoder.decryptString(new byte[]{}, 78), this.adTag);
      // The handler ignores the map it receives and returns whatever interceptOpen decides for the
      // current context, ad and tag.
      this.callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 121), new ActionHandler() {
         @Override
         public boolean handle(Map<String, Object> hashMap) {
            return DownloadTracker.this.interceptOpen(DownloadTracker.this.getContext(), DownloadTracker.this.adInfo, DownloadTracker.this.adTag);
         }
      });
      this.callbackMap.put(StringDecoder.decryptString(new byte[]{}, 123), this.getLandingPageHelper());
      this.callbackMap.put(StringDecoder.decryptString(new byte[]{}, 250), this.hashCode());
   }

   /**
    * Does nothing when there is no context. Otherwise it hands the passed ad's original JSON to
    * sendEvent.
    */
   @Override
   public void bindAdInfo(AdModel adInfo, boolean evtToMainPro) {
      if (this.getContext() == null) {
         return;
      }

      this.sendEvent(AdUtils.getOriginalJson(adInfo), evtToMainPro);
   }

   /**
    * Returns the live map, not a copy, so changes the caller makes show up here too.
    */
   @Override
   public Map<String, Object> getParams() {
      return this.callbackMap;
   }

   @Override
   public boolean handleClickAction(JSONObject customData, boolean evtToMainPro) {
      return false;
   }

   @Override
   public void handleMessage(Message msg) {
   }

   /**
    * Reports ready only when there is an eventHandler and the reporter returns exactly 2 for the
    * current ad stage. Any other value, or a missing handler, gives false.
    */
   @Override
   public boolean isPlayableReady() {
      return this.eventHandler != null && AdEventReporter.queryIntValue(this.eventHandler, this.getAdStage()) == 2;
   }

   @Override
   public boolean isDownloadAd() {
      return false;
   }

   @Override
   public boolean isClickConsumed() {
      return false;
   }

   /**
    * Synchronized with releaseResources, so the resumed flag and the requests sent with it stay in
    * step. It refreshes callbackMap first, then marks the tracker resumed.
    */
   @Override
   public synchronized void refreshView() {
      this.dispatchPendingEvents();
      this.resumed.set(true);
      if (this.eventHandler != null) {
         // A type-5 request carries the ad stage and the wrapped listener, so the receiving side
         // can send progress back to this tracker.
         ParamBuilder paramBuilder = (new ParamBuilder<>()).put(Base64Decryptor.decodeString(new byte[]{}, 74), Integer.valueOf(this.getAdStage())).put(StringDecoder.decryptString(new byte[]{}, 231), ObjectWrapper.wrap(this.downloadListener));
         this.eventHandler.apply(RequestBuilder.create().type(5).resultType(Void.class).param(0, paramBuilder).build());
      }

   }

   /**
    * Does nothing when adMaterial is null.
    */
   @Override
   public synchronized void releaseResources() {
      if (this.adMaterial == null) {
         return;
      }

      // The callback trigger is reported only when versionCode is at least 6400 and compat mode is
      // off. For example, 6399 or compat mode skips it.
      if (this.eventHandler != null && SdkConfig.versionCode >= 6400 && !SdkConfig.isCompatMode()) {
         AdEventReporter.reportCallbackTrigger((StatusCallback)null, this.getAdStage());
      }

      // Sends the type-4 request only when the tracker was resumed, and clears the flag first, so
      // a second release does not send it again.
      if (this.resumed != null && this.resumed.get()) {
         this.resumed.set(false);
         if (this.eventHandler != null) {
            ParamBuilder params = (new ParamBuilder<>()).put(StringDecoder.decryptString(new byte[]{}, 43), Integer.valueOf(this.getAdStage()));
            this.eventHandler.apply(RequestBuilder.create().type(4).resultType(Void.class).param(0, params).build());
         }
      }

      // Runs on every release that gets past the adMaterial check, whether or not the tracker was
      // resumed.
      this.handleClick();
   }

   /**
    * Later puts override earlier ones with the same key. The entries from callbackMap can override
    * the ad, context, readiness and URL entries, and the listener, tag, handler and extra-store
    * entries added afterwards win over callbackMap.
    */
   @Override
   public void sendEvent(JSONObject customData, boolean evtToMainPro) {
      AdUtils.registerComponents();
      HashMap callbackMap = new HashMap<>();
      callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 243), this.adInfo);
      callbackMap.put(StringDecoder.decryptString(new byte[]{}, 103), this.getContext());
      callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 40), this.isPlayableReady());
      ReportInfo trackInfo = this.adInfo.getAdTrackerInfo();
      if (trackInfo != null) {
         callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 58), trackInfo.getUrl());
      }

      if (this.callbackMap != null) {
         callbackMap.putAll(this.callbackMap);
      }

      // These are put again after the merge, so this call's listener and tag take priority over
      // anything stored in callbackMap.
      callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 100), this.downloadListener);
      callbackMap.put(StringDecoder.decryptString(new byte[]{}, 95), this.adTag);
      callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 225), AdUtils.toTypeCode(this.adTag));
      callbackMap.put(StringDecoder.decryptString(new byte[]{}, 222), new ActionHandler() {
         @Override
         public boolean handle(Map<String, Object> hashMap) {
            return DownloadTracker.this.interceptOpen(DownloadTracker.this.getContext(), DownloadTracker.this.adInfo, DownloadTracker.this.adTag);
         }
      });
      callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 60), this.getLandingPageHelper());
      // The store key joins the ad's hash code and its flag text as a string. For example, 12345
      // and "x" give "12345x".
      callbackMap.putAll(ExtraParamsStore.getInstance().get(this.adInfo.hashCode() + this.adInfo.getAdFlagText()));
      callbackMap.put(StringDecoder.decryptString(new byte[]{}, 135), Boolean.TRUE);
      callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 106), this.getAdStage());
      callbackMap.put(StringDecoder.decryptString(new byte[]{}, 214), evtToMainPro);
      // payload and tag are new empty maps, so sendPreloadRequest always gets empty containers for
      // those two arguments.
      HashMap<String, Object> payload = new HashMap<>();
      callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 253), this.getAdStage());
      HashMap<String, Object> tag = new HashMap<>();
      ConfigCache.sendPreloadRequest(this.adInfo, payload, StringDecoder.decryptString(new byte[]{}, 127), callbackMap, this.adTag, tag);
   }

   /**
    * Updates the field and mirrors the value into callbackMap, so callbackMap must already exist.
    */
   @Override
   public void setInteractive(boolean isInteractive) {
      this.interactive = isInteractive;
      this.callbackMap.put(StringDecoder.decryptString(new byte[]{}, 25), isInteractive);
   }

   /**
    * Each setter like this one overwrites a single entry in callbackMap, and the new value reaches
    * the next refresh or sendEvent.
    */
   @Override
   public void setProgress(int progress) {
      this.callbackMap.put(StringDecoder.decryptString(new byte[]{}, 180), progress);
   }

   @Override
   public void setShowDialog(boolean isShowDialog) {
      this.callbackMap.put(Base64Decryptor.decodeString(new byte[]{}, 195), isShowDialog);
   }

   @Override
   public void setWebAd(boolean isWebAd) {
      this.callbackMap.put(StringDecoder.decryptString(new byte[]{}, 57), isWebAd);
   }

   /**
    * Does nothing when adMaterial is null. Otherwise it clears resumed and sends a type-8 request
    * with a true flag and the ad stage.
    */
   @Override
   public void stop() {
      if (this.adMaterial == null) {
         return;
      }

      this.resumed.set(false);
      if (this.eventHandler != null) {
         this.eventHandler.apply(RequestBuilder.create(8, Void.class).param(0, new ParamBuilder().put(StringDecoder.decryptString(new byte[]{}, 129), Boolean.TRUE).put(Base64Decryptor.decodeString(new byte[]{}, 168), Integer.valueOf(this.getAdStage()))).build());
      }

      // Ends by calling refreshView, so resumed becomes true again and a type-5 request follows
      // the type-8 one.
      this.refreshView();
   }

   /**
    * Reports the ad info and its show state for the current stage.
    */
   @Override
   public void onAdStateChanged(boolean isShow) {
      AdEventReporter.reportAdInfo(this.adTag, this.adInfo, null, this.getAdStage());
      AdEventReporter.reportAdState(this.adInfo, this.getAdStage(), isShow);
      // Starts an empty callbackMap, so entries set before this call are lost and must be set
      // again.
      this.callbackMap = new HashMap<>();
   }
}
