/*
 * Loads native ads in two ways and hands them to a NativeAdListener as NativeAdData wrappers. The
 * scene-based loader reports the scene and builds a request through KsAdLoadManager. On success it
 * wraps each non-null template, caches the list, notifies the listener, and then caches each
 * template separately. The JSON-based loader parses a server response given as a string instead of
 * requesting one. Most listener calls are posted to the UI thread through IoUtils.runOnUiThread,
 * but the parse-error path calls the listener on the caller's thread.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.animation.ConfigProvider;
import com.kwad.components.core.module.api.ad.AdComponent;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.NativeAdRequestBuilder;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.page.SceneReporter;
import com.kwad.sdk.components.ComponentHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.IoUtils;
import com.kwad.sdk.utils.Task;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import guard.runtime.strings.codec.secondary.AltStringDecoder;

public final class NativeAdLoader {
   public static void loadNativeAd(KsScene scene, @NonNull KsLoadManager.NativeAdListener listener) {
      SceneImpl sceneImpl = SceneImpl.covert(scene);
      SceneReporter.reportSceneImpression(sceneImpl);
      // The cache flag comes from a scene-specific config switch and is passed to the request
      // builder below.
      boolean hasCache = ConfigProvider.getInstance().isEnabled(sceneImpl, AltStringDecoder.decryptString(new byte[]{}, 201));
      // The ad style is set on the scene before ImpInfo is built from it, so the request carries
      // this style.
      sceneImpl.setAdStyle(10000);
      KsAdLoadManager.getInstance().loadAd((new NativeAdRequestBuilder()).addImpInfo(new ImpInfo(sceneImpl)).setHasCache(hasCache).setListener(new AdRequestListener() {
         @Override
         public final void onError(int code, String msg) {
            // The error is posted so the listener receives it on the UI thread rather than on the
            // thread that reported it.
            IoUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  Logger2.d(StringDecoder.decryptString(new byte[]{}, 6), StringDecoder.decryptString(new byte[]{}, 111) + String.format(StringDecoder.decryptString(new byte[]{}, 7), code, msg));
                  listener.onError(code, msg);
               }
            });
         }

         @Override
         public final void onSuccess(@NonNull AdResultData data) {
            final ArrayList adList = new ArrayList();
            final List<AdTemplate> templates = data.getAdTemplateList();
            // The reported count is the raw list size, including any null templates the loop below
            // skips; e.g. 3 templates with one null report 3 but deliver 2 ads.
            SceneReporter.reportSceneCount(sceneImpl, templates.size());
            Iterator<AdTemplate> iterator = templates.iterator();

            while(iterator.hasNext()) {
               AdTemplate template = iterator.next();
               if (template != null) {
                  // Each delivered template gets the scene attached, so later code can read it
                  // from the template itself.
                  template.mAdScene = sceneImpl;
                  adList.add(new NativeAdData(template));
               }
            }

            // Caching the wrappers and notifying the listener run together on the UI thread, with
            // the cache filled first.
            IoUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  KsAdLoadManager.getInstance().cacheNativeAds(adList);
                  listener.onNativeAdLoad(adList);
               }
            });

            // Per-template caching runs after the delivery task is posted, and any exception is
            // swallowed, so a failure here cannot turn the load into an error.
            try {
               Iterator<AdTemplate> cacheIterator = data.getAdTemplateList().iterator();

               while(cacheIterator.hasNext()) {
                  AdTemplate template = cacheIterator.next();
                  if (template != null) {
                     AdInfoHelper2.cacheTemplate(template);

                     try {
                        if (ComponentHolder.get(AdComponent.class) != null) {
                           ComponentHolder.get(AdComponent.class);
                        }
                     } catch (Exception ignored) {
                     }
                  }
               }
            } catch (Exception ignored) {
            }

         }
      }).build());
   }

   public static void loadNativeAd(String json, @NonNull final KsLoadManager.NativeAdListener listener) {
      // The whole body runs only when the config switch is off or the mode is not 1; otherwise the
      // method returns without calling the listener at all.
      if (!ConfigProvider.getInstance().isEnabled(null, StringDecoder.decryptString(new byte[]{}, 148)) || ConfigProvider.getInstance().getMode() != 1) {
         // Null or empty input is reported as EMPTY_DATA instead of reaching the JSON parser.
         if (TextUtils.isEmpty(json)) {
            IoUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  Logger2.e(StringDecoder.decryptString(new byte[]{}, 198), StringDecoder.decryptString(new byte[]{}, 166));
                  ErrorCode error = ErrorCode.EMPTY_DATA;
                  listener.onError(error.errorCode, error.msg);
               }
            });
            return;
         }

         try {
            JSONObject jsonObject = new JSONObject(json);
            final AdResultData resultData = new AdResultData();
            resultData.parseJson(jsonObject);
            // Any result other than 1 is passed to the listener as the error code, together with
            // the server's message.
            if (resultData.result != 1) {
               IoUtils.runOnUiThread(new Task() {
                  @Override
                  public final void doTask() {
                     Logger2.e(StringDecoder.decryptString(new byte[]{}, 139), StringDecoder.decryptString(new byte[]{}, 21) + String.format(StringDecoder.decryptString(new byte[]{}, 241), resultData.result, resultData.errorMsg));
                     listener.onError(resultData.result, resultData.errorMsg);
                  }
               });
               return;
            }

            if (!resultData.isAdResultDataEmpty()) {
               final ArrayList adList = new ArrayList();
               Iterator<AdTemplate> iterator = resultData.getAdTemplateList().iterator();

               while(iterator.hasNext()) {
                  AdTemplate template = iterator.next();
                  // Unlike the scene-based path, templates here get no scene attached and are not
                  // cached.
                  if (template != null) {
                     adList.add(new NativeAdData(template));
                  }
               }

               IoUtils.runOnUiThread(new Task() {
                  @Override
                  public final void doTask() {
                     listener.onNativeAdLoad(adList);
                  }
               });
               return;
            }

            IoUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  // A successful but empty response is EMPTY_DATA; a non-empty testErrorMsg
                  // replaces its default message.
                  listener.onError(ErrorCode.EMPTY_DATA.errorCode, TextUtils.isEmpty(resultData.testErrorMsg) ? ErrorCode.EMPTY_DATA.msg : resultData.testErrorMsg);
               }
            });
         } catch (JSONException e) {
            // Malformed JSON is reported as PARSE_ERROR directly on the calling thread, not posted
            // to the UI thread.
            Logger2.printStackTrace(e);
            ErrorCode error = ErrorCode.PARSE_ERROR;
            listener.onError(error.errorCode, error.msg);
            return;
         }
      }

   }
}
