/*
 * Loads a JSON configuration for a custom key and version. It prefers an encoded copy saved in
 * private SharedPreferences, then a network fetch, then the saved copy for the ad config's own key
 * and version, then a built-in default. Whichever source wins goes to s(JSONObject), which passes
 * its nested object to s.vf.vf and sets vf_4 to 2, or to 3 when nothing usable exists. The static
 * fields uv, ei, qv, m_3, x_3 and cy_3 are shared by all these steps and read by the event logger
 * s(int, int, long). The request method vf(yr, ...) reruns the local fallback chain when no config
 * is applied yet, then starts a call and reports each result body with a flag under a random
 * request id.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.qv;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.template.s;
import com.bytedance.sdk.component.fc.qv.m;
import com.bytedance.sdk.component.fc.vf.vf_2;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.component.fileCache.qv;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.config2.b;
import com.bytedance.sdk.openadsdk.core.if_.cy;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.util.hs;
import com.bytedance.sdk.openadsdk.core.cache2.x;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class vf {
    // 2 once a config has been applied, 3 when none could be loaded
    private static final AtomicInteger vf_4 = new AtomicInteger(0);
    /**
     * Start time in milliseconds of the current load; each reported duration is measured from it.
     */
    private static long x_3;
    /**
     * Elapsed milliseconds since x_3, taken just before each event is logged.
     */
    private static long cy_3;
    private static String uv;
    /**
     * Error code sent with load events; -1 means none, and the logger then leaves the field out.
     */
    private static int m_3 = -1;
    private static String ei;
    // Where the config came from: 0 built-in default, 1 network response, 2 saved copy
    private static int qv = -1;

    /**
     * Preferences file that holds encoded config strings, each stored under its custom key.
     */
    private static final SharedPreferences s_3 = s_2.s(if__2.getContext(),
            Base64Decryptor.decodeString(new byte[]{}, 124),
            Context.MODE_PRIVATE);


    // Uses the saved copy for the key if there is one, otherwise fetches the config and saves it under the key.
    public static void vf(String customKey, String customVersion) {
        // If either value is empty, both are replaced by the built-in pair, so a half-set key and
        // version pair is never used.
        if (TextUtils.isEmpty(customKey) || TextUtils.isEmpty(customVersion)) {
            customKey = Base64Decryptor.decodeString(new byte[]{}, 220);
            customVersion = StringDecoder.decode(new byte[]{}, 53);
        }

        uv = customKey;
        ei = customVersion;

        // For example, if the saved copy is read 12 ms after this point, the event reports a
        // duration of 12.
        x_3 = System.currentTimeMillis();

        // On success this lookup also sets qv to 2 and copies the key and version into uv and ei.
        JSONObject cachedConfig = s(uv, ei);
        if (cachedConfig != null && cachedConfig.length() > 0) {
            qv = 2;
            cy_3 = System.currentTimeMillis() - x_3;
            s(m_3, qv, cy_3);
            s(cachedConfig);
            return;
        }

        com.bytedance.sdk.component.v.s.vf request = cy.vf().s().cy();

        // Without a request object no fetch is possible, so the state becomes 3 with no event
        // logged and no fallback tried.
        if (request == null) {
            vf_4.set(3);
            return;
        }

        request.vf(ei);

        // The callback runs later, and by then another call may have overwritten the static uv and
        // ei, so the callback restores them from these copies before it logs.
        final String finalKey = uv;
        final String finalVersion = ei;

        request.vf(new com.bytedance.sdk.component.v.vf.vf() {

            @Override
            public void vf(qv baseRequest, com.bytedance.sdk.component.network.s_2 response) {
                qv = 1;
                uv = finalKey;
                ei = finalVersion;

                try {
                    // A null or unsuccessful response goes straight to the fallback path.
                    if (response == null || !response.ei()) {
                        b();
                        return;
                    }

                    // The body is decoded with the same string that serves as the default key.
                    JSONObject json = x.vf(response.b(), Base64Decryptor.decodeString(new byte[]{}, 220));
                    cy_3 = System.currentTimeMillis() - x_3;

                    // An empty result is logged first with the current m_3, and then again by b()
                    // with error code 100008.
                    if (json == null || json.length() <= 0) {
                        s(m_3, qv, cy_3);
                        b();
                        return;
                    }

                    s(m_3, qv, cy_3);
                    s(json);

                    // The config is saved only after it has been applied. It is encoded with
                    // utils.vf.s, and s(key, version) reads it back with utils.vf.m.
                    String encoded = com.bytedance.sdk.component.utils.vf.s(json.toString());
                    s_3.edit().putString(finalKey, encoded).apply();

                } catch (Throwable e) {
                    b();
                }
            }

            @Override
            public void vf(qv baseRequest, IOException e) {
                // qv is set to 1 so that the failure event names the network as the source.
                qv = 1;
                b();
            }
        });
    }

    // Reports the failed fetch and falls back to the locally available configs.
    private static void b() {
        // b() logs the error code once, and fc() then resets m_3 to -1, so later events leave it
        // out.
        m_3 = 100008;
        cy_3 = System.currentTimeMillis() - x_3;
        s(m_3, qv, cy_3);
        fc();
    }

    private static void fc() {
        m_3 = -1;

        // The fallback first tries the key and version of the current ad config, which are looked
        // up locally with no network call.
        b adConfig = if__2.s();
        JSONObject json = null;
        if (adConfig != null) {
            String key = adConfig.er();
            String version = adConfig.dg();
            json = s(key, version);

            if (json != null && json.length() > 0) {
                qv = 2;
                uv = key;
                ei = version;

                cy_3 = System.currentTimeMillis() - x_3;
                s(m_3, qv, cy_3);
                s(json);
                return;
            }
        }

        json = vf();
        if (json != null && json.length() > 0) {
            // The built-in default replaces the version with a fixed string but leaves uv
            // unchanged.
            qv = 0;
            ei = StringDecoder.decode(new byte[]{}, 124);

            cy_3 = System.currentTimeMillis() - x_3;
            s(m_3, qv, cy_3);
            s(json);
            return;
        }

        // When no local source exists, the event carries whatever qv and cy_3 were last set.
        vf_4.set(3);
        s(m_3, qv, cy_3);
    }

    public static JSONObject s(String cacheKey, String cacheVersion) {
        // The result is null whenever the key is empty. The version is never used for the lookup
        // and is only stored in ei on success.
        if (TextUtils.isEmpty(cacheVersion) && TextUtils.isEmpty(cacheKey)) {
            return null;
        }

        if (TextUtils.isEmpty(cacheKey)) {
            return null;
        }

        try {
            String encryptedData = s_3.getString(cacheKey, "");
            if (TextUtils.isEmpty(encryptedData)) {
                return null;
            }

            String decrypted = com.bytedance.sdk.component.utils.vf.m(encryptedData);

            // These fields are set before parsing, so they stay set even when the parse below
            // fails and null is returned.
            qv = 2;
            uv = cacheKey;
            ei = cacheVersion;

            return new JSONObject(decrypted);
        } catch (Exception e) {
            return null;
        }
    }


    public static void vf(
            yr adContext,
            Map<String, Object> customParams,
            String endpoint,
            HashMap<String, Object> methodHeaders,
            String tag,
            HashMap<String, Object> allRequestHeaders) {

        // If no config has been applied yet, the timer restarts and the local fallback chain runs
        // synchronously before the request.
        if (vf_4.get() != 2) {
            x_3 = System.currentTimeMillis();
            fc();
        }

        if (adContext == null) {
            return;
        }

        // Every entry of allRequestHeaders is copied into the context's header object. Because the
        // loop is inside the try, a JSONException stops the copy and only logs the error.
        JSONObject headers = adContext.ii();
        try {
            for (Map.Entry<String, Object> entry : allRequestHeaders.entrySet()) {
                headers.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            n.vf(e);
        }

        // Collects one wrapper per result callback. Wrappers from s carry the flag false, and
        // those from vf carry true.
        final JSONArray analysisHeaders = new JSONArray();

        new com.bytedance.sdk.component.fc.vf.s.vf(endpoint)
                .vf(headers)
                .vf(methodHeaders)
                .vf(new m() {
                    @Override
                    public void vf(vf_2 resultCallback) {
                        resultCallback.vf(new com.bytedance.sdk.component.fc.qv.qv() {
                            @Override
                            public com.bytedance.sdk.component.fc.qv.cy s() {
                                return new com.bytedance.sdk.component.fc.qv.cy() {
                                    @Override
                                    public void s(vf_2 result, Map<String, Object> extras) {
                                        try {
                                            String body = result.uv().vf();
                                            JSONObject wrapper = new JSONObject();
                                            wrapper.put(Base64Decryptor.decodeString(new byte[]{}, 193), body);
                                            wrapper.put(StringDecoder.decode(new byte[]{}, 88), false);
                                            analysisHeaders.put(wrapper);
                                        } catch (JSONException e) {
                                            n.vf(e);
                                        }
                                    }

                                    @Override
                                    public void vf(vf_2 result, Map<String, Object> extras) {
                                        try {
                                            String body = result.uv().vf();
                                            JSONObject wrapper = new JSONObject();
                                            wrapper.put(Base64Decryptor.decodeString(new byte[]{}, 58), body);
                                            wrapper.put(Base64Decryptor.decodeString(new byte[]{}, 132), true);
                                            analysisHeaders.put(wrapper);
                                        } catch (JSONException e) {
                                            n.vf(e);
                                        }
                                    }
                                };
                            }
                        });
                    }
                })
                .vf()
                .vf();

        JSONObject reportData = new JSONObject();
        // One random id goes into both customParams, when given, and the report, so the two can be
        // matched.
        UUID requestId = UUID.randomUUID();
        if (customParams != null) {
            customParams.put(StringDecoder.decode(new byte[]{}, 181), requestId);
        }

        try {
            // The endpoint string itself is the key under which the collected result array is
            // stored.
            reportData.put(StringDecoder.decode(new byte[]{}, 131), requestId)
                    .put(endpoint, analysisHeaders)
                    .put(Base64Decryptor.decodeString(new byte[]{}, 116), hs.ei(adContext));
            com.bytedance.sdk.openadsdk.core.p.m.s(adContext, tag, StringDecoder.decode(new byte[]{}, 231), reportData);
        } catch (JSONException ignored) {
        }
    }

    /**
     * state, dataSource and duration are captured when the call is made, but ei and uv are read
     * only when the event body is built.
     */
    private static void s(final int state, final int dataSource, final long duration) {
        com.bytedance.sdk.openadsdk.core.tt.s_2.m().vf(new com.bytedance.sdk.openadsdk.n.vf.vf() {
            @Override
            public com.bytedance.sdk.openadsdk.core.tt.vf.vf vf() {
                JSONObject eventLogData = new JSONObject();
                try {
                    if (state != -1) {
                        eventLogData.put(StringDecoder.decode(new byte[]{}, 215), state);
                    }
                    eventLogData.put(StringDecoder.decode(new byte[]{}, 201), ei);
                    eventLogData.put(StringDecoder.decode(new byte[]{}, 14), uv);
                    eventLogData.put(StringDecoder.decode(new byte[]{}, 219), dataSource);
                    eventLogData.put(StringDecoder.decode(new byte[]{}, 180), duration);
                    // Every event gets its own fresh UUID, separate from the request id used in
                    // vf(yr, ...).
                    eventLogData.put(StringDecoder.decode(new byte[]{}, 105), UUID.randomUUID());
                } catch (Throwable e) {
                }

                return com.bytedance.sdk.openadsdk.core.tt.vf.s.s()
                        .vf(StringDecoder.decode(new byte[]{}, 208))
                        .s(eventLogData.toString());
            }
        }, Base64Decryptor.decodeString(new byte[]{}, 104), false);
    }

    /**
     * Returns true only when the map holds a Boolean true under that key. A null map, a missing
     * key or a non-Boolean value all give false.
     */
    public static boolean vf(Map<String, Object> headers) {
        boolean cacheFlag = false;
        if (headers != null) {
            Object cache = headers.get(Base64Decryptor.decodeString(new byte[]{}, 193));
            if (cache instanceof Boolean) {
                cacheFlag = (Boolean) cache;
            }
        }
        return cacheFlag;
    }

    /**
     * Null or empty data is replaced by the built-in default before the nested object is checked.
     */
    private static void s(JSONObject data) {
        if (data == null || data.length() <= 0) {
            data = vf();
        }

        if (data == null || data.length() <= 0) {
            vf_4.set(3);
            return;
        }

        // Without a non-empty nested object under this key, nothing is applied and the state
        // becomes 3.
        JSONObject ob = data.optJSONObject(StringDecoder.decode(new byte[]{}, 72));
        if (ob == null || ob.length() <= 0) {
            vf_4.set(3);
            return;
        }

        s.vf.vf(ob);
        // The state becomes 2 only after s.vf.vf has accepted the nested object.
        vf_4.set(2);
    }

    public static JSONObject vf() {
        JSONObject defaultConfig = null;
        try {
            // Parses the built-in default from a fixed encoded string; if parsing fails, null is
            // returned and callers treat it as no default.
            defaultConfig = new JSONObject(StringDecoder.decode(new byte[]{}, 70));
        } catch (Exception e) {
        }
        return defaultConfig;
    }
}
