/*
 * Handles the SDK's answer to one feed-ad load. On success it caches the first returned ad in the
 * loader under the request's ad index. It then copies the ad's texts, logo, icon and images into a
 * new NativeAd and picks a render type from the image mode. Next it wires the download,
 * view-registration, close and, for video, playback listeners. Finally it either reports success
 * at once or, for bidding requests, records a bid price and leaves the verdict to a
 * BiddingListener. Errors and empty results reach the request as failures.
 */
package ad.express.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.internal.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.cxt.swwfksl.R;
import com.velraria.identity.DeviceInfo;
import com.cynoria.headline.HeadlineAdAdapter;
import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import ooO0OoO.o0O00O00.nativeview.NativeAdRenderer;
import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class FeedListener implements TTAdNative.FeedAdListener {

    public final FeedAdLoader loader;
    public final AdRequest request;

    public FeedListener(FeedAdLoader loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void onError(int code, String msg) {
        // 请求失败
        StringBuilder builder = new StringBuilder();
        builder.append(Base64Decryptor.decodeString(new byte[]{}, 252));
        builder.append(request.getType());
        StringBuilderHelper.appendDecoded(new byte[]{}, 65, builder, code);
        AppLog2.logDebug(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decryptString(new byte[]{}, 193)).append(msg).toString());

        // The numeric SDK error code is passed on as a string, together with the SDK message.
        request.notifyFail(String.valueOf(code), msg);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // Only the first ad is used; a list whose first element is null counts as empty.
        if (ads.size() > 0 && ads.get(0) != null) {
            // 请求成功通知
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 157) + request.getType() + StringDecoder.decryptString(new byte[]{}, 228));

            // The ad is cached before the checks below run, so it stays in feedAds after an
            // unknown image mode or a missing price fails the request, until a close or a lost bid
            // removes it.
            TTFeedAd ad = ads.get(0);
            // 缓存广告
            loader.feedAds.put(request.getAdIndex(), ad);

            // 加载成功
            request.markLoaded();

            if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 19)))) {
                request.putExtra(Base64Decryptor.decodeString(new byte[]{}, 169), (String) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 127)));
            }

            // For bidding requests the reported value is a media extra entry, otherwise the
            // position id; both become strings by concatenation with an empty string.
            Inspent.tjEvent(request, request.isBidding() ? ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 229)) + "" : request.getPositionId() + "");

            NativeAd nativeAd = new NativeAd(AdManager.getInstance().getApplication(), request);
            nativeAd.setData(ad);

            Bitmap bitmap = ad.getAdLogo();
            // Falls back to a bundled logo drawable when the SDK supplies none, so the NativeAd
            // always receives a logo bitmap.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(AdManager.getInstance().getApplication().getResources(), R.drawable.tt_new_logo);
            }
            nativeAd.setLogoBitmap(bitmap);

            nativeAd.setTitle(ad.getTitle());
            nativeAd.setDesc(ad.getDescription());
            nativeAd.setButtonText(ad.getButtonText());
            // 图标
            nativeAd.setIconUrl(ad.getIcon().getImageUrl());

            // 静态缩略图
            ArrayList<String> imageUrls = new ArrayList<String>();
            // Null entries in the image list are skipped, so imageUrls can be shorter than the
            // list, or empty.
            for (TTImage image : ad.getImageList()) {
                if (image != null) {
                    imageUrls.add(image.getImageUrl());
                }
            }
            nativeAd.addImages(imageUrls);

            AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 56) + ad.getImageMode());

            // Modes 5 and 15 take the video path, and 2, 3 and 16 share one render type. Mode 4
            // has its own render type. Any other mode fails the request and returns before any
            // listener is attached.
            switch (ad.getImageMode()) {
                case 15:
                case 5:
                    // 视频广告
                    nativeAd.setRenderType(StringDecoder.decryptString(new byte[]{}, 65));

                    View adView = ad.getAdView();
                    // The video listener goes on the ad before its view is handed to the NativeAd,
                    // so playback events reach the NativeAd's media listener.
                    ad.setVideoAdListener(new VideoListener(nativeAd));
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 111), StringDecoder.decryptString(new byte[]{}, 244) + adView.getHeight());
                    nativeAd.setMediaView(adView);
                    break;
                case 16:
                case 2:
                case 3:
                    nativeAd.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 225));
                    break;
                case 4:
                    nativeAd.setRenderType(StringDecoder.decryptString(new byte[]{}, 148));
                    break;
                default:
                    request.notifyFail("", Base64Decryptor.decodeString(new byte[]{}, 35));
                    return;
            }

            // 回调
            ad.setDownloadListener(new DownloadListener2(nativeAd));
            // ViewRegistrar later registers the host's views for clicks and, for bidding requests,
            // reports the win price.
            nativeAd.setRegisterViewListener(new ViewRegistrar(this, ad, nativeAd));

            AppLog2.logDebug2(HeadlineAdAdapter.TAG, request.getSourceName() + StringDecoder.decryptString(new byte[]{}, 90) + DeviceInfo.getRomFlag());
            if (request.getSourceName().contains(StringDecoder.decryptString(new byte[]{}, 196))) {
                NativeAdRenderer.render(nativeAd, 0);
            }

            // Closing through the request removes the cached ad and destroys it.
            request.setCloseCallback(new CloseListener(this, ad));

            AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 116) + ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 37)));
            // Non-bidding ads succeed immediately. Bidding ads get a price here, and their success
            // waits for BiddingListener.onWin.
            if (!request.isBidding()) {
                request.notifySuccess(nativeAd);
            } else {
                request.setBiddingCallback(new BiddingListener(this, nativeAd));
                // Without this media extra entry no bid price can be set, so the request fails;
                // the BiddingListener set just above stays attached.
                if (ad.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 40)) != null) {
                    request.setBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 189)));
                } else {
                    request.notifyFail("", Base64Decryptor.decodeString(new byte[]{}, 187));
                    return;
                }
            }
        } else {
            // 信息流没有广告
            AppLog2.logDebug2(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 178) + request.getAdIndex());

            // An empty result is reported as a failure with an empty error code.
            request.notifyFail("", Base64Decryptor.decodeString(new byte[]{}, 109));
        }
    }
}
