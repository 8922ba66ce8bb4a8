/*
 * Runs as a single shared task that builds a JSON payload of device, app and SDK values, encodes
 * it and sends it through a request from the shared factory. On a usable reply whose status is 3,
 * the decoded data array goes to s.vf().vf; on an IOException, every config key is passed there
 * with 1007. s() submits the task only when g.vf(context) is true.
 */
package com.bytedance.sdk.openadsdk.core.f.vf;

import android.os.Build;
import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.thread.uv;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.cy;
import com.bytedance.sdk.component.utils.g;
import com.bytedance.sdk.component.fileCache.qv;
import com.bytedance.sdk.component.network.s_2;
import com.bytedance.sdk.openadsdk.core.b_2;
import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.util.be;
import com.bytedance.sdk.openadsdk.core.util.hs;
import com.bytedance.sdk.openadsdk.core.mp_2;
import com.bytedance.sdk.openadsdk.core.tt_2;
import com.bytedance.sdk.openadsdk.core.x_2;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class vf extends NamedRunnable {

    /**
     * Every key is decoded at run time, and any Throwable, including a JSONException from qv() or
     * an empty SUPPORTED_ABIS array, is swallowed; the object built so far is returned, so a
     * failure skips every later field.
     */
    private JSONObject m() {
        JSONObject json = new JSONObject();
        try {
            json.put(Base64Decryptor.decodeString(
                new byte[]{'f', 'R', 'x', '3', 'H', 'g', '=', '=', '\n'}, 153), be.vf(false));

            json.put(StringDecoder.decryptString(new byte[]{}, 68),
                g.s(if__2.getContext()));

            json.put(StringDecoder.decryptString(new byte[]{}, 169), 1);

            json.put(Base64Decryptor.decodeString(new byte[]{}, 133), Build.VERSION.SDK_INT);

            json.put(Base64Decryptor.decodeString(new byte[]{}, 239), mp_2.m);

            json.put(Base64Decryptor.decodeString(new byte[]{}, 131), StringDecoder.decryptString(new byte[]{}, 68));

            json.put(StringDecoder.decryptString(new byte[]{}, 132), hs.v());

            json.put(StringDecoder.decryptString(new byte[]{}, 48), hs.fc());

            json.put(StringDecoder.decryptString(new byte[]{}, 126), hs.b());

            json.put(Base64Decryptor.decodeString(new byte[]{}, 238), Build.MANUFACTURER);

            // Whole seconds, for example 12345678 ms becomes 12345; the same value is sent and
            // also folded into the signature input.
            long currentTime = System.currentTimeMillis() / 1000;
            String sdkToken = b_2.kk().be();
            json.put(Base64Decryptor.decodeString(new byte[]{}, 56), currentTime);
            json.put(Base64Decryptor.decodeString(new byte[]{}, 111), sdkToken);

            // With a null token the input to cy.s is the empty string; otherwise it is token +
            // seconds + mp_2.m, so token "ab", 12345 and "c" give "ab12345c".
            String signature = "";
            if (sdkToken != null) {
                signature = sdkToken.concat(String.valueOf(currentTime)).concat(mp_2.m);
            }
            json.put(StringDecoder.decryptString(new byte[]{}, 108), cy.s(signature));

            json.put(Base64Decryptor.decodeString(new byte[]{}, 97), mp_2.x_3);

            json.put(Base64Decryptor.decodeString(new byte[]{}, 140), x_2.vf().m());

            json.put(StringDecoder.decryptString(new byte[]{}, 183), tt_2.uv());

            json.put(Base64Decryptor.decodeString(new byte[]{}, 250), 1);

            json.put(StringDecoder.decryptString(new byte[]{}, 228), Build.SUPPORTED_ABIS[0]);

            json.put(Base64Decryptor.decodeString(new byte[]{}, 222), qv());

            json.put(Base64Decryptor.decodeString(new byte[]{}, 12), b_2.kk().zg() ? 1 : 0);
        } catch (Throwable e) {
        }
        return json;
    }

    // Copies the config object of each non-empty key; when if__2.s().kc() is set,
    // one key is stored under s.s() instead of its own name.
    private JSONObject qv() throws JSONException {
        // Empty key names are skipped; a value that is not a JSONObject gives a null config, and
        // putOpt with a null value adds nothing.
        JSONObject result = new JSONObject();
        JSONObject configMap = b_2.kk().k();
        boolean hasCloak = if__2.s().kc();

        if (configMap != null) {
            Iterator<String> keys = configMap.keys();
            while (keys.hasNext()) {
                String appName = keys.next();
                if (!TextUtils.isEmpty(appName)) {
                    JSONObject config = configMap.optJSONObject(appName);
                    if (config != null) {
                        // The policy value is written into the object returned by b_2.kk().k(), so
                        // that object is changed in place; f() is fetched again for each key.
                        com.bytedance.sdk.openadsdk.core.f.vf_2 displayPolicy = b_2.kk().f();
                        config.put(StringDecoder.decryptString(new byte[]{}, 7), displayPolicy.vf(appName));
                    }
                    if (hasCloak && appName.equals(StringDecoder.decryptString(new byte[]{}, 233))) {
                        // Used only when kc() is true and the name matches; a null from s.s()
                        // makes putOpt drop the entry.
                        String realPkg = s.s();
                        result.putOpt(realPkg, config);
                    } else {
                        result.putOpt(appName, config);
                    }
                }
            }
        }
        return result;
    }

    /**
     * The holder's class initialization creates the single instance on the first vf() call, which
     * the JVM performs once even across threads.
     */
    public static class vf_2 {
        private static final vf vf = new vf();

        public static vf vf() {
            return vf;
        }
    }

    public static vf vf() {
        return vf_2.vf();
    }

    @Override
    public void run() {
        com.bytedance.sdk.component.v.s.cy request = com.bytedance.sdk.openadsdk.core.if_.cy.vf().s().s();
        request.vf(hs.ei(StringDecoder.decryptString(new byte[]{}, 147)));
        request.s(StringDecoder.decryptString(new byte[]{}, 168), hs.uv());
        // m() is rebuilt on each run, so the time and signature are fresh for every send.
        request.vf(com.bytedance.sdk.component.utils.vf.vf(m()));
        request.vf(new com.bytedance.sdk.component.v.vf.vf() {
            @Override
            public void vf(qv baseRequest, s_2 response) {
                // A null reply, one failing ei(), or one with an empty body ends here with nothing
                // recorded.
                if (response == null || !response.ei() || TextUtils.isEmpty(response.qv())) {
                    return;
                }
                try {
                    JSONObject rootObj = new JSONObject(response.qv());
                    int statusCode = rootObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 237));
                    // Only status 3 is processed; a missing status reads as 0 and, like any other
                    // code, is ignored.
                    if (statusCode == 3) {
                        String plaintext = com.bytedance.sdk.component.utils.vf.m(
                            rootObj.optString(Base64Decryptor.decodeString(new byte[]{}, 3)));
                        if (TextUtils.isEmpty(plaintext)) {
                            return;
                        }
                        JSONObject dataObj = new JSONObject(plaintext);
                        // optJSONArray gives null when the key is absent or not an array, and that
                        // null is passed on.
                        s.vf().vf(dataObj.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 86)));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void vf(qv baseRequest, IOException exception) {
                try {
                    // A null from k() throws here and is caught, so nothing is reported in that
                    // case.
                    Iterator<String> configKeys = b_2.kk().k().keys();
                    while (configKeys.hasNext()) {
                        s.vf().vf(configKeys.next(), 1007);
                    }
                } catch (Throwable t) {
                }
            }
        });
    }

    public void s() {
        if (!g.vf(if__2.getContext())) {
            return;
        }
        // Each call submits the same shared instance again.
        uv.s(this);
    }

    /**
     * Private, so only vf_2 creates the instance; the decoded string becomes the NamedRunnable
     * name.
     */
    private vf() {
        super(StringDecoder.decryptString(new byte[]{}, 183));
    }
}
