package ad.video.bidding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ixdedor.ui.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

/**
 * 百度全屏视频广告的加载与竞价处理
 */
public class FullScreenVideoLoader extends AdRequestHelper {

    //按请求保存已创建的广告
    public SparseArray<FullScreenVideoAd> adsMap = new SparseArray();

    //当前广告请求
    public AdRequest currentAd;

    //待加载的广告请求
    public List<AdRequest> needLoadAds = new ArrayList<>();

    /**
     * 加载广告
     *
     * @param req 广告请求
     */
    public void loadFullScreenAd(AdRequest req) {
        if (currentAd != null && currentAd.getStatus() == 5) {
            //当前请求状态为5时，暂存非竞价请求，待广告关闭后再加载
            if (!req.isBidding()) {
                needLoadAds.add(req);
            }
        } else {
            //广告请求
            Context context = AdManager.getInstance().getApplication();
            FullScreenVideoAd ad = new FullScreenVideoAd(context, req.getCodeId(), new FullScreenAdListener(this, req), false);
            adsMap.put(req.getKey(), ad);
            ad.load();
        }
    }

    /**
     * 全屏广告监听
     */
    class FullScreenAdListener implements FullScreenVideoAd.FullScreenVideoAdListener {

        private final AdRequest request;
        private final FullScreenVideoLoader loader;

        public FullScreenAdListener(FullScreenVideoLoader loader, AdRequest req) {
            this.loader = loader;
            //广告请求
            this.request = req;
        }

        @Override
        public void onAdLoaded() {
            AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 246));
            //回传加载事件
            request.reportLoaded();
            if (request.isBidding()) {
                //竞价逻辑
                FullScreenVideoAd ad = loader.adsMap.get(request.getKey());
                WinFailCallback callback = new WinFailCallback(this);
                request.setBiddingCallback(callback);
                if (ad != null && !TextUtils.isEmpty(ad.getECPMLevel())) {
                    int price = Integer.parseInt(ad.getECPMLevel());
                    Inspent.tjEvent(request, price + "");
                    //提交出价
                    request.submitBid(price);
                } else {
                    //广告价格获取失败
                    request.reportFailure("", Base64Decryptor.decodeString(new byte[]{}, 74));
                }
            } else {
                //非竞价请求，使用默认价格
                Inspent.tjEvent(request, request.getDefaultPrice() + "");
                request.notifyReady();
            }
        }

        @Override
        public void onAdShow() {
            //回传展示事件
            request.reportShow();
            AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 217));
            //上报展示事件
            Inspent.tjShowEvent(request);
        }

        @Override
        public void onAdClick() {
            AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 108));
            //回传点击事件
            request.reportClick();
        }

        @Override
        public void onVideoDownloadSuccess() {
            AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 126));
        }

        @Override
        public void onVideoDownloadFailed() {
            AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 173));
        }

        @Override
        public void playCompletion() {
            AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 154));
        }

        @Override
        public void onAdSkip(float v) {
            AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 140));
        }

        @Override
        public void onAdFailed(String code) {
            AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 221) + code);
            //该广告请求处理完毕
            loader.adsMap.remove(request.getKey());
            //回传失败事件
            request.reportFailure("", code);
        }

        @Override
        public void onAdClose(float v) {
            AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 164));
            //回传关闭事件
            request.reportClose();
            //广告关闭事件
            request.notifyClose();
            if (loader.needLoadAds.size() > 0) {
                loader.loadFullScreenAd(loader.needLoadAds.get(0));
                loader.needLoadAds.remove(0);
            }
        }

        class WinFailCallback implements AdRequest.AdCallback {
            FullScreenAdListener listener;

            public WinFailCallback(FullScreenAdListener listener) {
                this.listener = listener;
            }

            @Override
            public void onWin() {
                //竞价成功
                listener.request.notifyReady();
            }

            @Override
            public void onFail() {
                //上报百度广告竞败
                FullScreenVideoLoader loader = listener.loader;
                loader.reportBiddingFail(loader.adsMap, listener.request);
            }
        }

    }


}
