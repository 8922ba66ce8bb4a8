/*
 * Builds a full-screen native interstitial ad on top of BannerAdView and fills it from the ad
 * model and request that the base class holds. initViews inflates a landscape or portrait layout,
 * binds its views into a ViewBinder, sets title, description and button text, and adds the root
 * view to this container. setImageViewParams or setMediaViewParams then fill the media container
 * with a bitmap or a media view, plus a logo strip at its bottom-right corner. A four-second
 * CountDownTimer, started in showError, shows a shrinking countdown and closes the ad when it
 * finishes. A tap on the countdown closes the ad early.
 */
package app.ads.nativead.template;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.banner.PromoConfig;
import app.image.BitmapLoader;
import app.bitmap.AppLog2;
import ad.control.ActivityHost;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import ad.overlay.view.BannerAdView;
import app.crypto.Base64Decryptor;
import com.cxt.swwfksl.R;
import com.velraria.identity.AdMediaContainer;
import com.strings.codec.runtime.StringDecoder;
import com.plugin.DownloadButton;

public class InterstitialAdView extends BannerAdView {
    private static final String TAG = Base64Decryptor.decodeString(new byte[]{}, 131);
    /**
     * Created in initViews and started only from showError; closeAd cancels it, so initViews must
     * run before either has an effect.
     */
    private CountDownTimer closeTimer;
    private TextView countdownView;
    private ViewGroup rootView;
    /**
     * Only ever set to false here, when setImageViewParams receives no bitmap.
     */
    private boolean bitmapLoaded;
    /**
     * Created in initViews and given R.id.logo_layout for the ViewBinder, then added to the media
     * container by setImageViewParams or setMediaViewParams and filled by setGGLogo.
     */
    private LinearLayout logoLayout;
    private AdMediaContainer mediaContainer;
    private boolean started;

