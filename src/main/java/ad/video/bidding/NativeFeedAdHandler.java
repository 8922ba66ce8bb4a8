/*
 * Receives feed-ad results for one AdRequest and turns the first NativeResponse into a NativeAd
 * ready for display. On load it sends a price event and stores the response in the holder's
 * responses map under the request id. It then copies text, logo, images and any video into the
 * NativeAd, and wraps the media in a layout with the shake view when the SDK supplies one. A
 * listener installed on the NativeAd runs when the ad is bound to a view: it drops the stored
 * response, reports the show and, for bidding, a win price, and forwards exposure and clicks to
 * the request on the view's thread. Fixed-price requests are reported as won right away, while
 * bidding requests only get a price and a win/fail callback; failure callbacks pass the error code
 * and message to the request.
 */
package ad.video.bidding;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.strings.codec.runtime.StringDecoder;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.cxt.swwfksl.R;
import com.ixdedor.ui.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.ad.boxutil.PageRules;
import app.bitmap.AppLog2;
import app.bitmap.BitmapLoader;
import app.crypto.Base64Decryptor;
import app.sdk.core.manager.SdkManager;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.common.CommonHelper;

public class NativeFeedAdHandler implements BaiduNativeManager.FeedAdListener {
    /**
     * Request being served; it receives the failure, price, win, exposure and click reports from
     * every path below.
     */
    public final AdRequest request;
    /**
     * Shared holder whose responses map keeps each loaded response until its ad is shown or a lost
     * bid is reported.
     */
    public final NativeAdHolder holder;

    public NativeFeedAdHandler(NativeAdHolder nativeAdHolder, AdRequest adRequest) {
        this.holder = nativeAdHolder;
        this.request = adRequest;
    }

