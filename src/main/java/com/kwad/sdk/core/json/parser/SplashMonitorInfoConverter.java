/*
 * Converts a SplashMonitorInfo record to and from an org.json JSONObject through the JsonParser2
 * interface; parseJson and toJson only cast the JsonModel and hand off to the private static
 * fromJson and toJson. fromJson copies each key into its field with opt getters, so a missing key
 * yields zero, false or an empty string instead of an exception, and it rebuilds the five list
 * fields from JSON arrays. toJson writes the fields back but skips numbers equal to zero, booleans
 * that are false and strings that are null or empty, while the lists are passed to
 * JsonUtils.putValue unconditionally. Every key name is produced by a StringDecoder.decryptString
 * or Base64Decryptor.decodeString call at the point of use, so nothing is cached between
 * conversions.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so both public methods depend only on their arguments and one instance can be
 * reused for any number of conversions.
 */
public final class SplashMonitorInfoConverter implements JsonParser2 {

    /**
     * The cast throws ClassCastException for any JsonModel that is not a SplashMonitorInfo; a null
     * model passes the cast and only fails in fromJson when the first field is written, which
     * happens only if jsonobject is not null.
     */
    @Override
    public final void parseJson(JsonModel splashmonitorinfo, org.json.JSONObject jsonobject) {
        fromJson((SplashMonitorInfo) splashmonitorinfo, jsonobject);
    }

    /**
     * Same cast-and-delegate as parseJson, so the same ClassCastException rule applies; a null
     * model fails on the first field read inside toJson.
     */
    @Override
    public final org.json.JSONObject toJson(JsonModel splashmonitorinfo, org.json.JSONObject jsonobject) {
        return toJson((SplashMonitorInfo) splashmonitorinfo, jsonobject);
    }

