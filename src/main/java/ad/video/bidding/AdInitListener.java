/*
 * Receives the Baidu ad SDK's initialization result and only writes a debug log entry for success
 * or for failure, changing no state.
 */
package ad.video.bidding;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.BDAdConfig;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class AdInitListener implements BDAdConfig.BDAdInitListener{
    @Override
    public void success() {
        AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 183), Base64Decryptor.decodeString(new byte[]{}, 172));
    }

    @Override
    public void fail() {
        // Failure is just logged; nothing here retries initialization.
        AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 171), StringDecoder.decryptString(new byte[]{}, 212));
    }
}
