/*
 * Parses up to three optional media parts from sub-objects of a JSON object: two of one type and
 * one playback-style part of another type. toJson writes them back out. Static accessors take an
 * AdModel, look up the VideoMeta attached to it, and pick each value from AdConfig3 when
 * LiveMetricsUtils.isPreloadEnabled holds, from the playback part when VideoUtils.isNativeVideo
 * holds, or else from the main part. copyVideoInfo, createRequest and buildAdRequest build request
 * objects from a copy of the main part plus the preview part. getOrCreateVideoInfo can build the
 * main part from the playback part and store it, which changes what later getters return.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsUtils;
import com.bytedance.sdk.openadsdk.model.ad.info.AdRequest;
import com.bytedance.sdk.openadsdk.utils.VideoCacheManager;
import com.bytedance.sdk.openadsdk.utils.VideoUtils;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoMeta {

    /**
     * Set by the constructor, by setVideoInfo, or by the caching in getOrCreateVideoInfo. It stays
     * null when the JSON had no such sub-object, and most getters then return an empty string,
     * zero or false.
     */
    private com.bykv.vk.openvk.component.video.api.m.m videoInfo;
    /**
     * Read only through getPreviewInfo, and so by createRequest and getVideoSurfaceSize. Nothing
     * in this class builds it from the other parts.
     */
    private com.bykv.vk.openvk.component.video.api.m.m previewInfo;
    /**
     * Used in place of videoInfo whenever VideoUtils.isNativeVideo holds. The native paths read it
     * without a null check, so they expect it to be set.
     */
    private com.bykv.vk.openvk.component.video.api.m.vf playbackInfo;

    /**
     * Shared first step of every static accessor. It returns the VideoMeta attached to the model,
     * or null for a null model or a model without one. Each caller turns that null into its own
     * empty result.
     */
    private static VideoMeta getVideoMeta(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getAdRequestParams();
    }

    public VideoMeta() {
    }

    /**
     * Each of the three sub-objects is optional, and a missing one leaves its field null rather
     * than holding an empty instance. Keys missing inside a sub-object fall back to the org.json
     * opt defaults: ints read as 0 and strings as an empty string unless an explicit default is
     * passed.
     */
    public VideoMeta(JSONObject json) {
        // videoInfo
        JSONObject videoJson = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 190));
        if (videoJson != null) {
            com.bykv.vk.openvk.component.video.api.m.m video = new com.bykv.vk.openvk.component.video.api.m.m();
            video.s(videoJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 224)));
            video.m(videoJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 61)));
            video.vf(videoJson.optString(StringDecoder.decryptString(new byte[]{}, 11)));
            video.vf(videoJson.optLong(StringDecoder.decryptString(new byte[]{}, 216)));
            video.vf(videoJson.optDouble(StringDecoder.decryptString(new byte[]{}, 24)));
            video.s(videoJson.optString(Base64Decryptor.decodeString(new byte[]{}, 166)));
            video.m(videoJson.optString(StringDecoder.decryptString(new byte[]{}, 89)));
            video.qv(videoJson.optString(Base64Decryptor.decodeString(new byte[]{}, 113)));
            video.cy(videoJson.optString(Base64Decryptor.decodeString(new byte[]{}, 146)));
            video.vf((float) videoJson.optDouble(Base64Decryptor.decodeString(new byte[]{}, 156), -1.0));
            video.vf(videoJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 23), 0));
            // A missing key here gives 307200 rather than 0. The preview block below uses the same
            // default for its matching call.
            video.qv(videoJson.optInt(StringDecoder.decryptString(new byte[]{}, 77), 307200));
            video.cy(videoJson.optInt(StringDecoder.decryptString(new byte[]{}, 106), 0));
            video.x(videoJson.optInt(StringDecoder.decryptString(new byte[]{}, 217), 0));
            video.s(videoJson.optDouble(Base64Decryptor.decodeString(new byte[]{}, 172), -1.0));
            this.videoInfo = video;
        }

        // previewInfo
        JSONObject previewJson = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 73));
        if (previewJson != null) {
            com.bykv.vk.openvk.component.video.api.m.m preview = new com.bykv.vk.openvk.component.video.api.m.m();
            preview.s(previewJson.optInt(StringDecoder.decryptString(new byte[]{}, 219)));
            preview.m(previewJson.optInt(StringDecoder.decryptString(new byte[]{}, 152)));
            preview.vf(previewJson.optString(StringDecoder.decryptString(new byte[]{}, 80)));
            preview.vf(previewJson.optLong(StringDecoder.decryptString(new byte[]{}, 48)));
            preview.vf(previewJson.optDouble(StringDecoder.decryptString(new byte[]{}, 122)));
            preview.s(previewJson.optString(Base64Decryptor.decodeString(new byte[]{}, 93)));
            preview.m(previewJson.optString(StringDecoder.decryptString(new byte[]{}, 234)));
            preview.qv(previewJson.optString(Base64Decryptor.decodeString(new byte[]{}, 225)));
            preview.cy(previewJson.optString(StringDecoder.decryptString(new byte[]{}, 252)));
            preview.vf((float) previewJson.optDouble(Base64Decryptor.decodeString(new byte[]{}, 133), -1.0));
            preview.vf(previewJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 105), 0));
            preview.qv(previewJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 248), 307200));
            preview.cy(previewJson.optInt(StringDecoder.decryptString(new byte[]{}, 176), 0));
            preview.x(previewJson.optInt(StringDecoder.decryptString(new byte[]{}, 105), 0));
            preview.s(previewJson.optDouble(Base64Decryptor.decodeString(new byte[]{}, 47), -1.0));
            this.previewInfo = preview;
        }

        // playbackInfo
        JSONObject playbackJson = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 113));
        if (playbackJson != null) {
            com.bykv.vk.openvk.component.video.api.m.vf playback = new com.bykv.vk.openvk.component.video.api.m.vf();
            playback.s(playbackJson.optString(StringDecoder.decryptString(new byte[]{}, 201)));
            // Missing numeric keys in this block yield values equal to Integer.MIN_VALUE, as an
            // int, a long or a double, instead of 0. The double on the next-to-last call defaults
            // to -1.0, and the last int defaults to 0.
            playback.vf(playbackJson.optInt(StringDecoder.decryptString(new byte[]{}, 189), Integer.MIN_VALUE));
            playback.s(playbackJson.optLong(Base64Decryptor.decodeString(new byte[]{}, 197), -2147483648L));
            playback.vf(playbackJson.optLong(StringDecoder.decryptString(new byte[]{}, 1), -2147483648L));
            playback.vf(playbackJson.optString(StringDecoder.decryptString(new byte[]{}, 219)));
            playback.s(playbackJson.optDouble(StringDecoder.decryptString(new byte[]{}, 90), -2.147483648E09));
            playback.vf(playbackJson.optDouble(StringDecoder.decryptString(new byte[]{}, 17), -1.0));
            playback.s(playbackJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 176), 0));
            this.playbackInfo = playback;
        }
    }

    /**
     * Returns the stored main part if there is one. If not, it builds one only for a native video
     * whose AdConfig.getType is not 3, filling it from the playback part and storing it in
     * videoInfo, so later calls and every getter that reads that field see the built object.
     * Non-native ads and native ads of type 3 get null back.
     */
    public static com.bykv.vk.openvk.component.video.api.m.m getOrCreateVideoInfo(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return null;
        }
        if (videoMeta.videoInfo != null) {
            return videoMeta.videoInfo;
        }
        if (!VideoUtils.isNativeVideo(adModel) || AdConfig.getType(adModel) != 3) {
            if (!VideoUtils.isNativeVideo(adModel)) {
                return videoMeta.videoInfo;
            }
            // Native video ads derive their video info from the playback info
            com.bykv.vk.openvk.component.video.api.m.m created = new com.bykv.vk.openvk.component.video.api.m.m();
            if (VideoUtils.isNativeVideo(adModel)) {
                created.m(videoMeta.playbackInfo.cy());
                created.cy(0);
                created.qv(0);
                created.cy(videoMeta.playbackInfo.s());
                created.vf(videoMeta.playbackInfo.m());
                // Worked example: an x() of 15 and a uv() of 1 give 15 * 2 = 30, while a uv() of 0
                // leaves the value unchanged.
                created.vf(videoMeta.playbackInfo.x() * (videoMeta.playbackInfo.uv() + 1));
            }
            videoMeta.videoInfo = created;
            return created;
        }
        return videoMeta.videoInfo;
    }

    /**
     * Returns a new object built by copyVideoInfo, so setters called on the result do not change
     * the stored main part. The preload and native overrides are already applied to it.
     */
    public static com.bykv.vk.openvk.component.video.api.m.m getVideoInfo(AdModel adModel) {
        return copyVideoInfo(adModel, 0);
    }

    public static com.bykv.vk.openvk.component.video.api.m.m getPreviewInfo(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return null;
        }
        return videoMeta.previewInfo;
    }

    public static com.bykv.vk.openvk.component.video.api.m.vf getPlaybackInfo(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return null;
        }
        return videoMeta.playbackInfo;
    }

    /**
     * The checks run in a fixed order: preload wins over native, and only ads that are neither
     * read the main part. A missing main part gives an empty string, which checkVideoState reports
     * as 414.
     */
    public static String getVideoPath(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return "";
        }
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            return AdConfig3.getAppId(adModel);
        }
        if (VideoUtils.isNativeVideo(adModel)) {
            return getPlaybackInfo(adModel).cy();
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = videoMeta.videoInfo;
        if (videoInfo == null) {
            return "";
        }
        return videoInfo.n();
    }

    /**
     * Unlike getVideoPath, this ignores the preload and native cases and reads only the main part.
     */
    public static String getVideoUrl(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return "";
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = videoMeta.videoInfo;
        if (videoInfo == null) {
            return "";
        }
        return videoInfo.p();
    }

    /**
     * Preload ads take this value from AdConfig3.getSource. Native ads have no special case here
     * and read the main part like the rest.
     */
    public static String getVideoName(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return "";
        }
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            return AdConfig3.getSource(adModel);
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = videoMeta.videoInfo;
        if (videoInfo == null) {
            return "";
        }
        return videoInfo.fc();
    }

    /**
     * Same order as getVideoPath. Preload derives the value from AdConfig3's app id through s.vf,
     * native reads the playback part's s(), and every other ad reads the main part's d().
     */
    public static String getVideoSource(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return "";
        }
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            return com.bykv.vk.openvk.component.video.api.x.s.vf(AdConfig3.getAppId(adModel));
        }
        if (VideoUtils.isNativeVideo(adModel)) {
            return getPlaybackInfo(adModel).s();
        }
        return videoMeta.videoInfo.d();
    }

    /**
     * True only when the main part exists and its vf() equals 1. A null model, a missing VideoMeta
     * or a missing main part each give false.
     */
    public static boolean isVideoReady(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return false;
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = videoMeta.videoInfo;
        if (videoInfo == null) {
            return false;
        }
        return videoInfo.vf() == 1;
    }

    public static boolean isVideoPlayable(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return false;
        }
        return videoMeta.videoInfo.be();
    }

    public static boolean hasPlaybackInfo(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return false;
        }
        return videoMeta.playbackInfo != null;
    }

    /**
     * Preload uses AdConfig3's timeout as is, or doubled when the ad info has type 9, so 10
     * becomes 20. Native cuts the playback x() to an int and multiplies it by uv() + 1, so 12 with
     * a uv() of 2 gives 36. Every other ad uses the main part's x(), or 0 when that part is
     * missing.
     */
    public static double getVideoDuration(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return 0.0d;
        }
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            int timeoutSeconds = AdConfig3.getTimeoutSeconds(adModel);
            AdRequest adInfo = adModel.getAdInfo();
            if (adInfo == null || adInfo.getType() != 9) {
                return timeoutSeconds;
            }
            return timeoutSeconds * 2;
        }
        if (VideoUtils.isNativeVideo(adModel)) {
            int duration = (int) getPlaybackInfo(adModel).x();
            return duration * (getPlaybackInfo(adModel).uv() + 1);
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = videoMeta.videoInfo;
        if (videoInfo == null) {
            return 0.0d;
        }
        return videoInfo.x();
    }

    /**
     * Both surface getters read only the main part, never the playback or preview part, and return
     * 0 when it or the VideoMeta is missing.
     */
    public static int getVideoSurfaceWidth(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return 0;
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = videoMeta.videoInfo;
        if (videoInfo == null) {
            return 0;
        }
        return videoInfo.s();
    }

    public static int getVideoSurfaceHeight(AdModel adModel) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return 0;
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = videoMeta.videoInfo;
        if (videoInfo == null) {
            return 0;
        }
        return videoInfo.m();
    }

    /**
     * Three sources are tried in priority order. Template 166 with AdConfig3 enabled gives
     * {priority, sortIndex} straight from AdConfig3. Slot type 1 with max video seconds 1 uses the
     * preview part's b() when that part exists. Otherwise the main part is used, which
     * getOrCreateVideoInfo may build and store as a side effect. Null comes back when none of
     * these applies.
     */
    public static int[] getVideoSurfaceSize(AdModel adModel) {
        if (adModel == null) {
            return null;
        }
        if (adModel.getTemplateName() == 166 && AdConfig3.isEnabled(adModel)) {
            int sortIndex = AdConfig3.getSortIndex(adModel);
            return new int[]{AdConfig3.getPriority(adModel), sortIndex};
        }
        if (adModel.getSlotType() == 1 && adModel.getMaxVideoSeconds() == 1) {
            com.bykv.vk.openvk.component.video.api.m.m previewInfo = getPreviewInfo(adModel);
            if (previewInfo != null) {
                return previewInfo.b();
            }
        }
        com.bykv.vk.openvk.component.video.api.m.m videoInfo = getOrCreateVideoInfo(adModel);
        if (videoInfo != null) {
            return videoInfo.b();
        }
        return null;
    }

    /**
     * The checks run in order and the first failure decides: no VideoMeta gives 413, an empty path
     * 414, an empty name 415, and otherwise 200. Both string getters return an empty string when
     * parts are missing, so those cases end up as 414 or 415 and do not throw.
     */
    public static int checkVideoState(AdModel adModel) {
        if (getVideoMeta(adModel) == null) {
            return 413;
        }
        if (TextUtils.isEmpty(getVideoPath(adModel))) {
            return 414;
        }
        if (TextUtils.isEmpty(getVideoName(adModel))) {
            return 415;
        }
        return 200;
    }

    /**
     * Builds a new object in three layers, where each later call to the same setter overload
     * replaces the earlier value. The layers are: values copied from the main part, then preload
     * values from AdConfig3, then playback values for native ads. Without a main part the copy
     * starts empty and only the later layers fill it. For an ad that is both preload and native,
     * the native layer wins, so cy(1) from the preload layer becomes cy(0).
     */
    public static com.bykv.vk.openvk.component.video.api.m.m copyVideoInfo(AdModel adModel, int infoType) {
        VideoMeta videoMeta = getVideoMeta(adModel);
        if (videoMeta == null) {
            return null;
        }
        com.bykv.vk.openvk.component.video.api.m.m copy = new com.bykv.vk.openvk.component.video.api.m.m();
        com.bykv.vk.openvk.component.video.api.m.m source = videoMeta.videoInfo;
        if (source != null) {
            copy.s(source.s());
            copy.m(videoMeta.videoInfo.m());
            copy.vf(videoMeta.videoInfo.v());
            copy.vf(videoMeta.videoInfo.cy());
            copy.vf(videoMeta.videoInfo.x());
            copy.s(videoMeta.videoInfo.fc());
            copy.m(videoMeta.videoInfo.n());
            copy.qv(videoMeta.videoInfo.p());
            copy.cy(videoMeta.videoInfo.d());
            copy.vf(videoMeta.videoInfo.vf());
            copy.qv(videoMeta.videoInfo.q());
            copy.cy(videoMeta.videoInfo.kk());
            copy.x(videoMeta.videoInfo.xg());
            copy.vf(videoMeta.videoInfo.ei());
            copy.s(videoMeta.videoInfo.uv());
        }
        if (LiveMetricsUtils.isPreloadEnabled(adModel)) {
            copy.s(AdConfig3.getSource(adModel));
            copy.m(AdConfig3.getAppId(adModel));
            copy.cy(com.bykv.vk.openvk.component.video.api.x.s.vf(AdConfig3.getAppId(adModel)));
            copy.vf(-1L);
            copy.vf((double) AdConfig3.getTimeoutSeconds(adModel));
            copy.qv(0);
            copy.cy(1);
        }
        if (VideoUtils.isNativeVideo(adModel)) {
            copy.m(videoMeta.playbackInfo.cy());
            copy.cy(0);
            copy.qv(0);
            copy.cy(videoMeta.playbackInfo.s());
            copy.vf(videoMeta.playbackInfo.m());
            copy.s(videoMeta.playbackInfo.qv());
            copy.vf(videoMeta.playbackInfo.x() * (videoMeta.playbackInfo.uv() + 1));
        }
        return copy;
    }

    /**
     * Replaces the main part directly. Once it is non-null, getOrCreateVideoInfo returns it and
     * never builds one from the playback part.
     */
    public void setVideoInfo(com.bykv.vk.openvk.component.video.api.m.m videoInfo) {
        this.videoInfo = videoInfo;
    }

    /**
     * Requests mode 4, which selects the fourth proxy tag, and sets vf(true) on the request. When
     * both the playback part and the request's yq() object exist, it writes the playback values
     * onto that object. This is the same overlay copyVideoInfo applies to native ads, but here it
     * happens whether or not the ad is native.
     */
    public static com.bykv.vk.openvk.component.video.api.m.qv buildAdRequest(AdModel adModel) {
        com.bykv.vk.openvk.component.video.api.m.qv createRequest = createRequest(4, adModel);
        createRequest.vf(true);
        if (adModel != null) {
            VideoMeta adRequestParams = adModel.getAdRequestParams();
            if (adRequestParams != null) {
                com.bykv.vk.openvk.component.video.api.m.m requestVideoInfo = createRequest.yq();
                com.bykv.vk.openvk.component.video.api.m.vf playback = adRequestParams.playbackInfo;
                if (playback != null && requestVideoInfo != null) {
                    requestVideoInfo.m(playback.cy());
                    requestVideoInfo.cy(0);
                    requestVideoInfo.qv(0);
                    requestVideoInfo.cy(adRequestParams.playbackInfo.s());
                    requestVideoInfo.vf(adRequestParams.playbackInfo.m());
                    requestVideoInfo.s(adRequestParams.playbackInfo.qv());
                    requestVideoInfo.vf(adRequestParams.playbackInfo.x() * (adRequestParams.playbackInfo.uv() + 1));
                }
            }
        }
        return createRequest;
    }

    public static com.bykv.vk.openvk.component.video.api.m.qv createRequest(int mode, AdModel adModel) {
        return createRequest(mode, adModel, 0);
    }

    /**
     * Changes the model on every call: the ad action is reset to 0 for slot type 1 when
     * SdkConfig.isActionAllowed is false, and for any native video, before the request is built.
     */
    public static com.bykv.vk.openvk.component.video.api.m.qv createRequest(int mode, AdModel adModel, int infoType) {
        String tag;
        if (adModel.getSlotType() == 1 && !SdkConfig.isActionAllowed()) {
            adModel.setAdAction(0);
        }
        if (VideoUtils.isNativeVideo(adModel)) {
            adModel.setAdAction(0);
        }
        // The request mode selects which tag of the slot's proxy is used
        switch (mode) {
            case 1:
                tag = VideoCacheManager.getProxy(adModel.getSlotType()).getFirstTag();
                break;
            case 2:
                tag = VideoCacheManager.getProxy(adModel.getSlotType()).getSecondTag();
                break;
            case 3:
                tag = VideoCacheManager.getProxy(adModel.getSlotType()).getThirdTag();
                break;
            case 4:
                tag = VideoCacheManager.getProxy(adModel.getSlotType()).getFourthTag();
                break;
            // Modes other than 1 to 4 fall through to an empty tag instead of failing.
            default:
                tag = "";
                break;
        }
        // The request carries a fresh copy of the main part together with the preview part, slot
        // type and max video seconds, and then gets the slot ratio set.
        com.bykv.vk.openvk.component.video.api.m.qv request = new com.bykv.vk.openvk.component.video.api.m.qv(tag, copyVideoInfo(adModel, infoType), getPreviewInfo(adModel), adModel.getSlotType(), adModel.getMaxVideoSeconds());
        request.vf(adModel.getSlotRatio());
        return request;
    }

    /**
     * Writes each present part under its own key in the given object. Each part has its own try,
     * so a JSONException in one part is logged through Logger2 and the remaining parts are still
     * written. Absent parts add no key at all.
     */
    public void toJson(JSONObject json) {
        try {
            com.bykv.vk.openvk.component.video.api.m.m video = this.videoInfo;
            if (video != null) {
                json.put(StringDecoder.decryptString(new byte[]{}, 176), video.u());
            }
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            com.bykv.vk.openvk.component.video.api.m.m preview = this.previewInfo;
            if (preview != null) {
                json.put(Base64Decryptor.decodeString(new byte[]{}, 220), preview.u());
            }
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
        try {
            com.bykv.vk.openvk.component.video.api.m.vf playback = this.playbackInfo;
            if (playback != null) {
                json.put(StringDecoder.decryptString(new byte[]{}, 142), playback.vf());
            }
        } catch (JSONException e) {
            Logger2.logThrowable(e);
        }
    }
}
