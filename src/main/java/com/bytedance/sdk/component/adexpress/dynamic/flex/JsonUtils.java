/*
 * Helpers that read named JSON templates through TemplateJsonCache and combine JSON objects for
 * the dynamic layout. The merge helpers copy top-level keys only, so nested objects are not merged
 * key by key. mergeMissingKeys fills gaps and never overwrites, while mergeAll lets later
 * arguments win. The getters return null when the template or its section is absent.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.TemplateJsonCache;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.Iterator;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    
    /**
     * With the flag on, shortUrl must not be null because it is scanned for '.'. A name without a
     * dot gets a fixed suffix, and then the helper joins baseUrl and the name. With the flag off,
     * baseUrl is ignored and UrlBuilder.buildUrl builds the result.
     */
    public static String resolveUrl(String shortUrl, String baseUrl) {
        if (AdFeatureFlags.isFeatureEnabled()) {
            // Names without a dot get a suffix appended first
            if (shortUrl.indexOf(46) < 0) {
                String withSuffix = StringBuilderHelper.buildString(new byte[]{}, 79, StringBuilderHelper.newBuilder(shortUrl));
                shortUrl = withSuffix;
            }
            return StringBuilderHelper.appendWithKey(new byte[]{}, 1, StringBuilderHelper.newBuilder(baseUrl), shortUrl);
        }
        return UrlBuilder.buildUrl(shortUrl);
    }
    
    /**
     * Adds keys from the template's fixed section into source only where source lacks them, and
     * edits source in place. Nothing happens if the template or the section is missing.
     */
    public static void mergeConfig(String configName, JSONObject source) {
        JSONObject configJson = TemplateJsonCache.loadJson(configName);
        if (configJson == null) {
            return;
        }
        if (source == null) {
            source = new JSONObject();
        }
        JSONObject sectionJson = configJson.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 34));
        if (sectionJson == null) {
            return;
        }
        mergeMissingKeys(sectionJson, source);
    }
    
    /**
     * Layers three objects with mergeAll so that ddJson beats the template section, which beats
     * defaultJson: default {a:1,b:1}, section {b:2,c:2} and dd {c:3} give {a:1,b:2,c:3}. It
     * returns null only when the template is missing; a missing section or default is skipped.
     */
    public static JSONObject mergeConfigWithDefault(String configName, JSONObject ddJson, JSONObject defaultJson) {
        JSONObject configJson = TemplateJsonCache.loadJson(configName);
        if (configJson == null) {
            return null;
        }
        if (ddJson == null) {
            ddJson = new JSONObject();
        }
        JSONObject sectionJson = configJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 162));
        return mergeAll(defaultJson, sectionJson, ddJson);
    }
    
    /**
     * Existing keys in targetJson keep their values. A key whose put throws is logged and skipped,
     * and the loop goes on with the other keys.
     */
    private static void mergeMissingKeys(JSONObject sourceJson, JSONObject targetJson) {
        if (targetJson == null) {
            targetJson = new JSONObject();
        }
        if (sourceJson == null) {
            return;
        }
        Iterator<String> sourceIterator = sourceJson.keys();
        while (sourceIterator.hasNext()) {
            String key = sourceIterator.next();
            if (!targetJson.has(key)) {
                try {
                    targetJson.put(key, sourceJson.opt(key));
                } catch (JSONException e) {
                    Logger2.logError(e);
                }
            }
        }
    }
    
    /**
     * Builds a new object. A key found in several arguments takes the value from the last one,
     * null arguments are skipped, and no arguments give an empty object.
     */
    public static JSONObject mergeAll(JSONObject... srcJsons) {
        JSONObject resultJson = new JSONObject();
        for (JSONObject srcJson : srcJsons) {
            if (srcJson != null) {
                Iterator<String> sourceIterator = srcJson.keys();
                while (sourceIterator.hasNext()) {
                    String key = sourceIterator.next();
                    try {
                        resultJson.put(key, srcJson.opt(key));
                    } catch (JSONException e) {
                        Logger2.logError(e);
                    }
                }
            }
        }
        return resultJson;
    }
    
    /**
     * Returns null when the template or its section is missing. A missing key gives the empty
     * string from optString instead.
     */
    public static String getConfigString(String configName) {
        JSONObject configJson = TemplateJsonCache.loadJson(configName);
        if (configJson == null) {
            return null;
        }
        JSONObject sectionJson = configJson.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 8));
        if (sectionJson == null) {
            return null;
        }
        return sectionJson.optString(Base64Decryptor.decodeString(new byte[]{}, 250));
    }
    
    public static String getConfigValue(String configName, String key) {
        JSONObject configJson = TemplateJsonCache.loadJson(configName);
        if (configJson == null) {
            return null;
        }
        // As in getConfigString, a missing template or section gives null, while a missing key
        // gives an empty string.
        JSONObject sectionJson = configJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 43));
        if (sectionJson == null) {
            return null;
        }
        return sectionJson.optString(key);
    }
    
    /**
     * Reads only the first element. A null or empty array, a first element that is not an object,
     * or a missing fixed key gives null.
     */
    public static JSONObject getFirstConfig(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() <= 0) {
            return null;
        }
        JSONObject firstObj = jsonArray.optJSONObject(0);
        if (firstObj == null) {
            return null;
        }
        return firstObj.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 68));
    }
}
