/*
 * Builds an ad slot for a request and starts a native express ad load through the SDK, handing the
 * result to an ExpressLoadListener. An optional JSON rule in the request extras can attach a prime
 * code id and a load sequence to the slot. For bidding requests this happens only on every max-th
 * call, counted in retryCount, which is shared across calls on this loader. Loaded ads are kept in
 * ads, keyed by request key, and are removed by the close and bidding-loss callbacks.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.ad.boxutil.ScreenWidthHelper;
import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.Size2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cynoria.headline.HeadlineAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeExpressAdLoader extends SplashStub {
    public int retryCount;
    public int adCount;
    public String primeRit;
    public SparseArray<TTNativeExpressAd> ads = new SparseArray<>();

    public void loadAd(AdRequest request) {
        Size2 screenSize = DeviceUtils.getVisibleScreenSize(AdManager.getInstance().getApplication());
        int width = screenSize.getWidth();
        int height = screenSize.getHeight();
        // adCount takes the smaller screen dimension, for example 1080 for a 1080 by 2340 visible
        // screen; the slot itself still requests one ad.
        if (width > height) {
            adCount = height;
        } else {
            adCount = width;
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setAdCount(1);

        String rule = request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 143));
        if (!TextUtils.isEmpty(rule)) {
            try {
                JSONObject jsonObject = new JSONObject(rule);
                int on = jsonObject.getInt(StringDecoder.decryptString(new byte[]{}, 246));
                int max = 0;
                try {
                    max = jsonObject.getInt(Base64Decryptor.decodeString(new byte[]{}, 34));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (on == 1) {
                    // primeRit is captured from the first request with the rule switched on, and
                    // it is reused for later requests on this loader even when their code ids
                    // differ.
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }
                    // With max 3 and bidding requests, retryCount goes 1, 2, 3, so the third call
                    // applies the prime rit. A max of 0 or a non-bidding request applies it on
                    // every call without incrementing the count, and the reset below still clears
                    // any partial count.
                    if (max == 0 || !request.isBidding() || ++retryCount >= max) {
                        if (request.isBidding()) {
                            AppLog2.logDebug2(HeadlineAdAdapter.TAG, request.getDebugInfo() + Base64Decryptor.decodeString(new byte[]{}, 156) + max);
                        }
                        builder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException if this extra is missing or
                        // not numeric, and the JSONException handler does not catch that.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(StringDecoder.decryptString(new byte[]{}, 213))));
                        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 214)
                                + primeRit + StringDecoder.decryptString(new byte[]{}, 122) + request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 52)));

                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This width extra is parsed the same unguarded way. A width of 0 falls back to the screen
        // width, while any other value is used as given.
        int width2 = Integer.valueOf(request.getExtras().get(Base64Decryptor.decodeString(new byte[]{}, 140)));
        int expectExpressWidth = width2 == 0 ? ScreenWidthHelper.getScreenWidth() : width2;

        builder.setExpressViewAcceptedSize(expectExpressWidth, 0);
        AdSlot adSlot = builder.build();
        TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication()).loadNativeExpressAd(adSlot, new ExpressLoadListener(this, request));
    }
}
