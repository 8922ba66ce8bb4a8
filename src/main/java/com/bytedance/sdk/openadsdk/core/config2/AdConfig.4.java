package com.bytedance.sdk.openadsdk.core.config2;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.stringguard.runtime.decode.StringDecoder;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.util.UrlRecords;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import app.crypto.Base64Decryptor;
import org.json.JSONObject;

public class AdConfig implements ConfigProvider {

    private long lastUpdateTime;
    private int level;

    private int bSetting = Integer.MAX_VALUE;
    private int gLimit = Integer.MAX_VALUE;
    private int dMin = Integer.MIN_VALUE;
    private int kkMin =  Integer.MIN_VALUE;
    private String cacheDir = null;
    private int beCount = Integer.MAX_VALUE;
    public int maxParallelCount = 10;
    private int ifCount = Integer.MAX_VALUE;
    private JSONObject globalConfig;
    private JSONObject adConfig;
    private com.bytedance.sdk.openadsdk.core.log.ReportConfig adInfo2 = null;
    private long lastFetchTime = 0L;
    private Set<String> allowedHosts = new ConcurrentSkipListSet<>();
    private Set<String> allowKeys = new ConcurrentSkipListSet<>();
    private JSONObject extraConfig;
    private int endLevel = Integer.MAX_VALUE;
    private long tyTimeout = 2147483647L;
    private boolean enabled2;
    private int maxAdCount = Integer.MAX_VALUE;
    private int refreshRate = Integer.MAX_VALUE;
    private long defaultTime = 0;
    private int maxBytes = Integer.MAX_VALUE;
    private JSONObject extraJson = null;
    private int ibCount = 3;
    private int hpCount = defaultPriority;
    private String appName = null;
    private int maxItems = Integer.MAX_VALUE;
    private int ghTimeout = Integer.MAX_VALUE;
    private float hRatio = 0.0f;
    private boolean lqFlag = false;
    private float bottomRatio = 7.3f;
    private String eqString = null;
    private String brandName = Base64Decryptor.decodeString(new byte[]{}, 214);
    private String configKey = Base64Decryptor.decodeString(new byte[]{}, 170);
    private int sgCount = Integer.MAX_VALUE;
    private int bmCount = 3;
    private int jjCount = 2;
    private volatile boolean kmFlag = false;
    private float fpRatio = -1.0f;
    private JSONObject kcJson = null;
    private int ciCount = Integer.MAX_VALUE;
    private String cacheKey2;
    private JSONObject adsJson = null;
    private int errorLimit = 3;
    private int jmCount = 0;
    private int wfCount = 1;
    private int fetchState;
    private int eCount = Integer.MAX_VALUE;
    private int ikCount = 0;
    private String cacheKey = null;
    private int gfCount = 0;
    private int hvCount = 0;
    private String hrString = null;
    private int xwCount = 1;
    private JSONObject giJson = null;
    private int tcCount = 1;
    private int lnMode = 0;
    private long jsTime = -1L;
    private int flags = 0;
    private int concurrency = Integer.MAX_VALUE;
    private volatile int networkType = Integer.MAX_VALUE;
    private volatile SharedPreferences cachePrefs = null;
    private ConfigEntry settings;
    private boolean prefetched = false;
    private boolean cleared = false;

    private FeatureFlags configState = new FeatureFlags();
    private String cacheKeyName;
    private boolean started = false;
    private int adRound = 0;
    private boolean checked = false;
    private boolean matched = false;
    private volatile int sampleSize = Integer.MAX_VALUE;
    private boolean verbose = true;

