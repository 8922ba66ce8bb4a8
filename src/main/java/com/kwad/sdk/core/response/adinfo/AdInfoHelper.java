/*
 * Reads a parsed AdInfo ad record and turns its nested response fields into display text, flags,
 * durations in milliseconds and URLs, using only static methods and holding no fields of its own.
 * Most methods read a single field. The material methods share two pieces of logic.
 * getMaterialType maps the raw material type to a small code set: 1, 2, 3 (from raw 5), 8, and 0
 * for anything else. getVideoMaterialFeature and getImageMaterialFeature each return the first
 * non-null feature of featureType 1 or 2 that has a non-empty materialUrl, or a fresh
 * MaterialFeature when none matches. Derived checks build on other getters, for example the
 * landing-page, extra-reward and cumulative draw action bar timings, and buildKsAdInfoData gathers
 * many getters into one KSAdInfoData. A few methods reach outside the record: through
 * ServiceProvider for a Context or ConfigService, and through CounterStore for the last push time.
 */
package com.kwad.sdk.core.response.adinfo;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdImageInfo;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.component.ConfigService;
import com.kwad.sdk.service.component.ContextService;
import com.kwad.sdk.utils.CounterStore;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.UrlUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONObject;

public final class AdInfoHelper {
    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    /**
     * Returns a constant decoded at call time from a byte array and key; the result does not
     * depend on any ad data.
     */
    public static String getFixedText() {
        return Base64Decryptor.decodeString(new byte[]{},        89);
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * Reads materialUrl from the first usable video feature; when the list has no such feature it
     * reads the field of the fresh fallback MaterialFeature instead, so callers never get an
     * exception from a missing feature.
     */
    public static String getVideoUrl(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.materialUrl;
    }

    /**
     * Normalized material type 2 (image) takes the duration from the image feature; every other
     * type, including 3 and 8, reads the video feature.
     */
    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature;
        if (getMaterialType(adInfo) == 2) {
            materialFeature = getImageMaterialFeature(adInfo);
        } else {
            materialFeature = getVideoMaterialFeature(adInfo);
        }
        return materialFeature.videoDuration;
    }

