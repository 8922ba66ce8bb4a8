package com.bytedance.sdk.openadsdk.core.config2;

import com.strings.codec.text.StringDecoder;
import com.bytedance.sdk.component.utils.DeviceIdUtils;
import com.bytedance.sdk.openadsdk.core.config.AdSdkResult;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import java.util.HashMap;
import java.util.Map;

import app.crypto.Base64Decryptor;
import org.json.JSONObject;

public class AdConfig implements ConfigProvider {
    private AdSdkResult adInfo;
    private String cacheKey;

    private int maxSetting = Integer.MAX_VALUE;
    private int expireTime = Integer.MAX_VALUE;
    private int maxWaitMs = Integer.MAX_VALUE;
    private int maxDuration = Integer.MIN_VALUE;
    private int minLevel = Integer.MIN_VALUE;
    private int selectedIndex = -1;
    private int endLevel = Integer.MAX_VALUE;
    private boolean liveConfigEnabled = true;
    private volatile int networkType = Integer.MAX_VALUE;

    // 临时缓存区
    private Map<String, Object> extras = new HashMap<>();

    /**
     * Return style type for given ad type id, normalized to the range 1..5.
     *
     * @param adTypeId 广告类型 id
     * @return 归一化后的 styleType（保证 >= 1）
     */
    public int getStyleType(int adTypeId) {
        int result = 1;

        CacheEntry entry = getEntry(String.valueOf(adTypeId));
        result = entry.styleType;
        // fall back to 1 outside 1..5
        if (result > 0 && result <= 5) {
        } else {
            result = 1;
        }

        return result;
    }

    /**
     * Whether given switch type is enabled (==1).
     */
    public boolean isSwitchOn(String switchTypeStr) {

        boolean enabled = false;

        CacheEntry entry = getEntry(String.valueOf(switchTypeStr));
        enabled = entry.switchOn == 1;

        return enabled;
    }

    /**
     * 获取缓存池状态
     *
     * @param adType 广告类型
     * @return 是否为空
     */
    public boolean isCacheEmpty(String adType) {
        if (adType == null) {
            return true;
        }

        return SdkContext.getInstance().fetchCacheEntry(adType).size == 0;
    }

    public int getSortOrder(String entry) {
        return getEntry(entry).sortOrder;
    }

    public boolean isSkipAllowed(int orientationType) {
        CacheEntry entry = getEntry(String.valueOf(orientationType));
        return entry.skipAllowed;
    }

    public boolean isFullScreen(String adType) {
        CacheEntry raw = getEntry(adType);
        int fullScreen = raw.getFullScreen();
        return fullScreen == 1;
    }

    public int getMinCount(int orientationType) {
        return Math.max(getEntry(String.valueOf(orientationType)).minCount, 0);
    }

    public int getMaxCount(int orientationType) {
        CacheEntry entry = getEntry(String.valueOf(orientationType));
        return entry.maxCount;
    }

    public int getTimeout2(String slotId) {
        int timeout = 1500;
        if (slotId == null) {
            return timeout;
        }
        CacheEntry entry = SdkContext.getInstance().getCacheEntry(slotId);
        return entry.timeoutSec;
    }

    public int getCacheType(int type) {
        CacheEntry entry = fetchEntry(String.valueOf(type));
        int result = entry.cacheType;

        if (result == 0 || result == 1 || result == 2 || result == 3 || result == 4) {
            return result;
        }

        return 2;
    }

    public int getRetryCount(String entry) {
        return fetchEntry(entry).retryCount;
    }

    public int getRefreshInterval(int adTypeId) {
        int interval = getEntry(String.valueOf(adTypeId)).refreshSec;
        return Math.max(interval, 0);
    }

    public boolean isVideoEnabled(int type) {
        CacheEntry entry = getEntry(String.valueOf(type));
        return entry.videoEnabled == 1;
    }

    public boolean isNetworkAllowed(String typeKey) {
        CacheEntry entry = SdkContext.getInstance().getCacheEntry(String.valueOf(typeKey));
        int networkMode = entry.networkMode;

        if (networkMode == 1) {
            return DeviceIdUtils.isWifi(SdkContext.getContext());
        } else if (networkMode == 2) {
            return DeviceIdUtils.getNetworkType(SdkContext.getContext()) != 0;
        } else {
            return false;
        }
    }

    public long getExpireTime(String key) {
        CacheEntry raw = getEntry(key);
        return raw.expireMs;
    }

    public void setNetworkType(int networkType) {
        if (this.networkType != networkType) {
            this.networkType = networkType;
            getClient().put(StringDecoder.decryptString(new byte[]{}, 94), this.networkType);
        }
    }

    @Override
    public void parseConfig2(JSONObject responseJson) {
        if (responseJson == null) {
            return;
        }
        JSONObject switchObj = responseJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 49));
        if (switchObj != null) {
            liveConfigEnabled = switchObj.optBoolean(StringDecoder.decryptString(new byte[]{}, 179), true);
        }
        if (liveConfigEnabled) {
            JSONObject adPayload = responseJson.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 183));
            if (adPayload != null) {
                adInfo = AdSdkResult.fromJson(adPayload);
                com.bytedance.sdk.openadsdk.core.live.LiveStateManager.getInstance().update();
            }
        }
    }

    // ==================== 缓存 ====================
    public <T> T getCachedValue(String key, T defaultValue) {
        try {
            if (extras.containsKey(key)) {
                Object v = extras.get(key);
                if (v != null) return (T) v;
            }
            return defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public void setMaxWidth(int width) {
        endLevel = width;
    }

    public boolean isAutoPlay(String key) {
        return getEntry(key).autoPlay;
    }

    public boolean isRewardEnabled(AdModel adData, int type) {
        CacheEntry entry = SdkContext.getInstance().getCacheEntry(String.valueOf(type));
        boolean result = false;
        boolean isVideoScene = com.bytedance.sdk.openadsdk.core.component.reward.page.RewardTypeHelper.getType(adData) == 4;

        if (isVideoScene) {
            result = (entry.videoEnabled == 1);
        } else {
            result = (entry.rewardEnabled == 1);
        }
        return result;
    }

    public int getValueByType(String adType, int type) {
        if (type == 0 || type == 9) {
            return getTimeout(adType);
        } else {
            return getRetryTimeout(adType);
        }
    }

    public boolean isModeEnabled(int adTypeId) {
        return getCacheType(adTypeId) != 0;
    }

    /**
     * @param adType 广告类型
     */
    public boolean isPreferred(String adType) {
        CacheEntry entry = getEntry(adType);
        return entry.preferred;
    }

    private static boolean isValidType(int type) {
        return type == 0 || type == 1 || type == 2;
    }
}
