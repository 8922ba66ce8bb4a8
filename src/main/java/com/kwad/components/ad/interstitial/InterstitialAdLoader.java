/*
 * Loads interstitial ads for one scene and hands them to the caller's listener. It checks that the
 * SDK is initialised, converts the scene, reports the request and starts it through
 * KsAdLoadManager. The anonymous AdRequestCallback then takes each returned template, preloads its
 * video, keeps those that pass and wraps them as InterstitialAdImpl objects. Every listener call
 * is posted to the UI thread through IoUtils.runOnUiThread. Failures, including those found inside
 * onAdResult, go through the callback's own onError, which reports the error and then forwards it
 * to the listener.
 */
package com.kwad.components.ad.interstitial;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.interstitial.preload.PreloadHelper;
import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.InterstitialRealTimeReporter;
import com.kwad.components.core.animation.AnimationManager;
import com.kwad.components.core.extra.api.component.ExtraAdComponent;
import com.kwad.components.core.request.AdRequestCallback;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.sdk.SdkManager;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.page.SceneReporter;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.core.config.SdkConfigs;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.helper.AdResultHelper;
import com.kwad.sdk.core.response.adinfo.AdRewardChecker;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.ReportUtils;
import com.kwad.sdk.utils.Task;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

public final class InterstitialAdLoader {
   
