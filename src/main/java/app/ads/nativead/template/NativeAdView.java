package app.ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;
import com.velraria.identity.AdMediaContainer;
import com.cxt.swwfksl.R;

import ad.control.ActivityHost;
import ad.control.AdRequest;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import ad.overlay.view.BannerAdView;
import app.image.BitmapLoader;
import app.bitmap.AppLog2;
import app.event.toast.DensityUtil;
import app.crypto.Base64Decryptor;

public class NativeAdView extends BannerAdView {
    private final String label = Base64Decryptor.decodeString(new byte[]{}, 238);
    public int layoutType;
    public int layoutHeight;

    private ViewGroup adContainer;
    private TextView titleView;
    private TextView descView;
    private TextView headlineView, bodyView, detailView;
    private TextView primaryButton, secondaryButton, tertiaryButton;
    private TextView callToActionView;
    private ImageView closeIcon;

    private AdMediaContainer mediaContainer;

    private LinearLayout logoLayout;
    private Bitmap cachedBitmap;

    public NativeAdView(Context context, NativeAd ad) {
        super(context, ad);
    }

    private void setupListeners() {
        if (closeIcon != null) {
            closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeAd();
                }
            });
        }
        // swallows clicks on the ad background
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        if (callToActionView != null) {
            setDownloadListener(callToActionView);
        }
    }

    private void trackCloseEvent(View actionView) {
        adModel.trackEvent(AdData.TrackEvent.Type.CLOSE, actionView);
    }

    private void trackClickEvent(View actionView) {
        adModel.trackEvent(AdData.TrackEvent.Type.CLICK, actionView);
    }

    private void trackDownloadEvent(View actionView) {
        adModel.trackEvent(AdData.TrackEvent.Type.DOWNLOAD, actionView);
    }

    /** Builds the compact layout in code: the media view and a close icon in the top left corner. */
    private void buildCompactLayout() {
        adContainer = new FrameLayout(getContext());
        addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewBinder = new ViewBinder.Builder(adContainer)
                .setIconId(R.id.native_media);

        int iconWidth = DensityUtil.dpToPx(getContext(), 18);

        if (adModel.getMediaView() != null) {
            View icon = adModel.getMediaView();

            try {
                if (icon.getParent() != null) {
                    ViewGroup parent = (ViewGroup) icon.getParent();
                    parent.removeView(icon);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            FrameLayout wrapper = new FrameLayout(getContext());
            wrapper.setId(R.id.native_media);

            int wid = DensityUtil.dpToPx(getContext(), 2);
            FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(wid, wid);
            p.gravity = Gravity.LEFT | Gravity.TOP;
            p.leftMargin = p.topMargin = iconWidth / 2;
            wrapper.addView(icon);

            adContainer.addView(wrapper, p);
        }

        closeIcon = new ImageView(getContext());
        closeIcon.setImageResource(R.drawable.native_close);

        FrameLayout.LayoutParams wrapperParams = new FrameLayout.LayoutParams(iconWidth, iconWidth);
        wrapperParams.gravity = Gravity.LEFT | Gravity.TOP;
        adContainer.addView(closeIcon, wrapperParams);
    }

    /**
     * Inflates the full layout and fills in title, description and the call-to-action button.
     */
    private void inflateLayout() {
        addView(adContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.native_ad_full, null), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        titleView = findViewById(R.id.native_title);
        descView = findViewById(R.id.native_desc);
        closeIcon = findViewById(R.id.native_close_view);
        closeIcon.bringToFront();

        logoLayout = findViewById(R.id.native_logo_bar);
        mediaContainer = findViewById(R.id.native_media);

        View containerCta = findViewById(R.id.native_cta_container);

        viewBinder = new ViewBinder.Builder(adContainer).setIconId(R.id.native_media).setAdChoicesId(R.id.native_logo_bar);

        String text = StringDecoder.decryptString(new byte[]{}, 52);
        if (!TextUtils.isEmpty(adModel.getButtonText())) {
            text = adModel.getButtonText();
        }

        if (!TextUtils.isEmpty(adModel.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(adModel.getTitle());
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(adModel.getDesc())) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(adModel.getDesc());
        } else {
            descView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(adModel.getTitle())) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(Base64Decryptor.decodeString(new byte[]{}, 74));
        }

        ViewGroup.LayoutParams params = containerCta.getLayoutParams();

        if (layoutType == 4) {
            callToActionView = findViewById(R.id.native_cta_wide);

            viewBinder.setTextId(R.id.native_cta_wide);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            callToActionView = findViewById(R.id.native_cta);

            viewBinder.setTextId(R.id.native_cta);
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        callToActionView.setVisibility(View.VISIBLE);

        callToActionView.setText(text);
        containerCta.setLayoutParams(params);

        // moves the close icon to the right edge when the request asks for it
        String id = adRequest.getClosePosition();
        if (!TextUtils.isEmpty(id)) {
            if (Base64Decryptor.decodeString(new byte[]{}, 131).equals(id)) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) closeIcon.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, closeIcon.getId());
            }
        }
    }

    /**
     * Picks the compact or the inflated layout by the requested layout type.
     */
    @Override
    public void initViews() {
        layoutType = adRequest.getLayoutType();
        if (layoutType == 9 || layoutType == 10 || layoutType == 11) {
            buildCompactLayout();
        } else {
            inflateLayout();
            populateAdContent();
        }

        addedViews.add(this);
        setupListeners();
    }

    @Override
    public void closeAd() {
        super.closeAd();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decryptString(new byte[]{}, 183);
    }

    /**
     * Lets the call-to-action button pulse endlessly.
     */
    @Override
    public void showError(ActivityHost host, String errMsg) {
        super.showError(host, errMsg);

        if (callToActionView == null) {
            return;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(callToActionView, StringDecoder.decryptString(new byte[]{}, 243), 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(callToActionView, StringDecoder.decryptString(new byte[]{}, 193), 1.0f, 0.8f, 1.0f);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(scaleX).with(scaleY);
        this.animatorSet = animatorSet;
        animatorSet.start();
    }

    /**
     * Fills the extra panel with headline, body, advertiser and three action buttons.
     */
    private void populateAdContent() {
        try {
            String headerText = adModel.getHeadline();
            if (!TextUtils.isEmpty(headerText)) {
                String aModel = DeviceInfo.getDeviceName();
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 245), StringDecoder.decryptString(new byte[]{}, 18) + aModel);

                String gotText1 = StringDecoder.decryptString(new byte[]{}, 216);
                String gotText2 = Base64Decryptor.decodeString(new byte[]{}, 198);
                String gotText3 = Base64Decryptor.decodeString(new byte[]{}, 79);
                if (aModel.contains(Base64Decryptor.decodeString(new byte[]{}, 31))) {
                    gotText1 = StringDecoder.decryptString(new byte[]{}, 68);
                    gotText2 = StringDecoder.decryptString(new byte[]{}, 147);
                    gotText3 = StringDecoder.decryptString(new byte[]{}, 232);
                }

                RelativeLayout l1 = findViewById(R.id.native_action_panel);

                headlineView = findViewById(R.id.native_headline);
                bodyView = findViewById(R.id.native_body);
                detailView = findViewById(R.id.native_advertiser);
                primaryButton = findViewById(R.id.native_action_first);
                secondaryButton = findViewById(R.id.native_action_second);
                tertiaryButton = findViewById(R.id.native_action_third);

                l1.setVisibility(VISIBLE);

                String bodyText = adModel.getBody();
                String advertiserText = adModel.getInfoSponsor();

                headlineView.setText(headerText);
                bodyView.setText(bodyText);
                detailView.setText(advertiserText);

                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 245), StringDecoder.decryptString(new byte[]{}, 54) + headerText + StringDecoder.decryptString(new byte[]{}, 90) + bodyText + StringDecoder.decryptString(new byte[]{}, 36) + advertiserText);

                primaryButton.setText(gotText1);
                primaryButton.setOnClickListener(new ActionClickForwarder(this));

                secondaryButton.setText(gotText2);
                secondaryButton.setOnClickListener(new ImageClickForwarder(this));

                tertiaryButton.setText(gotText3);
                tertiaryButton.setOnClickListener(new CloseClickForwarder(this));
            } else {
                AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 67), Base64Decryptor.decodeString(new byte[]{}, 8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 240), StringDecoder.decryptString(new byte[]{}, 19) + e);
        }
    }

    /**
     * Sets line counts and the view height by layout type; false for the compact layouts 9 to 11.
     */
    @Override
    public boolean isReady() {
        int containerHeight = 100;
        boolean applied = false;

        switch (layoutType) {
            case 1:
                descView.setLines(2);
                containerHeight = 80;
                applied = true;
                break;
            case 2:
                descView.setLines(2);
                applied = true;
                break;
            case 3:
                descView.setLines(3);
                containerHeight = 120;
                applied = true;
                break;
            case 4:
                descView.setLines(3);
                containerHeight = 150;
                applied = true;
                break;
            case 9:
                containerHeight = 50;
                break;
            case 10:
                containerHeight = 80;
                break;
            case 11:
                break;
            default:
                titleView.setLines(1);
                descView.setLines(1);
                containerHeight = 50;
                applied = true;
                break;
        }

        layoutHeight = DensityUtil.dpToPx(getContext(), containerHeight);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight));
        return applied;
    }

    public static Bitmap setCachedBitmap(NativeAdView nativeAdView, Bitmap bitmap) {
        nativeAdView.cachedBitmap = bitmap;
        return bitmap;
    }

    /**
     * Puts a background image and a mask into the media container; loads the image by URL when no bitmap is given.
     */
    private void setupBackground(AdMediaContainer mediaContainer, Bitmap logoBit) {
        if (logoBit != null) {
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 54), StringDecoder.decryptString(new byte[]{}, 64));

            Bitmap blurredBitmap = logoBit;

            blurredBitmap.getWidth();
            blurredBitmap.getHeight();

            ImageView backgroundImageView = createImageView(getContext(), blurredBitmap);
            backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mediaContainer.addView(backgroundImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            ImageView maskImageView = new ImageView(getContext());
            maskImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            maskImageView.setImageResource(R.drawable.native_image_mask);
            mediaContainer.addView(maskImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        } else {
            String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                // no bitmap at hand: load it by the image loader
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 160), Base64Decryptor.decodeString(new byte[]{}, 0));

                ImageView picView = createImageView(getContext(), null);
                FrameLayout.LayoutParams picParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                picParams.gravity = Gravity.CENTER;
                mediaContainer.addView(picView, picParams);

                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.native_image_mask);
                mediaContainer.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                loadImage(url, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if (getRequest(NativeAdView.this) == null) {
                            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 40), StringDecoder.decryptString(new byte[]{}, 118));
                            return;
                        }

                        if (bitmap == null) {
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 112), Base64Decryptor.decodeString(new byte[]{}, 61));
                            mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 217)));
                            return;
                        } else {
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 80), StringDecoder.decryptString(new byte[]{}, 19));
                        }

                        setCachedBitmap(NativeAdView.this, bitmap);

                        picView.setImageBitmap(getCachedBitmap(NativeAdView.this));
                    }

                    @Override
                    public void onLoadFail(String url, String error) {
                        if (getAdRequest(NativeAdView.this) == null) {
                            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 183), Base64Decryptor.decodeString(new byte[]{}, 85));
                            return;
                        }

                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 248), StringDecoder.decryptString(new byte[]{}, 74) + error);
                        mediaContainer.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 25)));
                    }
                });
            } else {
                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 239), Base64Decryptor.decodeString(new byte[]{}, 41));
                mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 209)));
            }
        }

        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 228), StringDecoder.decryptString(new byte[]{}, 70));
    }

    @Override
    public void setImageViewParams(Bitmap imageBit) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(imageBit);
        imageView.setId(R.id.native_main_image);

        float ratio = 1.0f * imageBit.getWidth() / imageBit.getHeight();

        mediaContainer.setRatio(ratio);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        cachedBitmap = imageBit.copy(Bitmap.Config.RGB_565, true);
        setupBackground(mediaContainer, cachedBitmap);

        mediaContainer.addView(imageView, params);

        int childCount = mediaContainer.getChildCount();
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 52), StringDecoder.decryptString(new byte[]{}, 136) + childCount);

        setGGLogo2(logoLayout);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        mediaContainer.setRatio(1.6f);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.rightMargin = DensityUtil.dpToPx(getContext(), 4);
        params.gravity = Gravity.CENTER;
        setupBackground(mediaContainer, adModel.getMainBitmap());
        mediaContainer.addView(mediaView, params);

        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 3), Base64Decryptor
                .decodeString(new byte[]{}, 235));

        setGGLogo2(logoLayout);
    }

    /**
     * Adds the sponsor text and the ad logo (or a text badge) to the given bar.
     */
    public void setGGLogo2(LinearLayout ggLogo) {
        try {
            if (adRequest != null && adRequest.getType().toLowerCase().contains(
                    StringDecoder.decryptString(new byte[]{}, 78)))
                return;
            if (adModel == null)
                return;
            String aModel = DeviceInfo.getDeviceName();
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 96), Base64Decryptor.decodeString(new byte[]{}, 67) + aModel);
            if (aModel.contains(StringDecoder.decryptString(new byte[]{}, 113))) {
                ggLogo.setOrientation(LinearLayout.HORIZONTAL);
                ggLogo.setGravity(Gravity.CENTER);

                ViewGroup.LayoutParams layoutParams = ggLogo.getLayoutParams();
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) layoutParams;
                    flParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) layoutParams;
                    rlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    rlParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                }
                ggLogo.setLayoutParams(layoutParams);
            }

            if (!TextUtils.isEmpty(adModel.getAdLabel())) {
                TextView recommendedTextView = new TextView(getContext());
                recommendedTextView.setId(R.id.native_sponsor);
                recommendedTextView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 127)));
                recommendedTextView.setText(adModel.getAdLabel());
                recommendedTextView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                recommendedTextView.setGravity(Gravity.CENTER);
                recommendedTextView.setTextColor(Color.WHITE);
                recommendedTextView.setTextSize(10);

                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textParams.setMargins(0, 0, DensityUtil.dpToPx(getContext(), 5), 0);
                ggLogo.addView(recommendedTextView, textParams);
            }

            int size = DensityUtil.dpToPx(this.getContext(), 15);
            int width = 0;
            if (adModel.getLogoBitmap() != null) {
                // keeps the logo's aspect ratio at the fixed height
                width = (int) (size * (1.0f * adModel.getLogoBitmap().getWidth() / adModel.getLogoBitmap().getHeight()));
            } else {
                width = DensityUtil.dpToPx(getContext(), 30);
            }

            if (adModel.getLogoBitmap() != null) {
                ImageView logoImageView = new ImageView(getContext());
                logoImageView.setId(R.id.native_ad_badge);
                logoImageView.setImageBitmap(adModel.getLogoBitmap());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, size);
                ggLogo.addView(logoImageView, params);

            } else {
                String tex = StringDecoder.decryptString(new byte[]{}, 193);
                if (!aModel.contains(Base64Decryptor.decodeString(new byte[]{}, 36))) {
                    tex = Base64Decryptor.decodeString(new byte[]{}, 169);
                }

                TextView textView = new TextView(getContext());
                textView.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 53)));
                textView.setText(tex);
                textView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.WHITE);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                textView.setSingleLine(true);

                LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 30), size);
                textView.setLayoutParams(l2);
                textView.setId(R.id.native_ad_badge);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, size);
                ggLogo.addView(textView, params);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 223), Base64Decryptor.decodeString(new byte[]{}, 182) + e);
        }
    }

    @Override
    public void showAd(final ActivityHost host) {
        if (getParent() != null) {
            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 23), Base64Decryptor.decodeString(new byte[]{}, 29) + this);
            adRequest.reportError(Base64Decryptor.decodeString(new byte[]{}, 183), Base64Decryptor.decodeString(new byte[]{}, 7), "", "");
            return;
        }

        if (isReady()) {
            renderAd(host);
        } else {
            closed = true;
            if (viewBinder != null) {
                final ViewBinder.Builder builder = viewBinder;
                registerView(builder.build());
            }

            showError(host, getAdType());
        }
    }

    public static AdRequest getRequest(NativeAdView nativeAdView) {
        return nativeAdView.adRequest;
    }

    public static AdRequest getAdRequest(NativeAdView nativeAdView) {
        return nativeAdView.adRequest;
    }

    public static Bitmap getCachedBitmap(NativeAdView nativeAdView) {
        return nativeAdView.cachedBitmap;
    }
}
