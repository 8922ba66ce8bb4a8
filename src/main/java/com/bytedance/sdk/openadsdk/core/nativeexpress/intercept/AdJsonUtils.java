/*
 * Builds the JSON payloads that the template renderer consumes from an ad model. toJson flattens
 * the model into a single ad object, drawing in buildVideoJson and addExtraInfo. buildLayoutJson
 * and buildRequestJson each embed that object alongside size, template and device data, while
 * loadTemplateJson, buildViewSizeJson and buildSizeJson produce pieces a caller passes in.
 * filterJson trims a built object down to the keys a rule lists, and toParamMap and getParamValue
 * read the landing-info list as key/extra pairs. Every method is static and keeps no state of its
 * own; JSON keys come from runtime decode calls.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.intercept;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.cache.ResourceLoader;
import com.bytedance.sdk.component.adexpress.template.model.TemplateInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.WebAdContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.config.AdLandingInfo;
import com.bytedance.sdk.openadsdk.core.config.AdMaterialInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModeConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdVideoConfig;
import com.bytedance.sdk.openadsdk.core.config.InteractionConfig;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.config.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.live.LiveStateManager;
import com.bytedance.sdk.openadsdk.core.nativeexpress.cache.ExpressAdCache;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.extra.ExtraMerger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构建模板广告渲染所需的 JSON 数据
 */
public class AdJsonUtils {

    /**
     * Maps each landing-info key to its extra value. Returns null for a null model or a null or
     * empty list, so callers get null rather than an empty map; null entries are skipped. When two
     * entries share a key the later one wins, e.g. entries (k,"a") then (k,"b") give {k:"b"},
     * unlike getParamValue, which returns the first match.
     */
    public static Map<String, String> toParamMap(AdModel adModel) {
        Map<String, String> map = null;
        if (adModel == null) {
            return null;
        }
        List<AdLandingInfo> landingInfoList = adModel.getLandingInfoList();
        if (landingInfoList != null && landingInfoList.size() > 0) {
            map = new HashMap<>();
            for (AdLandingInfo landingInfo : landingInfoList) {
                if (landingInfo != null) {
                    map.put(landingInfo.getKey(), landingInfo.getExtra());
                }
            }
        }
        return map;
    }

    /**
     * True only when the splash mode reported for the model is 2; any other mode, and a null
     * model, give false. toJson writes this result as a boolean field.
     */
    public static boolean isVideoAd(AdModel adModel) {
        if (adModel == null) return false;
        int splashMode = AdModeConfig.getSplashMode(adModel);
        return splashMode == 2;
    }

    /**
     * @param adModel 广告模型
     * @return ID，没有信息时为 null
     */
    public static String getMaterialId(AdModel adModel) {
        // Returns the id of the ad info object, or null when the model has no ad info; getAdInfo
        // is called a second time to read the id.
        if (AdConfig.getAdInfo(adModel) == null) {
            return null;
        }
        return AdConfig.getAdInfo(adModel).getId();
    }

