/*
 * Builds SDK reward video requests and keeps per-loader state across calls: screen size, the first
 * preload code id and a counter of skipped preload rounds. The first loadAd call only records the
 * screen size and re-runs itself after two seconds; later calls build the AdSlot and hand the
 * result to a new RewardVideoAdListener, which stores loaded ads in adsById.
 */
package ad.express.loader;

import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.Size2;
import app.crypto.Base64Decryptor;
import app.promo.banner.PromoConfig;
import ad.control.AdManager;
import ad.control.AdRequest;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.velraria.identity.DeviceInfo;
import com.cynoria.headline.HeadlineAdAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoAdLoader extends SplashStub {

   public boolean loadingFlag = false;
    public int imageWidth;
    public int imageHeight;

    /**
     * Filled by RewardVideoAdListener and emptied per key by BiddingCallback on a lost bid.
     */
    public final SparseArray<TTRewardVideoAd> adsById = new SparseArray<>();
    public String primeRit;
    public int rewardIndex;

    /**
     * Counts every loadAd call and is never reset, so only the very first call is delayed.
     */
    public int requestCount = 0;
    public void loadAd(AdRequest request) {
        requestCount ++;
        if (requestCount == 1) {
            Size2 size = DeviceUtils.getVisibleScreenSize(AdManager.getInstance().getApplication());
            imageWidth = size.getWidth();
            imageHeight = size.getHeight();
            // new Handler() binds to the calling thread's Looper, so the first call must come from
            // a thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(request);
                }
            },2000);
            return;
        }
        // Vertical is the default; it switches to horizontal only when the configured image count
        // is exactly zero.
        int orientation = TTAdConstant.VERTICAL;

        int imageCount = PromoConfig.getInstance().getImageCount();
        if (imageCount == 0) {
            orientation = TTAdConstant.HORIZONTAL;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 145), request.getRequestId());
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 3), request.getRequestName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 56) + jsonObject.toString());
        // The image size comes from the screen size recorded on the first call, and the express
        // size is fixed at 500 by 500.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setUserID(DeviceInfo.getStoredIdentifier())
                .setMediaExtra(jsonObject.toString())
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD);
        //获取预加载参数
        String PreloadConfig = request.getExtraString(StringDecoder.decryptString(new byte[]{}, 67));
        // The extra is parsed as JSON. A missing or non-numeric preload flag throws JSONException
        // and skips all preload settings, while a missing max count just leaves it at 0.
        if (!TextUtils.isEmpty(PreloadConfig)) {
            try {
                JSONObject jsb = new JSONObject(PreloadConfig);
                int isPreLoads = jsb.getInt(StringDecoder.decryptString(new byte[]{}, 67));
                int maxCountInt = 0;
                try {
                    maxCountInt = jsb.getInt(Base64Decryptor.decodeString(new byte[]{}, 84));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isPreLoads == 1) {
                    // The first code id seen with preload on is kept for the loader's lifetime and
                    // reused by later requests.
                    if (primeRit == null) {
                        primeRit = request.getCodeId();
                    }
                    // For bidding requests with a max count, rounds are skipped until the counter
                    // reaches max minus one. With a max of 3 the counter goes 0 to 1 to 2, and the
                    // third call applies the prime rit and resets it. With a max of 0, or without
                    // bidding, every call applies it.
                    if (maxCountInt != 0 && request.isBidding() && rewardIndex + 1 < maxCountInt) {
                        rewardIndex++;
                    } else {
                        if (request.isBidding()) {
                            AppLog2.logDebug2(HeadlineAdAdapter.TAG, request.getRequestName() + Base64Decryptor.decodeString(new byte[]{}, 109) + maxCountInt);
                        }
                        builder.setPrimeRit(primeRit);
                        // The load sequence is parsed from a request extra with Integer.valueOf,
                        // so a non-numeric value throws NumberFormatException, which the
                        // JSONException handlers do not catch.
                        builder.setAdloadSeq(+Integer.valueOf(request.getExtraString(Base64Decryptor.decodeString(new byte[]{}, 136))));
                        AppLog2.logDebug2(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 101) + primeRit + Base64Decryptor.decodeString(new byte[]{}, 26) + request.getExtraString(Base64Decryptor.decodeString(new byte[]{}, 156)));
                        rewardIndex = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder.build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication());
        ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoAdListener(RewardVideoAdLoader.this, request));

    }

}
