/*
 * Sets up the ad SDK once a string value arrives through the StringCallback. onResult waits a
 * fixed delay, then builds a BDAdConfig from the stored app id, the received value, two extra
 * parameters and download-dialog settings. It then initialises the config, and SplashInitListener
 * receives the outcome.
 */
package ad.video.bidding;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.ixdedor.ui.BaiduAdapter;

import ad.control.AdManager;
import app.bitmap.MainThreadHelper;
import app.bitmap.AppLog2;
import app.bridge.StringCallback;
import app.crypto.Base64Decryptor;

public class SplashAdInitializer implements StringCallback {
    /**
     * Set once in the constructor and read later inside the delayed runnable, so the app id given
     * at construction is the one passed to setAppsid.
     */
    public final String appId;

    public SplashAdInitializer(String appId) {
        this.appId = appId;
    }

    @Override
    public void onResult(final String value) {
        // Builds and initialises the Baidu SDK config one second later
        MainThreadHelper.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // Building needs the application held by the AdManager singleton, so AdManager
                // must have one when the runnable fires, a second after onResult.
                BDAdConfig config = new BDAdConfig.Builder()
                        .putExtraParam(StringDecoder.decryptString(new byte[]{}, 138), StringDecoder.decryptString(new byte[]{}, 94))
                        .putExtraParam(StringDecoder.decryptString(new byte[]{}, 75), Base64Decryptor.decodeString(new byte[]{}, 129))
                        .setAppsid(SplashAdInitializer.this.appId)
                        .setWXAppid(value)
                        .setDialogParams(new BDDialogParams.Builder()
                                .setDlDialogType(0)
                                .setDlDialogAnimStyle(3)
                                .build())
                        .setBDAdInitListener(new SplashInitListener())
                        .build(AdManager.getInstance().getApplication());
                AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 212) + value);
                // The init listener is attached before init runs, so success or failure is
                // delivered to SplashInitListener.
                config.init();
            }
        }, 1000L);
    }
}
