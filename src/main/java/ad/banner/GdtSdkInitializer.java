/*
 * Starts the GDT ad SDK once per process with the given app id, using the application from
 * AdManager. It logs whether the start succeeded or failed and turns on multi-process mode. A
 * static flag makes later calls return early. A null id returns before the flag is set, so a later
 * call with a real id still initializes.
 */
package ad.banner;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import ad.control.AdManager;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class GdtSdkInitializer {

    /**
     * Set only after the start has been requested, whatever its outcome.
     */
    private static boolean initialized;

    public static void initSdk(String appId) {
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 114), StringBuilderHelper.formatTimer(new byte[]{}, 224, new StringBuilder(), appId));
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 131), StringDecoder.decryptString(new byte[]{}, 220) + initialized);
        if (initialized) {
            return;
        }

        if (appId == null) {
            return;
        }

        // The SDK is registered with the application first and started separately below.
        GDTAdSdk.initWithoutStart(AdManager.getInstance().getApplication(), appId);
        // The listener only logs. A failed start still leaves initialized true, so initSdk will
        // not try again.
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartFailed(Exception e) {
                AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 230), Base64Decryptor.decodeString(new byte[]{}, 4), e);
            }

            @Override
            public void onStartSuccess() {
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 187), StringDecoder.decryptString(new byte[]{}, 88));
            }
        });
        MultiProcessFlag.setMultiProcess(true);
        // 全局 SSLSocketFactory 使用标准的主机名校验
        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        initialized = true;
    }
}
