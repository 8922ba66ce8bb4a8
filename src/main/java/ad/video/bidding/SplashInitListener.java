/*
 * Receives the SDK initialisation result attached in SplashAdInitializer and only writes a debug
 * log for success or failure.
 */
package ad.video.bidding;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.BDAdConfig;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class SplashInitListener implements BDAdConfig.BDAdInitListener {
    @Override
    public void success() {
        AppLog2.logDebug(Base64Decryptor.decodeString(new byte[] {}, 30), StringDecoder.decryptString(new byte[] {}, 123));
    }

    @Override
    public void fail() {
        // A failed init is only logged here; nothing retries or reports it.
        AppLog2.logDebug(StringDecoder.decryptString(new byte[] {}, 164), StringDecoder.decryptString(new byte[] {}, 162));
    }
}