   /**
    * Returns right away, and results arrive later on the listener. A successful load gives
    * onRequestResult followed by onInterstitialAdLoad, or just onError if every ad is filtered
    * out. A failed load gives only onError.
    */
   public static void loadInterstitialAd(@NonNull KsScene adScene,
                                         @NonNull final KsLoadManager.InterstitialAdListener listener) {
      // Without initialisation no request is built and no scene impression is reported; the
      // listener still gets its error asynchronously on the UI thread rather than inside this
      // call.
      if (!SdkManager.getInstance().isInited()) {
         Logger2.e(
               Base64Decryptor.decodeString(new byte[]{}, 26),
               Base64Decryptor.decodeString(new byte[]{}, 31));
         IoUtils.runOnUiThread(new Task() {
            @Override
            public final void doTask() {
               listener.onError(ErrorCode.LOAD_FAILED.errorCode,
                     ErrorCode.LOAD_FAILED.msg + Base64Decryptor.decodeString(new byte[]{}, 152));
            }
         });
         
         return;
      }
      // The callback below captures this same SceneImpl, uses its posId in error reports and
      // assigns it to any returned template that has no scene of its own.
      SceneImpl sceneImpl = SceneImpl.covert(adScene);
      SceneReporter.reportSceneImpression(sceneImpl);
      // The boolean from the animation check is passed straight to setUseCache on the request
      // builder.
      boolean useCache = AnimationManager.getInstance().checkAnimation(sceneImpl,
            Base64Decryptor.decodeString(new byte[]{}, 221));
      final long startTime = SystemClock.elapsedRealtime();
      // The ad style is set before the ImpInfo is built from the scene further down, so the
      // request is made with it.
      sceneImpl.setAdStyle(23);
      InterstitialReporter.getInstance().reportRequest(sceneImpl.getPosId());
      KsAdLoadManager.getInstance().loadAd(new AdRequestBuilder()
            .setImpInfo(new ImpInfo(sceneImpl))
            .setUseCache(useCache)
            .setCallback(new AdRequestCallback() {
                              
                              @Override
                              public final void onAdResult(@NonNull AdResultData adResultData, boolean z) {
                                 final List<AdTemplate> list = adResultData.getAdTemplateList();
                                 // An empty result goes through this callback's onError, which
                                 // reports and notifies the listener, and returns early. This
                                 // return also keeps the list.get(0) calls below from failing. A
                                 // non-empty testErrorMsg replaces the default message.
                                 if (list.isEmpty()) {
                                    onError(ErrorCode.LOAD_FAILED.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg)
                                            ? ErrorCode.LOAD_FAILED.msg : adResultData.testErrorMsg);
                                    ReportUtils.report(
                                          Base64Decryptor.decodeString(new byte[]{}, 48),
                                          StringDecoder
                                                .decryptString(new byte[]{}, 254));
                                    return;
                                 }
                                 // The count sent here is the raw number of templates from before
                                 // preload filtering, so it can be larger than the number of ads
                                 // delivered later. An exception thrown by the listener is only
                                 // logged.
                                 IoUtils.runOnUiThread(new Task() {
                                    @Override
                                    public final void doTask() {
                                       try {
                                          listener.onRequestResult(list.size());
                                       } catch (Throwable th) {
                                          Logger2.printStackTraceOnly(th);
                                       }
                                    }
                                 });
                                 
                                 try {
                                    if (ComponentHolder.get(ExtraAdComponent.class) != null) {
                                       ComponentHolder.get(ExtraAdComponent.class);
                                       list.get(0);
                                       AdInfoHelper2.getAdInfo(list.get(0));
                                    }
                                 } catch (Exception unused) {
                                 }
                                 
                                 // Response and result reports both use the first template of the
                                 // original list, together with the flag from the request layer.
                                 InterstitialReporter.getInstance().reportResponse(
                                       list.get(0),
                                       z);
                                 SceneReporter.reportSceneCount(sceneImpl, list.size());
                                 SystemClock.elapsedRealtime();
                                 // Gathers the InterstitialAdImpl objects that are passed to the
                                 // cache and the listener at the end.
                                 final List arrayList = new ArrayList();
                                 // In batch mode the kept templates share one result and one ad
                                 // object, while otherwise each kept template becomes its own ad.
                                 // Example: three templates where one fails preload and
                                 // allowAdWithoutPreload is false give one ad holding two
                                 // templates in batch mode, or two ads otherwise.
                                 if (AdResultHelper.isBatch(adResultData)) {
                                    ArrayList arrayList2 = new ArrayList();
                                    for (AdTemplate adTemplate : list) {
                                       if (adTemplate != null) {
                                          // Only a missing scene is filled in; a scene already set
                                          // on the template is left alone.
                                          if (adTemplate.mAdScene == null) {
                                             adTemplate.mAdScene = sceneImpl;
                                          }
                                          String videoUrl = AdInfoHelper.getVideoUrl(AdInfoHelper2.getAdInfo(adTemplate));
                                          // A render report is sent only for templates where
                                          // checkFraudVerify returns false. This check does not
                                          // decide whether the template is kept.
                                          if (!AdRewardChecker.checkFraudVerify(adTemplate)) {
                                             InterstitialRealTimeReporter.getInstance()
                                                   .reportRender(adTemplate);
                                          }
                                          if (!TextUtils.isEmpty(videoUrl)) {
                                             // The preload always runs for templates with a video
                                             // URL, even when configuration allows ads without a
                                             // preload. A failed preload drops the template only
                                             // when that setting is off. Templates without a video
                                             // are kept as they are.
                                             boolean preloadAd = PreloadHelper.preloadAd(adTemplate);
                                             boolean allowWithoutPreload =
                                                   SdkConfigs
                                                         .allowAdWithoutPreload();
                                             if (allowWithoutPreload || preloadAd) {
                                                arrayList2.add(adTemplate);
                                             }
                                          } else {
                                             arrayList2.add(adTemplate);
                                          }
                                       }
                                    }
                                    // The batch's kept templates replace the template list on
                                    // adResultData itself. The local list still refers to the
                                    // original templates used for reporting below.
                                    adResultData.setAdTemplateList(arrayList2);
                                    arrayList.add(InterstitialAdImpl.create(adResultData));
                                 } else {
                                    for (AdTemplate adTemplate2 : list) {
                                       if (adTemplate2 != null) {
                                          if (adTemplate2.mAdScene == null) {
                                             adTemplate2.mAdScene = sceneImpl;
                                          }
                                          String videoUrl = AdInfoHelper.getVideoUrl(AdInfoHelper2.getAdInfo(adTemplate2));
                                          if (!AdRewardChecker.checkFraudVerify(adTemplate2)) {
                                             InterstitialRealTimeReporter.getInstance()
                                                   .reportRender(adTemplate2);
                                          }
                                          // A single-template result is created before the preload
                                          // decision, so it is built even for templates that end
                                          // up dropped.
                                          AdResultData createSingle = AdResultHelper.createSingle(adResultData, adTemplate2);
                                          if (!TextUtils.isEmpty(videoUrl)) {
                                             boolean preloadAd2 = PreloadHelper.preloadAd(adTemplate2);
                                             boolean allowWithoutPreload2 =
                                                   SdkConfigs.allowAdWithoutPreload();
                                             if (allowWithoutPreload2 || preloadAd2) {
                                                arrayList.add(InterstitialAdImpl.create(createSingle));
                                             }
                                          } else {
                                             arrayList.add(InterstitialAdImpl.create(createSingle));
                                          }
                                       }
                                    }
                                 }
                                 // Only the non-batch branch can leave this list empty, because
                                 // the batch branch always adds exactly one wrapper. An empty list
                                 // is handled like an empty response, with a network-error report
                                 // added.
                                 if (arrayList.size() == 0) {
                                    onError(ErrorCode.LOAD_FAILED.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg)
                                            ? ErrorCode.LOAD_FAILED.msg : adResultData.testErrorMsg);
                                    InterstitialRealTimeReporter.getInstance()
                                          .reportNetworkError(ErrorCode.LOAD_FAILED);
                                    ReportUtils.report(
                                                StringDecoder.decryptString(
                                                      new byte[]{}, 76),
                                                StringDecoder.decryptString(new byte[]{}, 30));
                                    return;
                                 }
                                 InterstitialReporter.getInstance().reportResult(
                                       list.get(0),
                                       z);
                                 // Loaded ads are handed to the load manager's cache before the
                                 // listener receives them, and both happen on the UI thread.
                                 IoUtils.runOnUiThread(new Task() {
                                    @Override
                                    public final void doTask() {
                                       KsAdLoadManager.getInstance().cacheLoadedAds(arrayList);
                                       ReportUtils.report(
                                             Base64Decryptor.decodeString(new byte[]{}, 84),
                                             StringDecoder.decryptString(new byte[]{}, 108));
                                       listener.onInterstitialAdLoad(arrayList);
                                    }
                                 });
                              }
                              
                              @Override
                              public final void onError(int i, String str) {
                                 InterstitialReporter.getInstance().reportError(i, str,
                                       sceneImpl.getPosId());
                                 IoUtils.runOnUiThread(new Task() {
                                    @Override
                                    public final void doTask() {
                                       Logger2.w(
                                             StringDecoder.decryptString(new byte[]{}, 83),
                                             new StringBuilder(
                                                   StringDecoder.decryptString(new byte[]{},
                                                   196))
                                                   .append(String.format(
                                                         Base64Decryptor.decodeString(new byte[]{}, 53),
                                                         i,
                                                         str))
                                                   .toString());
                                       listener.onError(i, str);
                                    }
                                 });
                              }
                           }
            ).
            
                  
                  build());
   }
}
