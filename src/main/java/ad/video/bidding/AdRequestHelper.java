package ad.video.bidding;

import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.ixdedor.ui.BaiduAdapter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import ad.control.AdRequest;
import app.ad.boxutil.PageRules;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class AdRequestHelper {

    /**
     * 上报百度竞价失败结果
     *
     * @param adMap 广告资源
     * @param req   请求
     */
    public void reportBiddingFail(SparseArray<?> adMap, AdRequest req) {
        if (req != null) {
            Object obj = adMap.get(req.getKey());
            AppLog2.logDebug2(BaiduAdapter.TAG, req.getName() + StringDecoder.decode(new byte[]{}, 62) + obj.getClass().getSimpleName());
            if (req.isBidding()) {
                if (obj instanceof SplashAd) {
                    SplashAd ad = (SplashAd) obj;
                    int ecpm = PageRules.randomizeUp(Integer.parseInt(ad.getECPMLevel()));
                    Map<String, Object> experimentInfo = buildParams(StringDecoder.decode(new byte[]{}, 196), false, ecpm);
                    ad.biddingFail(experimentInfo, null);

                } else if (obj instanceof RewardVideoAd) {
                    RewardVideoAd ad = (RewardVideoAd) obj;
                    int ecpm = PageRules.randomizeUp(Integer.parseInt(ad.getECPMLevel()));
                    Map<String, Object> experimentInfo = buildParams(StringDecoder.decode(new byte[]{}, 93), false, ecpm);
                    ad.biddingFail(experimentInfo, null);

                } else if (obj instanceof NativeResponse) {
                    NativeResponse ad = (NativeResponse) obj;
                    int ecpm = PageRules.randomizeUp(Integer.parseInt(ad.getECPMLevel()));
                    Map<String, Object> experimentInfo = buildParams(Base64Decryptor.decodeString(new byte[]{}, 226), false, ecpm);
                    ad.biddingFail(experimentInfo, null);

                } else if (obj instanceof ExpressInterstitialAd) {
                    ExpressInterstitialAd ad = (ExpressInterstitialAd) obj;
                    int ecpm = PageRules.randomizeUp(Integer.parseInt(ad.getECPMLevel()));
                    Map<String, Object> experimentInfo = buildParams(StringDecoder.decode(new byte[]{}, 236), false, ecpm);
                    ad.biddingFail(experimentInfo, null);

                } else if (obj instanceof FullScreenVideoAd) {
                    FullScreenVideoAd ad = (FullScreenVideoAd) obj;
                    int ecpm = PageRules.randomizeUp(Integer.parseInt(ad.getECPMLevel()));
                    Map<String, Object> experimentInfo = buildParams(Base64Decryptor.decodeString(new byte[]{}, 46), false, ecpm);
                    ad.biddingFail(experimentInfo, null);

                } else if (obj instanceof ExpressResponse) {
                    ExpressResponse ad = (ExpressResponse) obj;
                    int ecpm = PageRules.randomizeUp(Integer.parseInt(ad.getECPMLevel()));
                    Map<String, Object> experimentInfo = buildParams(Base64Decryptor.decodeString(new byte[]{}, 141), false, ecpm);
                    ad.biddingFail(experimentInfo, null);
                } else {
                    AppLog2.logDebug(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 213) + obj.getClass().getSimpleName());
                }
            }
            adMap.remove(req.getKey());
        }
    }

    public static LinkedHashMap<String, Object> buildParams(String type, boolean isCloudLose, int price) {
        LinkedHashMap<String, Object> experimentInfo = new LinkedHashMap();
        Long expAdUnitId = System.currentTimeMillis() / 1000;
        experimentInfo.put(Base64Decryptor.decodeString(new byte[]{}, 193), expAdUnitId);
        Integer expFlowId = 3;
        experimentInfo.put(StringDecoder.decode(new byte[]{}, 60), expFlowId);
        Integer expFlowGroupId = new Random().nextInt(3) + 1;
        experimentInfo.put(StringDecoder.decode(new byte[]{}, 126), expFlowGroupId);

        // 按广告类型确定平台编号，未知类型取2
        Integer expAdPlatId;
        if (type.equals(Base64Decryptor.decodeString(new byte[]{}, 197))) {
            expAdPlatId = 6;
        } else if (type.equals(StringDecoder.decode(new byte[]{}, 62))
                || type.equals(Base64Decryptor.decodeString(new byte[]{}, 42))) {
            expAdPlatId = 4;
        } else {
            expAdPlatId = 2;
        }

        experimentInfo.put(StringDecoder.decode(new byte[]{}, 143), expAdPlatId);
        Integer expApiCpm = price;
        experimentInfo.put(StringDecoder.decode(new byte[]{}, 240), expApiCpm);

        if (!isCloudLose) {
            String sdkPlatId = Base64Decryptor.decodeString(new byte[]{}, 78);
            experimentInfo.put(StringDecoder.decode(new byte[]{}, 175), sdkPlatId);
            Integer sdkAdPlatId = 1;
            experimentInfo.put(Base64Decryptor.decodeString(new byte[]{}, 67), sdkAdPlatId);
            Integer sdkAdType = 2;
            experimentInfo.put(StringDecoder.decode(new byte[]{}, 114), sdkAdType);
        }

        return experimentInfo;
    }

}
