/*
 * Keeps in-memory tallies of ad events, grouped by the ad's interaction type, then by an id string
 * read from the ad, then by an event name. count maps an incoming event key to one of eleven
 * counters through a hash-then-equals switch. Each counter helper calls incrementCount with a
 * fixed name, and toJson turns the whole three-level map into nested JSONObjects. All state lives
 * in the static counts map, so tallies from every caller of count add up together.
 */
package com.bytedance.sdk.openadsdk.report.stats;

import android.text.TextUtils;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.plugin.AdPluginService;
import com.bytedance.sdk.openadsdk.core.util.AdUtils;

import java.util.HashMap;
import java.util.Map;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public class EventStats {
    /**
     * The levels run from interaction type (as a decimal string) to id to event name to count.
     * Inner maps are created only on first use by incrementCount, so every stored event name holds
     * a count of at least 1.
     */
    private static Map<String, Map<String, Map<String, Integer>>> counts = new HashMap<>();

    /**
     * Skips counting for a null or empty key, and when the plugin service exists but reports
     * itself disabled; a missing service does not block counting.
     */
    public static void count(String key, AdModel ad) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        AdPluginService service = AutoService.getService(AdPluginService.class);
        if (service != null && !service.isEnabled()) {
            return;
        }
        try {
            // The interaction type becomes the outer grouping key as text, for example an int 4 is
            // stored as "4".
            String type = String.valueOf(AdUtils.getInteractionType(ad));
            // the event index defaults to 5, which one key keeps unchanged
            int index = 5;
            String id = AdUtils.getStringField(ad, oOoo0O00.oOoo0O00(new byte[]{}, 9));
            // Matches on hashCode first and then confirms with equals, so a different key that
            // happens to share a listed hash falls to -1 and is not counted under the wrong name.
            switch (key.hashCode()) {
                case -2093321865:
                    index = key.equals(OoO.oOoo0O00(new byte[]{}, 72)) ? 1 : -1;
                    break;
                case -1643912491:
                    index = key.equals(oOoo0O00.oOoo0O00(new byte[]{}, 252)) ? 8 : -1;
                    break;
                case -1643892427:
                    // On a match this case alone leaves index at 5, which routes the key to
                    // countReplay; a mismatch sets -1.
                    if (!key.equals(OoO.oOoo0O00(new byte[]{}, 55))) {
                        index = -1;
                    }
                    break;
                case 3529469:
                    index = key.equals(OoO.oOoo0O00(new byte[]{}, 217)) ? 10 : -1;
                    break;
                case 211925867:
                    index = key.equals(oOoo0O00.oOoo0O00(new byte[]{}, 213)) ? 3 : -1;
                    break;
                case 224898501:
                    index = key.equals(OoO.oOoo0O00(new byte[]{}, 72)) ? 0 : -1;
                    break;
                case 566194974:
                    index = key.equals(OoO.oOoo0O00(new byte[]{}, 177)) ? 6 : -1;
                    break;
                case 578633749:
                    index = key.equals(OoO.oOoo0O00(new byte[]{}, 74)) ? 7 : -1;
                    break;
                case 1409113254:
                    index = key.equals(oOoo0O00.oOoo0O00(new byte[]{}, 69)) ? 2 : -1;
                    break;
                case 1912965437:
                    index = key.equals(OoO.oOoo0O00(new byte[]{}, 138)) ? 9 : -1;
                    break;
                case 1925938071:
                    index = key.equals(oOoo0O00.oOoo0O00(new byte[]{}, 125)) ? 4 : -1;
                    break;
                // A key whose hash is not listed gets -1, which matches no case in the second
                // switch, so nothing is counted.
                default:
                    index = -1;
                    break;
            }
            // Picks the counter for the index. For example, a key that passes the 3529469 check
            // gets index 10 and lands in countEnd, which adds one under that type and id.
            switch (index) {
                case 0:
                    countStart(type, id);
                    break;
                case 1:
                    countPause(type, id);
                    break;
                case 2:
                    countComplete(type, id);
                    break;
                case 3:
                    countFail(type, id);
                    break;
                case 4:
                    countRender(type, id);
                    break;
                case 5:
                    countReplay(type, id);
                    break;
                case 6:
                    countSkip(type, id);
                    break;
                case 7:
                    countClose(type, id);
                    break;
                case 8:
                    countMute(type, id);
                    break;
                case 9:
                    incrementPair(type, id);
                    break;
                case 10:
                    countEnd(type, id);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            // Any Throwable from the ad lookups or the counting inside the try is logged and
            // swallowed, so a bad ad model never reaches the caller.
            Logger2.logThrowable(e);
        }
    }

    /**
     * Each helper below only fixes the event name passed to incrementCount; that name becomes the
     * innermost map key and later a field name in toJson.
     */
    private static void countClose(String type, String id) {
        incrementCount(type, id, OoO.oOoo0O00(new byte[]{}, 93));
    }

    private static void countSkip(String type, String id) {
        incrementCount(type, id, oOoo0O00.oOoo0O00(new byte[]{}, 166));
    }

    private static void countReplay(String type, String id) {
        incrementCount(type, id, oOoo0O00.oOoo0O00(new byte[]{}, 8));
    }

    private static void countRender(String type, String id) {
        incrementCount(type, id, OoO.oOoo0O00(new byte[]{}, 169));
    }

    private static void countFail(String type, String id) {
        incrementCount(type, id, OoO.oOoo0O00(new byte[]{}, 157));
    }

    private static void countComplete(String type, String id) {
        incrementCount(type, id, oOoo0O00.oOoo0O00(new byte[]{}, 145));
    }

    private static void countMute(String type, String id) {
        incrementCount(type, id, OoO.oOoo0O00(new byte[]{}, 36));
    }

    private static void countPause(String type, String id) {
        incrementCount(type, id, oOoo0O00.oOoo0O00(new byte[]{}, 216));
    }

    private static void countEnd(String type, String id) {
        incrementCount(type, id, oOoo0O00.oOoo0O00(new byte[]{}, 36));
    }

    private static void countStart(String type, String id) {
        incrementCount(type, id, oOoo0O00.oOoo0O00(new byte[]{}, 109));
    }

    /**
     * Reached from index 9; like the other helpers, it adds one to a single fixed name.
     */
    private static void incrementPair(String type, String id) {
        incrementCount(type, id, oOoo0O00.oOoo0O00(new byte[]{}, 101));
    }

    /**
     * Creates any missing map level on the way down, then stores 1 for a first hit or the old
     * value plus one. For example, two calls with type "4", the same id and the same name leave
     * that entry at 2.
     */
    private static void incrementCount(String type, String id, String key) {
        Map<String, Map<String, Integer>> result = counts.get(type);
        if (result == null) {
            result = new HashMap<>();
            counts.put(type, result);
        }
        Map<String, Integer> map = result.get(id);
        if (map == null) {
            map = new HashMap<>();
            result.put(id, map);
        }
        Integer count = map.get(key);
        if (count == null) {
            map.put(key, 1);
        } else {
            map.put(key, count + 1);
        }
    }

    /**
     * Builds a new JSONObject on each call and does not clear counts, so repeated calls report
     * running totals.
     */
    public static JSONObject toJson() {
        JSONObject json = new JSONObject();
        // With no tallies yet, the result is an empty object.
        if (counts.isEmpty()) {
            return json;
        }
        try {
            for (Map.Entry<String, Map<String, Map<String, Integer>>> entry : counts.entrySet()) {
                String type = entry.getKey();
                Map<String, Map<String, Integer>> data = entry.getValue();
                JSONObject dataJson = new JSONObject();
                // Null inner maps are written as empty objects rather than skipped, so the type or
                // id key still appears.
                if (data != null) {
                    for (Map.Entry<String, Map<String, Integer>> e : data.entrySet()) {
                        String adid = e.getKey();
                        Map<String, Integer> adidData = e.getValue();
                        JSONObject adidDataJson = new JSONObject();
                        if (adidData != null) {
                            for (Map.Entry<String, Integer> entry1 : adidData.entrySet()) {
                                adidDataJson.put(entry1.getKey(), entry1.getValue());
                            }
                        }
                        dataJson.put(adid, adidDataJson);
                    }
                }
                json.put(type, dataJson);
            }
        } catch (Exception e) {
            // A failure stops the walk, and the partly filled object is still returned below.
            Logger2.logThrowable(e);
        }
        return json;
    }
}
