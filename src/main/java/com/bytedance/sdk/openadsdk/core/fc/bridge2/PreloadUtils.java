/*
 * Decides whether an ad should be preloaded or reported, and holds the task that does it. The
 * static helpers match a string against a fixed set of decoded constants, parse a JSON string
 * stored under a key, and test for a marker substring. PreloadTask, a NamedRunnable, reads an
 * AdMaterial and its CacheInfo from the model's extra JSON when it is built. On SDK version 4400
 * or later it swaps in the model's ad source when it differs from the cached one. run() first
 * offers the work to an interceptor taken from AdSdkManager; if that does not claim it and the id
 * passes isBlocked, it edits the parsed extra JSON and reports it through AdReporter.
 */
package com.bytedance.sdk.openadsdk.core.fc.bridge2;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig2;
import com.bytedance.sdk.openadsdk.core.config.CacheInfo;
import com.bytedance.sdk.openadsdk.core.fc.reporting.AdMaterial;
import com.bytedance.sdk.openadsdk.core.util.ParamBuilder;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.request.RequestBuilder;

import java.util.function.Function;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class PreloadUtils {
    /**
     * Public entry point for the constant check; run() reaches it through isBlocked when force is
     * off.
     */
    public static boolean isValid(String m) {
        return isKnownValue(m);
    }

    /**
     * The && short-circuit returns false for a null or empty m before any constant is decoded;
     * otherwise m must equal one of the decoded values exactly, with case and whitespace counting.
     */
    private static boolean isKnownValue(String m) {
        return !TextUtils.isEmpty(m) &&
                (StringDecoder.decryptString(new byte[]{}, 244).equals(m) || StringDecoder.decryptString(new byte[]{}, 108).equals(m) || StringDecoder.decryptString(new byte[]{}, 61).equals(m)
                        || StringDecoder.decryptString(new byte[]{}, 18).equals(m) || StringDecoder.decryptString(new byte[]{}, 146).equals(m) || StringDecoder.decryptString(new byte[]{}, 48).equals(m)
                        || StringDecoder.decryptString(new byte[]{}, 167).equals(m) || Base64Decryptor.decodeString(new byte[]{}, 44).equals(m) || StringDecoder.decryptString(new byte[]{}, 51).equals(m)
                        || StringDecoder.decryptString(new byte[]{}, 243).equals(m) || StringDecoder.decryptString(new byte[]{}, 224).equals(m) || Base64Decryptor.decodeString(new byte[]{}, 164).equals(m)
                        || StringDecoder.decryptString(new byte[]{}, 108).equals(m) || Base64Decryptor.decodeString(new byte[]{}, 60).equals(m) || StringDecoder.decryptString(new byte[]{}, 156).equals(m)
                        || StringDecoder.decryptString(new byte[]{}, 195).equals(m) || StringDecoder.decryptString(new byte[]{}, 249).equals(m)
                        || StringDecoder.decryptString(new byte[]{}, 230).equals(m) || Base64Decryptor.decodeString(new byte[]{}, 27).equals(m) || StringDecoder.decryptString(new byte[]{}, 120).equals(m));
    }

    /**
     * Returns null when object is null, when the keyed field is absent (optString then gives an
     * empty string), or when the text is not valid JSON, in which case the stack trace is logged.
     */
    public static JSONObject parseNestedJson(JSONObject object) {
        if (object != null) {
            final String content = object.optString(Base64Decryptor.decodeString(new byte[]{}, 113));
            if (!TextUtils.isEmpty(content)) {
                try {
                    return new JSONObject(content);
                } catch (JSONException ex) {
                    Logger2.printStack(ex);
                }
            }
        }

        return null;
    }

    /**
     * Null or empty input gives false without decoding the marker.
     */
    public static boolean containsFlag(String m) {
        if (TextUtils.isEmpty(m)) {
            return false;
        }

        return m.contains(Base64Decryptor.decodeString(new byte[]{}, 157));
    }

    /**
     * Built only through create(); all parsing happens in the constructor, so run() just reads the
     * fields it left behind.
     */
    public static class PreloadTask extends NamedRunnable {
        /**
         * May be replaced in the constructor by a rebuilt model whose ad source is the updated
         * cache JSON.
         */
        private AdModel adModel;
        private AdMaterial materialInfo;
        private CacheInfo cacheInfo;
        private boolean force = false;
        /**
         * Captured once at construction, so an interceptor installed later is not seen by this
         * task.
         */
        private Function<SparseArray<Object>, Object> interceptor;

        /**
         * Each early return or caught exception leaves the fields as far as they got, and run()
         * checks for the null materialInfo or cacheInfo this can leave.
         */
        private PreloadTask(AdModel model, boolean force) {
            super(StringDecoder.decryptString(new byte[]{}, 131));
            this.adModel = model;
            this.force = force;
            this.interceptor = AdSdkManager.getInstance().getInterceptor();
            if (this.adModel != null && this.adModel.getExtra() != null) {
                JSONObject temp = this.adModel.getExtra();
                if (temp == null) {
                    return;
                }

                String extraContent = temp.optString(Base64Decryptor.decodeString(new byte[]{}, 198));
                if (TextUtils.isEmpty(extraContent)) {
                    return;
                }

                try {
                    JSONObject data = new JSONObject(extraContent);
                    JSONObject nestedObject = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 89));
                    materialInfo = AdMaterial.fromJson(nestedObject);
                    if (materialInfo == null) {
                        return;
                    }

                    // Copies the model's id and type so the material matches the model it came
                    // from.
                    materialInfo.setMid(model.getMid());
                    materialInfo.setType(this.adModel.getType());
                    this.cacheInfo = materialInfo.cacheInfo;
                    // Below version 4400 the cached ad source from extra is kept as it is.
                    if (SdkConfig.versionCode < 4400) {
                        return;
                    }

                    JSONObject adSource = model.getAdSource();
                    if (adSource == null || cacheInfo == null) {
                        return;
                    }

                    // Nothing to rewrite when both sources describe the same ad.
                    if (isSameAdSource(adSource, cacheInfo.getAdSourceJson())) {
                        return;
                    }

                    this.cacheInfo.setAdSource(adSource.toString());
                    // optLong yields 0 for a missing field, so the identifier becomes "0" in that
                    // case.
                    this.cacheInfo.setIdentifier(String.valueOf(adSource.optLong(StringDecoder.decryptString(new byte[]{}, 43))));
                    JSONObject ad = cacheInfo.toJson();
                    // Writes the updated cache JSON back into the nested object and parses it
                    // again, so the new AdMaterial carries the new ad source.
                    nestedObject.put(StringDecoder.decryptString(new byte[]{}, 95), ad);
                    AdMaterial materialInfo = AdMaterial.fromJson(nestedObject);
                    if (materialInfo == null) {
                        return;
                    }

                    this.materialInfo = materialInfo;
                    materialInfo.setType(model.getType());
                    String mid = model.getMid();
                    String type = model.getType();
                    this.adModel = AdModel.builder().setMid(mid).setType(type).setAdSource(ad).setExtra(temp);
                    this.cacheInfo = materialInfo.cacheInfo;
                } catch (Exception ex) {
                }
            }
        }

        private Context getContext() {
            return SdkContext.getContext();
        }

        public static PreloadTask create(AdModel model, boolean force) {
            return new PreloadTask(model, force);
        }

        @Override
        public void run() {
            try {
                if (this.adModel == null) {
                    return;
                }

                final String mid = adModel.getMid();
                Logger2.debug(StringDecoder.decryptString(new byte[]{}, 53), new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 195)).append(adModel.getType()).append(StringDecoder.decryptString(new byte[]{}, 178)).append(mid).toString());
                // Falls back to the model id when the material is missing or has an empty url.
                final String url = materialInfo != null && !TextUtils.isEmpty(materialInfo.url)
                        ? materialInfo.url
                        : mid;

                // A request of type 2 expecting a Boolean, carrying url, type and the cache JSON.
                // A true result means the interceptor handled the preload and the task stops. Null
                // or false lets the default path run.
                if (interceptor != null) {
                    Object userResult = interceptor.apply(RequestBuilder.create()
                            .setType(2)
                            .setResultClass(Boolean.class)
                            .put(0, new ParamBuilder<>()
                                    .put(StringDecoder.decryptString(new byte[]{}, 131), url)
                                    .put(StringDecoder.decryptString(new byte[]{}, 159), adModel.getType())
                                    .put(Base64Decryptor.decodeString(new byte[]{}, 119), cacheInfo.toJson().toString()))
                            .build());
                    if (userResult != null && (boolean) userResult) {
                        return;
                    }
                }

                if (materialInfo == null || cacheInfo == null) {
                    return;
                }

                // Both id and type are needed for the block check and the report.
                if (TextUtils.isEmpty(adModel.getMid()) || TextUtils.isEmpty(adModel.getType())) {
                    return;
                }

                JSONObject data = PreloadUtils.parseNestedJson(adModel.getExtra());
                String url_ = materialInfo.url;
                // With force set, every id goes through; otherwise only ids that pass isValid do.
                if (isBlocked(adModel.getMid())) {
                    String RT = adModel.getType();
                    if (StringDecoder.decryptString(new byte[]{}, 224).equals(RT)) {
                        return;
                    }

                    // Replaces one entry of the extra JSON with the source tag taken from the
                    // cache info before reporting.
                    data.remove(Base64Decryptor.decodeString(new byte[]{}, 248));
                    data.putOpt(StringDecoder.decryptString(new byte[]{}, 30), AdConfig2.getSourceTag(cacheInfo));
                    AdReporter.reportJsonAlt(cacheInfo, url_, adModel.getType(), data);
                }
            } catch (Throwable ex) {
            }
        }

        /**
         * Needs both numeric fields nonzero and equal; the text fields then decide. Example:
         * numbers 5/5 and 7/7 with preferred texts "x" and "" fall back to comparing the fallback
         * texts; 5/5 and 0/0 give false.
         */
        private boolean isSameAdSource(JSONObject adSource, JSONObject adSource2) {
            if (adSource == null || adSource2 == null) {
                return false;
            }

            long firstNumber1 = adSource.optLong(Base64Decryptor.decodeString(new byte[]{}, 72));
            long firstNumber2 = adSource2.optLong(StringDecoder.decryptString(new byte[]{}, 30));
            String fallbackText1 = adSource.optString(Base64Decryptor.decodeString(new byte[]{}, 235));
            String fallbackText2 = adSource2.optString(StringDecoder.decryptString(new byte[]{}, 57));
            long secondNumber1 = adSource.optLong(Base64Decryptor.decodeString(new byte[]{}, 160));
            long secondNumber2 = adSource2.optLong(Base64Decryptor.decodeString(new byte[]{}, 171));
            String preferredText1 = adSource.optString(Base64Decryptor.decodeString(new byte[]{}, 202));
            String preferredText2 = adSource2.optString(Base64Decryptor.decodeString(new byte[]{}, 178));
            if (firstNumber1 == 0 || firstNumber1 != firstNumber2 || secondNumber1 == 0 || secondNumber1 != secondNumber2) {
                return false;
            } else if (TextUtils.isEmpty(preferredText1) || TextUtils.isEmpty(preferredText2)) {
                return TextUtils.equals(fallbackText1, fallbackText2);
            } else {
                return TextUtils.equals(preferredText1, preferredText2);
            }
        }

        /**
         * The force flag from create() overrides the constant check.
         */
        private boolean isBlocked(String m) {
            if (force) {
                return true;
            }

            return PreloadUtils.isValid(m);
        }
    }
}
