/*
 * Prepares outgoing request payloads and unpacks server responses, switching between an encrypted
 * form tagged type 4 and a plain fallback tagged type 3. On the way out, toResult and loadResult
 * send the body through loadWithOption or loadCached. These encrypt only when SdkContext enables
 * encryption and PangleArmorCodec is enabled, and otherwise fall back to parseJson. The returned
 * type then decides which headers and which body form go into a RequestPayload. On the way in,
 * loadFromAd sends compressed or non-envelope bodies to parseBytes, which decrypts and then
 * gunzips them. JSON envelopes go to decryptPayload, which unwraps the content field according to
 * its type, and several codec failures are reported through AdEventReporter with a numeric tag.
 */
package com.bytedance.sdk.openadsdk.core.cache2;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network2.ContentEncodingChecker;
import com.bytedance.sdk.component.panglearmor.PangleArmorCodec;
import com.bytedance.sdk.component.utils.JsonUtils;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.payload.RequestPayload;
import com.bytedance.sdk.openadsdk.core.upload.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.util.GzipUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

// Payload type 4 marks an encrypted payload, type 3 the plain fallback.
public class CacheLoader {

    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance never
     * hands out a partly built object.
     */
    private static volatile CacheLoader instance;

    /**
     * The outer null check skips locking after the first creation. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static CacheLoader getInstance() {
        if (instance == null) {
            synchronized (CacheLoader.class) {
                if (instance == null) {
                    instance = new CacheLoader();
                }
            }
        }
        return instance;
    }

    private Pair<Integer, JSONObject> loadPlain(String response) {
        return parseJson(response);
    }

    /**
     * Encrypts the UTF-8 bytes and Base64-encodes them with flag 0, the default mode. The text
     * goes under one decoded key and the number 4 under another. Returns null for empty input, a
     * disabled codec, null cipher output, empty Base64 text, or any error, since throwables are
     * swallowed.
     */
    public JSONObject encryptToJson(String s) {
        if (TextUtils.isEmpty(s) || !PangleArmorCodec.isEnabled()) {
            return null;
        }
        JSONObject jSONObject = null;
        try {
            byte[] bytes = PangleArmorCodec.getInstance().encrypt(s.getBytes(StandardCharsets.UTF_8));
            if (bytes != null) {
                String b64 = Base64.encodeToString(bytes, 0);
                if (!TextUtils.isEmpty(b64)) {
                    JSONObject onew = new JSONObject();
                    onew.put(Base64Decryptor.decodeString(new byte[]{}, 125), b64);
                    onew.put(StringDecoder.decryptString(new byte[]{}, 1), 4);
                    jSONObject = onew;
                }
            }
        } catch (Throwable th) {
        }
        return jSONObject;
    }

    /**
     * Binary variant: yields (4, byte[]) from loadFromBytes when the response is non-empty and
     * encryption is enabled, otherwise (3, JSONObject). Callers must read the first element before
     * casting the second. A throw is logged and falls through to the plain path.
     */
    public Pair<Integer, ?> loadCached(String response) {
        try {
            if (!TextUtils.isEmpty(response) && SdkContext.getInstance().isEncryptEnabled()) {
                return loadFromBytes(response, StringDecoder.decryptString(new byte[]{}, 246));
            }
        } catch (Throwable t) {
            Logger2.logError(t.getMessage());
        }

        return parseJson(response);
    }

    /**
     * Always tags the result as type 3, whatever JsonUtils.toEncodedJson produced.
     */
    public Pair<Integer, JSONObject> parseJson(String response) {
        int type = 3;
        final JSONObject jSONObject = JsonUtils.toEncodedJson(response);
        final Pair<Integer, JSONObject> pair = new Pair<>(type, jSONObject);
        return pair;
    }

