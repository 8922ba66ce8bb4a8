/*
 * Holds one set of display settings that the nested Builder fills and the toJson method writes
 * out. Builder setters record values, and most of their defaults are -1 for "not set". The build
 * method passes the builder to the private constructor, which copies each value into final fields
 * through Builder's static getters. toJson then writes int pairs, a nested block of per-view
 * configs and the scalar settings. It also writes a few optional entries, which it skips while
 * they still hold -1.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.openadsdk.core.widget.model.ViewConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdDisplayInfo {
    /**
     * Marks an optional value that was not set.
     */
    private static final int DEFAULT_ORIENTATION = -1;
    /**
     * This pair and the padding pair below are written by toJson only when the array holds exactly
     * two values. A null array, or one of any other length, leaves both entries out.
     */
    private final int[] marginSizes;
    private final int[] paddingSizes;
    private final long endTime;
    private final long startTime;
    private final int sceneType;
    private final String title;
    private final int zoneType;
    private final String description;
    private final boolean autoPlay;
    /**
     * Filled from the builder's frameRanges, which setFrameRanges assigns.
     */
    private final int[] widthRange;
    private final String imageUrl;
    /**
     * Filled from widthRatio, and screenHeight from heightRatio. Both stay at -1 when never set,
     * and toJson writes them as strings.
     */
    private final float screenWidth;
    private final String iconUrl;
    private final float minTimes;
    /**
     * Copied from the builder's minCount, whose default is -1024 rather than -1. toJson writes it
     * whatever its value.
     */
    private final int displayType;
    private final float scale;
    private final int maxTimes;
    private final float screenHeight;
    private final float clickX;
    private final int rotation;
    private final float clickY;
    private final int[] sizeRange;
    private String tag;
    /**
     * The -1 start value here is always replaced in the constructor by the builder's position,
     * whose own default is also -1. skipTime below works the same way with skipSec.
     */
    private int orientation = DEFAULT_ORIENTATION;
    private int skipTime = DEFAULT_ORIENTATION;
    /**
     * Held by reference from the builder. toJson walks it by index, which for a SparseArray runs
     * in ascending key order.
     */
    private SparseArray<ViewConfig> viewConfigs;
    /**
     * Starts at 0 as a field, but the constructor sets it from the builder's repeatIndex, which
     * defaults to -1. An unset value is therefore still left out of the JSON.
     */
    private int repeatCount;

    /**
     * Copies every value through Builder's static getters. Arrays and the SparseArray are shared
     * with the builder and its caller, not copied, so changing them after build changes what
     * toJson writes.
     */
    private AdDisplayInfo(Builder builder) {
        this.widthRange = Builder.getFrameRanges(builder);
        this.sizeRange = Builder.getSizeRange(builder);
        this.paddingSizes = Builder.getPaddingSizes(builder);
        this.marginSizes = Builder.getMarginSizes(builder);
        this.screenWidth = Builder.getWidthRatio(builder);
        this.screenHeight = Builder.getHeightRatio(builder);
        // clickX comes from the builder's delayMs field, which setDurationMs assigns. startTime
        // comes from durationMs, which setDelayMs assigns.
        this.clickX = Builder.getDelayMs(builder);
        this.clickY = Builder.getClickOffsetY(builder);
        this.startTime = Builder.getDurationMs(builder);
        this.endTime = Builder.getTimeoutMs(builder);
        this.zoneType = Builder.getMaxCount(builder);
        this.rotation = Builder.getLayoutType(builder);
        this.displayType = Builder.getMinCount(builder);
        // scale reads builder.scaleY, which setScaleX assigns. maxTimes reads the int sizeType,
        // and minTimes reads sizeX, which setScaleY assigns.
        this.scale = builder.scaleY;
        this.title = Builder.getTitleText(builder);
        this.description = Builder.getDescText(builder);
        this.imageUrl = Builder.getUrlText(builder);
        this.iconUrl = Builder.getExtraText(builder);
        this.maxTimes = builder.sizeType;
        this.minTimes = builder.sizeX;
        this.sceneType = Builder.getSceneId(builder);
        this.viewConfigs = Builder.getViewMap(builder);
        this.repeatCount = Builder.getRepeatIndex(builder);
        this.orientation = Builder.getPosition(builder);
        this.tag = Builder.getLabelText(builder);
        this.skipTime = Builder.getSkipSec(builder);
        this.autoPlay = Builder.isAutoPlay(builder);
    }

    /**
     * Builds a new JSONObject from the current field values on each call. putOpt skips any entry
     * whose value is null, so an unset string such as a null title produces no key.
     */
    public JSONObject toJson() {
        JSONObject output = new JSONObject();
        try {

            // Written only for a non-null array of exactly two values. For example, {320, 480}
            // yields two int entries, while a three-element array yields none.
            if (widthRange != null && widthRange.length == 2) {
                output.putOpt(StringDecoder.decryptString(new byte[]{}, 71), widthRange[0])
                        .putOpt(Base64Decryptor.decodeString(new byte[]{}, 84), widthRange[1]);
            }

            if (sizeRange != null && sizeRange.length == 2) {
                output.putOpt(StringDecoder.decryptString(new byte[]{}, 119), sizeRange[0])
                        .putOpt(StringDecoder.decryptString(new byte[]{}, 161), sizeRange[1]);
            }

            if (marginSizes != null && marginSizes.length == 2) {
                output.putOpt(StringDecoder.decryptString(new byte[]{}, 235), marginSizes[0])
                        .putOpt(Base64Decryptor.decodeString(new byte[]{}, 101), marginSizes[1]);
            }

            if (paddingSizes != null && paddingSizes.length == 2) {
                output.putOpt(StringDecoder.decryptString(new byte[]{}, 151), paddingSizes[0])
                        .putOpt(Base64Decryptor.decodeString(new byte[]{}, 109), paddingSizes[1]);
            }

            // The view block is always written. With no view map, it holds the scene id and an
            // empty array.
            JSONObject viewMapInfo = new JSONObject();
            final JSONArray viewArray = new JSONArray();
            if (viewConfigs != null) {
                for (int i = 0; i < viewConfigs.size(); i++) {
                    final ViewConfig config = viewConfigs.valueAt(i);
                    // Null values in the map are skipped, so the array can be shorter than
                    // viewConfigs.size().
                    if (config != null) {
                        JSONObject infoItem = new JSONObject();
                        infoItem.putOpt(StringDecoder.decryptString(new byte[]{}, 85), config.width)
                                .putOpt(StringDecoder.decryptString(new byte[]{}, 54), config.height)
                                .putOpt(Base64Decryptor.decodeString(new byte[]{}, 105), config.x)
                                .putOpt(StringDecoder.decryptString(new byte[]{}, 79), config.y);
                        viewArray.put(infoItem);
                    }
                }
            }
            viewMapInfo.putOpt(StringDecoder.decryptString(new byte[]{}, 255), sceneType).
                    putOpt(StringDecoder.decryptString(new byte[]{}, 208), viewArray);

            // The four float settings are written as strings, so an unset -1f becomes "-1.0" and
            // 0.5f becomes "0.5". scale and minTimes further down stay numeric.
            output.putOpt(StringDecoder.decryptString(new byte[]{}, 105), Float.toString(screenWidth))
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 179), Float.toString(screenHeight))
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 12), Float.toString(clickX))
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 47), Float.toString(clickY))
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 144), startTime)
                    .putOpt(Base64Decryptor.decodeString(new byte[]{}, 77), endTime)
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 90), zoneType)
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 63), rotation)
                    .putOpt(Base64Decryptor.decodeString(new byte[]{}, 251), displayType)
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 71), scale)
                    .putOpt(Base64Decryptor.decodeString(new byte[]{}, 112), maxTimes)
                    .putOpt(Base64Decryptor.decodeString(new byte[]{}, 176), minTimes)
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 237), viewMapInfo)
                    .putOpt(Base64Decryptor.decodeString(new byte[]{}, 200), title)
                    .putOpt(Base64Decryptor.decodeString(new byte[]{}, 1), description)
                    .putOpt(Base64Decryptor.decodeString(new byte[]{}, 16), imageUrl)
                    .putOpt(StringDecoder.decryptString(new byte[]{}, 175), iconUrl);

            // optional values are only written when they were set
            if (repeatCount != DEFAULT_ORIENTATION) {
                output.putOpt(Base64Decryptor.decodeString(new byte[]{}, 90), repeatCount);
            }
            // An explicit setPosition(-1) cannot be told apart from never calling it, so both
            // leave the entry out.
            if (orientation != DEFAULT_ORIENTATION) {
                output.putOpt(StringDecoder.decryptString(new byte[]{}, 101), orientation);
            }
            if (skipTime != DEFAULT_ORIENTATION) {
                // The tag is written only together with a set skipTime. With skipTime at -1 it is
                // dropped even when present.
                output.putOpt(StringDecoder.decryptString(new byte[]{}, 206), skipTime)
                        .putOpt(StringDecoder.decryptString(new byte[]{}, 115), tag);
            }

            // With autoPlay false, the key is left out rather than written as false. When true,
            // the value is a string from StringDecoder, not a boolean.
            if (this.autoPlay) {
                output.put(StringDecoder.decryptString(new byte[]{}, 117), StringDecoder.decryptString(new byte[]{}, 94));
            }
        } catch (Exception e) {
        }
        // Because the catch is empty, a failing put stops all later writes, and the entries added
        // before it are still returned.
        return output;
    }

    /**
     * Collects values for AdDisplayInfo. Each setter returns the builder so calls can be chained.
     * build can be called repeatedly to make separate instances from the same values.
     */
    public static class Builder {
        private boolean autoPlay = false;
        private int[] sizeRange;
        private int[] frameRanges;
        private int[] marginSizes;
        private int[] paddingSizes;
        /**
         * The float and long settings reach toJson as -1 when never set. Only position,
         * repeatIndex and skipSec are treated as unset there.
         */
        private float widthRatio = -1;
        private float heightRatio = -1;
        private float clickOffsetY = -1;
        private float delayMs = -1;
        private int layoutType = -1;
        private int maxCount = -1;
        /**
         * No code here treats -1024 specially, so an unset minCount is written to JSON as -1024.
         */
        private int minCount = -(1024);
        private int position = -1;
        /**
         * The public fields sizeType, scaleY and sizeX default to 0, and the AdDisplayInfo
         * constructor reads them directly instead of through a getter.
         */
        public int sizeType;
        private int sceneId;
        public float scaleY;
        private long timeoutMs = -1;
        private long durationMs = -1;
        public float sizeX;
        private String extraText;
        private String titleText;
        private String descText;
        private String labelText;
        private String urlText;
        private SparseArray<ViewConfig> viewMap;
        private int repeatIndex = -1;
        private int skipSec = -1;

        public Builder() {

        }

        /**
         * Each static getter takes the builder as an argument. The AdDisplayInfo constructor reads
         * the builder's private fields through these getters.
         */
        public static long getTimeoutMs(Builder builder) {
            return builder.timeoutMs;
        }

        public static String getLabelText(Builder builder) {
            return builder.labelText;
        }

        public static int getPosition(Builder builder) {
            return builder.position;
        }

        public static float getWidthRatio(Builder builder) {
            return builder.widthRatio;
        }

        public static String getDescText(Builder builder) {
            return builder.descText;
        }

        public static float getClickOffsetY(Builder builder) {
            return builder.clickOffsetY;
        }

        public static int getMaxCount(Builder builder) {
            return builder.maxCount;
        }

        public static String getTitleText(Builder builder) {
            return builder.titleText;
        }

        public static boolean isAutoPlay(Builder builder) {
            return builder.autoPlay;
        }

        public static int getSkipSec(Builder builder) {
            return builder.skipSec;
        }

        public static String getExtraText(Builder builder) {
            return builder.extraText;
        }

        public static int[] getPaddingSizes(Builder builder) {
            return builder.paddingSizes;
        }

        public static int getLayoutType(Builder builder) {
            return builder.layoutType;
        }

        public static int getMinCount(Builder builder) {
            return builder.minCount;
        }

        public static String getUrlText(Builder builder) {
            return builder.urlText;
        }

        public static int[] getMarginSizes(Builder builder) {
            return builder.marginSizes;
        }

        public static int[] getSizeRange(Builder builder) {
            return builder.sizeRange;
        }

        public static int getRepeatIndex(Builder builder) {
            return builder.repeatIndex;
        }

        public static SparseArray getViewMap(Builder builder) {
            return builder.viewMap;
        }

        public static float getDelayMs(Builder builder) {
            return builder.delayMs;
        }

        public static long getDurationMs(Builder builder) {
            return builder.durationMs;
        }

        public static int[] getFrameRanges(Builder builder) {
            return builder.frameRanges;
        }

        public static float getHeightRatio(Builder builder) {
            return builder.heightRatio;
        }

        public static int getSceneId(Builder builder) {
            return builder.sceneId;
        }

        /**
         * Must hold exactly two values for toJson to write it.
         */
        public Builder setSizeRange(int[] sizeRange) {
            this.sizeRange = sizeRange;
            return this;
        }

        /**
         * Stores into scaleY, which becomes AdDisplayInfo.scale.
         */
        public Builder setScaleX(float scaleX) {
            this.scaleY = scaleX;
            return this;
        }

        public Builder setMarginSizes(int[] marginSizes) {
            this.marginSizes = marginSizes;
            return this;
        }

        public Builder setPaddingSizes(int[] paddingSizes) {
            this.paddingSizes = paddingSizes;
            return this;
        }

        public Builder setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
            return this;
        }

        public Builder setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
            return this;
        }

        /**
         * Becomes widthRange; like the other pairs, it is written only with exactly two values.
         */
        public Builder setFrameRanges(int[] frameRanges) {
            this.frameRanges = frameRanges;
            return this;
        }

        public Builder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        /**
         * Stores into durationMs, which becomes AdDisplayInfo.startTime.
         */
        public Builder setDelayMs(long durationMs) {
            this.durationMs = durationMs;
            return this;
        }

        /**
         * Stores into delayMs, which becomes AdDisplayInfo.clickX and is written as a string.
         */
        public Builder setDurationMs(float delayMs) {
            this.delayMs = delayMs;
            return this;
        }

        public Builder setSizeType(int sizeType) {
            this.sizeType = sizeType;
            return this;
        }

        /**
         * Stores into sizeX, which becomes AdDisplayInfo.minTimes.
         */
        public Builder setScaleY(float sizeX) {
            this.sizeX = sizeX;
            return this;
        }

        public Builder setSceneId(int sceneId) {
            this.sceneId = sceneId;
            return this;
        }

        /**
         * Becomes orientation. Any value other than -1 makes toJson write it.
         */
        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Stores into layoutType, which becomes AdDisplayInfo.rotation.
         */
        public Builder setRotation(int rotation) {
            this.layoutType = rotation;
            return this;
        }

        public Builder setClickOffsetY(float repeatIfScrollOff) {
            this.clickOffsetY = repeatIfScrollOff;
            return this;
        }

        /**
         * Becomes AdDisplayInfo.zoneType.
         */
        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setMinCount(int minCount) {
            this.minCount = minCount;
            return this;
        }

        public Builder setViewMap(SparseArray<ViewConfig> viewMap) {
            this.viewMap = viewMap;
            return this;
        }

        /**
         * Becomes repeatCount. A value of -1 keeps it out of the JSON.
         */
        public Builder setRepeatIndex(int repeatIndex) {
            this.repeatIndex = repeatIndex;
            return this;
        }

        public Builder setLabelText(String labelText) {
            this.labelText = labelText;
            return this;
        }

        /**
         * Any value other than -1 also makes toJson write the label text.
         */
        public Builder setSkipSec(int skipSec) {
            this.skipSec = skipSec;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setDescText(String descText) {
            this.descText = descText;
            return this;
        }

        public Builder setUrlText(String urlText) {
            this.urlText = urlText;
            return this;
        }

        /**
         * Stores into extraText, which becomes AdDisplayInfo.iconUrl.
         */
        public Builder setExtraText(String iconUrl) {
            this.extraText = iconUrl;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        /**
         * Each call makes a new instance, but every instance shares the array and map references
         * the builder holds.
         */
        public AdDisplayInfo build() {
            return new AdDisplayInfo(this);
        }
    }
}
