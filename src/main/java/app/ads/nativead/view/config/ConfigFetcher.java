/*
 * Reads one integer setting from the raw JSON source of the shared SDK config and returns 0 when
 * there is no config, its source is empty, or parsing fails.
 */
package app.ads.nativead.view.config;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.promo.banner.ConfigPayload;
import app.sdk.core.manager.SdkManager;

import org.json.JSONObject;

public class ConfigFetcher {
    private static final String logTag = StringDecoder.decryptString(new byte[]{}, 79);

    public static int readCachedValue() {
        ConfigPayload config = SdkManager.getSharedInstance().getSdkConfig();
        int value = 0;
        if (config != null) {
            String rawSource = config.getRawSource();
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 101), Base64Decryptor.decodeString(new byte[]{}, 207) + rawSource);
            if (!TextUtils.isEmpty(rawSource)) {
                try {
                    // optInt without a fallback yields 0 when the key is absent or its value
                    // cannot be read as an int, so a missing key returns the same 0 as a missing
                    // config.
                    value = new JSONObject(rawSource).optInt(Base64Decryptor.decodeString(new byte[]{}, 80));
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 184), StringDecoder.decryptString(new byte[]{}, 150) + value);
                } catch (Exception e) {
                    // A malformed JSON source lands here, and value keeps its starting 0.
                    e.printStackTrace();
                }
            }
        }
        return value;
    }
}
