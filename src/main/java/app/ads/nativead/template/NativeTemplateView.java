/*
 * Builds a native ad template inside a banner-style container. initViews picks a layout from the
 * request's layout type, inflates it, fills the headline, body and call-to-action texts, registers
 * views with the inherited ViewBinder and starts an icon load. isReady reads size, margin and
 * offset parameters from the request, clamps and scales them per layout type, applies them as this
 * view's FrameLayout parameters and writes the final width, height and margins back into the
 * request. setImageViewParams and setMediaViewParams fill the media container with a backdrop
 * layer and then the ad content. showError reveals the close button, closeAd frees the kept
 * bitmap, and isReady and the media methods read the views that initViews looks up.
 */
package app.ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cxt.swwfksl.R;
import com.velraria.identity.DeviceInfo;
import com.velraria.identity.AdMediaContainer;
import com.strings.codec.runtime.StringDecoder;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import ad.overlay.view.BannerAdView;
import app.ads.nativead.view.config.WeightedSelector;
import ad.sdk.common.util.log.AdLog;
import app.bitmap.DeviceUtils;
import app.bitmap.Size2;
import app.image.BitmapLoader;
import app.event.toast.DensityUtil;
import app.event.toast.ViewUtils;
import ad.image.loader.AdLoader;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * Relies on the inherited adModel, adRequest, viewBinder, addedViews and closed members, none of
 * which are declared here; adRequest has to be set before initViews runs because resolveLayoutId
 * reads it at once.
 */
public class NativeTemplateView extends BannerAdView {

    private static final String TAG = Base64Decryptor.decodeString(new byte[]{}, 228);

    /**
     * Raw display size read once in initViews; isReady uses it to recentre a shrunk ad
     * horizontally and as the full size for layout type 1.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Dereferenced without null checks in setupClickListeners, closeAd's callers and showError, so
     * every selectable layout has to provide this view.
     */
    private ImageView closeButton;
    private AdMediaContainer mediaContainer;

    private TextView subtitleText;
    private TextView descText;
    private ImageView iconView;
    private TextView titleText;
    private LinearLayout ggLogoLayout;
    /**
     * Holds the RGB_565 copy made in setImageViewParams, or a bitmap loaded for the backdrop, so
     * that closeAd can recycle it; the icon callback writes the superclass field of the same name
     * instead, which this class's closeAd does not touch.
     */
    private Bitmap adBitmap;
    /**
     * Chosen by resolveLayoutId and used only for the inflation in initViews.
     */
    private int layoutResId;
    private ViewGroup rootView;
    /**
     * Pixel size and margins computed by isReady; adHeight always ends equal to adWidth except in
     * layout types 1 and 3, and all four are written back into the request as strings.
     */
    private int adWidth;
    private int adHeight;
    private int topMargin;
    private int leftMargin;
    /**
     * Normalised by resolveLayoutId to 0..7; isReady branches on it to choose which child views
     * get resized.
     */
    private int adLayoutType;
    /**
     * These six views are looked up only when the ad model has an info headline, so they stay null
     * otherwise.
     */
    private TextView titleView;
    private TextView bodyView;
    private TextView sponsorView;
    private TextView ctaButton;
    private TextView secondaryButton;
    private TextView tertiaryButton;
    private ActivityHost activityHost;
    private int reservedWidth;
    private int reservedHeight;
    private boolean reservedFlag;
    private boolean reservedState;