    public List<String> getSortedPendingUrls() {

        // Entries are only served within two days of the last fetch
        if (lastFetchTime + 172800000L < System.currentTimeMillis()) {
            return null;
        } else {
            Map<String, Boolean> all2 = UrlRecords.loadAll(1000 * 60 * 60 * 24);

            List<String> filteredUrls = new ArrayList<>();

            synchronized (allowKeys) {
                Iterator<String> iterator = allowKeys.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();

                    if (!all2.containsKey(next.replaceAll(Base64Decryptor.decodeString(new byte[]{}, 142), ""))) {
                        filteredUrls.add(next);
                    }
                }
            }

            Collections.sort(filteredUrls, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    try {
                        Uri uri1 = Uri.parse(s1);
                        Uri uri2 = Uri.parse(s2);
                        int o1 = Integer.parseInt(uri1.getQueryParameter(StringDecoder.decryptString(new byte[]{}, 38)));
                        int o2 = Integer.parseInt(uri2.getQueryParameter(Base64Decryptor.decodeString(new byte[]{}, 53)));
                        return o1 - o2;
                    } catch (Throwable e) {
                    }
                    return 0;
                }
            });

            int size = filteredUrls.size();
            for (int i = 0; i < size; i++) {
                String url = filteredUrls.get(i);

                url = url.replaceAll(StringDecoder.decryptString(new byte[]{}, 229), "");
                filteredUrls.set(i, url);
            }

            return filteredUrls;
        }
    }


    public boolean isSplashMode() {
        if (dMin == Integer.MIN_VALUE) {
            dMin = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 209), 0);
        }

        return dMin == 1;
    }

    public int getLevel() {
        return level;
    }

    public String getScriptUrl() {
        if (TextUtils.isEmpty(brandName)) {
            brandName = getClient().getString(StringDecoder.decryptString(new byte[]{}, 212), Base64Decryptor.decodeString(new byte[]{}, 104));
        }
        if (TextUtils.isEmpty(brandName)) {
            brandName = StringDecoder.decryptString(new byte[]{}, 7);
        }
        return brandName;
    }

    public boolean isStatusOk() {
        return configState.debugMode;
    }

    public String getVersionName() {
        if (TextUtils.isEmpty(eqString)) {
            eqString = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 235), Base64Decryptor.decodeString(new byte[]{}, 49));
        }
        return eqString;
    }

    public boolean isNonDefaultType() {
        return jmCount != 1;
    }

    public boolean isBelowMinSdk() {
        return Build.VERSION.SDK_INT < flags;
    }

    public JSONObject getUserConfig() {
        return adConfig;
    }

    public int getMaxAttempts() {
        return errorLimit;
    }

    public boolean isLandscape() {
        if (endLevel == Integer.MAX_VALUE) {
            endLevel = 1;
        }
        return endLevel == 1;
    }

    public boolean isEnabledFlag() {
        if (ciCount == Integer.MAX_VALUE) {
            ciCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 124), 1);
        }
        return ciCount == 1;
    }

    public boolean isMarked() {
        return configState.testMode;
    }

    public boolean isSwipeEnabled() {
        if (ifCount == Integer.MAX_VALUE) {
            ifCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 204), 1);
        }
        return ifCount != 0;
    }

    public int getMaxAdCount() {
        if (maxAdCount == Integer.MAX_VALUE) {
            maxAdCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 7), 10);
        }

        return maxAdCount;
    }

    public JSONObject getExtraConfig() {
        return extraConfig;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public long getTimeoutMs() {
        if (tyTimeout == 2147483647L) {
            tyTimeout = getClient().getLong(Base64Decryptor.decodeString(new byte[]{}, 199), 5000L);
        }

        return tyTimeout;
    }

    public boolean isMatched() {
        return matched;
    }

    public int getSampleSize() {

        if (sampleSize == Integer.MAX_VALUE) {
            sampleSize = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 85), 1);
        }
        return sampleSize;
    }

    public int getRequestLimit() {

        if (refreshRate == Integer.MAX_VALUE) {
            refreshRate = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 99), 100);
        }
        return refreshRate;
    }

    public int getAdRound() {
        return adRound;
    }

    public int getPreloadCount() {

        if (sgCount == Integer.MAX_VALUE) {
            sgCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 67), 1);
        }
        return sgCount;
    }

    public JSONObject getGlobalConfig() {
        return globalConfig;
    }

    public int getRetryLimit() {
        if (bmCount == Integer.MAX_VALUE) {
            bmCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 79), 3);
        }

        return bmCount < 0 ? 3 : bmCount;
    }

    public String getCachedUrl() {

        if (TextUtils.isEmpty(cacheDir)) {
            cacheDir = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 158), "");
        }

        return cacheDir;
    }

    public boolean isChannelMatched() {
        return SdkConfig.isChannelEnabled() && tcCount == 1;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isEnabled() {

        if (beCount == Integer.MAX_VALUE) {
            beCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 193), 0);
        }

        return beCount == 1;
    }

    public boolean isOpen() {
        if (xwCount == 1) {
            xwCount = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 118), 1);
        }
        return xwCount == 1;
    }

    public boolean isReady() {
        return enabled2;
    }

    public String getCachedKeyName() {
        if (TextUtils.isEmpty(cacheKey2)) {
            cacheKey2 = getClient().getString(StringDecoder.decryptString(new byte[]{}, 103), StringDecoder.decryptString(new byte[]{}, 7));
        }
        return cacheKey2;
    }

    public JSONObject getExtraJson() {
        if (adsJson == null) {
            try {
                String s = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 156), "");
                if (!TextUtils.isEmpty(s)) {
                    adsJson = new JSONObject(s);
                }
            } catch (Throwable e) {
                Logger.log(StringDecoder.decryptString(new byte[]{}, 143), e.getMessage());
            }
        }

        return adsJson;
    }

    public float getDefaultScale() {

        if (bottomRatio == 0.0f) {
            bottomRatio = getClient().getFloat(StringDecoder.decryptString(new byte[]{}, 14), 7.3f);
        }
        return bottomRatio;
    }

    public int getMaxRetries() {

        if (gLimit == Integer.MAX_VALUE) {
            gLimit = getClient().getInt(Base64Decryptor.decodeString(new byte[]{}, 255), 0);
        }

        return gLimit;

    }

    public boolean isPrefetched() {
        return checked;
    }

    public String[] getServerList() {
        if (hrString != null && hrString.length() > 0) {
            return hrString.split(Base64Decryptor.decodeString(new byte[]{}, 149));
        }
        return null;
    }

    public int getMinRatio() {
        return wfCount <= 0 ? 1 : wfCount;
    }

    public JSONObject getRawExtra() {
        return extraJson;
    }

    public long getCacheDuration() {

        if (lastUpdateTime == 0) {
            lastUpdateTime = getClient().getLong(StringDecoder.decryptString(new byte[]{}, 129), 0L);
        }
        return lastUpdateTime;
    }

    public int getPageSize() {

        if (maxParallelCount == 10) {
            maxParallelCount = getClient().getInt(StringDecoder.decryptString(new byte[]{}, 176), 10);
        }
        return maxParallelCount;
    }

    public String getUserAgent() {

        if (TextUtils.isEmpty(configKey)) {
            configKey = getClient().getString(Base64Decryptor.decodeString(new byte[]{}, 237), StringDecoder.decryptString(new byte[]{}, 245));
        }
        if (TextUtils.isEmpty(configKey)) {
            configKey = Base64Decryptor.decodeString(new byte[]{}, 35);
        }
        return configKey;
    }

    public boolean isCleared() {
        return cleared;
    }

}