    /**
     * Widens to long before multiplying so large second counts cannot overflow int; for example 30
     * seconds becomes 30000 ms.
     */
    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        return ((long) getVideoDurationSeconds(adInfo)) * 1000;
    }

    /**
     * Returns the first list entry whatever its featureType, and that entry may itself be null; a
     * new empty feature is returned only when ListUtils reports the list as empty.
     */
    public static AdInfo.AdMaterialInfo.MaterialFeature getPrimaryMaterialFeature(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> features = adInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(features)) {
            return features.get(0);
        }
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }


    /**
     * Relies on case fall-through to set the search order. Types 2 and 3 search image features
     * (featureType 2), then video features (1), then featureType 3. Type 1 starts at video
     * features, and type 8 searches only featureType 3. Each loop returns the first non-empty
     * firstFrame. No match, or a material type of 0, gives an empty string.
     */
    public static String getVideoFirstFrame(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        switch (materialType) {
            case 3:
            case 2:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // fall through: image materials also try the video and then the type-3 features
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // fall through
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 3 && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * Only the exact value 1 enables third-party download; 0, 2 or any other value counts as
     * unsupported.
     */
    public static boolean isThirdPartyDownloadSupported(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.videoWidth;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.videoHeight;
    }

    /**
     * True only when webUriSourceType is exactly 2; compare getWebUriSourceType, which returns the
     * raw value.
     */
    public static boolean isWebUriSourceSecondary(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    /**
     * Dereferences matrix info, adDataV2, dynamic style and slide info directly; only the angle
     * list itself is annotated as possibly null.
     */
    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    /**
     * Reads videoWidth and videoHeight and counts a square as portrait, so 720x720 gives true.
     * isPortraitVideo instead compares the width and height fields strictly.
     */
    public static boolean isVideoPortrait(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.videoWidth <= materialFeature.videoHeight;
    }

    /**
     * Uses the same fall-through order as getVideoFirstFrame. Each image feature (type 2) offers
     * its materialUrl first and its coverUrl second, both checked before moving on to the next
     * feature. Video and type-3 features offer only coverUrl. Other material types, or no match,
     * give an empty string.
     */
    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        switch (materialType) {
            case 3:
            case 2:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                        return feature.materialUrl;
                    }
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                // fall through: image materials also try the video and then the type-3 features
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                // fall through
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 3 && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                break;
            default:
                break;
        }
        return "";
    }

    /**
     * For types 2 and 3, returns the first non-empty blurBackgroundUrl among the image features.
     * If none is found, and always for type 1, it falls back to the blurBackgroundUrl of the first
     * list entry through getFirstMaterialFeatureOrEmpty. Types 0 and 8 reach the default branch
     * and return an empty string at once.
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        switch (materialType) {
            case 3:
            case 2:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
                        return feature.blurBackgroundUrl;
                    }
                }
                break;
            case 1:
                break;
            default:
                return "";
        }
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getFirstMaterialFeatureOrEmpty(adInfo);
        return materialFeature.blurBackgroundUrl;
    }

    /**
     * Reads the width field, not videoWidth, of the video feature; createVideoPlayInfo uses it as
     * the width when it falls back to the cover image.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.width;
    }

    /**
     * A jump is valid only when all three identifiers are non-empty; a null info object is invalid
     * rather than an error.
     */
    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        if (smallAppJumpInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId) &&
                !TextUtils.isEmpty(smallAppJumpInfo.originId) &&
                !TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl);
    }

    /**
     * Divides the integer score by 10, so 45 becomes 4.5; zero or negative scores give 0 rather
     * than a negative rating.
     */
    public static float getAppScore(@NonNull AdInfo adInfo) {
        int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0.0f;
        } else {
            return (float) appScore / 10.0f;
        }
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }


    /**
     * Maps the raw score into half-star steps with a floor of 3 stars. Anything below 30,
     * including 0 and negatives, gives 3.0. A score of 37 gives 4.0 because it is at least 35 and
     * below 40. A score of 45 or more gives 5.0.
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        float appScore = adInfo.adBaseInfo.appScore;
        if (appScore < 30) {
            return 3.0f;
        } else if (appScore < 35) {
            return 3.5f;
        } else if (appScore < 40) {
            return 4.0f;
        } else if (appScore < 45) {
            return 4.5f;
        } else {
            return 5.0f;
        }
    }

    /**
     * Falls back to a decoded constant when StringUtils.isNullString rejects the server
     * description.
     */
    public static String getAdSourceDescription(AdInfo adInfo) {
        if (StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return StringDecoder.decryptString(new byte[]{},        237);
        } else {
            return adInfo.adBaseInfo.adSourceDescription;
        }
    }


    /**
     * A null adInfo gets one decoded constant. Otherwise a non-empty server description wins, and
     * failing that the choice between two more decoded constants depends on whether the
     * interaction type is 1.
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        if (adInfo == null) {
            return Base64Decryptor.decodeString(new byte[]{},            231);
        }
        final String adActionDescription = adInfo.adBaseInfo.adActionDescription;
        if (!TextUtils.isEmpty(adActionDescription)) {
            return adActionDescription;
        }
        return isPrimaryInteraction(adInfo) ? Base64Decryptor.decodeString(new byte[]{},                171) : StringDecoder.decryptString(new byte[]{},                200);
    }

    /**
     * Interaction type 1 arises only from adOperationType 1 (see getInteractionType). Many getters
     * below branch on this check to choose between app-style and other wording or behavior.
     */
    public static boolean isPrimaryInteraction(@NonNull AdInfo adInfo) {
        return getInteractionType(adInfo) == 1;
    }


    /**
     * Both the style switch and a non-empty interactive template id are needed; a template without
     * the switch, or the switch without a template, gives false.
     */
    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        return (adInfo.adStyleConfInfo.rewardVideoInteractSwitch) && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }


    /**
     * An empty or null template id means no templated task. isLandingPageEnabled uses this check
     * together with the task type.
     */
    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }


    /**
     * Needs a compliance block, interaction type 1 and titleBarTextSwitch equal to 1. The null
     * test comes first in the && chain, so the switch is read only when the block exists.
     */
    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        return adInfo.downloadSafeInfo.complianceInfo != null &&
                (isPrimaryInteraction(adInfo) &&
                        (adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1));
    }


    /**
     * Normalizes adOperationType: 1 and 2 pass through unchanged, and every other value, including
     * 0 and negatives, maps to 0.
     */
    public static int getInteractionType(@NonNull AdInfo adInfo) {
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return 0;
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    /**
     * Takes a Context from the ContextService when one is registered and passes null otherwise. An
     * empty h5Url returns an empty string before any processing. Otherwise UrlUtils.processUrl
     * receives the raw URL and the client proofread-time flag.
     */
    public static String getH5Url(@NonNull AdInfo adInfo) {
        final ContextService config = ServiceProvider.get(ContextService.class);
        Context context = config == null ? null : config.getContext();

        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return UrlUtils.processUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    /**
     * Returns the first non-null feature with featureType 2 and a non-empty materialUrl. When none
     * matches it logs a warning and returns a new MaterialFeature, so callers can read fields
     * without a null check.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            // Skips null list entries; the condition is equivalent to feature == null.
            if (feature != null == false) {
                continue;
            }
            if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        Logger2.w(StringDecoder.decryptString(new byte[]{},        118), Base64Decryptor.decodeString(new byte[]{},        141));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }


    /**
     * Video counterpart of getImageMaterialFeature: it matches featureType 1 and has the same
     * non-null fallback and warning.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null == false) {
                continue;
            }
            if (feature.featureType == 1 && !TextUtils.isEmpty(feature.materialUrl)) {
                return feature;
            }
        }
        Logger2.w(StringDecoder.decryptString(new byte[]{},        17), StringDecoder.decryptString(new byte[]{},        112));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * Takes the video feature only for normalized type 1 and the image feature otherwise, then
     * requires height strictly greater than width, so 500x500 is not portrait.
     */
    public static boolean isPortraitMaterial(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature;
        if (isVideoMaterial(adInfo)) {
            feature = getVideoMaterialFeature(adInfo);
        } else {
            feature = getImageMaterialFeature(adInfo);
        }
        return feature.height > feature.width;
    }

    /**
     * Unlike getPrimaryMaterialFeature, this also replaces a null first entry with a new feature.
     * It calls size() on the list directly instead of going through ListUtils.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeatureOrEmpty(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures = adInfo.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = materialFeatures.size() > 0 ? materialFeatures.get(0) : null;
        if (materialFeature == null) {
            materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
        }

        return materialFeature;
    }

    /**
     * Always reads the video feature, whatever the material type, and compares its height and
     * width fields strictly.
     */
    public static boolean isPortraitVideo(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        return feature.height > feature.width;
    }


    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }


    /**
     * Height counterpart of getMaterialWidth, read from the video feature's height field; it is
     * used only for the cover fallback.
     */
    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.height;
    }


    /**
     * Reads photoId from the video feature, or from the fresh fallback when the list has no usable
     * video feature.
     */
    public static long getPhotoId(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.photoId;
    }


    /**
     * A decoded default covers both a null adInfo and an empty server label.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return StringDecoder.decryptString(new byte[]{},        213);
        }
        return adInfo.adBaseInfo.openAppLabel;
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    /**
     * Widens before scaling, the same as the other millisecond getters; 5 seconds becomes 5000.
     */
    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        return ((long) getSkipShowTime(adInfo)) * 1000;
    }

    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        return ((long) getRewardTime(adInfo)) * 1000;
    }

    /**
     * When the style config is missing, logs a warning and returns 1, which
     * isRewardSkipConfirmEnabled treats as enabled.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger2.w(Base64Decryptor.decodeString(new byte[]{},        217), StringDecoder.decryptString(new byte[]{},        210));
        return 1;
    }

    /**
     * Both nativeAdInfo and shakeInfo must be present; otherwise it logs and reports shake as
     * disabled. adStyleConfInfo itself is read without a check.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null
                && adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
        }
        Logger2.w(Base64Decryptor.decodeString(new byte[]{},        222), StringDecoder.decryptString(new byte[]{},        90));
        return false;
    }

    /**
     * When nativeAdInfo is missing, logs a warning and returns the default acceleration 2.
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo.nativeAdInfo != null) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }
        Logger2.w(Base64Decryptor.decodeString(new byte[]{},        217), StringDecoder.decryptString(new byte[]{},        78));
        return 2;
    }

    /**
     * Any switch value other than 0 counts as enabled, including negatives and the fallback 1.
     */
    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    /**
     * Converts the configured seconds to ms, so 3 becomes 3000. A missing style config logs a
     * warning and uses 5000 ms.
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return ((long) adInfo.adStyleConfInfo.fullScreenSkipShowTime) * 1000;
        }
        Logger2.w(Base64Decryptor.decodeString(new byte[]{},        118), Base64Decryptor.decodeString(new byte[]{},        192));
        return 5000;
    }

    /**
     * Missing style config means no close delay (0 ms) after a warning; otherwise the configured
     * seconds are widened and scaled.
     */
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return ((long) adInfo.adStyleConfInfo.closeDelaySeconds) * 1000;
        }
        Logger2.w(Base64Decryptor.decodeString(new byte[]{},        133), StringDecoder.decryptString(new byte[]{},        39));
        return 0;
    }

    public static int getShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * Same seconds-to-ms rule as getCloseDelayMs, with 0 ms when the style config is absent.
     */
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return ((long) adInfo.adStyleConfInfo.playableCloseSeconds) * 1000;
        }
        Logger2.w(Base64Decryptor.decodeString(new byte[]{},        127), StringDecoder.decryptString(new byte[]{},        193));
        return 0;
    }


    /**
     * Landing pages are offered only for interaction types other than 1, and only when
     * isLandingPageEnabled also holds.
     */
    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        return !isPrimaryInteraction(adInfo) && isLandingPageEnabled(adInfo);
    }

    /**
     * Requires showLandingPage to be 1, no templated reward task of type 1, and no extra click
     * reward. With showLandingPage 1, a task template and taskType 1, the result is false. The
     * same ad with taskType 2 gives true, provided extra click reward is off.
     */
    public static boolean isLandingPageEnabled(@NonNull AdInfo adInfo) {
        return (adInfo.adRewardInfo.showLandingPage == 1) && ((!hasRewardTaskTemplate(adInfo)) || (getRewardTaskType(adInfo) != 1)) && !isExtraClickRewardEnabled(adInfo);
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    /**
     * Null-safe at both levels: a missing adInfo or adBaseInfo gives null rather than throwing.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        return adInfo != null && adInfo.adBaseInfo != null ? adInfo.adBaseInfo.appPackageName : null;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * When ignoreInstalled is true, interaction type 1 rules this out. The AB flag must be
     * non-zero, and the processed URL from getH5Url must pass StringUtils.isNullString.
     */
    public static boolean shouldShowVideoAtH5(@NonNull AdInfo adInfo, boolean ignoreInstalled) {
        return (!ignoreInstalled || !isPrimaryInteraction(adInfo)) &&
                adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0 && !StringUtils.isNullString(getH5Url(adInfo));
    }


    /**
     * Buckets the raw status: 0 gives 1, 1 to 4 give 2, 8 gives 3, and anything else or a null
     * adInfo gives 0. For example status 3 yields 2 and status 5 yields 0.
     */
    public static int getStatusType(AdInfo adInfo) {
        int statusType = 0;
        if (adInfo == null) {
            return statusType;
        }
        int status = adInfo.status;
        if (status == 0) {
            statusType = 1;
        } else if (1 == status || 2 == status || 3 == status || 4 == status) {
            statusType = 2;
        } else if (8 == status) {
            statusType = 3;
        }
        return statusType;
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    /**
     * This getter and the ones like it below return null only for a null adInfo. The nested block
     * (adBaseInfo or downloadSafeInfo) is read directly.
     */
    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.corporationName;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.permissionInfo;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPermissionInfoUrl;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfo;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfoUrl;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPrivacyUrl;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.appVersion;
        } else {
            return null;
        }
    }

    /**
     * A null adInfo reports a size of 0 instead of throwing.
     */
    public static long getPackageSize(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.packageSize;
        } else {
            return 0L;
        }
    }

    /**
     * Needs three things: a playable URL that stays non-empty after trimming, a style block, and a
     * declared orientation that fits the device's current orientation. A URL made only of spaces
     * fails.
     */
    public static boolean isPlayableAvailable(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            String url = adInfo.adConversionInfo.playableUrl;
            boolean hasPlayableStyle = url != null
                    && adInfo.adConversionInfo.playableStyleInfo != null
                    && !TextUtils.isEmpty(url.trim());
            return isPlayableOrientationMatch(adInfo) && hasPlayableStyle;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 when adInfo or its conversion info is missing, the same default as
     * getPlayableDeeplinkLimitedTimeMs.
     */
    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
        } else {
            return 0L;
        }
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
        } else {
            return 0L;
        }
    }

    /**
     * Orientation 0 fits both device orientations, 1 fits only portrait and 2 fits only landscape.
     * Missing style info never matches, because both helpers return false.
     */
    public static boolean isPlayableOrientationMatch(AdInfo adInfo) {
        return DeviceUtil.isOrientationPortrait() ? isPlayablePortrait(adInfo) : isPlayableLandscape(adInfo);
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            int orientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
            return orientation == 0 || orientation == 2;
        } else {
            return false;
        }
    }

    private static boolean isPlayablePortrait(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null && adInfo.adConversionInfo.playableStyleInfo != null) {
            int orientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
            return orientation == 0 || orientation == 1;
        } else {
            return false;
        }
    }

    /**
     * Returns the raw playable URL without trimming or processing, unlike the check in
     * isPlayableAvailable.
     */
    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.playableUrl;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrl;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrlInfo;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        if (adInfo != null && adInfo.serverExt != null) {
            return adInfo.serverExt;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.adExt;
        } else {
            return null;
        }
    }

    /**
     * Reads fullScreenVideoInfo directly; a missing block is not guarded here.
     */
    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    // Without the reward video's end card the page closes once the reward is settled.
    public static boolean isCloseOnReward(AdInfo adInfo) {
        return !isRewardVideoEndCardEnabled(adInfo);
    }

    /**
     * Sound is on only for videoSoundType 2 on banners; a missing adInfo or banner block means
     * muted.
     */
    public static boolean isBannerVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoSoundType == 2;
    }

    /**
     * Auto-play types 0 and 1 count as enabled, and type 2 is reported by isBannerAutoPlayAlways,
     * so the two checks never both return true.
     */
    public static boolean isBannerVideoAutoPlayEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.adBannerInfo != null) {
            int autoPlayType = adInfo.adBannerInfo.videoAutoPlayType;
            return autoPlayType == 1 || autoPlayType == 0;
        } else {
            return false;
        }
    }

    public static boolean isBannerAutoPlayAlways(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoAutoPlayType == 2;
    }

    /**
     * For normalized types 2 and 3, collects every non-empty image materialUrl in list order.
     * Other types get an empty list. A new list is built on each call, so callers may modify it.
     */
    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        final List<String> imageUrls = new ArrayList<>();

        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                        imageUrls.add(feature.materialUrl);
                    }
                }
                break;
            default:
                break;
        }

        return imageUrls;
    }

    /**
     * Video material returns the video URL in place of an image. Otherwise it returns the first
     * image URL, or an empty string when there is none.
     */
    @NonNull
    public static String getMainImageUrl(@NonNull AdInfo adInfo) {
        if (isVideoMaterial(adInfo)) {
            return getVideoUrl(adInfo);
        }
        List<String> imageUrls = getImageUrls(adInfo);
        String mainImageUrl = imageUrls.size() > 0 ? imageUrls.get(0) : "";
        return mainImageUrl;
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    /**
     * True whenever a matching image feature exists. For the fallback, the result depends on the
     * featureType a new MaterialFeature carries.
     */
    public static boolean isImageFeature(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getImageMaterialFeature(adInfo);

        return feature.featureType == 2;
    }

    /**
     * Maps raw material types to the codes used across this class: 1 and 2 pass through, raw 5
     * becomes 3, 8 stays 8, and every other value becomes 0, which the switch statements here send
     * to their default branch.
     */
    public static int getMaterialType(AdInfo adInfo) {
        int materialType = 0;
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                materialType = 1;
                break;
            case 2:
                materialType = 2;
                break;
            case 5:
                materialType = 3;
                break;
            case 8:
                materialType = 8;
                break;
            default:
                break;
        }
        return materialType;
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    /**
     * Falls back to card type 7 when either the draw info or its live type info is missing.
     */
    public static int getLiveActionBarCardType(AdInfo adInfo) {
        return adInfo.adDrawInfo != null && adInfo.adDrawInfo.liveTypeInfo != null ? adInfo.adDrawInfo.liveTypeInfo.actionbarCardType : 7;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    /**
     * Tests the raw materialType, whereas isVideoMaterial tests the normalized code; the two agree
     * because raw 1 maps to 1.
     */
    public static boolean isMaterialVideo(AdInfo adInfo) {
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean needsDeeplinkReplacement(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    public static boolean isInterceptH5JumpAppMarket(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    public static int getInterceptH5JumpTimeOut(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    public static boolean isSupportKeepPlaying(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    /**
     * Parses the config string as a JSON object. Any exception while parsing gives false, and an
     * empty object also gives false.
     */
    public static boolean hasVideoPlayedNSConfig(AdInfo adInfo) {
        try {
            JSONObject videoPlayedNSConfigJson = new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig);
            return videoPlayedNSConfigJson.length() != 0;
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Nullable
    public static List<Integer> getVideoPlayedNSList(@NonNull AdInfo adInfo) {
        // Splits on a decoded separator. A non-numeric item throws and ends the loop, keeping the
        // values parsed before it: items 5, x, 7 give [5].
        final String videoPlayedNSString = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> result = new ArrayList<>();

        if (!TextUtils.isEmpty(videoPlayedNSString)) {
            try {
                final String[] items = videoPlayedNSString.split(
                        StringDecoder.decryptString(new byte[]{44},        24));
                for (String s : items) {
                    // Zero and negative entries are dropped without logging.
                    int value = Integer.parseInt(s);
                    if (value > 0) {
                        result.add(value);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }
        // An empty result, whether from missing input, parse failure or only non-positive values,
        // becomes the single default of 3.
        if (result.isEmpty()) {
            result.add(3);
        }
        return result;
    }

    /**
     * Starts from the defaults {3, 3, 3}. An empty parameter, or fewer than three items, keeps all
     * defaults. A non-integer item stops parsing, so earlier slots keep their parsed values and
     * later slots stay 3. Items beyond the third are ignored.
     */
    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int[] times = new int[]{3, 3, 3};
        final String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimes)) {
            return times;
        }
        try {
            final String[] items = drawActionBarTimes.split(Base64Decryptor.decodeString(new byte[]{},                183));

            if (items.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(items[0]);
            times[1] = Integer.parseInt(items[1]);
            times[2] = Integer.parseInt(items[2]);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }

        return times;
    }

    /**
     * A non-positive first time, whether parsed or not, becomes 3.
     */
    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        int[] actionBarTimes = getDrawActionBarTimes(adInfo);
        return (actionBarTimes[0] > 0) ? actionBarTimes[0] : 3;
    }

    /**
     * Cumulative: the first time plus the second interval, with a non-positive interval replaced
     * by 3. Parameters 2, 0, 4 give 2 + 3 = 5. The parameter string is parsed again on every call.
     */
    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int[] actionBarTimes = getDrawActionBarTimes(adInfo);
        int dTime = (actionBarTimes[1] > 0) ? actionBarTimes[1] : 3;
        return getDrawActionBarFirstTime(adInfo) + dTime;
    }

    /**
     * Adds the third interval to the second time, so parameters 2, 0, 4 give 5 + 4 = 9.
     */
    public static int getDrawActionBarThirdTime(@NonNull AdInfo adInfo) {
        int[] actionBarTimes = getDrawActionBarTimes(adInfo);
        int dTime = (actionBarTimes[2] > 0) ? actionBarTimes[2] : 3;
        return getDrawActionBarSecondTime(adInfo) + dTime;
    }


    /**
     * Prefers the first frame with the video's videoWidth and videoHeight. If the frame URL fails
     * either StringUtils check, or either size is 0, it switches to getCoverUrl with the width and
     * height fields of the video feature and sets isCover. Everything is then logged at debug
     * level.
     */
    @NonNull
    public static AdImageInfo createVideoPlayInfo(@NonNull AdInfo adInfo) {
        String url = getVideoFirstFrame(adInfo);
        int width = getVideoWidth(adInfo);
        int height = getVideoHeight(adInfo);
        boolean isCover = false;
        // Fall back to the cover image when the first frame or the video size is missing
        if (StringUtils.isNullString(url) || StringUtils.isInvalid(url) || width == 0 || height == 0) {
            url = getCoverUrl(adInfo);
            width = getMaterialWidth(adInfo);
            height = getMaterialHeight(adInfo);
            isCover = true;
        }

        // Builds the debug message from decoded text, the chosen URL and the cover flag; logging
        // does not affect the returned AdImageInfo.
        String logTag = StringDecoder.decryptString(new byte[]{},        255);
        StringBuilder builder = new StringBuilder(StringDecoder.decryptString(new byte[]{},        63));
        builder.append(url);
        StringBuilderHelper.appendWithFlag(new byte[]{},        44, builder, isCover);
        Logger2.d(logTag, builder.append(Base64Decryptor.decodeString(new byte[]{},        221)).toString());
        return new AdImageInfo(url, width, height, true, isCover);
    }


    /**
     * A non-empty server tip wins; otherwise a decoded constant is returned.
     */
    public static String getWebPageTipbarText(AdInfo adInfo) {
        String text = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(text)) {
            return text;
        }

        return Base64Decryptor.decodeString(new byte[]{},        107);
    }


    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    /**
     * Interaction type 1 reads the compliance block, and every other type reads the un-download
     * region config. Either block missing gives -1.
     */
    public static int getMaterialJumpType(AdInfo adInfo) {
        if (isPrimaryInteraction(adInfo)) {
            return (adInfo.downloadSafeInfo.complianceInfo == null) ? -1 : adInfo.downloadSafeInfo.complianceInfo.materialJumpType;
        }
        return (adInfo.unDownloadConf.unDownloadRegionConf == null) ? -1 : adInfo.unDownloadConf.unDownloadRegionConf.materialJumpType;
    }


    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }


    /**
     * Skip types 2 and 3 are skippable here; isSplashSkipAllowed accepts types 0 and 2 instead, so
     * only type 2 satisfies both.
     */
    public static boolean isSplashSkippable(@NonNull AdInfo adInfo) {
        int skipType = adInfo.adSplashInfo.skipType;

        return skipType == 2 ||
                skipType == 3;
    }

    /**
     * A negative skipSecond rules skipping out before the type is considered.
     */
    public static boolean isSplashSkipAllowed(@Nullable AdInfo adInfo) {
        if (!hasSkipSecond(adInfo)) {
            return false;
        }
        final int skipType = adInfo.adSplashInfo.skipType;
        return (skipType == 0 ||
                skipType == 2);
    }

    /**
     * Zero counts as a configured skip second; only negative values mean none.
     */
    public static boolean hasSkipSecond(@Nullable AdInfo adInfo) {
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    /**
     * Needs countdownShow to be exactly 1; a missing adInfo or splash block gives false.
     */
    public static boolean isCountdownShow(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    /**
     * Values outside (0, 1] use the fallback. Valid values are scaled and truncated, so 0.5 gives
     * 50 and 1 gives 100.
     */
    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        final double impressionLimitSize = adInfo.adSplashInfo.impressionLimitSize;
        double size = (impressionLimitSize <= 0 || impressionLimitSize > 1) ? 0.7f : impressionLimitSize;
        int percent = (int) (size * 100);

        return percent;
    }


    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.downloadSafeInfo != null) {
            return adInfo.downloadSafeInfo.downloadPauseEnable;
        } else {
            return false;
        }
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    @Deprecated
    public static boolean isInnerAdTypeThree(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    @Deprecated
    public static boolean isInnerAdTypeOne(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }


    /**
     * Below 200 fans it returns null so that no count is shown. From 200 to 9999 the number is
     * printed as is. From 10000 up, the count is divided by 10000, formatted with a decoded
     * DecimalFormat pattern, and given a decoded suffix; 12345 formats the value 1.2345.
     */
    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        String fansCountDesc = null;
        final int fansCount = adInfo.advertiserInfo.fansCount;
        if (fansCount >= 200 && fansCount < 10000) {
            fansCountDesc = String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decryptString(new byte[]{},            208));
            StringBuilder builder = new StringBuilder().append(decimalFormat.format((double) fansCount / 10000.0d));
            fansCountDesc = StringBuilderHelper.appendAndBuild(new byte[]{61},            61, builder);
        }

        return fansCountDesc;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    @Deprecated
    public static boolean isInnerAdTypeFourOrFive(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 4 || adInfo.adStyleConfInfo.innerAdType == 5;
    }

    /**
     * isLiveAd and getInstallAppLabel use this check alongside isUniverseLive.
     */
    @Deprecated
    public static boolean isInnerAdTypeSeven(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }


    /**
     * Needs universeLiveType 1 and a non-zero advertiser user id; a zero id disqualifies the ad
     * even with the right type.
     */
    public static boolean isUniverseLive(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0;
    }


    public static boolean isLiveAd(@NonNull AdInfo adInfo) {
        return isUniverseLive(adInfo) || isInnerAdTypeSeven(adInfo);
    }

    /**
     * Unlike getH5Url, there is no early return for an empty URL; the raw deeplink always goes
     * through UrlUtils.processUrl, with a null Context when no ContextService is registered.
     */
    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        final ContextService config = ServiceProvider.get(ContextService.class);
        Context context = (config == null) ? null : config.getContext();

        return UrlUtils.processUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static String getAppLaunchUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appLaunchUrl;
    }

    public static boolean isLaunchDisabled(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.disableAppLaunch;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    /**
     * Extra click rewards apply only to interaction types other than 1, and only when the base
     * info flag is set.
     */
    public static boolean isExtraClickRewardEnabled(@NonNull AdInfo adInfo) {
        return !isPrimaryInteraction(adInfo) && adInfo.adBaseInfo.extraClickReward;
    }


    /**
     * Compares both values in ms: a 15 s reward time and a 30 s video give 15000 < 30000, so the
     * reward is reached before the video ends.
     */
    public static boolean isExtraRewardPending(@NonNull AdInfo adInfo) {
        return isExtraClickRewardEnabled(adInfo) && (getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo));
    }

    /**
     * A missing template id is logged at debug level before returning false.
     */
    public static boolean hasPushTemplate(@NonNull AdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger2.d(Base64Decryptor.decodeString(new byte[]{},            25), Base64Decryptor.decodeString(new byte[]{},            178));
            return false;
        }
        return true;
    }

    /**
     * Feed sound is on for videoSoundType 2, while draw sound below is on for type 1, so the two
     * blocks use different codes.
     */
    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoSoundType == 2;
    }

    public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adDrawInfo != null && adInfo.adDrawInfo.videoSoundType == 1;
    }

    /**
     * Feed auto-play types 0 and 1 count as enabled, 2 is reported by isFeedVideoAutoPlayAlways
     * and 3 by isFeedVideoAutoPlayWifi; the three checks are mutually exclusive.
     */
    public static boolean isFeedVideoAutoPlayEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.adFeedInfo != null) {
            int autoPlayType = adInfo.adFeedInfo.videoAutoPlayType;
            return autoPlayType == 1 || autoPlayType == 0;
        } else {
            return false;
        }
    }

    public static boolean isFeedVideoAutoPlayAlways(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    public static boolean isFeedVideoAutoPlayWifi(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    /**
     * A global disable from ConfigService wins first. With no service registered, the per-ad
     * checks decide: a non-empty processed H5 URL and enableAdBrowse equal to 1.
     */
    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        final ConfigService configService = ServiceProvider.get(ConfigService.class);
        if (configService != null && configService.isAdBrowseDisabled()) {
            return false;
        }
        return !TextUtils.isEmpty(getH5Url(adInfo)) && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    /**
     * Falls back to a decoded constant when the server reward description is empty.
     */
    @NonNull
    public static String getAdBrowseRewardDescription(@NonNull AdInfo adInfo) {
        final String rewardDesc = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        return TextUtils.isEmpty(rewardDesc) ? StringDecoder.decryptString(new byte[]{},        156) : rewardDesc;
    }

    /**
     * This getter and the two after it return 0 for a null adInfo; adStyleConfInfo is read
     * directly otherwise.
     */
    public static int getActionBarType(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adStyleConfInfo.confirmCardType;
    }

    /**
     * Needs adInfo, adBaseInfo and apiExpParam all present and the switch set; any missing level
     * gives false.
     */
    public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.adBaseInfo != null) {
            AdInfo.H5Config config = adInfo.adBaseInfo.apiExpParam;
            return config != null && config.deeplinkOptimizeSwitch;
        } else {
            return false;
        }
    }

    /**
     * The branch order matters. Ad style 2 that is neither inner type 7 nor universe live gets one
     * decoded constant. A null template gets a second. Any other template gets its own
     * installAppLabel, or a third constant when that label is empty. The first condition tests
     * adTemplate for null before using it, so a null template reaches the second branch.
     */
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.mAdScene != null && adTemplate.mAdScene.getAdStyle() == 2 && !isInnerAdTypeSeven(AdInfoHelper2.getAdInfo(adTemplate)) && !isUniverseLive(AdInfoHelper2.getAdInfo(adTemplate))) {
            return StringDecoder.decryptString(new byte[]{},            93);
        } else if (adTemplate == null) {
            return StringDecoder.decryptString(new byte[]{},            182);
        } else {
            AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
            return TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel) ? Base64Decryptor.decodeString(new byte[]{},            63) : adInfo.adBaseInfo.installAppLabel;
        }
    }

    /**
     * Resolves the AdInfo through AdInfoHelper2.getAdInfo and reads the switch with no checks on
     * the nested blocks.
     */
    public static boolean isAggregateMiddlePageShowPath(AdTemplate adTemplate) {
        return AdInfoHelper2.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        return AdInfoHelper2.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    /**
     * The app icon is used only for interaction type 1 with a non-empty icon; every other case
     * returns the advertiser portrait URL.
     */
    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        return TextUtils.isEmpty(appIconUrl) || !isPrimaryInteraction(adInfo) ? adInfo.advertiserInfo.portraitUrl : appIconUrl;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    /**
     * Normalizes a token that StringUtils.isNullString rejects to an empty string, so callers can
     * concatenate it safely.
     */
    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        return StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken) ? "" : adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    /**
     * Starts from a decoded default and replaces it only with a non-empty splash skipTips.
     */
    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        String skipTips = StringDecoder.decryptString(new byte[]{},        124);

        if (adInfo != null && adInfo.adSplashInfo != null) {
            String splashSkipTips = adInfo.adSplashInfo.skipTips;
            if (splashSkipTips != null && !TextUtils.isEmpty(splashSkipTips)) {
                skipTips = adInfo.adSplashInfo.skipTips;
            }
        }

        return skipTips;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isSplashEndCardCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    /**
     * Returns the raw retain-window settings with no defaults; this getter and the three after it
     * read adInsertScreenInfo directly.
     */
    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    /**
     * A disabled push switch returns false at once, without logging. With no recorded show time (0
     * or less) the push is allowed. Otherwise the interval is converted to ms and compared with
     * the elapsed time: a show 10 minutes ago with the default gives 600000, which is not greater
     * than 900000, so false.
     */
    public static boolean shouldShowPushAd(@NonNull AdInfo adInfo) {
        boolean showPush = false;
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }
        long lastShowTime = CounterStore.getLastPushShowTime();
        if (lastShowTime > 0) {
            // Interval in seconds, 900 when not configured
            long pushInterval =
                    adInfo.adStyleConfInfo.adPushIntervalTime > 0 ? adInfo.adStyleConfInfo.adPushIntervalTime : 900;
            pushInterval *= 1000;

            showPush = (System.currentTimeMillis() - lastShowTime > pushInterval);
        } else {
            showPush = true;
        }
        // Logs the decision with a decoded tag before returning it; the log call does not change
        // the result.
        String logTag = Base64Decryptor.decodeString(new byte[]{},        72);
        StringBuilderHelper.appendFlagAndLog(new StringBuilder(StringDecoder.decryptString(new byte[]{},        23)), showPush, logTag);
        return showPush;
    }

    /**
     * Multiplies in int arithmetic and returns int, unlike the widened long getters; 5 gives 5000.
     */
    public static int getAdPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * Needs a universe live ad, a non-empty live URL from AdRewardChecker, and the
     * native-for-outer-live style flag off.
     */
    public static boolean isLiveAdJumpable(@NonNull AdInfo adInfo) {
        return isUniverseLive(adInfo) && !TextUtils.isEmpty(AdRewardChecker.getLiveUrl(adInfo)) &&
                !isNativeForOuterLiveAd(adInfo);
    }

    private static boolean isNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    /**
     * Widens the configured advance to long with no unit conversion; getFraudVerifyAdvanceMs does
     * the same for its field.
     */
    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return ((long) adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs);
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return ((long) adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
    }

    /**
     * Fills a KSAdInfoData from KSAdInfoData.obtain through chained setters, reusing the getters
     * above. The creative id is set separately inside a try, so a failure there still returns the
     * object with every other field set.
     */
    public static KSAdInfoData buildKsAdInfoData(AdInfo adInfo) {
        KSAdInfoData ksAdInfoData = KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getVideoUrl(adInfo))
                .setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAppIconOrPortraitUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverImageUrl(adInfo))
                .setInteractionType(getInteractionType(adInfo));
        try {
            ksAdInfoData.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable ignore) {

        }
        return ksAdInfoData;
    }

    /**
     * Same selection as getImageUrls: non-empty image materialUrls for normalized types 2 and 3,
     * and an empty list otherwise.
     */
    private static List<String> getImageList(AdInfo adInfo) {
        final List<String> imageUrls = new ArrayList<>();

        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2 && !TextUtils.isEmpty(feature.materialUrl)) {
                        imageUrls.add(feature.materialUrl);
                    }
                }
                break;
            default:
                break;
        }

        return imageUrls;
    }

    /**
     * Returns null rather than an empty string when the video feature, or its fallback, has no
     * cover URL.
     */
    private static String getVideoCoverImageUrl(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
            return materialFeature.coverUrl;
        }
        return null;
    }

    public static String getMediaSmallAppId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    /**
     * Delegates to formatIntWithPattern with a decoded pattern.
     */
    @Deprecated
    public static String formatInt(int value) {
        return formatIntWithPattern(value, Base64Decryptor.decodeString(new byte[]{},        57));
    }

    /**
     * Places the number after a decoded prefix, then StringBuilderHelper.appendAndBuild appends
     * the remaining decoded part and builds the string.
     */
    public static String decorateInt(int value) {
        StringBuilder builder = new StringBuilder(Base64Decryptor.decodeString(new byte[]{},        7))
                .append(value);
        return StringBuilderHelper.appendAndBuild(new byte[]{-25},        33, builder);
    }

    /**
     * Returns 0 for a null argument despite the annotation; getIndustryFirstLevelId and
     * getWebUriSourceType follow the same rule.
     */
    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.ocpcActionType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.industryFirstLevelId;
    }

    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adConversionInfo.webUriSourceType;
    }

    public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    public static boolean isSupportCarousel(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    /**
     * Checks each level for null and reads styleComponentFlag. A missing level, or any thrown
     * exception such as one from a null adInfo, gives false.
     */
    public static boolean isStyleComponentEnabled(AdInfo adInfo) {
        try {
            AdMatrixInfo adMatrixInfo = adInfo.adMatrixInfo;
            if (adMatrixInfo != null &&
                    adMatrixInfo.adDataV2 != null) {
                AdMatrixInfo.AdDataV2 adDataV2 = adMatrixInfo.adDataV2;
                if (adDataV2.styleComponentInfo != null) {
                    AdMatrixInfo.StyleComponentInfo componentInfo = adDataV2.styleComponentInfo;
                    return componentInfo.styleComponentFlag;
                }
            }
        } catch (Throwable ignore) {
            return false;
        }
        return false;
    }

    /**
     * Builds JSON with the play card and end card page ids, using 0 for a missing card: a play
     * card with pageId 12 and no end card gives 12 and 0. A missing level or any exception gives
     * an empty string.
     */
    public static String getComponentParamJson(AdInfo adInfo) {
        try {
            AdMatrixInfo adMatrixInfo = adInfo.adMatrixInfo;
            if (adMatrixInfo != null) {
                AdMatrixInfo.AdDataV2 adDataV2 = adMatrixInfo.adDataV2;
                if (adDataV2 != null) {
                    AdMatrixInfo.StyleComponentInfo componentInfo = adDataV2.styleComponentInfo;
                    if (componentInfo != null) {
                        long pageId = componentInfo.playCardInfo != null ? componentInfo.playCardInfo.pageId : 0L;
                        long endCardPageId = componentInfo.endCardInfo != null ? componentInfo.endCardInfo.pageId : 0L;
                        return AdMatrixInfo.ComponentParam.obtain()
                                .setPageId(pageId)
                                .setEndCardPageId(endCardPageId).toJson().toString();
                    }
                }
            }
        } catch (Throwable ignore) {

        }
        return "";

    }

    public static boolean isKsUaPattern(AdInfo adInfo) {
        return adInfo.ksUaPattern;
    }

    public static boolean isUnionMark(AdInfo adInfo) {
        return adInfo.unionMark;
    }

    /**
     * A null pattern is replaced by a decoded default. String.format throws when the pattern's
     * specifier does not accept an int.
     */
    public static String formatIntWithPattern(int value, String pattern) {
        return String.format((null == pattern ? StringDecoder.decryptString(new byte[]{},        137) : pattern), value);
    }

    /**
     * Falls back to a decoded constant when the real app name is empty or null.
     */
    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        final String realAppName = getRealAppName(adInfo);
        return TextUtils.isEmpty(realAppName) ? StringDecoder.decryptString(new byte[]{},        122) : realAppName;
    }

    @NonNull
    public static String getAdvertiserRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }


    /**
     * Tests the derivative material type, not the main materialType; only values 6 and 2 match.
     */
    public static boolean isDerivativeMaterialMatch(@NonNull AdInfo adInfo) {
        final int materialType = adInfo.adMaterialInfo.derivativeMaterialType;
        return materialType == 6 || materialType == 2;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }

        return adInfo.adBaseInfo.campaignType;
    }

    /**
     * Places the fans count text inside a decoded format string and colors it. Returns null when
     * there is no count text (fewer than 200 fans) or when the formatted string does not contain
     * it. indexOf colors the first occurrence, so if the same digits appear earlier in the format,
     * that earlier spot is colored.
     */
    @Nullable
    public static SpannableString createColoredFansCount(AdInfo adInfo, @ColorInt int color) {
        String numberText = getFansCountText(adInfo);
        if (numberText == null) {
            return null;
        }

        String completeText = String.format(Base64Decryptor.decodeString(new byte[]{},        207), numberText);
        int startIndex = completeText.indexOf(numberText);
        if (startIndex < 0) {
            return null;
        }

        SpannableString spannable = new SpannableString(completeText);
        spannable.setSpan(
                new ForegroundColorSpan(color),
                startIndex,
                startIndex + numberText.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );

        return spannable;
    }


    /**
     * Needs a non-empty reservation from AdRewardChecker and innerAdType exactly 2; a null
     * reservation gives false before the style is read.
     */
    @Deprecated
    public static boolean isMerchantLiveReserved(@NonNull AdTemplate adTemplate) {
        final AdInfo info = AdInfoHelper2.getAdInfo(adTemplate);
        AdMatrixInfo.MerchantLiveReservationInfo reservationInfo = AdRewardChecker.getMerchantLiveReservationInfo(adTemplate);
        return reservationInfo != null && !reservationInfo.isEmpty() && info.adStyleConfInfo.innerAdType == 2;
    }


    /**
     * Uses the app name for interaction type 1 and the product name otherwise. An empty choice
     * falls back to the advertiser's raw user name, and if that is also empty, to a decoded
     * constant.
     */
    @NonNull
    public static String getDisplayName(@NonNull AdInfo adInfo) {
        String displayName = isPrimaryInteraction(adInfo) ?
                getAppName(adInfo) :
                getProductName(adInfo);

        if (TextUtils.isEmpty(displayName)) {
            displayName = adInfo.advertiserInfo.rawUserName;
        }

        return TextUtils.isEmpty(displayName) ?
                StringDecoder.decryptString(new byte[]{},                168) : displayName;
    }

}