    /**
     * 把广告模型转换成 JSON
     * @param adModel 广告模型
     * @return json对象，出错时为 null
     */
    public static JSONObject toJson(AdModel adModel) {
        // Any exception inside the try, including a null model failing on the first getter,
        // discards the partly filled object and returns null. Callers that put this result into
        // another JSONObject then lose that key entirely, because org.json removes a mapping when
        // the value is null.
        JSONObject object = new JSONObject();
        try {
            object.put(Base64Decryptor.decode(new byte[]{}, 25), adModel.getAdSlotId());
            if (AdConfig.getAdInfo(adModel) != null) {
                object.put(StringDecoder.decode(new byte[]{}, 25), AdConfig.getAdInfo(adModel).getId());
            }
            JSONArray landingInfoListJsonArray = new JSONArray();
            // Each landing info becomes an object of four fields (name, first field, key, extra);
            // the array is written even when empty, so its key is present on every successful
            // call.
            if (adModel.getLandingInfoList() != null) {
                for (int i = 0; i < adModel.getLandingInfoList().size(); i++) {
                    AdLandingInfo landingInfo = adModel.getLandingInfoList().get(i);
                    JSONObject landingInfoObject = new JSONObject();
                    landingInfoObject.put(StringDecoder.decode(new byte[]{}, 9), landingInfo.getName());
                    landingInfoObject.put(Base64Decryptor.decode(new byte[]{}, 218), landingInfo.getFirstField());
                    landingInfoObject.put(Base64Decryptor.decode(new byte[]{}, 113), landingInfo.getKey());
                    landingInfoObject.put(StringDecoder.decode(new byte[]{}, 186), landingInfo.getExtra());
                    landingInfoListJsonArray.put(landingInfoObject);
                }
            }
            object.put(StringDecoder.decode(new byte[]{}, 118), landingInfoListJsonArray);

            object.put(StringDecoder.decode(new byte[]{}, 238), adModel.getTemplateName());

            object.put(StringDecoder.decode(new byte[]{}, 191), adModel.getClickType());
            object.put(StringDecoder.decode(new byte[]{}, 233), isVideoAd(adModel));
            object.put(StringDecoder.decode(new byte[]{}, 44), adModel.getSourceName());
            object.put(StringDecoder.decode(new byte[]{}, 27), adModel.getAdKeywordList());
            object.put(Base64Decryptor.decode(new byte[]{}, 22), adModel.getPlacement());

            // The four tracker fields are written only when tracker info exists; otherwise none of
            // them appear.
            if (adModel.getAdTrackerInfo() != null) {
                object.put(Base64Decryptor.decode(new byte[]{}, 24), adModel.getAdTrackerInfo().getId());
                object.put(Base64Decryptor.decode(new byte[]{}, 78), adModel.getAdTrackerInfo().getName());
                object.put(StringDecoder.decode(new byte[]{}, 139), adModel.getAdTrackerInfo().getUrl());
                object.put(Base64Decryptor.decode(new byte[]{}, 26), adModel.getAdTrackerInfo().getType());
            }

            if (VideoMeta.getOrCreateVideoInfo(adModel) != null) {
                JSONObject videoMetaJson = VideoMeta.getVideoInfo(adModel).toJson();
                // 时长超过 60 时按 60 上报
                if (adModel.getAdBiddingInfoValue() == 2 && VideoMeta.getVideoDuration(adModel) > 60) {
                    // The cap applies only when the bidding info value is 2; e.g. a model whose
                    // getVideoDuration is 75 gets 60 written, while 45 leaves the video info's own
                    // JSON as produced.
                    videoMetaJson.put(Base64Decryptor.decode(new byte[]{}, 175), 60);
                }
                // Surface width and height are added only when merging is on, the size array holds
                // at least two values and the merge is not a fallback merge; index 0 and index 1
                // go under separate keys.
                if (ExtraMerger.shouldMerge(adModel)) {
                    int[] videoSize = VideoMeta.getVideoSurfaceSize(adModel);
                    if (videoSize != null && videoSize.length >= 2) {
                        if (!ExtraMerger.isFallbackMerge(adModel)) {
                            videoMetaJson.put(StringDecoder.decode(new byte[]{}, 47), videoSize[0]);
                            videoMetaJson.put(StringDecoder.decode(new byte[]{}, 17), videoSize[1]);
                        }
                    }
                }
                object.put(Base64Decryptor.decode(new byte[]{}, 172), videoMetaJson);
            }

            // With auto preload enabled, the refresh interval and a constant 1 are both written;
            // without it neither key appears.
            if (AdSettings.isAutoPreloadEnabled(adModel)) {
                object.put(Base64Decryptor.decode(new byte[]{}, 165), AdSettings.getRefreshSeconds(adModel));
                object.put(StringDecoder.decode(new byte[]{}, 109), 1);
            }
            object.put(Base64Decryptor.decode(new byte[]{}, 55), AdSettings.isClickable(adModel));
            if (AdConfig.getAdInfo(adModel) != null) {
                String adInfoStr = AdConfig.getAdInfo(adModel).getMeta();
                object.put(StringDecoder.decode(new byte[]{}, 123), adInfoStr);
            }
            // buildVideoJson never returns null, so this key is always set, holding an empty
            // object when preload is off.
            object.put(StringDecoder.decode(new byte[]{}, 22), buildVideoJson(adModel));

            // Runs after the fields above and writes into the same object, so the puts that follow
            // would replace any same-named key it adds.
            addExtraInfo(adModel, object);

            // Live ads get 2 under one key and other ads get 1 under a key from a separate decode
            // call; exactly one of the two puts happens per call.
            if (LiveStateManager.getInstance().isLiveAd(adModel)) {
                object.put(Base64Decryptor.decode(new byte[]{}, 170), 2);
            } else {
                object.put(StringDecoder.decode(new byte[]{}, 201), 1);
            }

            object.put(StringDecoder.decode(new byte[]{}, 155), adModel.getClickableText());
            object.put(StringDecoder.decode(new byte[]{}, 246), adModel.isExtraEnabled());
        } catch (Exception ignored) {
            // Returning null here rather than the partial object means callers never receive a
            // half-built ad object.
            return null;
        }
        return object;
    }

