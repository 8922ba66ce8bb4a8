/*
 * Parses one sampling rule: a ratio, a mode that defaults to 1, a device filter over app IDs, SDK
 * versions and device identifiers, and a target filter over scenes, pages and keywords. Every
 * filter list is optional, and StrategyManager treats an empty or absent list as matching
 * everything. The device filter also carries a state field that StrategyManager fills on first
 * evaluation. Its verdict is therefore computed once per parsed rule object and reused afterwards.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.OO.oO.o.OoO;

import java.util.ArrayList;
import java.util.List;

import app.crypto.oOoo0O00;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyRule implements JsonConvertible {
    public DeviceFilter deviceFilter;
    public int mode;
    public double ratio;
    public TargetFilter targetFilter;

    public final void parseJson(@Nullable JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble without a default yields NaN when the key is missing. NaN > 0.0 is false, so
        // such a rule is never selected.
        this.ratio = jSONObject.optDouble(OoO.oOoo0O00(new byte[]{}, 189));
        // Mode 2 is the only value that changes the flag StrategyManager passes to ActionCache.
        this.mode = jSONObject.optInt(OoO.oOoo0O00(new byte[]{}, 150), 1);
        this.deviceFilter = new DeviceFilter();
        // A missing sub-object makes parseJson return early, which leaves the filter lists null.
        // Utils.isEmpty treats null as no restriction, so the rule is unfiltered on that side.
        this.deviceFilter.parseJson(jSONObject.optJSONObject(OoO.oOoo0O00(new byte[]{}, 97)));
        this.targetFilter = new TargetFilter();
        this.targetFilter.parseJson(jSONObject.optJSONObject(oOoo0O00.oOoo0O00(new byte[]{}, 103)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    public static final class DeviceFilter implements JsonConvertible {
        /**
         * State values: -1 means not yet evaluated, 0 means the device does not match, and 1 means
         * it matches.
         */
        public static int STATE_DISABLED = 0;
        public static int OK = 1;
        public static int STATE_UNKNOWN = -1;
        public List<String> appIds;
        public List<String> deviceIds;
        public List<String> sdkVersions;
        // Cached match result; STATE_UNKNOWN until first evaluated
        public int state = STATE_UNKNOWN;

        public final boolean isEnabled() {
            // Only OK counts as enabled, so STATE_UNKNOWN also reads as false. Callers must check
            // state first, as isDeviceMatched does.
            return this.state == OK;
        }

        public final void setEnabled(boolean enabled) {
            this.state = enabled ? OK : STATE_DISABLED;
        }

        public final void parseJson(@Nullable JSONObject jSONObject) {
            if (jSONObject == null) {
                return;
            }
            // Each list is rebuilt empty before it is filled, so an absent array leaves an empty
            // list, which means no restriction.
            this.appIds = new ArrayList();
            JSONArray appIdArray = jSONObject.optJSONArray(OoO.oOoo0O00(new byte[]{}, 232));
            if (appIdArray != null) {
                for (int i = 0; i < appIdArray.length(); i++) {
                    // optString turns non-string elements into text, so numeric IDs in the array
                    // still compare as strings.
                    this.appIds.add(appIdArray.optString(i));
                }
            }
            this.sdkVersions = new ArrayList();
            JSONArray sdkVersionArray = jSONObject.optJSONArray(oOoo0O00.oOoo0O00(new byte[]{}, 17));
            if (sdkVersionArray != null) {
                for (int i = 0; i < sdkVersionArray.length(); i++) {
                    this.sdkVersions.add(sdkVersionArray.optString(i));
                }
            }
            this.deviceIds = new ArrayList();
            JSONArray deviceIdArray = jSONObject.optJSONArray(oOoo0O00.oOoo0O00(new byte[]{}, 138));
            if (deviceIdArray != null) {
                for (int i = 0; i < deviceIdArray.length(); i++) {
                    this.deviceIds.add(deviceIdArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    public static final class TargetFilter implements JsonConvertible {
        public List<String> keywords;
        public List<String> pages;
        public List<String> scenes;

        public final void parseJson(@Nullable JSONObject jSONObject) {
            if (jSONObject == null) {
                return;
            }
            // The target lists follow the same pattern: each one is rebuilt empty, and a missing
            // array places no restriction on that dimension.
            this.scenes = new ArrayList();
            JSONArray sceneArray = jSONObject.optJSONArray(OoO.oOoo0O00(new byte[]{}, 18));
            if (sceneArray != null) {
                for (int i = 0; i < sceneArray.length(); i++) {
                    this.scenes.add(sceneArray.optString(i));
                }
            }
            this.pages = new ArrayList();
            JSONArray pageArray = jSONObject.optJSONArray(oOoo0O00.oOoo0O00(new byte[]{}, 111));
            if (pageArray != null) {
                for (int i = 0; i < pageArray.length(); i++) {
                    this.pages.add(pageArray.optString(i));
                }
            }
            this.keywords = new ArrayList();
            JSONArray keywordArray = jSONObject.optJSONArray(oOoo0O00.oOoo0O00(new byte[]{}, 235));
            if (keywordArray != null) {
                for (int i = 0; i < keywordArray.length(); i++) {
                    this.keywords.add(keywordArray.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }
}
