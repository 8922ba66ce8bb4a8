/*
 * Builds a single-ad feed slot for each request and starts a preload through the ad SDK. The
 * results go to a FeedListener, which writes back into this loader's feedAds cache. When the
 * request extra holds a JSON config with type 1, the first code id seen is remembered as a prime
 * channel and attached to the slot. This happens on every non-bidding request, or on a bidding
 * request once its retry count reaches the configured limit.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.cynoria.headline.HeadlineAdAdapter;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.Size2;
import app.crypto.Base64Decryptor;

public class FeedAdLoader extends SplashStub {

    // 已加载的信息流广告缓存
    public SparseArray<TTFeedAd> feedAds = new SparseArray<TTFeedAd>();
    // 头条前置渠道
    public String primeRit;

    // 穿山甲前置渠道重试次数
    public int retryCount;
    // feed广告展示尺寸
    public int adCount;

    public void loadAd(AdRequest request) {
        Size2 size = DeviceUtils.getVisibleScreenSize(AdManager.getInstance().getApplication());

        // adCount ends up as the smaller screen edge, for example 1080 for a 1080x2340 visible
        // area; it is stored on the loader but not put into the slot here.
        adCount = size.getWidth();

        // 取宽高中较小的一边
        int height = size.getHeight();
        if (adCount > height) {
            adCount = height;
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                // 单次拉取广告数量
                .setAdCount(1)
                // 广告加载类型
                .setAdLoadType(TTAdLoadType.PRELOAD);

        String extraInfo = request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 127));
        if (!TextUtils.isEmpty(extraInfo)) {
            try {
                JSONObject extraObj = new JSONObject(extraInfo);
                // getInt throws when the type key is missing, which jumps to the outer catch and
                // skips all prime-channel handling.
                int type = extraObj.getInt(Base64Decryptor.decodeString(new byte[]{}, 96));

                int retry = 0;
                // A missing retry key is only logged and leaves retry at 0, which makes the prime
                // channel apply on every type-1 call.
                try {
                    //失败最大重试次数
                    retry = extraObj.getInt(Base64Decryptor.decodeString(new byte[]{}, 5));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (type == 1) {

                    // primeRit is set once, from the first type-1 request, and kept across later
                    // calls even when they carry other code ids.
                    if (primeRit == null) {
                        //保存前置渠道
                        primeRit = request.getCodeId();
                    }

                    // The order of the checks matters, because retryCount only advances for
                    // bidding requests with a nonzero retry. With retry 3 it counts 1, then 2, and
                    // on the third bidding call reaches 3 and the prime channel is applied.
                    if (retry == 0 || !request.isBidding() || ++retryCount >= retry) {

                        if (request.isBidding()) {
                            AppLog2.logDebug2(HeadlineAdAdapter.TAG, request.getSourceName() + StringDecoder.decryptString(new byte[]{}, 33) + retry);
                        }

                        builder.setPrimeRit(primeRit);
                        // Integer.valueOf throws NumberFormatException, not JSONException, on a
                        // missing or non-numeric value, so that exception leaves this method.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 234))));
                        AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 218) + primeRit + StringDecoder.decryptString(new byte[]{}, 213) + request.getExtra(StringDecoder.decryptString(new byte[]{}, 235)));

                        // Resetting starts a fresh count after each time the prime channel is
                        // applied.
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = builder.build();

        // A new FeedListener for each call ties the result back to this loader and to this exact
        // request.
        TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication())
                .loadFeedAd(adSlot, new FeedListener(this, request));
    }
}