    /**
     * Only hands the context and ad to the superclass; the views are built later in initViews.
     */
    public NativeTemplateView(@NonNull Context context,
                              @NonNull NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * The order of steps matters: the layout id must be resolved before inflation, and
     * loadAdContent needs rootView to exist, so both come after the inflate call.
     */
    @Override
    public void initViews() {
        resolveLayoutId();

        // The system service name comes from StringDecoder and the result is cast to
        // WindowManager, so a different name would fail here with a ClassCastException or a null.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(StringDecoder.decryptString(new byte[]{}, 0));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // Inflated without a parent, so the root's own layout attributes are dropped; it gets
        // full-size centred parameters when it is added at the end of this method.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutResId, null);

        // Only closeButton and mediaContainer are used unchecked below; the other lookups are
        // null-checked because some layouts omit those ids.
        closeButton = rootView.findViewById(R.id.w3d);
        mediaContainer = rootView.findViewById(R.id.y7m);

        subtitleText = rootView.findViewById(R.id.yns);
        descText = rootView.findViewById(R.id.b4u);
        iconView = rootView.findViewById(R.id.tyl);
        titleText = rootView.findViewById(R.id.fvy);

        ggLogoLayout = rootView.findViewById(R.id.ow9);
        View clickableView = rootView.findViewById(R.id.t4);
        // Runs before the binder is configured so the optional info panel is already filled when
        // the views are registered.
        loadAdContent();

        // The builder is kept both locally and in the inherited viewBinder field; later setters go
        // through viewBinder, and both names refer to the same builder object.
        ViewBinder.Builder builder = viewBinder = new ViewBinder.Builder(rootView)
                .setIconId(R.id.y7m)
                .setAdChoicesId(R.id.ow9);

        // The icon view's id is registered as the media view only when the chosen layout contains
        // an icon.
        if (iconView != null) {
            builder.setMediaViewId(iconView.getId());
        }
        mediaContainer.setScreenOrientation(android.content.res.Configuration.ORIENTATION_PORTRAIT);
        // The clickable area and the media container are collected in the inherited addedViews
        // list, and descText joins them further down when it is present.
        addedViews.add(clickableView);
        addedViews.add(mediaContainer);

        // The icon is fetched only when there is both a view to show it in and a non-empty URL;
        // otherwise the layout's default image stays.
        if (iconView != null && !TextUtils.isEmpty(adModel.getIconUrl())) {
            loadImage(adModel.getIconUrl(), new BitmapLoader.LoadCallback() {
                @Override
                public void onLoadSuccess(String url, Bitmap bitmap) {
                    // A bitmap that arrives after adRequest has been cleared is dropped and not
                    // shown.
                    if (adRequest == null) {
                        AdLog.logDebug(Base64Decryptor.decodeString(new byte[]{}, 13), Base64Decryptor.decodeString(new byte[]{}, 54));
                        return;
                    }
                    NativeTemplateView.super.adBitmap = bitmap;
                    iconView.setImageBitmap(NativeTemplateView.super.adBitmap);
                }

                @Override
                public void onLoadFail(String url, String msg) {

                }
            });
        }

        // The headline and the call-to-action fall back to fixed texts when the model's value is
        // empty, while the body stays empty.
        String head = "";
        String body = "";
        String cta = "";

        if (!TextUtils.isEmpty(adModel.getHeadline())) {
            head = adModel.getHeadline();
        } else {
            head = Base64Decryptor.decodeString(new byte[]{}, 195);
        }

        if (!TextUtils.isEmpty(adModel.getBody())) {
            body = adModel.getBody();
        }
        if (!TextUtils.isEmpty(adModel.getCta())) {
            cta = adModel.getCta();
        } else {
            cta = StringDecoder.decryptString(new byte[]{}, 75);
        }

        // The title keeps the headline even though head may be overwritten for the subtitle below,
        // because the text is set before that reassignment.
        if (titleText != null) {
            titleText.setText(head);
            viewBinder.setMainImageId(titleText.getId());
        }

        // Example: headline "A" with an empty body gives the subtitle "A"; a body of "B" gives
        // "B", while the title still shows "A".
        if (!TextUtils.isEmpty(body) || !TextUtils.isEmpty(head)) {
            // The body text takes precedence over the headline in the subtitle
            if (!TextUtils.isEmpty(body)) {
                head = body;
            }

            if (subtitleText != null) {
                subtitleText.setVisibility(VISIBLE);
                subtitleText.setText(head);
                viewBinder.setTitleId(subtitleText.getId());
            }
        }

        // The CTA text goes into descText, which is registered as the binder's text view and also
        // gets the download listener in setupClickListeners.
        if (descText != null) {

            addedViews.add(descText);

            descText.setText(cta);
            viewBinder.setTextId(R.id.b4u);
        }

        // Starts invisible, and only showError makes it visible, either at once or after a delay.
        closeButton.setVisibility(View.INVISIBLE);
        setupClickListeners();
        // The inflated root fills this view; the real on-screen size and position are set later by
        // isReady through this view's own layout parameters.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        params.gravity = Gravity.CENTER;

        addView(rootView, params);
    }

    /**
     * Types 3 and 7 share one layout but keep different type numbers, so isReady styles type 3
     * with its own branch and type 7 with the default branch.
     */
    private void resolveLayoutId() {
        adLayoutType = adRequest.getLayoutType();
        switch (adLayoutType) {
            case 0:
                layoutResId = R.layout.cw2;
                break;

            case 1:
                layoutResId = R.layout.ifv;
                break;

            case 2:
                layoutResId = R.layout.wys;
                break;

            case 3:
                layoutResId = R.layout.ccw;
                break;
            case 4:
                layoutResId = R.layout.a6o;
                break;
            case 5:
                layoutResId = R.layout.loc;
                break;
            case 6:
                layoutResId = R.layout.qg1;
                break;

            case 7:
                layoutResId = R.layout.ccw;
                break;
            // Any unknown or negative type is rewritten to 0, so isReady later sizes it exactly
            // like type 0.
            default:
                adLayoutType = 0;
                layoutResId = R.layout.cw2;
                break;
        }
    }

    /**
     * Fills an optional info panel only when the model has an info headline; any failure, such as
     * a layout without the panel ids, is caught and logged, so the panel simply stays as the
     * layout defines it.
     */
    private void loadAdContent() {
        try {
            String headline = adModel.getInfoHeadline();
            if (!TextUtils.isEmpty(headline)) {
                String deviceName = DeviceInfo.getDeviceName();

                AdLog.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 115), StringDecoder.decryptString(new byte[]{}, 226) + deviceName);
                // The three button labels start from one set of fixed texts and are swapped for a
                // second set when the device name contains a given token.
                String ctaText = StringDecoder.decryptString(new byte[]{}, 223);
                String secondaryText = StringDecoder.decryptString(new byte[]{}, 26);
                String tertiaryText = Base64Decryptor.decodeString(new byte[]{}, 86);

                if (deviceName.contains(Base64Decryptor.decodeString(new byte[]{}, 44))) {
                    ctaText = Base64Decryptor.decodeString(new byte[]{}, 161);
                    secondaryText = Base64Decryptor.decodeString(new byte[]{}, 61);
                    tertiaryText = StringDecoder.decryptString(new byte[]{}, 66);
                }

                // layoutRoot and the six views are dereferenced without checks, so a layout
                // missing any of them ends up in the catch block below.
                RelativeLayout layoutRoot = rootView.findViewById(R.id.ddh);

                titleView = rootView.findViewById(R.id.zkk);
                bodyView = rootView.findViewById(R.id.bfi);
                sponsorView = rootView.findViewById(R.id.eq5);
                ctaButton = rootView.findViewById(R.id.l9r);
                secondaryButton = rootView.findViewById(R.id.lbo);
                tertiaryButton = rootView.findViewById(R.id.lnn);
                layoutRoot.setVisibility(View.VISIBLE);

                String adBody = adModel.getInfoBody();
                String adSponsor = adModel.getInfoSponsor();

                titleView.setText(headline);
                bodyView.setText(adBody);
                sponsorView.setText(adSponsor);
                AdLog.logDebug(
                        Base64Decryptor.decodeString(new byte[]{}, 132),
                        StringDecoder.decryptString(new byte[]{}, 140) + headline
                                + Base64Decryptor.decodeString(new byte[]{}, 133) + adBody
                                + Base64Decryptor.decodeString(new byte[]{}, 15) + adSponsor
                );

                ctaButton.setText(ctaText);
                // Each of the three buttons reports its own area to adModel.trackEvent, passing
                // the clicked view along.
                ctaButton.setOnClickListener(this::trackCtaClick);

                secondaryButton.setText(secondaryText);
                secondaryButton.setOnClickListener(this::trackSecondaryClick);

                tertiaryButton.setText(tertiaryText);
                tertiaryButton.setOnClickListener(this::trackTertiaryClick);
            } else {
                AdLog.logDebug(Base64Decryptor.decodeString(new byte[]{}, 138), StringDecoder.decryptString(new byte[]{}, 217));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{}, 177), StringDecoder.decryptString(new byte[]{}, 4) + e);
        }
    }

    /**
     * The three tracking methods differ only in the AdData.TrackEvent.Area value they pass for the
     * clicked view.
     */
    private void trackCtaClick(View view) {
        adModel.trackEvent(AdData.TrackEvent.Area.CTA, view);
    }

    private void trackSecondaryClick(View view) {
        adModel.trackEvent(AdData.TrackEvent.Area.SECONDARY, view);
    }

    private void trackTertiaryClick(View view) {
        adModel.trackEvent(AdData.TrackEvent.Area.TERTIARY, view);
    }

    private void setupClickListeners() {
        // Consumes clicks on the template itself
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // A tap on the close button runs this class's closeAd, so the bitmap clean-up below
        // happens along with the superclass close.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Layouts without descText get no download listener.
        if (descText != null) {
            setDownloadListener(descText);
        }
    }

    /**
     * adRequest is read for logging before anything else, so it must still be set when this runs.
     */
    @Override
    public void closeAd() {
        AdLog.logDebug(Base64Decryptor.decodeString(new byte[]{}, 43), StringDecoder.decryptString(new byte[]{}, 80) + adRequest.getAdId());

        super.closeAd();

        // The recycle check and the reset to null make repeated calls harmless and stop a recycled
        // bitmap from being reused.
        if (adBitmap != null && !adBitmap.isRecycled()) {
            adBitmap.recycle();
            adBitmap = null;
        }
    }

    /**
     * Builds two layers in the container: the content image with CENTER_CROP, then an overlay
     * drawable stretched with FIT_XY on top, because FrameLayout draws children in the order they
     * are added.
     */
    private void addBackgroundImage(final AdMediaContainer container, Bitmap backgroundBitmap) {
        final ImageView srcImageView;

        // With a bitmap at hand the image is set at once; otherwise the backdrop comes from
        // getImageUrl, and with no URL only a solid background colour is set.
        if (backgroundBitmap != null) {
            int originalWidth = backgroundBitmap.getWidth();
            int originalHeight = backgroundBitmap.getHeight();

            srcImageView = createImageView(getContext(), backgroundBitmap);
            srcImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            container.addView(srcImageView, backgroundParams);

            ImageView bgImageView = new ImageView(getContext());
            bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            bgImageView.setImageResource(R.drawable.gk);

            container.addView(bgImageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            ));
        } else {
            String backgroundImageUrl = getImageUrl();
            if (!TextUtils.isEmpty(backgroundImageUrl)) {
                // The image view is added empty so that the overlay and the caller's cover image
                // already sit in the right stacking order when the async load finishes.
                srcImageView = createImageView(getContext(), null);

                FrameLayout.LayoutParams backgroundParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );

                backgroundParams.gravity = Gravity.CENTER;

                container.addView(srcImageView, backgroundParams);

                ImageView bgImageView = new ImageView(getContext());
                bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                bgImageView.setImageResource(R.drawable.gk);

                container.addView(bgImageView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                ));

                loadImage(backgroundImageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String url, final Bitmap bitmap) {
                        // Results that arrive after adRequest has been cleared are dropped, so
                        // nothing is drawn into a torn-down view.
                        if (adRequest == null) {
                            AdLog.logDebug(StringDecoder.decryptString(new byte[]{}, 200), Base64Decryptor.decodeString(new byte[]{}, 120));
                            return;
                        }

                        // A successful callback with a null bitmap falls back to a solid colour,
                        // the same as a failed load.
                        if (bitmap == null) {
                            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 95), StringDecoder.decryptString(new byte[]{}, 31));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 132)));
                            return;
                        }

                        AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 126), Base64Decryptor.decodeString(new byte[]{}, 54));

                        // The loaded bitmap is kept in adBitmap so that closeAd can recycle it.
                        adBitmap = bitmap;
                        srcImageView.setImageBitmap(adBitmap);
                    }

                    @Override
                    public void onLoadFail(String url, final String errorMsg) {

                        if (adRequest == null) {
                            AdLog.logDebug(StringDecoder.decryptString(new byte[]{}, 147), Base64Decryptor.decodeString(new byte[]{}, 130));
                            return;
                        }


                        AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 144), StringDecoder.decryptString(new byte[]{}, 158) + errorMsg);

                        container.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 171)));
                    }
                });
            } else {
                container.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 90)));
            }
        }
        AdLog.logInfo(StringDecoder.decryptString(new byte[]{}, 250), StringDecoder.decryptString(new byte[]{}, 70));
    }

    /**
     * Reads the numeric parameters with Integer.parseInt, so any missing or non-numeric value
     * throws and ends in the catch block, which reports an error and returns false.
     */
    @Override
    public boolean isReady() {
        try {
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{}, 85), StringDecoder.decryptString(new byte[]{}, 225) + adRequest.getAdId());
            // The visible size, not the raw display size, is the base for the percentage offsets
            // and for the square fallback size.
            Size2 visibleScreenSize = DeviceUtils.getVisibleScreenSize(AdManager.getInstance().getContext());
            int visibleWidth = visibleScreenSize.getWidth();
            int visibleHeight = visibleScreenSize.getHeight();

            boolean isLandscape = false;

            int width = Integer.parseInt(adRequest.getParam(Base64Decryptor.decodeString(new byte[]{}, 176)));
            int height = Integer.parseInt(adRequest.getParam(Base64Decryptor.decodeString(new byte[]{}, 45)));
            // A zero width or height switches to a size taken from the visible screen based on
            // orientation; width and height are used only in the log lines below, while the layout
            // size comes from adWidth.
            if (width != 0 && height != 0) {

            } else {
                isLandscape = ViewUtils.isLandscape(AdManager.getInstance().getContext());
                if (isLandscape) {
                    width = visibleWidth;
                    height = LayoutParams.WRAP_CONTENT;
                } else {
                    width = LayoutParams.WRAP_CONTENT;
                    height = visibleHeight;
                }
            }

            // Picks a pair of percentage offsets from a weighted spec in the request; a value of
            // -1 in either slot means that axis is unset and falls back in the layout listener.
            Pair<Integer, Integer> offsetPair = WeightedSelector.pickWeighted(adRequest.getParam(Base64Decryptor.decodeString(new byte[]{}, 154)));
            int x = offsetPair.first;
            int y = offsetPair.second;
            // One percent of the visible width and height in pixels; for example a width of 1080
            // gives an xRatio of 10.8.
            final float xRatio = visibleWidth * 1.0f / 100;
            final float yRatio = visibleHeight * 1.0f / 100;

            // Absolute margins used only when both offsets are -1 and the placement matches none
            // of the named cases.
            int queryX = Integer.parseInt(adRequest.getParam(Base64Decryptor.decodeString(new byte[]{}, 31)));
            int queryY = Integer.parseInt(adRequest.getParam(StringDecoder.decryptString(new byte[]{}, 250)));

            adWidth = Integer.parseInt(adRequest.getParam(StringDecoder.decryptString(new byte[]{}, 130)));
            leftMargin = Integer.parseInt(adRequest.getParam(Base64Decryptor.decodeString(new byte[]{}, 85)));
            topMargin = Integer.parseInt(adRequest.getParam(StringDecoder.decryptString(new byte[]{}, 208)));
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{}, 143), StringDecoder.decryptString(new byte[]{115, 27, 118, 12, 69, 31, 45, -73, -2, -10, -7}, 8) + adRequest.getAdId());
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{96, 5, 112, 51, 90, 16, 107, -74, -13, -46, -109, 109, 115, 80, 87, -73}, 199), StringDecoder.decryptString(new byte[]{9, 106, 26, 114, 31, 79, 10, -56, -116, -108, -50}, 197) + visibleWidth);
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 224), StringDecoder.decryptString(new byte[]{-87, -54, -70, -46, -65, -17, -75, 123, 50, 57, 99, -114}, 85) + visibleHeight);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{47, 74, 110, 115, 114, 56, 97, 77, 57, 121, 112, 118, 84, 103, 47, 120, 55, 56, 122, 76, 75, 119, 61, 61, 10}, 9), Base64Decryptor.decodeString(new byte[]{66, 50, 52, 73, 99, 82, 69, 61, 10}, 78) + width);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{122, 75, 110, 99, 110, 47, 97, 56, 120, 120, 112, 102, 102, 106, 47, 66, 51, 47, 122, 55, 71, 119, 61, 61, 10}, 65), StringDecoder.decryptString(new byte[]{24, 125, 22, 124, 28, 86}, 206) + height);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{72, 110, 115, 79, 84, 83, 82, 117, 70, 99, 105, 78, 114, 79, 48, 84, 68, 83, 52, 112, 121, 81, 61, 61, 10}, 122), StringDecoder.decryptString(new byte[]{119, 30, 114, 32, 80}, 200) + x);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{49, 76, 72, 69, 104, 43, 54, 107, 51, 119, 74, 72, 90, 105, 102, 90, 120, 43, 84, 106, 65, 119, 61, 61, 10}, 117), StringDecoder.decryptString(new byte[]{29, 116, 24, 74, 59}, 109) + y);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{72, 110, 115, 79, 84, 83, 82, 117, 70, 99, 105, 78, 114, 79, 48, 84, 68, 83, 52, 112, 121, 81, 61, 61, 10}, 218), Base64Decryptor.decodeString(new byte[]{100, 82, 90, 109, 68, 109, 77, 122, 100, 103, 61, 61, 10}, 123) + screenWidth);
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25}, 116), Base64Decryptor.decodeString(new byte[]{116, 100, 97, 109, 122, 113, 80, 122, 113, 81, 61, 61, 10}, 27) + screenHeight);
            // Keep the ad inside the visible height, centring it horizontally when shrunk
            if (adWidth + topMargin > visibleHeight) {
                adWidth = visibleHeight - topMargin;
                leftMargin = (screenWidth - adWidth) / 2;
            } else if (topMargin > visibleHeight) {
                // When the top margin alone lies beyond the visible height, the request gets an
                // error report, the inherited closed flag is reset and the ad is reported as not
                // ready.
                adRequest.reportError(Base64Decryptor.decodeString(new byte[]{68, 122, 52, 70, 10}, 49), Base64Decryptor.decodeString(new byte[]{121, 83, 121, 117, 72, 47, 74, 111, 51, 90, 73, 73, 54, 106, 48, 86, 48, 110, 50, 109, 112, 77, 51, 43, 120, 65, 61, 61, 10}, 198), "", "");
                closed = false;
                return false;
            }

            // The ad is square except where layout type 1 or 3 overrides the height further down.
            adHeight = adWidth;

            AdLog.logInfo(StringDecoder.decryptString(new byte[]{78, 43, 94, 29, 116, 62, 69, -104, -35, -4, -67, 67, 93, 126, 121, -103}, 64), StringDecoder.decryptString(new byte[]{115, 27, 118, 12, 93}, 64) + topMargin);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{113, 77, 50, 52, 43, 53, 76, 89, 111, 51, 52, 55, 71, 108, 117, 108, 117, 53, 105, 102, 102, 119, 61, 61, 10}, 203), StringDecoder.decryptString(new byte[]{-13, -101, -10, -116, -36}, 28) + leftMargin);
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{-50, -85, -34, -99, -12, -66, -59, 24, 93, 124, 61, -61, -35, -2, -7, 25}, 212), StringDecoder.decryptString(new byte[]{115, 27, 118, 12, 83}, 248) + adWidth);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{84, 105, 116, 101, 72, 88, 81, 43, 82, 90, 106, 100, 47, 76, 49, 68, 88, 88, 53, 53, 109, 81, 61, 61, 10}, 16), Base64Decryptor.decodeString(new byte[]{87, 84, 70, 99, 74, 109, 89, 61, 10}, 13) + adHeight);
            FrameLayout.LayoutParams layoutParams;
            // With a zero width the square falls back to the visible width in landscape or the
            // visible height otherwise; isLandscape is only computed when a size parameter was
            // zero, so in every other case it stays false.
            if (adWidth != 0 && adHeight != 0) {

                layoutParams = new FrameLayout.LayoutParams(
                        adWidth,
                        adHeight);
            } else {
                if (isLandscape) {
                    layoutParams = new FrameLayout.LayoutParams(
                            visibleWidth,
                            visibleWidth);
                } else {
                    layoutParams = new FrameLayout.LayoutParams(
                            visibleHeight,
                            visibleHeight);

                }
                // Once the view is measured, place it by percentage offsets of the visible screen
                getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // These fields shadow the outer margins, so whatever is computed here goes
                    // only into the layout parameters, never into the outer fields or the request.
                    public int topMargin;
                    public int leftMargin;
                    public int lastHeight = 0;
                    public int lastWidth = 0;

                    @Override
                    public void onGlobalLayout() {
                        if (lastHeight != getHeight() || lastWidth != getWidth()) {

                            // tmpX takes the second picked value and is used as the vertical
                            // percentage, while tmpY takes the first and is used as the horizontal
                            // one.
                            int tmpX = y;
                            int tmpY = x;

                            lastHeight = getHeight();
                            lastWidth = getWidth();
                            AdLog.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 247), Base64Decryptor.decodeString(new byte[]{}, 168) + adRequest.getPlacement() + this);

                            StringBuilderHelper.appendParam(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 14)),
                                    visibleWidth, Base64Decryptor.decodeString(new byte[]{}, 244));

                            StringBuilderHelper.appendParam(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 111)),
                                    visibleHeight, Base64Decryptor.decodeString(new byte[]{}, 197));
                            AdLog.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 111), Base64Decryptor.decodeString(new byte[]{}, 243) + tmpY);
                            AdLog.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 182), Base64Decryptor.decodeString(new byte[]{}, 229) + tmpX);
                            StringBuilderHelper.appendParam(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 64)),
                                    lastWidth, Base64Decryptor.decodeString(new byte[]{}, 174));

                            StringBuilderHelper.appendParam(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 50)),
                                    lastHeight, Base64Decryptor.decodeString(new byte[]{}, 66));
                            // With both offsets unset, known placements get fixed spots: one at 20
                            // percent down and centred in portrait (swapped in landscape), one at
                            // 80 percent, one at the centre; other placements use the absolute
                            // query margins.
                            if (tmpX == -1 && tmpY == -1) {
                                if (StringDecoder.decryptString(new byte[]{}, 54).equals(adRequest.getPlacement())) {

                                    if (visibleHeight > visibleWidth) {
                                        tmpX = 20;
                                        tmpY = 50;
                                    } else {
                                        tmpX = 50;
                                        tmpY = 20;
                                    }
                                    // Each spot is centred on its point; for example visibleHeight
                                    // 2000 gives a yRatio of 20, so 20 percent is 400, and a
                                    // 300-pixel-high view gets a topMargin of 400 - 150 = 250.
                                    topMargin = (int) (tmpX * 1.0f * yRatio) - lastHeight / 2;
                                    leftMargin = (int) (tmpY * 1.0f * xRatio) - lastWidth / 2;
                                } else if (Base64Decryptor.decodeString(new byte[]{}, 18).equals(adRequest.getPlacement())) {

                                    if (visibleHeight > visibleWidth) {
                                        tmpX = 80;
                                        tmpY = 50;
                                    } else {
                                        tmpX = 50;
                                        tmpY = 80;
                                    }
                                    topMargin = (int) (tmpX * 1.0f * yRatio) - lastHeight / 2;
                                    leftMargin = (int) (tmpY * 1.0f * xRatio) - lastWidth / 2;
                                } else if (adRequest.getPlacement().equals(Base64Decryptor.decodeString(new byte[]{}, 243))) {
                                    tmpX = tmpY = 50;
                                    topMargin = (int) (tmpX * 1.0f * yRatio) - lastHeight / 2;
                                    leftMargin = (int) (tmpY * 1.0f * xRatio) - lastWidth / 2;
                                } else {
                                    topMargin = queryY;
                                    leftMargin = queryX;
                                }
                            } else {
                                // With at least one offset set, a missing axis defaults to 50, and
                                // the vertical percentage counts up from the bottom: a value of 30
                                // becomes 70, so with visibleHeight 2000 and a 200-pixel-high view
                                // the topMargin is 1400 - 100 = 1300.
                                if (tmpX == -1) {
                                    tmpX = 50;
                                }
                                tmpX = 100 - tmpX;
                                topMargin = (int) (tmpX * 1.0f * yRatio) - lastHeight / 2;
                                if (tmpY == -1) {
                                    tmpY = 50;
                                }
                                leftMargin = (int) (tmpY * 1.0f * xRatio) - lastWidth / 2;
                            }

                            ViewGroup.LayoutParams params = getLayoutParams();

                            // Margins are written only when the parent supplied FrameLayout
                            // parameters, but setLayoutParams still runs in every case to request
                            // a new layout pass.
                            if (params instanceof FrameLayout.LayoutParams) {
                                ((FrameLayout.LayoutParams) params).topMargin = topMargin;

                                ((FrameLayout.LayoutParams) params).leftMargin = leftMargin;
                            }

                            AdLog.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 175), StringDecoder.decryptString(new byte[]{}, 145) + tmpY);
                            AdLog.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 46), StringDecoder.decryptString(new byte[]{}, 6) + tmpX);
                            StringBuilderHelper.appendParam(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 25)),
                                    leftMargin, StringDecoder.decryptString(new byte[]{}, 217));
                            StringBuilderHelper.appendParam(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 60)),
                                    topMargin, Base64Decryptor.decodeString(new byte[]{}, 85));
                            StringBuilderHelper.appendParam(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 99)),
                                    params.width, StringDecoder.decryptString(new byte[]{}, 54));
                            StringBuilderHelper.appendParam(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 222)),
                                    params.height, Base64Decryptor.decodeString(new byte[]{}, 175));
                            StringBuilderHelper.appendParam(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 34)),
                                    lastWidth, StringDecoder.decryptString(new byte[]{}, 40));
                            StringBuilderHelper.appendParam(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 165)),
                                    lastHeight, Base64Decryptor.decodeString(new byte[]{}, 199));
                            setLayoutParams(params);
                        }
                    }
                });
            }

            layoutParams.topMargin = topMargin;
            layoutParams.leftMargin = leftMargin;

            // descText and subtitleText are used here without null checks, so layouts for types 4
            // to 6 have to contain them or the call ends in the catch block.
            if (adLayoutType > 3 && adLayoutType < 7) {
                // Types 4 to 6 size the CTA button and derive the text sizes from its height
                ViewGroup.LayoutParams imageParams = descText.getLayoutParams();
                int w = imageParams.width;
                int h = imageParams.height;
                switch (adLayoutType) {
                    // Example: adWidth 700 gives a button width of 300 and a height of 300 * 4 / 9
                    // = 133.
                    case 4: {
                        w = adWidth * 3 / 7;
                        h = w * 4 / 9;
                    }
                    break;

                    case 5: {
                        // Type 5 changes only the button height, adHeight / 6, and keeps the
                        // button's current width.
                        h = adHeight / 6;
                    }
                    break;

                    case 6: {
                        try {
                            // The cast fails for a parent that is not a RelativeLayout, and that
                            // exception is swallowed here, so the sizing below still runs.
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mediaContainer.getLayoutParams();
                            layoutParams1.topMargin = adHeight / 20;
                            mediaContainer.setLayoutParams(layoutParams1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        w = adWidth * 3 / 7;
                        h = w * 4 / 9;
                    }
                    break;
                }
                // The height can only shrink toward h and never grow, while the width is always
                // replaced.
                if (imageParams.height > h) {
                    imageParams.height = h;
                }
                imageParams.width = w;
                // The pixel height times 2 / 5, with integer division, goes through dpToPx;
                // setTextSize(float) takes scaled pixels, and only the button text is capped at
                // 18.
                float fontDp = DensityUtil.dpToPx(getContext(), imageParams.height * 2 / 5);

                descText.setTextSize(fontDp > 18 ? 18 : fontDp);
                descText.setLayoutParams(imageParams);

                subtitleText.setTextSize(fontDp);

                TextView titleTextView = rootView.findViewById(R.id.fvy);
                if (titleTextView != null) {
                    titleTextView.setTextSize(fontDp + 5);
                }
            } else {
                switch (adLayoutType) {
                    case 1: {
                        // Type 1 fills the parent with no margins and reports the raw screen size
                        // as the ad size, so these values are also what gets written back to the
                        // request.
                        layoutParams.width = LayoutParams.MATCH_PARENT;
                        layoutParams.height = LayoutParams.MATCH_PARENT;
                        layoutParams.topMargin = 0;
                        layoutParams.leftMargin = 0;
                        adWidth = screenWidth;
                        adHeight = screenHeight;
                        leftMargin = topMargin = 0;
                        mediaContainer.setRatio(16.0f / 9);
                    }
                    break;
                    case 2: {

                    }
                    break;

                    case 3: {
                        // Example: a width of 720 gives a height of 540, and adHeight takes the
                        // same value.
                        layoutParams.height = adHeight = layoutParams.width * 3 / 4;
                        if (titleText != null) {
                            // Text sizes scale against a 720-pixel reference width; for example an
                            // adWidth of 1080 gives a title size of 60 px and a subtitle size of
                            // 49 px.
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 40 / 720);
                        }

                        if (subtitleText != null) {
                            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        }
                        if (descText != null) {
                            ViewGroup.LayoutParams imageParams = descText.getLayoutParams();
                            imageParams.width = adWidth / 2;
                            // The button is half the ad width with a height in the ratio 110 to
                            // 598; for example 598 gives 299 by 110, and its text size is 40
                            // percent of that height after dpToPx.
                            imageParams.height = adWidth * 110 / 598;

                            float basicTextSize = DensityUtil.dpToPx(getContext(), adWidth * 110.0f / 598);
                            descText.setTextSize(basicTextSize * 4 / 10);
                            descText.setLayoutParams(imageParams);
                        }

                        ImageView msgIconView = rootView.findViewById(R.id.neh);

                        // The border animation is loaded into R.id.neh without a null check, both
                        // here and in the default branch.
                        AdLoader.with(getContext()).load(R.drawable.native_msg_gif_border).into(msgIconView);
                    }
                    break;

                    // Handles types 0 and 7 as well as any other type that reaches this switch,
                    // since type 2 has its own empty case.
                    default: {
                        if (titleText != null) {
                            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 30 / 720);
                        }

                        if (subtitleText != null) {
                            subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adWidth * 33 / 720);
                        }

                        if (iconView != null) {
                            ViewGroup.LayoutParams imageParams = iconView.getLayoutParams();
                            // The icon becomes a square 54/720 of the ad width, so an adWidth of
                            // 720 gives a 54-pixel icon.
                            imageParams.height = imageParams.width = adWidth * 18 * 3 / 720;
                            iconView.setLayoutParams(imageParams);
                        }

                        if (descText != null) {
                            ViewGroup.LayoutParams imageParams = descText.getLayoutParams();
                            imageParams.width = adWidth / 2;
                            imageParams.height = adWidth * 110 / 598;

                            float basicTextSize = DensityUtil.dpToPx(getContext(), adWidth * 110.0f / 598);
                            descText.setTextSize(basicTextSize * 4 / 10);
                            descText.setLayoutParams(imageParams);
                        }

                        ImageView msgIconView = rootView.findViewById(R.id.neh);

                        AdLoader.with(getContext()).load(R.drawable.native_msg_gif_border).into(msgIconView);
                    }
                    break;
                }

            }

            // The margins are set again after the switch because type 1 zeroes both the fields and
            // the parameters, and this keeps the two in step.
            layoutParams.topMargin = topMargin;
            layoutParams.leftMargin = leftMargin;


            setLayoutParams(layoutParams);

            // The final geometry is written back into the request as decimal strings.
            adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 137), adWidth + "");
            adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 193), adHeight + "");
            adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 146), leftMargin + "");
            adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 172), topMargin + "");

            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 230), Base64Decryptor.decodeString(new byte[]{}, 173) + leftMargin);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 196), Base64Decryptor.decodeString(new byte[]{}, 33) + topMargin);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 214), Base64Decryptor.decodeString(new byte[]{}, 199) + adWidth);
            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 111), Base64Decryptor.decodeString(new byte[]{}, 124) + adHeight);

            AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 100), Base64Decryptor.decodeString(new byte[]{}, 143) + layoutParams.width);
            AdLog.logInfo(StringDecoder.decryptString(new byte[]{}, 178), StringDecoder.decryptString(new byte[]{}, 219) + layoutParams.height);
            return true;
        } catch (Exception e) {
            adRequest.reportError(Base64Decryptor.decodeString(new byte[]{}, 76), StringDecoder.decryptString(new byte[]{}, 192), "", "");
            AdLog.logError(StringDecoder.decryptString(new byte[]{}, 55), Base64Decryptor.decodeString(new byte[]{}, 182) + adRequest.getAdId() + Base64Decryptor.decodeString(new byte[]{}, 36), e);
            return false;
        }
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[]{}, 82);
    }

    /**
     * After the superclass handles the call, a custom request flag decides whether the close
     * button is hidden for good or revealed.
     */
    @Override
    public void showError(final ActivityHost host, String html) {
        super.showError(host, html);


        boolean hideClose = false;

        try {
            ArrayMap<String, String> extras = adRequest.getCustomParams();

            if (extras != null && extras.size() > 0) {
                String flagValue = extras.get(Base64Decryptor.decodeString(new byte[]{}, 246));
                if (TextUtils.equals(flagValue, Base64Decryptor.decodeString(new byte[]{}, 61))) {
                    hideClose = true;
                }
            }

            AdLog.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 155), StringDecoder.decryptString(new byte[]{}, 67) + hideClose);

            if (!hideClose) {
                // The interval from getRetryInterval is passed to postDelayed as milliseconds;
                // zero or less shows the button at once.
                int retryDelay = getRetryInterval(adRequest);
                if (retryDelay > 0) {
                    // A no-argument Handler binds to the calling thread's Looper, so this has to
                    // run on a thread that has one, such as the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            closeButton.setVisibility(VISIBLE);
                        }
                    }, retryDelay);
                } else {
                    closeButton.setVisibility(VISIBLE);
                }
            } else {
                closeButton.setVisibility(GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * bitmap must be non-null because its size is read at once; the cover image is centred with
     * FIT_CENTER.
     */
    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.tg);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        FrameLayout.LayoutParams coverViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        coverViewParams.gravity = Gravity.CENTER;
        // Small images keep their own size instead of filling the container
        if (w < 150 || h < 150) {
            coverViewParams.width = w;
            coverViewParams.height = h;
        }

        AdLog.logInfo(Base64Decryptor.decodeString(new byte[]{}, 242),
                Base64Decryptor.decodeString(new byte[]{}, 125)
                        + adLayoutType
                        + Base64Decryptor.decodeString(new byte[]{}, 138)
                        + mediaContainer.getRatio());

        // A mutable RGB_565 copy, which has no alpha, becomes the backdrop; since it is non-null,
        // addBackgroundImage takes the immediate branch and no URL load is started.
        adBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);

        addBackgroundImage(mediaContainer, adBitmap);

        // Added after the backdrop and overlay, so the cover image is drawn on top of both.
        mediaContainer.addView(imageView, coverViewParams);

        setGGLogo(ggLogoLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        // The media view spans the full width and wraps its height, centred over the backdrop.
        FrameLayout.LayoutParams coverViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        coverViewParams.gravity = Gravity.CENTER;

        // The model's media bitmap may be null, in which case the backdrop falls back to
        // getImageUrl or to a solid colour.
        Bitmap mediaBitmap = adModel.getMediaBitmap();
        addBackgroundImage(mediaContainer, mediaBitmap);

        mediaContainer.addView(view, coverViewParams);
        setGGLogo(ggLogoLayout);
    }
}
