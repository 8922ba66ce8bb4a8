/*
 * Parses the ad style JSON into an enabled flag, an optional SizeConfig, an optional ActionConfig
 * and a refresh interval. The static accessors take an AdModel and get its AdStyleConfig through
 * getAdTrackerInfoFactory. If the model or its config is missing, they fall back to null, 0 or
 * false. isStyleEnabled needs both the enabled flag and an ActionConfig with at least one
 * non-empty URL. SizeConfig also checks pixel dimensions, converted to dp, against its minimum
 * width, minimum height and height-to-width bound.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

/**
 * 广告样式配置类，用于解析和管理广告卡片的UI样式配置
 * <p>
 * 该类封装了广告样式相关的配置信息，包括尺寸、操作按钮、刷新间隔等
 */
public class AdStyleConfig {

    /**
     * 样式配置开关
     */
    private boolean enabled = false;

    /**
     * Stays null unless the outer wrapper object is present. If the wrapper exists but its inner
     * object does not, this holds a SizeConfig with every field at its Java default.
     */
    private SizeConfig sizeConfig;
    /**
     * Follows the same wrapper rule as sizeConfig. When set, both of its items are non-null even
     * if their own JSON objects are absent.
     */
    private ActionConfig actionConfig;
    /**
     * 广告刷新间隔时间
     */
    private int refreshInterval;