    /**
     * Writes into the existing model in place rather than building a new one, and because every
     * opt getter returns a default for a missing key, each field without a matching key is reset
     * to 0, false, an empty string or an empty list rather than kept.
     */
    private static void fromJson(SplashMonitorInfo splashmonitorinfo, JSONObject jsonobject) {
        // A null object leaves every field of the model untouched, unlike an empty object, which
        // resets them all to defaults as described above.
        if (jsonobject == null) {
            return;
        }
        // optInt returns 0 when the key is absent or its value cannot be coerced to a number, so 0
        // means not reported; every optInt and optLong read below follows the same rule, with 0L
        // for longs.
        splashmonitorinfo.status = jsonobject.optInt(
                StringDecoder.decryptString(new byte[]{}, 244));
        splashmonitorinfo.type = jsonobject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 112));
        // optString returns an empty string for a missing key, so preloadId is never null after
        // this line.
        splashmonitorinfo.preloadId = jsonobject.optString(
                Base64Decryptor.decodeString(new byte[]{}, 210));
        // optString renders a JSON null as the four-letter text null; comparing against
        // JSONObject.NULL.toString() turns that back into an empty string, so a JSON null and a
        // missing key end up identical. A value that really is the string null is cleared the same
        // way.
        if (JSONObject.NULL.toString().equals(splashmonitorinfo.preloadId)) {
            splashmonitorinfo.preloadId = "";
        }
        splashmonitorinfo.checkStatus = jsonobject.optInt(
                Base64Decryptor.decodeString(new byte[]{}, 158));
        // The time fields are read with optLong, so values beyond int range survive intact.
        splashmonitorinfo.loadDataTime = jsonobject.optLong(
                StringDecoder.decryptString(new byte[]{}, 143));
        splashmonitorinfo.beforeLoadDataTime = jsonobject.optLong(
                Base64Decryptor.decodeString(new byte[]{}, 196));
        splashmonitorinfo.checkDataTime = jsonobject.optLong(
                Base64Decryptor.decodeString(new byte[]{}, 247));
        splashmonitorinfo.loadAndCheckDataTime = jsonobject.optLong(
                StringDecoder.decryptString(new byte[]{}, 88));
        splashmonitorinfo.costTime = jsonobject.optLong(
                StringDecoder.decryptString(new byte[]{}, 42));
        // A new empty list replaces the old one before the array is read, so earlier contents are
        // discarded and the field is never left null, even when the key is missing.
        splashmonitorinfo.ids = new ArrayList<String>();
        JSONArray jsonarray = jsonobject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 210));
        // optJSONArray gives null for a missing key or a value that is not an array, which leaves
        // the list empty.
        if (jsonarray != null) {
            for (int i = 0; i < jsonarray.length(); i++) {
                // Each element is cast straight to String; a number or a JSON null element, which
                // opt returns as JSONObject.NULL, makes the cast throw ClassCastException and
                // abandons the parse with only the fields read so far updated.
                String s = (String) jsonarray.opt(i);
                splashmonitorinfo.ids.add(s);
            }
        }
        splashmonitorinfo.count = jsonobject.optInt(
                StringDecoder.decryptString(new byte[]{}, 49));
        // cacheValidTime and size are longs, so a missing key gives 0L here.
        splashmonitorinfo.cacheValidTime = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 23));
        splashmonitorinfo.size = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 196));
        splashmonitorinfo.url = jsonobject.optString(StringDecoder.decryptString(new byte[]{}, 157));
        // Same null-to-empty mapping as preloadId, so url is a non-null string afterwards.
        if (JSONObject.NULL.toString().equals(splashmonitorinfo.url)) {
            splashmonitorinfo.url = "";
        }
        // creativeId is a single long, while the creativeIds list below stores its entries as
        // strings.
        splashmonitorinfo.creativeId = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 80));
        splashmonitorinfo.materialType = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 62));
        splashmonitorinfo.totalCount = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 184));
        // Built the same way as ids: a fresh list, filled only when the key holds an array, with
        // each element required to be a JSON string.
        splashmonitorinfo.creativeIds = new ArrayList<>();
        JSONArray jsonarray1 = jsonobject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 224));
        if (jsonarray1 != null) {
            for (int i = 0; i < jsonarray1.length(); i++) {
                String s = (String) jsonarray1.opt(i);
                splashmonitorinfo.creativeIds.add(s);
            }
        }
        // Same fresh-list and String-cast rules as ids.
        splashmonitorinfo.preloadIds = new ArrayList<>();
        JSONArray jsonarray2 = jsonobject.optJSONArray(StringDecoder.decryptString(new byte[]{}, 161));
        if (jsonarray2 != null) {
            for (int i = 0; i < jsonarray2.length(); i++) {
                String s = (String) jsonarray2.opt(i);
                splashmonitorinfo.preloadIds.add(s);
            }
        }
        // Elements are cast to Integer, so each must come back from opt as an Integer; a
        // fractional number or one outside int range arrives as another Number type and the cast
        // throws ClassCastException.
        splashmonitorinfo.materialTypes = new ArrayList<>();
        JSONArray jsonarray3 = jsonobject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 39));
        if (jsonarray3 != null) {
            for (int i = 0; i < jsonarray3.length(); i++) {
                Integer integer = (Integer) jsonarray3.opt(i);
                splashmonitorinfo.materialTypes.add(integer);
            }
        }
        // The update and clear counters are plain ints, each 0 when absent.
        splashmonitorinfo.updateType = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 244));
        splashmonitorinfo.clearCount = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 43));
        splashmonitorinfo.clearImageCount = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 247));
        splashmonitorinfo.clearVideoCount = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 155));
        splashmonitorinfo.requestType = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 216));
        splashmonitorinfo.loadType = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 190));
        // posId is read as a long even though its neighbours are ints, so large position values
        // keep their full width.
        splashmonitorinfo.posId = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 236));
        splashmonitorinfo.viewSource = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 90));
        // Same Integer-element rule as materialTypes, with the list replaced even when the key is
        // missing.
        splashmonitorinfo.elementTypes = new ArrayList<>();
        JSONArray elementTypeArr = jsonobject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 43));
        if (elementTypeArr != null) {
            for (int i = 0; i < elementTypeArr.length(); i++) {
                Integer integer = (Integer) elementTypeArr.opt(i);
                splashmonitorinfo.elementTypes.add(integer);
            }
        }
        splashmonitorinfo.interactiveStyle = jsonobject.optString(StringDecoder.decryptString(new byte[]{}, 150));
        // Both style strings get the same null-to-empty mapping, so neither is left holding the
        // text null.
        if (JSONObject.NULL.toString().equals(splashmonitorinfo.interactiveStyle)) {
            splashmonitorinfo.interactiveStyle = "";
        }
        splashmonitorinfo.interactivityDefaultStyle = jsonobject.optString(Base64Decryptor.decodeString(new byte[]{}, 122));
        if (JSONObject.NULL.toString().equals(splashmonitorinfo.interactivityDefaultStyle)) {
            splashmonitorinfo.interactivityDefaultStyle = "";
        }
        splashmonitorinfo.showEndTime = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 84));
        // optBoolean returns false for a missing key and also accepts the strings true and false,
        // case-insensitively, as booleans.
        splashmonitorinfo.isRotateComposeTimeout = jsonobject.optBoolean(StringDecoder.decryptString(new byte[]{}, 127));
        splashmonitorinfo.tkDefaultTimeout = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 18));

        // The so and offline sources are ints, while every load and render duration in this group
        // is a long.
        splashmonitorinfo.soSource = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 153));
        splashmonitorinfo.soLoadTime = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 225));
        splashmonitorinfo.offlineSource = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 142));
        splashmonitorinfo.offlineLoadTime = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 12));
        splashmonitorinfo.tkFileLoadTime = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 187));
        splashmonitorinfo.tkInitTime = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 207));
        splashmonitorinfo.tkRenderTime = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 210));

        splashmonitorinfo.nativeLoadTime = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 179));
        splashmonitorinfo.isWebTimeout = jsonobject.optBoolean(StringDecoder.decryptString(new byte[]{}, 213));
        splashmonitorinfo.webLoadTime = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 241));
        // templateId is the last string field and gets the same JSON-null handling as the others.
        splashmonitorinfo.templateId =
                jsonobject.optString(StringDecoder.decryptString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(splashmonitorinfo.templateId)) {
            splashmonitorinfo.templateId = "";
        }
        splashmonitorinfo.templateVersionCode = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 0));
        splashmonitorinfo.tkTotalTime = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 205));
        splashmonitorinfo.actionType = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 187));
        splashmonitorinfo.callbackType = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 87));
        // tkRenderType and loadProcessType are read with optLong, so their fields hold longs even
        // though the other type values here are ints.
        splashmonitorinfo.tkRenderType = jsonobject.optLong(StringDecoder.decryptString(new byte[]{}, 247));
        splashmonitorinfo.loadProcessType = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 58));
        // Both visibility flags default to false when the key is missing.
        splashmonitorinfo.rootVisible = jsonobject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 138));
        splashmonitorinfo.parentVisible = jsonobject.optBoolean(StringDecoder.decryptString(new byte[]{}, 162));

        // addLoadTime and visibleCheckDelayTime are longs, and buriedPointOptimizeType is an int,
        // each with a zero default.
        splashmonitorinfo.addLoadTime = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 38));
        splashmonitorinfo.buriedPointOptimizeType = jsonobject.optInt(StringDecoder.decryptString(new byte[]{}, 197));
        splashmonitorinfo.visibleCheckDelayTime = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 41));

        splashmonitorinfo.requestLoadTime = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 49));

        // showType is an int and showDurationMs a long; the final hasUnbind flag defaults to
        // false.
        splashmonitorinfo.showType = jsonobject.optInt(Base64Decryptor.decodeString(new byte[]{}, 55));
        splashmonitorinfo.showDurationMs = jsonobject.optLong(Base64Decryptor.decodeString(new byte[]{}, 180));
        splashmonitorinfo.hasUnbind = jsonobject.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 24));
    }


    /**
     * Fills the given object, or a new one when the caller passes null, and returns it; a caller
     * that supplies its own object gets that same instance back with these keys written into it by
     * JsonUtils.putValue.
     */
    private static org.json.JSONObject toJson(SplashMonitorInfo splashmonitorinfo, org.json.JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        // Each scalar is written only when it differs from its Java default: a status of 0
        // produces no key at all, while 3 is written as 3. Every int and long below follows this
        // rule.
        if (splashmonitorinfo.status != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    Base64Decryptor.decodeString(new byte[]{}, 123), splashmonitorinfo.status);
        }
        if (splashmonitorinfo.type != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 231), splashmonitorinfo.type);
        }
        // Strings are written only when non-null and non-empty, so the empty string that fromJson
        // substitutes for a JSON null is not emitted.
        if (splashmonitorinfo.preloadId != null && !splashmonitorinfo.preloadId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    Base64Decryptor.decodeString(new byte[]{}, 107), splashmonitorinfo.preloadId);
        }
        if (splashmonitorinfo.checkStatus != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    Base64Decryptor.decodeString(new byte[]{}, 130), splashmonitorinfo.checkStatus);
        }
        // The long time fields use the same nonzero check; a negative duration is still written,
        // since only exactly 0 is skipped.
        if (splashmonitorinfo.loadDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 94), splashmonitorinfo.loadDataTime);
        }
        if (splashmonitorinfo.beforeLoadDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 62), splashmonitorinfo.beforeLoadDataTime);
        }
        if (splashmonitorinfo.checkDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    Base64Decryptor.decodeString(new byte[]{}, 212), splashmonitorinfo.checkDataTime);
        }
        if (splashmonitorinfo.loadAndCheckDataTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    Base64Decryptor.decodeString(new byte[]{}, 241), splashmonitorinfo.loadAndCheckDataTime);
        }
        if (splashmonitorinfo.costTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 248), splashmonitorinfo.costTime);
        }
        // Lists are passed to putValue with no emptiness or null check, so what lands in the
        // object for an empty or null list depends on JsonUtils.putValue.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 177), splashmonitorinfo.ids);
        if (splashmonitorinfo.count != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 69), splashmonitorinfo.count);
        }
        if (splashmonitorinfo.cacheValidTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 174), splashmonitorinfo.cacheValidTime);
        }
        if (splashmonitorinfo.size != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 6), splashmonitorinfo.size);
        }
        // url follows the same non-null, non-empty rule as preloadId.
        if (splashmonitorinfo.url != null && !splashmonitorinfo.url.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 255), splashmonitorinfo.url);
        }
        // creativeId is a long and, like every number here, is omitted only when exactly zero.
        if (splashmonitorinfo.creativeId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 158), splashmonitorinfo.creativeId);
        }
        if (splashmonitorinfo.materialType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 163), splashmonitorinfo.materialType);
        }
        if (splashmonitorinfo.totalCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 8), splashmonitorinfo.totalCount);
        }
        // These three lists, like ids, are written unconditionally, unlike the scalar fields
        // around them.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 192), splashmonitorinfo.creativeIds);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 115), splashmonitorinfo.preloadIds);
        com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 134), splashmonitorinfo.materialTypes);
        // The update and clear counters are each skipped when 0, so a record with no clears
        // carries none of these keys.
        if (splashmonitorinfo.updateType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 255), splashmonitorinfo.updateType);
        }
        if (splashmonitorinfo.clearCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 27), splashmonitorinfo.clearCount);
        }
        if (splashmonitorinfo.clearImageCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 157), splashmonitorinfo.clearImageCount);
        }
        if (splashmonitorinfo.clearVideoCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 86), splashmonitorinfo.clearVideoCount);
        }
        if (splashmonitorinfo.requestType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 243), splashmonitorinfo.requestType);
        }
        if (splashmonitorinfo.loadType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 74), splashmonitorinfo.loadType);
        }
        // posId is written as a long whenever it is nonzero.
        if (splashmonitorinfo.posId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 151), splashmonitorinfo.posId);
        }
        if (splashmonitorinfo.viewSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 40), splashmonitorinfo.viewSource);
        }

        // elementTypes is also written unconditionally, even though it sits among conditionally
        // written scalars.
        com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 124), splashmonitorinfo.elementTypes);
        // Both style strings are omitted when empty, matching how fromJson maps a JSON null to an
        // empty string.
        if (splashmonitorinfo.interactiveStyle != null && !splashmonitorinfo.interactiveStyle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 179), splashmonitorinfo.interactiveStyle);
        }
        if (splashmonitorinfo.interactivityDefaultStyle != null && !splashmonitorinfo.interactivityDefaultStyle.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 167), splashmonitorinfo.interactivityDefaultStyle);
        }
        if (splashmonitorinfo.showEndTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 230), splashmonitorinfo.showEndTime);
        }

        // Booleans are written only when true, so a false flag produces no key at all.
        if (splashmonitorinfo.isRotateComposeTimeout) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 85), splashmonitorinfo.isRotateComposeTimeout);
        }
        if (splashmonitorinfo.tkDefaultTimeout != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 167), splashmonitorinfo.tkDefaultTimeout);
        }

        // The so, offline and tk timing fields below each use the plain nonzero check.
        if (splashmonitorinfo.soSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 199), splashmonitorinfo.soSource);
        }
        if (splashmonitorinfo.soLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 227), splashmonitorinfo.soLoadTime);
        }
        if (splashmonitorinfo.offlineSource != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 109), splashmonitorinfo.offlineSource);
        }
        if (splashmonitorinfo.offlineLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 23), splashmonitorinfo.offlineLoadTime);
        }
        if (splashmonitorinfo.tkFileLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 28), splashmonitorinfo.tkFileLoadTime);
        }
        if (splashmonitorinfo.tkInitTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 234), splashmonitorinfo.tkInitTime);
        }
        if (splashmonitorinfo.tkRenderTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 170), splashmonitorinfo.tkRenderTime);
        }
        if (splashmonitorinfo.nativeLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 111), splashmonitorinfo.nativeLoadTime);
        }
        // isWebTimeout, like the other flags, appears only when true.
        if (splashmonitorinfo.isWebTimeout) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 58), splashmonitorinfo.isWebTimeout);
        }
        if (splashmonitorinfo.webLoadTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 244), splashmonitorinfo.webLoadTime);
        }
        // templateId is written only when it holds text; templateVersionCode follows the nonzero
        // rule.
        if (splashmonitorinfo.templateId != null && !splashmonitorinfo.templateId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 241), splashmonitorinfo.templateId);
        }
        if (splashmonitorinfo.templateVersionCode != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 104), splashmonitorinfo.templateVersionCode);
        }

        // tkTotalTime and the type fields that follow use the same nonzero check, with
        // tkRenderType and loadProcessType compared as longs.
        if (splashmonitorinfo.tkTotalTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 169), splashmonitorinfo.tkTotalTime);
        }
        if (splashmonitorinfo.actionType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 254), splashmonitorinfo.actionType);
        }
        if (splashmonitorinfo.callbackType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 107), splashmonitorinfo.callbackType);
        }
        if (splashmonitorinfo.tkRenderType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    Base64Decryptor.decodeString(new byte[]{}, 114), splashmonitorinfo.tkRenderType);
        }
        if (splashmonitorinfo.loadProcessType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    Base64Decryptor.decodeString(new byte[]{}, 231), splashmonitorinfo.loadProcessType);
        }
        // Each visibility flag is written only when true, so false and missing read the same.
        if (splashmonitorinfo.rootVisible) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 120), splashmonitorinfo.rootVisible);
        }
        if (splashmonitorinfo.parentVisible) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 198), splashmonitorinfo.parentVisible);
        }
        // Comparing with 0L is the same test as comparing with 0, since the long field is compared
        // numerically.
        if (splashmonitorinfo.addLoadTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 94), splashmonitorinfo.addLoadTime);
        }
        if (splashmonitorinfo.buriedPointOptimizeType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, StringDecoder.decryptString(new byte[]{}, 152), splashmonitorinfo.buriedPointOptimizeType);
        }
        if (splashmonitorinfo.visibleCheckDelayTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 135), splashmonitorinfo.visibleCheckDelayTime);
        }
        if (splashmonitorinfo.requestLoadTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1,
                    StringDecoder.decryptString(new byte[]{}, 14), splashmonitorinfo.requestLoadTime);
        }
        // showType is an int and showDurationMs a long; each is skipped when 0.
        if (splashmonitorinfo.showType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 182), splashmonitorinfo.showType);
        }
        if (splashmonitorinfo.showDurationMs != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 172), splashmonitorinfo.showDurationMs);
        }

        // hasUnbind is the last flag and, like the others, is written only when true.
        if (splashmonitorinfo.hasUnbind) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonobject1, Base64Decryptor.decodeString(new byte[]{}, 18), splashmonitorinfo.hasUnbind);
        }

        // Returns the possibly caller-owned object rather than a copy, so later changes to it are
        // visible to whoever passed it in.
        return jsonobject1;
    }
}