    @Override
    public void onLpClosed() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 211));

    }

    @Override
    public void onNativeFail(int errorCode, String message, NativeResponse response) {
        // The error code goes to the request as decimal text, so 404 becomes "404".
        request.reportFail(errorCode + "", message);
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 101) + message);

    }

    @Override
    public void onNoAd(int errorCode, String message, NativeResponse response) {
        // Handled like onNativeFail: the request gets a failure carrying the code as text plus the
        // SDK message.
        request.reportFail(errorCode + "", message);
        AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 241) + message);

    }

    @Override
    public void onVideoDownloadSuccess() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 174));
    }

    @Override
    public void onVideoDownloadFailed() {
        AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 67));

    }

    @Override
    public void onNativeLoad(List<NativeResponse> list) {
        // Marked loaded before the list is checked, so a null or empty list still counts as loaded
        // but produces no win or failure report from this method.
        this.request.markLoaded();

        // Only the first response is used; any further responses in the list are ignored.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            NativeResponse nativeResponse = list.get(0);

            final AdRequest self = this.request;
            // Bidding requests report the SDK's eCPM level, and when that is empty only a debug
            // line is logged and no price event is sent; fixed-price requests report their own
            // configured price.
            if (request.isBidding()) {
                if (!TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                    Inspent.tjEvent(self, nativeResponse.getECPMLevel());
                } else {
                    AppLog2.logDebug(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 61));
                }
            } else {
                Inspent.tjEvent(self, request.getPrice() + "");
            }

            // Stored so the holder can still reach the response if the bid later fails; it is
            // removed again once the ad view is registered.
            this.holder.responses.put(request.getRequestId(), nativeResponse);

            final NativeAd nativeAd = new NativeAd(AdManager.getInstance().getApplication(), self);
            nativeAd.setDesc(nativeResponse.getDesc());
            nativeAd.setTitle(nativeResponse.getTitle());
            nativeAd.setIconUrl(nativeResponse.getIconUrl());

            // Asks the SDK for an 80x80 shake view; null means none is offered, and the wrapping
            // step further down is then skipped.
            View shakeView = nativeResponse.renderShakeView(80, 80, new ShakeDismissListener());
            AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 252)+(shakeView==null));

            // The logo is the bundled drawable scaled to 30x30, whatever the response contains.
            nativeAd.setLogoBitmap(BitmapLoader.scaleBitmap(BitmapFactory.decodeResource(AdManager.getInstance().getApplication().getResources(), R.drawable.baidu_logo), 30, 30));

            ArrayList<String> imageUrls = new ArrayList<>();
            // A single image URL is taken only when it is longer than 5 characters, so null, empty
            // and very short values add nothing and leave the render type unset.
            if (nativeResponse.getImageUrl() != null && nativeResponse.getImageUrl().length() > 5) {
                AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 124));
                imageUrls.add(nativeResponse.getImageUrl());

                nativeAd.setRenderType(StringDecoder.decryptString(new byte[] {}, 98));
            }

            // Multiple pictures replace the single image
            if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
                // Clearing first means the single image is dropped whenever a picture list exists;
                // a list of one URL and a list of several get different render types.
                imageUrls.clear();
                for (Object url : nativeResponse.getMultiPicUrls()) {
                    imageUrls.add((String) url);
                }
                AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 63));

                nativeAd.setRenderType(nativeResponse.getMultiPicUrls().size() == 1 ? Base64Decryptor.decodeString(new byte[] {}, 107) : StringDecoder.decryptString(new byte[] {}, 176));
            }
            // The list can be empty here when neither image source supplied a URL.
            nativeAd.addImages(imageUrls);
            // A video URL overrides whatever render type the image steps set and makes the
            // XNativeView the media view.
            if (!TextUtils.isEmpty(nativeResponse.getVideoUrl())) {
                AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 83)+self.getRenderType());

                XNativeView videoView = new XNativeView(AdManager.getInstance().getApplication());
                videoView.setNativeItem(nativeResponse);
                videoView.render();
                // Sound is on only when the request's render type equals one decoded value; every
                // other render type plays muted.
                if (self.getRenderType().equals(StringDecoder.decryptString(new byte[] {}, 146))) {
                    videoView.setVideoMute(false);
                } else {
                    videoView.setVideoMute(true);
                }
                videoView.setShowProgress(true);
                // Packed ARGB ints: -7829368 is 0xFF888888, opaque grey, for the bar, and
                // -16777216 is 0xFF000000, opaque black, for its background.
                videoView.setProgressBarColor(-7829368);
                videoView.setProgressBackgroundColor(-16777216);
                videoView.setProgressHeightInDp(1);
                nativeAd.setMediaView(videoView);

                nativeAd.setRenderType(StringDecoder.decryptString(new byte[] {}, 220));

                // Renders on attach and pauses on detach, so playback follows whether the view is
                // in a window.
                videoView.addOnAttachStateChangeListener(new AttachStateListener(videoView));

                videoView.setNativeVideoListener(new VideoStateListener());
            }

            // Wrap the media in a layout that also holds the shake view
            if (shakeView != null) {
                View view = LayoutInflater.from(AdManager.getInstance().getContext())
                        .inflate(R.layout.sq_, null);
                // The inflated layout has two slots: this one receives the media, and the second
                // one receives the shake view.
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.y7m);
                View shakeContainer = view.findViewById(R.id.nne);

                    // 240 by 240 params for the shake view, passed with 13, which is the value of
                    // RelativeLayout.CENTER_IN_PARENT.
                    RelativeLayout.LayoutParams layoutParams = CommonHelper.createRelativeParams(240,240, 13);
                    View mediaView = nativeAd.getMediaView();
                    // With no video, a URL image view stands in as media: it shows one image
                    // picked at random from the list, or the fallback URL when the list is null or
                    // empty.
                    if (mediaView == null) {
                        String imageUrl2;

                        List imageUrls2 = nativeAd.getImageUrls();
                        if (imageUrls2 == null || imageUrls2.isEmpty()) {
                            imageUrl2 = nativeAd.getFallbackImageUrl();
                        } else {
                            // nextInt(size) yields 0 to size-1; for example, 3 URLs give index 0,
                            // 1 or 2.
                            int index2 = new Random().nextInt(imageUrls2.size());
                            AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 159)+imageUrls2.size()+Base64Decryptor.decodeString(new byte[] {}, 210)+index2);
                            imageUrl2 = (String) imageUrls2.get(index2);
                        }
                        UrlImageView urlImageView = new UrlImageView(SdkManager.getSharedInstance().getApplication());
                        urlImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        urlImageView.setImageUrl(imageUrl2);
                        mediaView = urlImageView;
                    }
                    relativeLayout.addView(mediaView);
                    ((RelativeLayout) shakeContainer).addView(shakeView, layoutParams);

                // The wrapper layout replaces the media view, so whoever displays the ad gets the
                // media and the shake view together.
                nativeAd.setMediaView(view);
            }

            // The button text depends only on whether the ad needs an app download.
            nativeAd.setButtonText(nativeResponse.isNeedDownloadApp()
                    ? StringDecoder.decryptString(new byte[]{},250)
                    : Base64Decryptor.decodeString(new byte[]{},70));

            // Called with the bound root view and its clickable views; the SDK interaction is
            // registered only at this point, not at load.
            nativeAd.setRegisterViewListener(new AdData.ExposureListener() {
                @Override
                public void registerAd(final ViewBinder viewBinder, final List<View> clickableViews,
                        FrameLayout.LayoutParams layoutParams) {
                    final View adView = viewBinder.getRootView();


                    // Drops the stored response once the ad is shown, so the holder's map keeps
                    // only responses whose ads were not displayed.
                    holder.responses.remove(request.getRequestId());
                    AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 89)+request.getRequestId());
                    Inspent.tjShowEvent(self);
                    // Report the won bid back to the SDK
                    if (self.isBidding() && nativeResponse != null && !TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                        // The eCPM level is parsed as an int, so a non-numeric value throws
                        // NumberFormatException here; the parsed price goes through
                        // PageRules.randomizeDown before being sent with biddingSuccess.
                        int price = Integer.parseInt(nativeResponse.getECPMLevel());
                        price = PageRules.randomizeDown(price);
                        nativeResponse.biddingSuccess(AdRequestHelper.buildParams(Base64Decryptor.decodeString(new byte[] {},167),true, price), null);
                    }
                    // The same list is passed for both view arguments, so every clickable view is
                    // registered in both roles.
                    nativeResponse.registerViewForInteraction(adView, clickableViews, clickableViews,
                            new NativeResponse.AdInteractionListener() {


                                @Override
                                public void onADExposed() {
                                    AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 230));

                                    // Exposure and click callbacks are posted to the ad view's
                                    // queue, so the request's handlers run on the UI thread after
                                    // the SDK callback returns.
                                    adView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            request.onExposed();
                                        }
                                    });
                                }

                                // Exposure failures are ignored, so the request is never told
                                // about them.
                                @Override
                                public void onADExposureFailed(int i) {

                                }

                                @Override
                                public void onADStatusChanged() {
                                    AppLog2.logDebug2(BaiduAdapter.TAG, Base64Decryptor.decodeString(new byte[] {}, 213));
                                }

                                @Override
                                public void onAdClick() {
                                    adView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            request.onClicked();
                                        }
                                    });
                                    AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 71));
                                }

                                @Override
                                public void onAdUnionClick() {
                                    // Union clicks are reported to the request exactly like
                                    // ordinary clicks.
                                    adView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            request.onClicked();
                                        }
                                    });
                                    AppLog2.logDebug2(BaiduAdapter.TAG, StringDecoder.decryptString(new byte[] {}, 149));
                                }
                            });
                    // The close callback is set only after the ad view is registered, and it only
                    // logs.
                    self.setCloseCallback(new NativeCloseListener());
                }


            });


            String tag;
            if (nativeAd.getRegisterViewListener() != null) {
                // Bidding defers the outcome: the request's callback later calls reportWin or the
                // holder's failure report, while fixed-price requests are reported as won
                // immediately.
                if (request.isBidding()) {
                    request.setAdCallback(new AdRequest.AdCallback() {
                        @Override
                        public void onFail() {
                            holder.reportBiddingFail(holder.responses, request);
                        }

                        @Override
                        public void onWin() {
                            request.reportWin(nativeAd);
                        }
                    });
                    // A missing eCPM level reports a failure with an empty code instead of setting
                    // a price; a non-numeric level makes the parse throw.
                    if (!TextUtils.isEmpty(nativeResponse.getECPMLevel())) {
                        int price = Integer.parseInt(nativeResponse.getECPMLevel());
                        request.setPrice(price);
                    } else {
                        request.reportFail("", StringDecoder.decryptString(new byte[] {}, 254));
                    }
                } else {
                    request.reportWin(nativeAd);
                }
                tag = StringDecoder.decryptString(new byte[] {}, 214);
            } else {
                request.reportFail("", Base64Decryptor.decodeString(new byte[] {}, 76));
                tag = StringDecoder.decryptString(new byte[] {}, 227);
            }

            // Logs a message that differs by which branch was taken.
            AppLog2.logDebug2(BaiduAdapter.TAG, tag);
        }
    }
}
