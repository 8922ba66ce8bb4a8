/*
 * Fills a MonitorConfig from a JSONObject and writes it back: four keyword lists of strings, a
 * list of CrashMonitorItem entries, two ints and a double with defaults, and an int flags field.
 * parseJson and toJson cast the model and call readFields or writeFields. readFields builds fresh
 * lists and passes each nested object to CrashMonitorItem.parseJson, while writeFields hands the
 * lists and numbers to JsonUtils.putValue, writing all of them but flags every time.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.base.JsonParseable;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorItem;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 该文件为 com.kwad.sdk.crash.online.monitor.config.MonitorConfig的JSON方法实现文件。
 * JSON 键名及默认值在运行时由混淆字符串解码得到。
 */
public final class CrashMonitorParser implements JsonParser {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        CrashMonitorParser.readFields((MonitorConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return CrashMonitorParser.writeFields((MonitorConfig) model, json);
    }

    private static void readFields(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        JSONArray jSONArray;
        int i;
        Object localObject;
        // Each list is replaced by a new ArrayList before reading, so a missing key leaves an
        // empty list rather than null and earlier entries are dropped.
        monitorConfig.blockKeywords = new ArrayList();
        String str = StringDecoder.decode(new byte[]{}, 85);
        jSONArray = jSONObject.optJSONArray(str);
        if (jSONArray != null) {
            i = 0;
            while (i < jSONArray.length()) {
                localObject = monitorConfig.blockKeywords;
                // Each array element must be a String for this cast; a JSON null element, held as
                // JSONObject.NULL, or a number fails the cast with ClassCastException.
                str = (String) jSONArray.opt(i);
                ((List) localObject).add(str);
                i += 1;
            }
        }
        monitorConfig.ignoreKeywords = new ArrayList();
        str = StringDecoder.decode(new byte[]{}, 92);
        jSONArray = jSONObject.optJSONArray(str);
        if (jSONArray != null) {
            i = 0;
            while (i < jSONArray.length()) {
                localObject = monitorConfig.ignoreKeywords;
                str = (String) jSONArray.opt(i);
                ((List) localObject).add(str);
                i += 1;
            }
        }
        monitorConfig.includeKeywords = new ArrayList();
        str = StringDecoder.decode(new byte[]{}, 220);
        jSONArray = jSONObject.optJSONArray(str);
        if (jSONArray != null) {
            i = 0;
            while (i < jSONArray.length()) {
                localObject = monitorConfig.includeKeywords;
                str = (String) jSONArray.opt(i);
                ((List) localObject).add(str);
                i += 1;
            }
        }
        monitorConfig.excludeKeywords = new ArrayList();
        str = StringDecoder.decode(new byte[]{}, 232);
        jSONArray = jSONObject.optJSONArray(str);
        if (jSONArray != null) {
            i = 0;
            while (i < jSONArray.length()) {
                localObject = monitorConfig.excludeKeywords;
                str = (String) jSONArray.opt(i);
                ((List) localObject).add(str);
                i += 1;
            }
        }
        monitorConfig.appList = new ArrayList();
        str = Base64Decryptor.decode(new byte[]{}, 215);
        jSONArray = jSONObject.optJSONArray(str);
        if (jSONArray != null) {
            i = 0;
            while (i < jSONArray.length()) {
                // One item is created per array slot, so appList ends with as many entries as the
                // array has; optJSONObject yields null for a slot that is not an object, and that
                // null goes to the item's parseJson.
                JsonParseable crashMonitorItem = new CrashMonitorItem();
                JSONObject jSONObject2 = jSONArray.optJSONObject(i);
                crashMonitorItem.parseJson(jSONObject2);
                ((List) monitorConfig.appList).add(crashMonitorItem);
                i += 1;
            }
        }
        String key = StringDecoder.decode(new byte[]{}, 24);
        localObject = StringDecoder.decode(new byte[]{}, 41);
        // The default for a missing or non-numeric key is itself a decoded string parsed with
        // Integer.valueOf, so text that is not an integer throws NumberFormatException here before
        // optInt runs.
        i = Integer.valueOf((String) localObject);
        monitorConfig.maxItems = jSONObject.optInt(key, i);
        key = Base64Decryptor.decode(new byte[]{}, 15);
        localObject = StringDecoder.decode(new byte[]{}, 147);
        i = Integer.valueOf((String) localObject);
        monitorConfig.count = jSONObject.optInt(key, i);
        key = Base64Decryptor.decode(new byte[]{}, 34);
        localObject = Base64Decryptor.decode(new byte[]{}, 238);
        // The ratio default follows the same pattern with Double.valueOf, unboxed into a double
        // before optDouble uses it.
        double d = Double.valueOf((String) localObject);
        monitorConfig.ratio = jSONObject.optDouble(key, d);
        str = Base64Decryptor.decode(new byte[]{}, 98);
        // flags has no explicit default, so a missing key gives 0.
        monitorConfig.flags = jSONObject.optInt(str);
    }

    private static JSONObject writeFields(MonitorConfig monitorConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String key = StringDecoder.decode(new byte[]{}, 233);
        // The keyword lists and appList are passed as they are, with no null or empty check.
        JsonUtils.putValue(jSONObject, key, monitorConfig.blockKeywords);
        key = StringDecoder.decode(new byte[]{}, 66);
        JsonUtils.putValue(jSONObject, key, monitorConfig.ignoreKeywords);
        key = Base64Decryptor.decode(new byte[]{}, 176);
        JsonUtils.putValue(jSONObject, key, monitorConfig.includeKeywords);
        key = StringDecoder.decode(new byte[]{}, 35);
        JsonUtils.putValue(jSONObject, key, monitorConfig.excludeKeywords);
        key = StringDecoder.decode(new byte[]{}, 67);
        JsonUtils.putValue(jSONObject, key, monitorConfig.appList);
        key = Base64Decryptor.decode(new byte[]{}, 117);
        int i = monitorConfig.maxItems;
        JsonUtils.putValue(jSONObject, key, i);
        key = Base64Decryptor.decode(new byte[]{}, 95);
        i = monitorConfig.count;
        JsonUtils.putValue(jSONObject, key, i);
        key = StringDecoder.decode(new byte[]{}, 82);
        double d = monitorConfig.ratio;
        JsonUtils.putValue(jSONObject, key, d);
        i = monitorConfig.flags;
        key = StringDecoder.decode(new byte[]{}, 237);
        // Only flags is filtered: 0 is left out, while maxItems, count and ratio are written even
        // when zero.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, key, monitorConfig.flags);
        }
        return jSONObject;
    }
}
