/*
 * Parseable monitoring settings: counts, a ratio, keyword lists, a bit mask of enabled checks and
 * per-app entries. After JSON parsing, the per-app list is folded into a map keyed by appId, which
 * findAppConfig then queries.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.response.model.JsonParseable;
import com.ksad.json.annotation.KsJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends JsonParseable {

    public int count;
    public int maxItems;
    public double ratio;
    /**
     * Bit mask where 1 enables crash, 2 ANR and 4 block monitoring; for example, 5 turns on crash
     * and block but not ANR.
     */
    public int flags;
    public List<String> blockKeywords = new ArrayList<>();
    public List<String> ignoreKeywords = new ArrayList<>();
    public List<String> includeKeywords = new ArrayList<>();
    public List<String> excludeKeywords = new ArrayList<>();

    public List<CrashMonitorItem> appList = new ArrayList<>();
    public Map<String, CrashMonitorItem> appMap = new HashMap<>();

    public final boolean isBlockEnabled() {
        return (flags & 4) != 0;
    }

    public final boolean isCrashEnabled() {
        return (flags & 1) != 0;
    }

    public final boolean isAnrEnabled() {
        return (flags & 2) != 0;
    }

    /**
     * True only when flags is exactly 0; a value such as 8 is not disabled, even though none of
     * the three checks reports enabled.
     */
    public final boolean isDisabled() {
        return flags == 0;
    }


    @Override
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (appList != null) {
            // Entries with the same appId overwrite earlier ones, so the last wins; a null appId
            // becomes the HashMap null key.
            for (CrashMonitorItem crashMonitorItem : appList) {
                appMap.put(crashMonitorItem.appId, crashMonitorItem);
            }
            // Cleared after moving, so appList is empty once parsing finishes and appMap is the
            // only source.
            appList.clear();
        }
    }

    @Nullable
    public final CrashMonitorItem findAppConfig(String appId) {
        if (appMap != null) {
            CrashMonitorItem crashMonitorItem = null;
            if (!TextUtils.isEmpty(appId)) {
                crashMonitorItem = appMap.get(appId);
            }
            // Falls back to the entry stored under a fixed key when appId is null, empty or not
            // found, and returns null if that entry is missing too.
            return crashMonitorItem == null ? appMap.get(StringDecoder.decryptString(new byte[]{}, 22)) : crashMonitorItem;
        } else {
            return null;
        }
    }
}