    public InterstitialAdView(Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Shows the host app's own label, version name and launcher icon, all read from PackageManager
     * for this context's package. If the package lookup throws NameNotFoundException, the trace is
     * printed and the three views keep their layout defaults.
     */
    private void fillAppInfo() {
        TextView appName = this.rootView.findViewById(R.id.app_name);
        TextView versionName = this.rootView.findViewById(R.id.app_version);
        ImageView icon = this.rootView.findViewById(R.id.app_icon);
        try {
            PackageManager pm = getContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getContext().getPackageName(), 0);
            int labelRes = pi.applicationInfo.labelRes;
            String appNameStr = getContext().getResources().getString(labelRes);
            appName.setText(appNameStr);
            versionName.setText(pi.versionName);
            Drawable appIcon = pi.applicationInfo.loadIcon(pm);
            icon.setImageDrawable(appIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the picture and then the overlay drawable, each at full size. FrameLayout draws later
     * children on top, so the overlay covers the image. With no bitmap and an empty image URL,
     * only the final log line runs.
     */
    private void addImageViews(AdMediaContainer mediaContainer, Bitmap paramBitmap) {
        if (paramBitmap != null) {
            ImageView imageView = createImageView(getContext(), paramBitmap);
            mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView ivEnhanced = new ImageView(getContext());
            ivEnhanced.setScaleType(ImageView.ScaleType.FIT_XY);
            ivEnhanced.setImageResource(R.drawable.image_overlay);
            mediaContainer.addView(ivEnhanced, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            // With no bitmap, an empty ImageView and its overlay are added at once, and the image
            // is fetched asynchronously from the ad's URL.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageView imageView = createImageView(getContext(), null);
                mediaContainer.addView(imageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView ivEnhanced = new ImageView(getContext());
                ivEnhanced.setScaleType(ImageView.ScaleType.FIT_XY);
                ivEnhanced.setImageResource(R.drawable.image_overlay);
                mediaContainer.addView(ivEnhanced, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String paramString1, String paramString2) {
                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 177),
                                StringDecoder.decryptString(new byte[]{}, 26) + paramString2);
                    }

                    @Override
                    public void onLoadSuccess(String paramString1,
                                              Bitmap paramBitmap) {
                        // The image is applied only while the ad request is still set and the
                        // loader returned a bitmap; each other case is only logged.
                        AdRequest adRequest = InterstitialAdView.getAdData(InterstitialAdView.this);
                        if (adRequest != null) {
                            if (paramBitmap == null) {
                                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 51),
                                        Base64Decryptor.decodeString(new byte[]{}, 113));
                            } else {
                                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 216),
                                        StringDecoder.decryptString(new byte[]{}, 153));
                                imageView.setImageBitmap(paramBitmap);
                            }
                        } else {
                            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 168),
                                    Base64Decryptor.decodeString(new byte[]{}, 159));
                        }
                    }
                });
            }
        }
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 140),
                Base64Decryptor.decodeString(new byte[]{}, 170));
    }

    /**
     * Static accessor that the anonymous load callback above uses to reach the protected request
     * field.
     */
    public static AdRequest getAdData(InterstitialAdView adView) {
        return adView.adRequest;
    }

    public static TextView getCountdownView(InterstitialAdView adView) {
        return adView.countdownView;
    }

    private void setListener(DownloadButton button) {
        // Consumes clicks on the ad area
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramView) {
            }
        });
        this.countdownView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View paramView) {
                closeAd();
            }
        });
        // Download handling is attached to the inner button view, whose id initViews set to
        // R.id.button_text.
        setDownloadListener(button.getButtonView());
    }

    @Override
    public void closeAd() {
        // Cancelling first stops onFinish from calling closeAd a second time after a manual close.
        if (this.closeTimer != null) {
            this.closeTimer.cancel();
        }
        super.closeAd();
    }

    @Override
    public boolean isReady() {
        // Sizes this view to fill its parent, centered, and always reports ready.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void initViews() {
        // An image count of 0 selects the landscape layout and media orientation 0; any other
        // value selects portrait and orientation 1.
        int layout = PromoConfig.getInstance().getImageCount();
        if (layout == 0) {
            this.rootView =
                    (ViewGroup)LayoutInflater.from(getContext()).
                            inflate(
                                    R.layout.interstitial_landscape,
                                    null);
        } else {
            this.rootView =
                    (ViewGroup)LayoutInflater.from(getContext()).
                            inflate(
                                    R.layout.interstitial_portrait,
                                    null);
        }
        TextView titleView = this.rootView.findViewById(R.id.ad_title);
        this.countdownView = this.rootView.findViewById(R.id.countdown);
        this.mediaContainer = this.rootView.findViewById(R.id.media_container);

        TextView descView = this.rootView.findViewById(R.id.ad_desc);

        DownloadButton button = this.rootView.findViewById(R.id.download_button);
        // The id is reassigned before the binder is built, so that setTextId can find the button's
        // text view by R.id.button_text.
        button.getButtonView().setId(R.id.button_text);
        this.logoLayout = new LinearLayout(getContext());
        this.logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.logoLayout.setId(R.id.logo_layout);
        // Every id registered here must exist in both layouts, or in the views created above, for
        // the binder to resolve it.
        this.viewBinder =
                new ViewBinder.Builder(rootView)
                        .setTextId(R.id.button_text)
                        .setMainImageId(R.id.ad_title)
                        .setTitleId(R.id.ad_desc)
                        .setIconId(R.id.media_container)
                        .setAdChoicesId(R.id.logo_layout);
        if (layout == 0) {
            this.mediaContainer.setScreenOrientation(0);
        } else {
            this.mediaContainer.setScreenOrientation(1);
        }
        // The timer runs 4000 ms and ticks every 100 ms. At 3950 ms left, 3950/1000 = 3, so "4" is
        // shown with the surrounding text; at 250 ms left it shows "1".
        this.closeTimer = new CountDownTimer(4000L, 100L) {
            @Override
            public void onFinish() {
                closeAd();
            }

            @Override
            public void onTick(long remaining) {
                long intRemaining = remaining / 1000L;
                // The check hides a tick landing at exactly 4000 ms, where the division gives 4
                // and the label would read 5.
                if (countdownView != null && intRemaining < 4) {
                    countdownView.setVisibility(View.VISIBLE);
                    countdownView.setText(StringDecoder.decryptString(new byte[]{}, 65)
                            + (intRemaining + 1L) + Base64Decryptor.decodeString(new byte[]{}, 198));
                }
            }
        };

        View bgView = rootView.findViewById(R.id.ad_content);
        bgView.setBackgroundColor(Color.WHITE);
        bgView.setPadding(0, 0, 0, 0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bgView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        bgView.setLayoutParams(params);
        // The background view is registered before the null-model check, so it is tracked even
        // when the method returns early.
        addedViews.add(bgView);

        // Without a model the method stops here, and the inflated root view is never added to this
        // container.
        if (this.adModel == null) {
            return;
        }
        button.setButtonColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 194)));
        button.setRipplesColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 245)));

        // An empty description stays empty, while an empty title or button text falls back to a
        // fixed default string.
        String description = TextUtils.isEmpty(adModel.getDesc())
                ? "" : adModel.getDesc();
        String title = TextUtils.isEmpty(adModel.getTitle())
                ? StringDecoder.decryptString(new byte[]{}, 146) : adModel.getTitle();
        String buttonText = TextUtils.isEmpty(adModel.getButtonText())
                ? StringDecoder.decryptString(new byte[]{}, 97) : adModel.getButtonText();

        if (adRequest != null) {
            // For one request type, the title and button text are cleared and the title view keeps
            // its layout text.
            if (TextUtils.equals(adRequest.getType(), StringDecoder.decryptString(new byte[]{}, 255))) {
                title = "";
                buttonText = "";
            }
        }

        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        // The description view shows the description, or the title when the description is empty.
        // If both are empty, its visibility is left as the layout sets it.
        if (!TextUtils.isEmpty(description)
                || !TextUtils.isEmpty(title)) {
            String descContent = TextUtils.isEmpty(description) ?
                    title : description;
            descView.setVisibility(View.VISIBLE);
            descView.setText(descContent);
        }
        addedViews.add(this.mediaContainer);
        addedViews.add(button);
        button.getButtonView().setText(buttonText);
        fillAppInfo();
        setListener(button);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 48),
                Base64Decryptor.decodeString(new byte[]{}, 202));
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 46),
                Base64Decryptor.decodeString(new byte[]{}, 191) + (this.adRequest != null ? this.adRequest.getType() : null));
        // For one other request type, or an empty one, the description and button are made
        // INVISIBLE, which keeps the space they take in the layout.
        if (this.adRequest != null && (TextUtils.equals(this.adRequest.getType(),
                StringDecoder.decryptString(new byte[]{}, 184)) || TextUtils.isEmpty(this.adRequest.getType()))) {
            if (descView != null) {
                descView.setVisibility(View.INVISIBLE);
            }
            button.setVisibility(View.INVISIBLE);
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        addView(this.rootView, layoutParams);
    }

    @Override
    public String getAdType() {
        // Returns a fixed type string for this ad view.
        return StringDecoder.decryptString(new byte[]{}, 225);
    }

    @Override
    public void showError(ActivityHost host, String error) {
        // The countdown starts only after the base class has handled the error, so the view then
        // closes itself about four seconds later.
        super.showError(host, error);
        if (this.closeTimer != null) {
            this.closeTimer.start();
        }
    }

    @Override
    public void setImageViewParams(Bitmap paramBitmap) {
        // A null bitmap marks the image as not loaded and leaves the media container empty. It
        // reads the ad request without a null check.
        if (paramBitmap == null) {
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 101),
                    Base64Decryptor.decodeString(new byte[]{}, 204));
            this.bitmapLoaded = false;
            // When the status is -1, a load-failed event is reported to the URL stored in the
            // request's extras; otherwise an extra is set to the empty string.
            if (this.adRequest.getStatus() != -1) {
                this.adRequest.putExtra(Base64Decryptor.decodeString(new byte[]{}, 50), "");
            } else {
                String statUrl = this.adRequest.getExtra(Base64Decryptor.decodeString(new byte[]{}, 97));
                AdRequest.reportEvent(statUrl, AdRequest.AdEventType.LOAD_FAILED, this.adRequest.getAdId());
            }
            this.closed = false;
            return;
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(paramBitmap);
        imageView.setId(R.id.ad_image);

        int imageWidth = paramBitmap.getWidth();
        int imageHeight = paramBitmap.getHeight();
        FrameLayout.LayoutParams mediaParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mediaParams.gravity = Gravity.CENTER;
        // Small images are shown at their own size
        if (imageWidth < 150 || imageHeight < 150) {
            mediaParams.width = imageWidth;
            mediaParams.height = imageHeight;
        }
        // Only landscape images change the container ratio: 1200x600 gives 1200/600 = 2.0. Square
        // or portrait images keep the current ratio.
        if (imageWidth > imageHeight) {
            float question = 1.0f * imageWidth;
            float factor = imageHeight;
            float ratio = question / factor;
            this.mediaContainer.setRatio(ratio);
        }
        this.mediaContainer.addView(imageView, mediaParams);

        FrameLayout.LayoutParams adChoicesParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // 85 is Gravity.BOTTOM (80) combined with Gravity.RIGHT (5), so the logo strip sits in the
        // bottom-right corner over the image.
        adChoicesParams.gravity = 85;
        this.mediaContainer.addView(this.logoLayout, adChoicesParams);
        setGGLogo(this.logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        // Media views get a fixed 4:3 ratio, since 1.3333334 is 4/3 as a float.
        this.mediaContainer.setRatio(1.3333334F);
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 79),
                StringDecoder.decryptString(new byte[]{}, 61) + 1.3333334F);

        // Passing null always takes the URL branch, so the fetched image and its overlay sit under
        // the media view, which is added after them.
        addImageViews(this.mediaContainer, null);
        this.mediaContainer.addView(mediaView, layoutParams);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = 85;
        // The logo strip is added last, so it is drawn above both the image and the media view.
        this.mediaContainer.addView(this.logoLayout, logoParams);
        setGGLogo(this.logoLayout);
    }
}