    /**
     * JSON request builder. The type defaults to 3 when there is no pair or its first element is
     * null. Two marker entries are always written into the JSON, and the three headers are added
     * only for a non-3 type. Throwables are swallowed, so a payload is returned either way.
     */
    public RequestPayload toResult(String response) {
        int intValue;
        JSONObject loadJson = new JSONObject();
        RequestPayload ss = new RequestPayload();
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            // A null response throws here. The catch then leaves an empty header map and the
            // initial empty JSON object in the payload.
            ss.setOriginalLength(response.length());
            Pair<Integer, JSONObject> loadRes = getInstance().loadWithOption(response, false);
            if (loadRes != null) {
                loadJson = loadRes.second;
                if (loadRes.first != null) {
                    intValue = loadRes.first.intValue();
                } else {
                    intValue = 3;
                }
            } else {
                intValue = 3;
            }
            loadJson.put(Base64Decryptor.decodeString(new byte[]{}, 127), SdkConfig.SDK_VERSION);
            loadJson.put(StringDecoder.decryptString(new byte[]{}, 72), Base64Decryptor.decodeString(new byte[]{}, 127));
            // Example: encryption enabled and codec working gives type 4, so the headers carry the
            // SDK version, a fixed decoded value and the text "4"; plain type 3 sends no headers.
            if (intValue != 3) {
                hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 237), SdkConfig.SDK_VERSION);
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 18), Base64Decryptor.decodeString(new byte[]{}, 145));
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 3), String.valueOf(intValue));
            }
        } catch (Throwable t) {
        }
        ss.setHeaders(hashMap);
        ss.setJson(loadJson);
        return ss;
    }

    /**
     * Binary request builder. Unlike toResult, type 4 sends the encrypted bytes through setBytes,
     * while other types send the JSON with two marker entries and an empty header map. After a
     * swallowed throwable, only what was set before it remains on the payload.
     */
    public RequestPayload loadResult(String response) {
        int intValue;
        Pair<Integer, ?> loadRes;
        Object obj = null;
        RequestPayload ss = new RequestPayload();
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            ss.setOriginalLength(response.length());
            loadRes = getInstance().loadCached(response);
            if (loadRes != null) {
                obj = loadRes.second;
                if (loadRes.first != null) {
                    intValue = loadRes.first.intValue();
                } else {
                    intValue = 3;
                }
            } else {
                intValue = 3;
            }
            if (intValue == 4) {
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 219), SdkConfig.SDK_VERSION);
                hashMap.put(Base64Decryptor.decodeString(new byte[]{}, 51), Base64Decryptor.decodeString(new byte[]{}, 151));
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 84), String.valueOf(intValue));
                // Type 4 from loadCached only comes from loadFromBytes, whose second element is
                // the encrypted byte array.
                byte[] bArr = (byte[]) obj;
                hashMap.put(StringDecoder.decryptString(new byte[]{}, 120), StringDecoder.decryptString(new byte[]{}, 128));
                ss.setBytes(bArr);
                ss.setHeaders(hashMap);
            } else {
                JSONObject jSONObject = (JSONObject) obj;
                jSONObject.put(StringDecoder.decryptString(new byte[]{}, 30), SdkConfig.SDK_VERSION);
                jSONObject.put(Base64Decryptor.decodeString(new byte[]{}, 244), StringDecoder.decryptString(new byte[]{}, 28));
                ss.setJson(jSONObject);
                ss.setHeaders(hashMap);
            }
        } catch (Throwable t) {
        }
        return ss;
    }

    /**
     * Accepts the encrypted envelope only if its content field is non-empty. Otherwise it reports
     * tag 3, but only when the codec is enabled and isReport is set, then returns the plain type-3
     * pair.
     */
    private Pair<Integer, JSONObject> loadJsonOrFallback(String response, boolean isReport) {
        JSONObject b64Json = null;
        if (!TextUtils.isEmpty(response) && PangleArmorCodec.isEnabled()) {
            b64Json = encryptToJson(response);
        }

        if (b64Json != null && !TextUtils.isEmpty(b64Json.optString(StringDecoder.decryptString(new byte[]{}, 98)))) {
            return new Pair<>(4, b64Json);
        }

        if (PangleArmorCodec.isEnabled() && isReport) {
            AdEventReporter.getInstance().reportTagged(3, -1L, null);
        }
        return loadPlain(response);
    }

    /**
     * Reverses loadFromBytes by decrypting first and then decompressing. Null or empty input
     * returns null without a report. An empty result reports tag 1 when decryption produced
     * nothing and tag 2 when decryption worked but decompression gave no text. Exceptions are
     * logged.
     */
    private static String decodeBytes(byte[] bytes, String event) {
        String decompressToString = null;
        try {
            if (bytes != null && bytes.length != 0) {
                byte[] decrypt = PangleArmorCodec.getInstance().decrypt(bytes);
                decompressToString = GzipUtils.decompressToString(decrypt);
                if (TextUtils.isEmpty(decompressToString)) {
                    int ruleError = (decrypt == null || decrypt.length == 0) ? 1 : 2;
                    AdEventReporter.getInstance().reportTagged(ruleError, -1L, event);
                    return null;
                }
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return decompressToString;
    }

    /**
     * JSON counterpart to loadCached; isReport only decides whether a fallback to plain JSON is
     * reported.
     */
    public Pair<Integer, JSONObject> loadWithOption(String response, boolean isReport) {
        try {
            if (SdkContext.getInstance().isEncryptEnabled()) {
                return loadJsonOrFallback(response, isReport);
            }
        } catch (Throwable t) {
            Logger2.logError(t.getMessage());
        }

        return parseJson(response);
    }

    /**
     * Compresses before encrypting; decodeBytes undoes the two steps in reverse order, so changing
     * one side breaks the other.
     */
    public Pair<Integer, ?> loadFromBytes(String response, String event) {
        if (TextUtils.isEmpty(response)) {
            // An empty response skips the codec and takes the plain path without any report.
            return loadPlain(response);
        }
        byte[] bytesResponse = null;
        if (PangleArmorCodec.isEnabled()) {
            byte[] gzipBytes = GzipUtils.compress(response.getBytes(StandardCharsets.UTF_8));
            bytesResponse = PangleArmorCodec.getInstance().encrypt(gzipBytes);
        }
        // Null or empty cipher output is reported with tag 3 and the event only when the codec is
        // enabled. A disabled codec falls back silently.
        if (bytesResponse == null || bytesResponse.length == 0) {
            if (PangleArmorCodec.isEnabled()) {
                AdEventReporter.getInstance().reportTagged(3, -1L, event);
            }
            return loadPlain(response);
        }

        return new Pair<>(4, bytesResponse);
    }

    /**
     * The Boolean tells whether the body was handled as a JSON envelope (true) or as encrypted
     * binary (false). A compressed content encoding goes straight to the binary path.
     */
    public static Pair<Boolean, JSONObject> loadFromAd(AdRequestInfo ele, String event, boolean isTrust) {
        if (ContentEncodingChecker.isCompressed(ele.getHeaders())) {
            byte[] respBytes = ele.getBodyBytes();
            return new Pair<>(false, parseBytes(respBytes, event));
        }
        String ret = ele.getBodyString();
        // Any one of these four text markers makes the body count as an envelope.
        boolean isEncryptStart = ret != null && ret.startsWith(StringDecoder.decryptString(new byte[]{}, 252));
        boolean isEncryptOnew = ret != null && ret.endsWith(StringDecoder.decryptString(new byte[]{}, 43));
        boolean hasCipherKey = ret != null && ret.contains(Base64Decryptor.decodeString(new byte[]{}, 60));
        boolean hasDeviceKey = ret != null && ret.contains(Base64Decryptor.decodeString(new byte[]{}, 144));
        boolean isB64Json = isEncryptStart || isEncryptOnew || hasCipherKey || hasDeviceKey;

        // A body that does not look like a JSON envelope is treated as an encrypted binary body
        if (ret != null && !isB64Json) {
            byte[] respBytes = ele.getBodyBytes();
            return new Pair<>(false, parseBytes(respBytes, event));
        }
        // A null body or text that fails to parse leaves onew null, and decryptPayload then
        // returns null. Reporting is always on for this path.
        JSONObject onew = null;
        try {
            if (ret != null) {
                onew = new JSONObject(ret);
            }
        } catch (JSONException e) {
            Logger2.logException(e);
        }
        return new Pair<>(true, decryptPayload(onew, true, isTrust));
    }

    /**
     * When extraction throws, yields empty text, or yields text that is not valid JSON, the input
     * object itself is returned, so plain responses pass through unchanged.
     */
    public static JSONObject decryptPayload(JSONObject result, boolean isReport, boolean isTrust) {
        if (result == null) {
            return null;
        }
        String encString;
        String eventId;
        try {
            encString = extractContent(result, isReport);
            eventId = result.optString(Base64Decryptor.decodeString(new byte[]{}, 6), "");

            if (TextUtils.isEmpty(encString)) {
                return result;
            }
        } catch (Exception e) {
            return result;
        }

        JSONObject decrypted;
        try {
            decrypted = new JSONObject(encString);
        } catch (Throwable t) {
            return result;
        }
        // Copies the event id read from the outer envelope into the unwrapped object; it is an
        // empty string when the envelope has none.
        if (isTrust) {
            try {
                decrypted.put(StringDecoder.decryptString(new byte[]{}, 213), eventId);
            } catch (Throwable t) {
            }
        }
        return decrypted;
    }

    /**
     * The type defaults to -1 when absent. Type 3 decodes the content with JsonUtils. Type 4
     * decrypts it, reporting tag 1 on empty output when isReport is set. Any other type returns
     * the raw content text, which optString gives as an empty string if missing. Exceptions yield
     * null.
     */
    public static String extractContent(JSONObject data, boolean isReport) {
        if (data == null) {
            return null;
        }

        try {
            int type = data.optInt(StringDecoder.decryptString(new byte[]{}, 8), -1);
            String b64Content = data.optString(Base64Decryptor.decodeString(new byte[]{}, 240));

            String encString = b64Content;
            switch (type) {
                case 3:
                    encString = JsonUtils.decodeContent(b64Content);
                    break;

                case 4:
                    encString = PangleArmorCodec.getInstance().decryptText(b64Content);
                    if (TextUtils.isEmpty(encString) && isReport) {
                        AdEventReporter.getInstance().reportTagged(1, -1L, null);
                    }
                    break;
            }

            return encString;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when decoding gives empty text or the text is not valid JSON; the parse error
     * is logged.
     */
    public static JSONObject parseBytes(byte[] respBytes, String event) {
        try {
            String ret = decodeBytes(respBytes, event);
            if (!TextUtils.isEmpty(ret)) {
                return new JSONObject(ret);
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }

        return null;
    }
}
