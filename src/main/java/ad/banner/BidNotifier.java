/*
 * Sends bidding outcome notices for the ad object stored in a SparseArray at the request's ad
 * index. Both methods log the ad's class, then act only when the request is a bidding one,
 * choosing one of five ad classes by comparing the runtime simple class name with decoded names
 * and casting the ad to it. reportWin passes the ad's own ECPM as the price. reportLoss passes the
 * value PageRules.randomizeUp returns for that ECPM, reason code 1, and a per-type reason string.
 * Unmatched classes are only logged.
 */
package ad.banner;

import android.util.SparseArray;

import app.ad.boxutil.PageRules;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;

import ad.control.AdRequest;

/**
 * Holds no state; each call works only on the array and request it receives.
 */
public class BidNotifier {


    //上报竞胜报价
    public void reportWin(SparseArray SparseArray,
                          AdRequest item) {

        // A null request does nothing, but a non-null one needs an ad at its index, because
        // getClass is called in the log lines before any other check.
        if (item != null) {
            Object ad = SparseArray.get(item.getAdIndex());

            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 191), item.getAdName() + Base64Decryptor.decodeString(new byte[]{}, 237)
                    + ad.getClass().getSimpleName());
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 18), item.getAdName() + Base64Decryptor.decodeString(new byte[]{}, 254)
                    + ad.getClass().getName());
            // Non-bidding requests stop after logging, so no win notice is sent for them.
            if (item.isBidding()) {
                // Matching goes by simple name, so the casts below rely on the decoded names
                // matching those ad classes.
                String simpleName = ad.getClass().getSimpleName();
                // 类名以加密字符串比较，依次匹配各广告类型
                if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 133))) {
                    ((SplashAD) ad).sendWinNotification(((SplashAD) ad).getECPM());
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 4))) {
                    ((UnifiedInterstitialAD) ad).sendWinNotification(((UnifiedInterstitialAD) ad).getECPM());
                } else if (simpleName.equals(StringDecoder.decryptString(new byte[]{}, 224))) {
                    ((UnifiedBannerView) ad).sendWinNotification(((UnifiedBannerView) ad).getECPM());
                } else if (simpleName.equals(StringDecoder.decryptString(new byte[]{}, 223))) {
                    ((NativeExpressADView) ad).sendWinNotification(((NativeExpressADView) ad).getECPM());
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 0))) {
                    ((RewardVideoAD) ad).sendWinNotification(((RewardVideoAD) ad).getECPM());
                } else {
                    // Ads of any other class get no win notice; only their simple name is logged.
                    AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 12), StringDecoder.decryptString(new byte[]{}, 241)
                            + ad.getClass().getSimpleName());
                }

            }
        }
    }


    //上报竞败信息
    public void reportLoss(SparseArray adSparseArray,
                           AdRequest item) {

        // Same preconditions as reportWin: request may be null, but a present request needs a
        // non-null ad at its index.
        if (item != null) {
            Object ad = adSparseArray.get(item.getAdIndex());
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 177), item.getAdName() + Base64Decryptor.decodeString(new byte[]{}, 231)
                    + ad.getClass().getSimpleName());
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 165), item.getAdName() + StringDecoder.decryptString(new byte[]{}, 63)
                    + ad.getClass().getName());
            // Assigned only inside a matched branch; when no class matches it stays unassigned and
            // is never read.
            String nReason;
            if (item.isBidding()) {
                String simpleName = ad.getClass().getSimpleName();
                // 类名以加密字符串比较，依次匹配各广告类型
                if (simpleName.equals(StringDecoder.decryptString(new byte[]{}, 181))) {
                    // Each ad type gets its own decoded reason string, passed with reason code 1
                    // alongside the price.
                    nReason = Base64Decryptor.decodeString(new byte[]{}, 247);
                    AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 126), Base64Decryptor.decodeString(new byte[]{}, 197));
                    ((SplashAD) ad).sendLossNotification(PageRules.randomizeUp(((SplashAD) ad).getECPM()), 1, nReason);

                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 11))) {
                    nReason = Base64Decryptor.decodeString(new byte[]{}, 105);
                    AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 63), Base64Decryptor.decodeString(new byte[]{}, 246));
                    ((UnifiedInterstitialAD) ad).sendLossNotification(PageRules.randomizeUp(((UnifiedInterstitialAD) ad).getECPM()), 1, nReason);
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 212))) {
                    // In this branch and the next the log line comes after the notice is sent,
                    // whereas the other branches log first.
                    nReason = Base64Decryptor.decodeString(new byte[]{}, 172);
                    ((UnifiedBannerView) ad).sendLossNotification(PageRules.randomizeUp(((UnifiedBannerView) ad).getECPM()), 1, nReason);
                    AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 237), StringDecoder.decryptString(new byte[]{}, 187));
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 15))) {
                    nReason = StringDecoder.decryptString(new byte[]{}, 95);
                    ((NativeExpressADView) ad).sendLossNotification(PageRules.randomizeUp(((NativeExpressADView) ad).getECPM()), 1,
                            nReason);
                    AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 155), Base64Decryptor.decodeString(new byte[]{}, 187));
                } else if (simpleName.equals(Base64Decryptor.decodeString(new byte[]{}, 200))) {
                    nReason = StringDecoder.decryptString(new byte[]{}, 64);
                    AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 148), StringDecoder.decryptString(new byte[]{}, 25));
                    ((RewardVideoAD) ad).sendLossNotification(PageRules.randomizeUp(((RewardVideoAD) ad).getECPM()), 1, nReason);
                } else {
                    // An unrecognised ad class only logs its simple name, and no loss notice is
                    // sent.
                    AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 116), StringDecoder.decryptString(new byte[]{}, 243)
                            + ad.getClass().getSimpleName());
                }

            }
        }
    }

}