    /**
     * Returns an empty object for a null model or when preload is disabled, so the result is never
     * null. Inside, an exception stops further puts but keeps the fields already written.
     */
    private static JSONObject buildVideoJson(AdModel adModel) {
        JSONObject videoJson = new JSONObject();
        if (adModel == null) return videoJson;

        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            try {
                videoJson.put(StringDecoder.decode(new byte[]{}, 38), VideoPlayConfig.getTimeoutSeconds(adModel));
                videoJson.put(StringDecoder.decode(new byte[]{}, 127), VideoPlayConfig.getName(adModel));
                // Interval and retry count are included only when positive; e.g. an interval of 0
                // omits the key, while 500 writes 500.
                if (VideoPlayConfig.getIntervalMs(adModel) > 0) {
                    videoJson.put(StringDecoder.decode(new byte[]{}, 180), VideoPlayConfig.getIntervalMs(adModel));
                }
                if (VideoPlayConfig.getRetryCount(adModel) > 0) {
                    videoJson.put(Base64Decryptor.decode(new byte[]{}, 47), VideoPlayConfig.getRetryCount(adModel));
                }
                videoJson.put(Base64Decryptor.decode(new byte[]{}, 210), VideoPlayConfig.getToken(adModel));
                videoJson.put(StringDecoder.decode(new byte[]{}, 186), VideoPlayConfig.getAppId(adModel));
                videoJson.put(Base64Decryptor.decode(new byte[]{}, 178), VideoPlayConfig.getSource(adModel));
                videoJson.put(Base64Decryptor.decode(new byte[]{}, 127), VideoPlayConfig.getChannel(adModel));
                videoJson.put(StringDecoder.decode(new byte[]{}, 158), VideoPlayConfig.getPriority(adModel));
                videoJson.put(StringDecoder.decode(new byte[]{}, 39), VideoPlayConfig.getSortIndex(adModel));
                videoJson.put(Base64Decryptor.decode(new byte[]{}, 252), VideoPlayConfig.getMaxRetries(adModel));
                videoJson.put(StringDecoder.decode(new byte[]{}, 74), VideoPlayConfig.getLoadTimeout(adModel));
            } catch (Exception ignored) { }
        }
        return videoJson;
    }

    /**
     * 拼装宽高信息
     * @param width 宽
     * @param height 高
     * @param budgeClose 为 true 时额外写入一个标记
     * @return json对象，出错时为 null
     */
    public static JSONObject buildSizeJson(float width, float height, boolean budgeClose) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json rejects NaN and infinite numbers with a JSONException, so a NaN width or
            // height ends in the logged error and a null result rather than an object.
            jsonObject.put(Base64Decryptor.decode(new byte[]{}, 43), width);
            jsonObject.put(StringDecoder.decode(new byte[]{}, 23), height);
            if(budgeClose) {
                jsonObject.put(Base64Decryptor.decode(new byte[]{}, 159), true);
            }
            return jsonObject;
        } catch (Exception e) {
            LogUtils.logError(e);
            return null;
        }
    }

    /**
     * 构建额外的JSON属性，只写入非空的值
     * @param adModel 广告模型
     * @return 额外的JSON对象
     */
    private static JSONObject buildExtraJson(AdModel adModel) {
        // Never returns null: a JSONException is logged and the object built up to that point is
        // returned. Empty or null strings are skipped, so a model with no key or URLs and no
        // interaction can yield just {}.
        JSONObject extra = new JSONObject();

        try {
            String uniqueKey = adModel.getUniqueKey();
            if (!TextUtils.isEmpty(uniqueKey)) {
                extra.put(StringDecoder.decode(new byte[]{}, 33), uniqueKey);
            }

            String landingPageUrl = adModel.getLandingPageUrl();
            if (!TextUtils.isEmpty(landingPageUrl)) {
                extra.put(StringDecoder.decode(new byte[]{}, 98), landingPageUrl);
            }

            String landingUrl = AdUtils.getLandingUrl(adModel);
            if (!TextUtils.isEmpty(landingUrl)) {
                extra.put(Base64Decryptor.decode(new byte[]{}, 234), landingUrl);
            }

            // The interaction type is written only for interactive ads, whatever its value.
            if (InteractionConfig.isInteractiveAd(adModel)) {
                extra.put(StringDecoder.decode(new byte[]{}, 207), InteractionConfig.getInteractionType(adModel));
            }
        } catch (JSONException e) {
            LogUtils.logError(e);
        }

        return extra;
    }

    /**
     * 构建view的尺寸（px 转 dp）
     */
    public static JSONObject buildViewSizeJson(View view) {
        // Returns null both for a null view and when a put fails, and an object with two float
        // values otherwise. A view that has not been laid out reports 0 width and height, giving
        // zeros.
        JSONObject jsonObject = new JSONObject();
        if (view != null) {
            try {
                int widthPx = view.getWidth();
                int heightPx = view.getHeight();
                Context context = SdkContext.getContext();
                // Multiplying by 1f stores the converted value as a float even if the converter
                // returns an integer type.
                jsonObject.put(StringDecoder.decode(new byte[]{}, 188), ScreenUtils.pxToDpDensity(context, widthPx) * 1f);
                jsonObject.put(Base64Decryptor.decode(new byte[]{}, 172), ScreenUtils.pxToDpDensity(context, heightPx) * 1f);
                return jsonObject;
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
        return null;
    }

    /**
     * 加载模板，先取模型自带的内容，再取缓存
     * @param adModel 广告模型
     * @return json对象
     */
    public static JSONObject loadTemplateJson(AdModel adModel) {
        // Returns null when the model has no express info, when neither source holds content, or
        // when the text fails to parse, in which case the parse error is logged.
        AdMaterialInfo expressInfo = AdConfig.getExpressInfo(adModel);

        if (expressInfo != null) {
            String type = expressInfo.getType();
            try {
                // A non-empty type string from the model is parsed directly and takes precedence;
                // the cache is consulted only when it is empty.
                if (!TextUtils.isEmpty(type)) {
                    return new JSONObject(type);
                } else {
                    // The cache lookup uses the express info's name and content together with a
                    // fixed decoded first argument; an empty result logs a warning and returns
                    // null.
                    String fileCache = ExpressAdCache.getInstance().getCachedContent(Base64Decryptor.decode(new byte[]{}, 241),
                            expressInfo.getName(),
                            expressInfo.getContent());

                    if (!TextUtils.isEmpty(fileCache)) {
                        return new JSONObject(fileCache);
                    } else {
                        LogUtils.logWarning(StringDecoder.decode(new byte[]{}, 44), Base64Decryptor.decode(new byte[]{}, 230));
                        return null;
                    }
                }
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
        return null;
    }

    public static JSONObject buildRequestJson(AdModel adModel,
                                              JSONObject templateJson,
                                              JSONObject viewSizeJson,
                                              boolean isNativeInsert) {
        // Writes into the object returned by getRenderJson and returns that same reference. If a
        // put throws, the error is logged and the object comes back holding only the keys written
        // before the failure.
        JSONObject requestJson = adModel.getRenderJson();
        try {
            JSONObject trackUrlJson = WebAdContext.createAdInfo(adModel, null);
            requestJson.put(Base64Decryptor.decode(new byte[]{}, 77), trackUrlJson);

            JSONObject extra = buildExtraJson(adModel);
            requestJson.put(StringDecoder.decode(new byte[]{}, 223), extra);

            // fillExtraInfo populates a fresh object, then one constant string field is added
            // before it is nested into the request.
            JSONObject deviceInfo = new JSONObject();
            WebAdContext.fillExtraInfo(deviceInfo);
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 112));
            requestJson.put(Base64Decryptor.decode(new byte[]{}, 213), deviceInfo);

            // toJson returns null on any failure, in which case this key is removed rather than
            // set.
            requestJson.put(Base64Decryptor.decode(new byte[]{}, 129), toJson(adModel));

            if (viewSizeJson != null) {
                requestJson.put(StringDecoder.decode(new byte[]{}, 178), viewSizeJson);
            }

            // The template is added at top level only when supplied; it is also put inside the
            // layout object below, where a null template likewise leaves the key absent.
            if (templateJson != null) {
                requestJson.put(Base64Decryptor.decode(new byte[]{}, 231), templateJson);
            }

            // 屏幕宽高以 dp 传给渲染引擎
            JSONObject layoutJson = new JSONObject();
            JSONObject screenSizeJson = new JSONObject();
            Context context = SdkContext.getContext();
            // Screen width and height are converted from pixels to dp by the same helper used for
            // view sizes.
            screenSizeJson.put(StringDecoder.decode(new byte[]{}, 140), ScreenUtils.pxToDpDensity(context, ScreenUtils.getScreenWidth(context)));
            screenSizeJson.put(StringDecoder.decode(new byte[]{}, 158), ScreenUtils.pxToDpDensity(context, ScreenUtils.getScreenHeight(context)));
            layoutJson.put(Base64Decryptor.decode(new byte[]{}, 126), screenSizeJson);
            layoutJson.put(StringDecoder.decode(new byte[]{}, 185), templateJson);
            layoutJson.put(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 134));
            requestJson.put(Base64Decryptor.decode(new byte[]{}, 94), layoutJson);
            // Short-circuit evaluation means the settings are read only for native insert
            // requests; adaptive is false whenever isNativeInsert is false.
            boolean adaptive = isNativeInsert && SdkContext.getSettings().isAdaptiveEnabled();
            requestJson.put(Base64Decryptor.decode(new byte[]{}, 97), adaptive);

        } catch (Exception e) {
            LogUtils.logError(e);
        }
        return requestJson;
    }

    /**
     * 构建布局的json数据
     * @param widthDp             宽
     * @param heightDp            高
     * @param budgeClose          为 true 时额外写入一个标记
     * @param adModel 广告模型
     * @return json对象，出错时为 null
     */
    public static JSONObject buildLayoutJson(float widthDp, float heightDp, boolean budgeClose, final AdModel adModel) {
        // Returns null on any exception, discarding the partial layout. Width and height go into a
        // nested size object that also carries the close flag when budgeClose is true.
        JSONObject layoutJson = new JSONObject();
        try {
            layoutJson.put(StringDecoder.decode(new byte[]{}, 152), Base64Decryptor.decode(new byte[]{}, 121));
            JSONObject viewSizeJson = new JSONObject();
            // When native express is enabled the dp values are scaled by the app context's display
            // density and then against the system density through ScreenUtils rounding helpers;
            // otherwise widthDp and heightDp are written as passed.
            if (SdkContext.getSettings().isNativeExpressEnabled()) {
                // 按应用密度与系统密度的比例换算宽高
                float density = SdkContext.getContext().getResources().getDisplayMetrics().density;
                float systemDensity = Resources.getSystem().getDisplayMetrics().density;
                viewSizeJson.put(StringDecoder.decode(new byte[]{}, 197), ScreenUtils.divideRound(systemDensity,
                                ScreenUtils.multiplyRound(density, widthDp)) );
                viewSizeJson.put(StringDecoder.decode(new byte[]{}, 93), ScreenUtils.divideRound(systemDensity,
                                ScreenUtils.multiplyRound(density, heightDp)));
            } else {
                viewSizeJson.put(Base64Decryptor.decode(new byte[]{}, 6), widthDp);
                viewSizeJson.put(StringDecoder.decode(new byte[]{}, 22), heightDp);
            }
            if (budgeClose) {
                viewSizeJson.put(StringDecoder.decode(new byte[]{}, 177), true);
            }
            layoutJson.put(Base64Decryptor.decode(new byte[]{}, 159), viewSizeJson);

            // A null from toJson removes this key rather than failing the layout.
            layoutJson.put(StringDecoder.decode(new byte[]{}, 131), toJson(adModel));
            String migrationSplashTemplateUrl = null;
            String backupMigrationSplashTemplateUrl = null;
            if (AdConfig.getAdInfo(adModel) != null) {
                migrationSplashTemplateUrl = AdConfig.getAdInfo(adModel).getTemplateUrl();
                backupMigrationSplashTemplateUrl = AdConfig.getAdInfo(adModel).getBackupTemplateUrl();
            }
            // Only the primary URL has a fallback: when it is empty and ad info exists, the
            // template entry loaded for the ad info id supplies it, and a missing entry leaves it
            // null. The backup URL is never filled from the entry.
            if (TextUtils.isEmpty(migrationSplashTemplateUrl)) {
                if (AdConfig.getAdInfo(adModel) != null) {
                    // 没有地址时从已加载的模板信息中取
                    TemplateInfo templateInfo = ResourceLoader.loadEntry(AdConfig.getAdInfo(adModel).getId());
                    if (templateInfo != null) {
                        migrationSplashTemplateUrl = templateInfo.getTemplateUrl();
                    } else {
                        migrationSplashTemplateUrl = null;
                    }
                }
            }
            // org.json drops a key whose value is null, so a URL that stays null is simply absent
            // from the result.
            layoutJson.put(Base64Decryptor.decode(new byte[]{}, 137), migrationSplashTemplateUrl);
            layoutJson.put(StringDecoder.decode(new byte[]{}, 99), backupMigrationSplashTemplateUrl);

            layoutJson.put(Base64Decryptor.decode(new byte[]{}, 198), adModel.getAdLogo());
            return layoutJson;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按规则中列出的键过滤JSON
     * @param jsonObject JSON
     * @param layoutJson 过滤规则
     * @return JSON
     */
    public static JSONObject filterJson(JSONObject jsonObject, JSONObject layoutJson) {
        // A null rule returns the input unchanged, while a null input returns a new empty object.
        if (layoutJson == null) return jsonObject;
        JSONObject finalJson = new JSONObject();
        if (jsonObject == null) return finalJson;
        try {
            JSONArray extraArray = layoutJson.optJSONArray(Base64Decryptor.decode(new byte[]{}, 126));
            // A rule without the array, or with an empty one, also returns the input itself rather
            // than a copy.
            if (extraArray == null || extraArray.length() <= 0) return jsonObject;
            for (int i = 0; i < extraArray.length(); i++) {
                String key = extraArray.optString(i);
                // Only listed keys present in the input are copied; e.g. rule ["a","c"] on
                // {a:1,b:2} copies just a:1.
                if (jsonObject.has(key)) {
                    Object ext = jsonObject.opt(key);
                    finalJson.put(key, ext);
                }
            }
            // Five further fields are always attempted, each copying the value read under one
            // decoded key into the result under another decoded key; a missing source gives null
            // from opt, which leaves the target key out.
            finalJson.put(StringDecoder.decode(new byte[]{}, 72),
                    jsonObject.opt(StringDecoder.decode(new byte[]{}, 17)));
            finalJson.put(Base64Decryptor.decode(new byte[]{}, 51),
                    jsonObject.opt(Base64Decryptor.decode(new byte[]{}, 211)));
            finalJson.put(Base64Decryptor.decode(new byte[]{}, 104),
                    jsonObject.opt(Base64Decryptor.decode(new byte[]{}, 133)));
            finalJson.put(Base64Decryptor.decode(new byte[]{}, 28),
                    jsonObject.opt(StringDecoder.decode(new byte[]{}, 228)));
            finalJson.put(StringDecoder.decode(new byte[]{}, 79),
                    jsonObject.opt(StringDecoder.decode(new byte[]{}, 91)));
            return finalJson;
        } catch (Exception e) {
        }
        // Reached only if a put fails; the unfiltered input is returned instead of the partial
        // copy.
        return jsonObject;
    }

    /**
     * 添加额外信息，只在交互类型为 7 且开启时写入
     * @param adModel   广告模型
     * @param adObject JSON对象
     */
    private static void addExtraInfo(AdModel adModel, JSONObject adObject) {
        // Writes nothing unless the interaction type is exactly 7 and the video config is enabled;
        // both checks run before the template info is touched.
        int type = AdUtils.getInteractionType(adModel);
        if (type != 7) {
            return;
        }
        if (!AdVideoConfig.isEnabled(adModel)) {
            return;
        }

        // The template info writes its fields straight into the caller's object rather than into a
        // nested one.
        adModel.getAdTemplateInfo().writeToJson(adObject);
    }

    /**
     * 按键查找参数值
     * @param adModel 广告模型
     * @param key  key
     * @return String
     */
    public static String getParamValue(AdModel adModel, String key) {
        // Scans in list order and returns the extra of the first non-null entry whose key equals
        // the argument, so among duplicates the first wins. TextUtils.equals treats two nulls as
        // equal, so a null key matches an entry with a null key. Returns null for a null model or
        // when nothing matches.
        if (adModel == null) {
            return null;
        }
        List<AdLandingInfo> landingInfoList = adModel.getLandingInfoList();
        if (landingInfoList != null && landingInfoList.size() > 0) {
            for (AdLandingInfo landingInfo : landingInfoList) {
                if (landingInfo != null) {
                    if (TextUtils.equals(key, landingInfo.getKey())) {
                        return landingInfo.getExtra();
                    }
                }
            }
        }
        return null;
    }
}
