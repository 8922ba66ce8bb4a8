/*
 * Receives the outcome of NativeAdManager.loadAd for one request and turns the first returned SDK
 * ad into a NativeAd wrapper. It records load and price events, caches the SDK data in the manager
 * by request id, and picks the icon and images. It chooses a render type from the ad pattern,
 * reporting an error and stopping for unknown patterns or missing images. It then wires a
 * RegisterAdCallback for later view binding and a close callback. Finally it either hands the
 * wrapper to the request directly or, for bidding requests, submits the ad's eCPM and waits for
 * BidResultCallback.
 */
package ad.banner;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.ads.nativead.NativeAdRenderer;
import app.bitmap.AppLog2;
import app.bitmap.BitmapLoader;
import app.crypto.Base64Decryptor;
import app.image.ImageLoader;
import app.sdk.core.manager.SdkManager;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class AdLoadListener implements NativeADUnifiedListener {

    /**
     * RegisterAdCallback, BidResultCallback and ImageLoadCallback all reach the manager and the
     * request through these two fields.
     */
    public final NativeAdManager manager;
    public final AdRequest request;

    public AdLoadListener(NativeAdManager manager, AdRequest request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        // The request is marked loaded before the list is validated, so an empty result still
        // counts as loaded before the error is reported.
        request.markLoaded();
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 250),
                StringBuilderHelper.buildStatusLog(new byte[]{}, 255, new StringBuilder().append(request.getRenderType())));
        // Only the first ad is used, and loadAd asks the SDK for just one.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            NativeUnifiedADData nativeUnifiedADData = list.get(0);
            // A value from the ad's extra info is copied into the request's params only when it is
            // present and non-empty.
            if (nativeUnifiedADData != null && nativeUnifiedADData.getExtraInfo() != null &&
                    !TextUtils.isEmpty((String) nativeUnifiedADData.getExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 197)))) {
                request.putParam(Base64Decryptor.decodeString(new byte[]{}, 149), (String) nativeUnifiedADData.getExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 94)));
            }
            if (nativeUnifiedADData != null) {
                String apkInfoUrl = nativeUnifiedADData.getApkInfoUrl();
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 176),
                        StringBuilderHelper.buildValueLog(new byte[]{}, 13, new StringBuilder(), apkInfoUrl));
                // The price recorded is the ad's own eCPM for bidding requests and the request's
                // floor eCPM otherwise, both as decimal strings.
                if (request.isBidding()) {
                    AdStatReporter.recordEvent(request, apkInfoUrl, nativeUnifiedADData.getECPM() + "");
                } else {
                    AdStatReporter.recordEvent(request, apkInfoUrl, request.getFloorEcpm() + "");
                }
            }

            // The data is cached before any of the checks below, so an ad later rejected for its
            // pattern stays cached. renderNativeAd, BidResultCallback.onFail and releaseAd are the
            // places that remove entries.
            NativeAdManager.getAdCache(manager).put(request.getRequestId(), nativeUnifiedADData);

            NativeAd nativeAd = new NativeAd(AdManager.getInstance().getApplication(), request);
            nativeAd.setData(nativeUnifiedADData);
            nativeAd.setTitle(nativeUnifiedADData.getTitle());
            nativeAd.setDesc(nativeUnifiedADData.getDesc());
            // The button text is one of two fixed labels, chosen by whether the ad is an app ad.
            nativeAd.setButtonText(nativeUnifiedADData.isAppAd()
                    ? Base64Decryptor.decodeString(new byte[]{90, 43, 86, 101, 116, 106, 109, 56, 83, 108, 110, 121, 100, 118, 110, 100, 10}, 132)
                    : Base64Decryptor.decodeString(new byte[]{86, 100, 100, 115, 104, 65, 117, 79, 101, 109, 84, 76, 84, 57, 114, 76, 10}, 137));
            // applyBitmapAlpha with 1 percent gives alpha 1*255/100 = 2 on every pixel, so the
            // logo is drawn almost fully transparent.
            nativeAd.setLogoBitmap(NativeAdManager.applyBitmapAlpha(BitmapLoader.decodeResource(SdkManager.getSharedInstance().getContext().getResources(), R.drawable.gdt_white), 1));

            NativeAdRenderer.reportPictureSize(nativeAd, nativeUnifiedADData);

            // The icon falls back from the icon URL to the main image URL, then to the first image
            // in the list. If all are missing, no icon is set.
            String imageUrl = nativeUnifiedADData.getIconUrl();
            if (imageUrl == null) {
                imageUrl = nativeUnifiedADData.getImgUrl();
            }
            if (imageUrl == null) {
                if (nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0) {
                    imageUrl = nativeUnifiedADData.getImgList().get(0);
                }
            }

            if (imageUrl != null) {
                nativeAd.setIconUrl(imageUrl);
            }

            // The main image skips the icon URL: it takes the main image URL first, then the first
            // list entry.
            int patternType = nativeUnifiedADData.getAdPatternType();
            String imageUrl2 = nativeUnifiedADData.getImgUrl();
            if (imageUrl2 == null) {
                if (nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0) {
                    imageUrl2 = nativeUnifiedADData.getImgList().get(0);
                }
            }

            // The aspect ratio is measured only while it still equals its initial 1. Once
            // ImageLoadCallback stores a different height/width ratio, later loads skip this,
            // unless the measured image was exactly square.
            if (imageUrl2 != null && NativeAdManager.getAspectRatio(manager) == 1) {
                new ImageLoader().loadImage(AdManager.getInstance().getApplication(), imageUrl2, new ImageLoadCallback(this));
            }

            switch (patternType) {
                // Pattern 1 has no break, so it logs and then continues into the pattern 4
                // handling.
                case 1:
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 159), Base64Decryptor.decodeString(new byte[]{}, 248));
                case 4:
                    AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 180), Base64Decryptor.decodeString(new byte[]{}, 144));
                    // Single-image patterns need a main image. Without one the request gets an
                    // error and no callback is wired.
                    if (imageUrl2 == null) {
                        request.reportError("", StringDecoder.decryptString(new byte[]{}, 122));
                        return;
                    } else {
                        List<String> images = new ArrayList<>();
                        images.add(imageUrl2);
                        nativeAd.addImages(images);
                        nativeAd.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 255));
                    }
                    break;
                case 2:
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 182), Base64Decryptor.decodeString(new byte[]{}, 132));
                    // Video ads also need the main image, which becomes the only entry in the
                    // wrapper's image list.
                    if (imageUrl2 != null) {
                        List<String> images = new ArrayList<>();
                        images.add(imageUrl2);
                        nativeAd.addImages(images);
                        nativeAd.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 253));

                        // Playback is paused here; renderNativeAd starts it after binding the
                        // media view.
                        nativeUnifiedADData.pauseVideo();

                        // The wrapper's media view is an SDK container holding a full-size
                        // MediaView, which findMediaView later locates in the rendered tree.
                        FrameLayout mediaView = new NativeAdContainer(AdManager.getInstance().getApplication());
                        mediaView.addView(new MediaView(AdManager.getInstance().getApplication()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        nativeAd.setMediaView(mediaView);
                    } else {
                        request.reportError("", Base64Decryptor.decodeString(new byte[]{}, 129));
                        return;
                    }
                    break;
                case 3:
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 125), StringDecoder.decryptString(new byte[]{}, 237));
                    // Pattern 3 uses the whole image list and fails when that list is null or
                    // empty.
                    if (nativeUnifiedADData.getImgList() != null && nativeUnifiedADData.getImgList().size() > 0) {
                        nativeAd.addImages(nativeUnifiedADData.getImgList());
                        nativeAd.setRenderType(Base64Decryptor.decodeString(new byte[]{}, 209));
                    } else {
                        request.reportError("", StringDecoder.decryptString(new byte[]{}, 111));
                        return;
                    }
                    break;
                default:
                    AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 72), StringDecoder.decryptString(new byte[]{}, 166));
                    request.reportError("", StringDecoder.decryptString(new byte[]{}, 147));
                    return;
            }

            // This point is reached only for patterns 1 to 4 that passed their checks.
            NativeAdRenderer.renderExtraInfo(nativeAd, nativeUnifiedADData);
            nativeAd.setRegisterViewListener(new RegisterAdCallback(this, nativeUnifiedADData, nativeAd));

            // Closing the request destroys the SDK data object, so the data must not be used after
            // nativeClose.
            request.setNativeCloseCallback(new AdRequest.NativeCloseCallback() {
                @Override
                public void nativeClose() {
                    nativeUnifiedADData.destroy();
                    AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 76), Base64Decryptor.decodeString(new byte[]{}, 93));
                }
            });

            // Non-bidding requests get the wrapper now, while bidding requests get it only in
            // BidResultCallback.onWin.
            if (!request.isBidding()) {
                request.setNativeAd(nativeAd);
            } else {
                request.setAdCallback(new BidResultCallback(this, nativeAd, nativeUnifiedADData));
                // An eCPM of -1 carries no price, so no bid is placed and the request gets an
                // error instead.
                if (nativeUnifiedADData.getECPM() != -1) {
                    request.bid(nativeUnifiedADData.getECPM());
                } else {
                    request.reportError("", StringDecoder.decryptString(new byte[]{}, 235));
                }
            }
        } else {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 100), StringDecoder.decryptString(new byte[]{}, 253));
            request.reportError("", StringDecoder.decryptString(new byte[]{}, 15));
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        String errorMsg = StringDecoder.decryptString(new byte[]{}, 127) + adError.getErrorCode() + Base64Decryptor.decodeString(new byte[]{}, 101) + adError.getErrorMsg();
        AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 255), errorMsg);
        // The SDK error code is passed on as a decimal string together with the SDK message.
        request.reportError(adError.getErrorCode() + "", adError.getErrorMsg());
    }
}