    /**
     * 构造函数，从JSON对象解析样式配置
     *
     * @param jsonObject JSON格式的样式配置数据
     */
    public AdStyleConfig(JSONObject jsonObject) {
        // With null input, enabled stays false, both nested configs stay null and refreshInterval
        // stays 0, so every static accessor returns its fallback value.
        if (jsonObject == null) {
            return;
        }

        // 解析基础属性
        this.enabled = jsonObject.optBoolean(Base64Decryptor.decrypt(new byte[]{}, 240), false);
        // The size data sits two levels deep. An inner object that is absent still yields a
        // SizeConfig, but its content is null, so hasSizeConfig reports false for it.
        JSONObject sizeWrapper = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 118));
        if (sizeWrapper != null) {
            JSONObject size = sizeWrapper.optJSONObject(StringDecoder.decode(new byte[]{}, 110));
            this.sizeConfig = new SizeConfig(size);
        }

        JSONObject actionWrapper = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 103));
        if (actionWrapper != null) {
            JSONObject action = actionWrapper.optJSONObject(StringDecoder.decode(new byte[]{}, 251));
            this.actionConfig = new ActionConfig(action);
        }
        // optInt gives 0 when the key is absent or not numeric, which is the same value
        // getRefreshInterval returns for a missing config.
        this.refreshInterval = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 178));
    }

    /**
     * 获取操作按钮配置
     *
     * @param adModel 广告模型
     * @return ActionConfig对象，如果不存在则返回null
     */
    public static ActionConfig getStyleConfig(AdModel adModel) {
        if (adModel == null)
            return null;
        AdStyleConfig config = adModel.getAdTrackerInfoFactory();
        if (config == null)
            return null;
        return config.actionConfig;
    }

    /**
     * 获取尺寸配置中的提示信息
     *
     * @param adModel 广告模型
     * @return 提示信息，如果配置不存在则返回null
     */
    public static String getSizeKey(AdModel adModel) {
        if (adModel == null)
            return null;
        AdStyleConfig config = adModel.getAdTrackerInfoFactory();
        if (config == null)
            return null;

        return config.sizeConfig != null ? config.sizeConfig.getHint() : null;
    }

    /**
     * 获取刷新间隔时间
     *
     * @param adModel 广告模型
     * @return 刷新间隔，如果配置不存在则返回0
     */
    public static int getRefreshInterval(AdModel adModel) {
        if (adModel == null)
            return 0;
        AdStyleConfig config = adModel.getAdTrackerInfoFactory();
        if (config == null)
            return 0;
        return config.refreshInterval;
    }

    /**
     * 判断广告样式是否启用
     *
     * @param adModel 广告模型
     * @return true表示启用，false表示禁用
     */
    public static boolean isStyleEnabled(AdModel adModel) {
        if (adModel == null)
            return false;
        AdStyleConfig config = adModel.getAdTrackerInfoFactory();
        if (config == null)
            return false;
        // The enabled flag alone is not enough. A config with enabled true but no usable URL in
        // either action item still counts as disabled.
        if (!config.enabled)
            return false;

        ActionConfig actionConfig = config.actionConfig;
        return actionConfig != null && actionConfig.isAvailable();
    }

    /**
     * 判断是否存在有效的尺寸配置
     *
     * @param adModel 广告模型
     * @return true表示存在有效尺寸配置，false表示不存在
     */
    public static boolean hasSizeConfig(AdModel adModel) {
        if (adModel == null)
            return false;
        AdStyleConfig config = adModel.getAdTrackerInfoFactory();
        if (config == null)
            return false;
        return config.sizeConfig != null && config.sizeConfig.hasContent();
    }

    /**
     * 获取完整的尺寸配置对象
     *
     * @param adModel 广告模型
     * @return SizeConfig对象，如果不存在则返回null
     */
    public static SizeConfig getSizeConfig(AdModel adModel) {
        if (adModel == null)
            return null;
        AdStyleConfig config = adModel.getAdTrackerInfoFactory();
        if (config == null)
            return null;
        return config.sizeConfig;
    }

    /**
     * 检查当前SDK版本是否在支持范围内
     * 支持的范围：6322-6399，以及6406及以上
     *
     * @return true表示支持，false表示不支持
     */
    public static boolean isVersionSupported() {
        int version = SdkConfig.sdkVersion;
        // For example, 6399 passes, 6400 through 6405 fail and 6406 passes.
        return (version >= 6322 && version < 6400) || version >= 6406;
    }

    /**
     * 操作按钮配置类，包含主要和备用操作配置
     */
    public static class ActionConfig {
        /**
         * Null only when ActionConfig was built from null JSON. Otherwise each item exists,
         * possibly with a null url and a value of 0.
         */
        public ActionItem primary;
        public ActionItem fallback;

        /**
         * 构造函数，从JSON解析操作配置
         *
         * @param jsonObject JSON格式的操作配置数据
         */
        public ActionConfig(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            primary = new ActionItem(jsonObject.optJSONObject(Base64Decryptor.decrypt(new byte[]{}, 193)));
            fallback = new ActionItem(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 138)));
        }

        /**
         * 获取数值（优先使用primary的value）
         *
         * @return 数值，默认为0
         */
        public int getSizeValue() {
            // Returns primary.value whenever primary exists, even when that value is 0. Because
            // both items are set together, the fallback branch is reached only when both are null,
            // which gives 0.
            return primary != null ? primary.value : (fallback != null ? fallback.value : 0);
        }

        /**
         * 判断操作配置是否可用
         *
         * @return true表示可用，false表示不可用
         */
        public boolean isAvailable() {
            // True when either item has a non-empty url. The order of the two checks does not
            // change the result.
            return (fallback != null && fallback.hasUrl()) || (primary != null && primary.hasUrl());
        }

        /**
         * 获取跳转URL，按指定优先级选择
         *
         * @param preferPrimary true优先使用primary的URL，false优先使用fallback的URL
         * @return 可用的URL字符串，如果都不可用则返回空字符串
         */
        public String getUrl(boolean preferPrimary) {
            // Worked cases: with both URLs set and preferPrimary false, fallback wins. With
            // preferPrimary true and an empty primary url, fallback is used. With neither set, the
            // result is "".
            if (preferPrimary && primary != null && primary.hasUrl()) {
                return primary.url;
            }
            // 如果上面的条件不满足，尝试使用fallback
            if (fallback != null && fallback.hasUrl()) {
                return fallback.url;
            }
            // 如果fallback也不可用，但primary可用，则使用primary
            if (primary != null && primary.hasUrl()) {
                // Reached only when preferPrimary is false and fallback has no url, so a lone
                // primary url is still returned.
                return primary.url;
            }
            return "";
        }

        /**
         * 操作项配置类，包含跳转URL和数值
         */
        public static class ActionItem {
            public String url;
            public int value;

            /**
             * 构造函数，从JSON解析操作项配置
             *
             * @param jsonObject JSON格式的操作项数据
             */
            public ActionItem(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                // optString gives "" for an absent key, so hasUrl is false. url stays null only
                // when the item was built from null JSON, and TextUtils.isEmpty treats that as
                // empty too.
                url = jsonObject.optString(Base64Decryptor.decrypt(new byte[]{}, 228));
                value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 195));
            }

            /**
             * 判断URL是否可用
             *
             * @return true表示URL可用，false表示不可用
             */
            public boolean hasUrl() {
                return !TextUtils.isEmpty(url);
            }
        }
    }

    /**
     * 尺寸配置类，包含广告卡片的显示配置信息
     */
    public static class SizeConfig {
        private int type;
        private String title;
        private String content;
        private int flag;
        /**
         * minHeight and minWidth are compared in dp in isWithinLimits, and a value of 0 turns that
         * check off.
         */
        private int minHeight;
        private int minWidth;
        /**
         * Used as a lower bound on dp height divided by dp width. At 0 it never rejects, because
         * the ratio cannot be negative.
         */
        private int maxRatio;
        private String hint;

        private int level;

        /**
         * 构造函数，从JSON解析尺寸配置
         *
         * @param jsonObject JSON格式的尺寸配置数据
         */
        public SizeConfig(JSONObject jsonObject) {
            if (jsonObject == null) {
                return;
            }
            this.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 219));
            this.title = jsonObject.optString(StringDecoder.decode(new byte[]{}, 144));
            this.content = jsonObject.optString(StringDecoder.decode(new byte[]{}, 13));
            this.flag = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 139), 0);
            this.minHeight = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 181), 0);
            this.minWidth = jsonObject.optInt(Base64Decryptor.decrypt(new byte[]{}, 3), 0);
            this.maxRatio = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 155), 0);
            this.hint = jsonObject.optString(StringDecoder.decode(new byte[]{}, 89));
            // level falls back to 2 only when the key is missing. A SizeConfig built from null
            // JSON returns before this line and keeps level 0.
            this.level = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 181), 2);
        }

        /**
         * 获取内容描述
         *
         * @return 内容字符串
         */
        public String getContent() {
            return content;
        }

        /**
         * 获取尺寸类型
         *
         * @return 类型值
         */
        public int getType() {
            return type;
        }

        /**
         * 获取标题
         *
         * @return 标题字符串
         */
        public String getTitle() {
            return title;
        }

        /**
         * 获取提示信息
         *
         * @return 提示字符串
         */
        public String getHint() {
            return hint;
        }

        /**
         * 判断是否有内容
         *
         * @return true表示有内容，false表示无内容
         */
        public boolean hasContent() {
            return !TextUtils.isEmpty(content);
        }

        /**
         * 获取等级
         *
         * @return 等级值，默认为2
         */
        public int getLevel() {
            return level;
        }

        /**
         * 判断标志位是否设置
         *
         * @return true表示标志位为1，否则为false
         */
        public boolean isFlagSet() {
            // Only the exact value 1 counts, so 2 or -1 return false.
            return flag == 1;
        }

        /**
         * 检查广告尺寸是否在限制范围内
         * 根据最小宽度、最小高度以及高宽比下限进行校验
         *
         * @param originWidth  原始宽度（像素）
         * @param originHeight 原始高度（像素）
         * @return true表示尺寸合法，false表示不合法
         */
        public boolean isWithinLimits(int originWidth, int originHeight) {
            // Both pixel sizes are converted to dp with the SDK context before comparison, so the
            // limits read from JSON are in dp.
            int dpWidth = ScreenUtils2.px2dpDensity(SdkContext.getContext(), originWidth);
            int dpHeight = ScreenUtils2.px2dpDensity(SdkContext.getContext(), originHeight);

            if (minWidth != 0 && dpWidth < minWidth) {
                return false;
            }

            if (minHeight != 0 && dpHeight < minHeight) {
                return false;
            }

            // The ratio step is skipped when either dp size is 0. For example, with 300 by 250 dp
            // and maxRatio 1, the ratio is 250/300 ≈ 0.83, which is below 1, so the result is
            // false.
            if (dpWidth != 0 && dpHeight != 0) {

                float ratio = (float) dpHeight / dpWidth;
                return !(ratio < maxRatio);

            }
            return true;
        }
    }
}
