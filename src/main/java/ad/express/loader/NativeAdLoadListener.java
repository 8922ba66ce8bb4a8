/*
 * Handles the result of a native ad load from the TTAdNative SDK and turns the first returned ad
 * into a NativeAd tied to the given AdRequest. Load success, load failure and SDK errors are all
 * reported back through that AdRequest. When the NativeAdCache is enabled, the ad is also rendered
 * straight away as a 50dp bottom banner. That banner is shown through the ActivityHost if one was
 * given, or added to the current activity otherwise, and its root layout is stored in the cache
 * under the request's slot key. Clicks, impressions and dislike choices from the SDK are forwarded
 * to the same AdRequest or cache.
 */
package ad.express.loader;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.sdk.core.manager.SdkManager;
import app.event.toast.DensityUtil;
import app.bitmap.AppLog2;
import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.AdData;
import ads.nativead.view.LegacyAdView;
import ads.nativead.view.NativeAd;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.cynoria.headline.HeadlineAdAdapter;

import java.util.List;

/**
 * The cache, request and optional host are fixed at construction, so one listener instance serves
 * exactly one request.
 */
public class NativeAdLoadListener implements TTAdNative.NativeAdListener {
    /**
     * Supplies the enabled flag, the layouts store and removeAdSlot, which are used when rendering
     * and when the user dislikes the ad.
     */
    public final NativeAdCache adContainer;
    public final AdRequest adCallback;
    /**
     * May be null, in which case the banner is added straight into the SDK manager's current
     * activity.
     */
    public final ActivityHost containerHost;

