/*
 * Parses a version and a map of named boolean flags; ReportParam.filterByRules uses the map to
 * switch ads on or off.
 */
package com.bytedance.sdk.openadsdk.core.cy.rule;

import com.strings.codec.runtime.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class BooleanRuleSet {
    public int version;
    public Map<String, Boolean> flags;

    /**
     * Unlike AdRuleSet, this returns null when the entries object is missing. optBoolean reads
     * values that are neither booleans nor the strings true/false as false.
     */
    public static BooleanRuleSet fromJson(JSONObject fs) {
        if (fs == null) {
            return null;
        }
        int version = fs.optInt(StringDecoder.decryptString(new byte[]{}, 188));
        JSONObject entries = fs.optJSONObject(StringDecoder.decryptString(new byte[]{}, 173));
        if (entries == null) {
            return null;
        }
        Iterator<String> keys = entries.keys();
        HashMap<String, Boolean> map = new HashMap<>();
        while (keys.hasNext()) {
            String next = keys.next();
            map.put(next, entries.optBoolean(next));
        }
        BooleanRuleSet booleanRuleSet = new BooleanRuleSet();
        booleanRuleSet.flags = map;
        booleanRuleSet.version = version;
        return booleanRuleSet;
    }
}