    /**
     * markLoaded runs before any checks, so the request is marked loaded even when it then fails
     * because the list is empty or the ad has no usable image. Only the first ad in the list is
     * used, and any further entries are ignored.
     */
    @Override
    public void onNativeAdLoad(List<TTNativeAd> nativeAdList) {
        adCallback.markLoaded();
        if (nativeAdList.size() > 0 && nativeAdList.get(0) != null) {
            TTNativeAd ttNativeAd = nativeAdList.get(0);

            // When the SDK's media extra info has a non-empty entry under a decoded key, a value
            // from that map is copied into the request's extras and logged.
            if (ttNativeAd != null && ttNativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 241)))) {
                adCallback.putExtra(Base64Decryptor.decodeString(new byte[]{}, 126), (String) ttNativeAd.getMediaExtraInfo().get(Base64Decryptor.decodeString(new byte[]{}, 81)));
                AppLog2.logDebugTraced(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 177) + (String) ttNativeAd.getMediaExtraInfo().get(StringDecoder.decryptString(new byte[]{}, 243)));
            }

            // The NativeAd is built on the application context and filled from the SDK ad, and the
            // SDK ad itself is kept as its data.
            NativeAd nativeAd = new NativeAd(AdManager.getInstance().getApplication(), adCallback);
            nativeAd.setData(ttNativeAd);
            nativeAd.setLogoBitmap(ttNativeAd.getAdLogo());
            nativeAd.setTitle(ttNativeAd.getTitle());
            nativeAd.setDesc(ttNativeAd.getDescription());
            nativeAd.setButtonText(ttNativeAd.getButtonText());
            TTImage icon;
            // Prefer the icon, otherwise fall back to the first image of the ad
            if (ttNativeAd.getIcon() != null && ttNativeAd.getIcon().getImageUrl() != null) {
                icon = ttNativeAd.getIcon();
            } else if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0 && ttNativeAd.getImageList().get(0) != null) {
                icon = ttNativeAd.getImageList().get(0);
            } else {
                // If there is neither an icon URL nor a first image, the load is reported as
                // failed and no registrar or view is set up.
                adCallback.onLoadFailed("", StringDecoder.decryptString(new byte[]{}, 44));
                AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 165));
                return;
            }
            nativeAd.setIconUrl(icon.getImageUrl());

            // When this registrar is called, it hands the container and clickable views to the
            // SDK. The same list is passed as both the click views and the creative views, so a
            // tap on any of them reaches adCallback.onClick through one of the two callbacks
            // below.
            nativeAd.setRegisterListener(new AdData.AdViewRegistrar() {
                @Override
                public void registerAd(ViewGroup adContainer, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
                    ttNativeAd.registerViewForInteraction(adContainer, clickableViews, clickableViews, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            AppLog2.logInfo(HeadlineAdAdapter.TAG, StringDecoder.decryptString(new byte[]{}, 180));
                            adCallback.onClick();
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            AppLog2.logInfo(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 233));
                            adCallback.onClick();
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            AppLog2.logInfo(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 114));
                            // An SDK impression reports both shown and exposed on the request.
                            adCallback.onShown();
                            adCallback.onExposed();
                        }
                    });
                }
            });

            // Only an enabled cache renders the ad here; otherwise the NativeAd is prepared, but
            // no view is created, shown or stored.
            if (adContainer.enabled) {
                LegacyAdView adView = new LegacyAdView(AdManager.getInstance().getApplication());
                adView.renderView(nativeAd, false, false);
                // The dislike dialog is bound to the SDK manager's current activity, and the
                // banner's close control opens it through DislikeCloseListener.
                TTAdDislike dislike = ttNativeAd.getDislikeDialog(SdkManager.getSharedInstance().getCurrentActivity());
                dislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        adCallback.onExposed();
                    }

                    @Override
                    public void onSelected(int i, String s, boolean call) {
                        // Choosing any dislike reason removes this request's slot from the cache,
                        // while cancelling does nothing and leaves the banner in place.
                        adContainer.removeAdSlot(adCallback);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                adView.setClickCloseListener(new DislikeCloseListener(dislike));

                FrameLayout adRoot = new FrameLayout(AdManager.getInstance().getApplication());
                // The banner is full width and 50dp tall, pinned to the bottom centre of the root
                // FrameLayout.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(AdManager.getInstance().getApplication(), 50.0F));
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                adRoot.addView(adView, lp);

                if (containerHost != null) {
                    containerHost.showView(adRoot, StringDecoder.decryptString(new byte[]{}, 134));
                } else {
                    // Without a host, the banner is attached directly to the current activity
                    FrameLayout.LayoutParams lp2;
                    (lp2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    SdkManager.getSharedInstance().getCurrentActivity().addContentView(adRoot, lp);
                    AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 39));
                }

                // Storing the root under the request's slot key keeps it reachable from the cache
                // after this method returns.
                adContainer.layouts.put(adCallback.getSlotKey(), adRoot);
                adCallback.onShown();
            }
        } else {
            // An empty list, or a null first entry, is reported as a load failure with an empty
            // code.
            adCallback.onLoadFailed("", Base64Decryptor.decodeString(new byte[]{}, 235));
            AppLog2.logDebug(HeadlineAdAdapter.TAG, Base64Decryptor.decodeString(new byte[]{}, 144));
        }
    }

    public NativeAdLoadListener(NativeAdCache container, AdRequest callback, ActivityHost anotherWay) {
        adContainer = container;
        adCallback = callback;
        containerHost = anotherWay;
    }

    @Override
    public void onError(int code, String message) {
        // SDK errors pass the numeric code to the request as a string, and are then logged
        // together with the message.
        adCallback.onLoadFailed(String.valueOf(code), message);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendDecoded(new byte[]{}, 4, builder, code);
        AppLog2.logDebug(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decryptString(new byte[]{}, 16)).append(message).toString());
    }

    /**
     * Opens the SDK dislike dialog when the banner's close control fires, so closing goes through
     * the dislike flow instead of removing the view directly.
     */
    public static class DislikeCloseListener implements LegacyAdView.CloseListener {
        public final TTAdDislike dislike;

        public DislikeCloseListener(TTAdDislike dislike) {
            this.dislike = dislike;
        }

        @Override
        public void onClose() {
            dislike.showDislikeDialog();
        }
    }
}
