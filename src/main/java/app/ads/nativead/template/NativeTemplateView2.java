/*
 * Builds a native ad card on top of BannerAdView. initViews inflates one of two layouts chosen by
 * the request's layout type, fills its text views from the ad's description, button text and
 * title, and registers views with the inherited viewBinder and addedViews lists.
 * setImageViewParams and setMediaViewParams fill the AdMediaContainer with an image, an overlay
 * drawable and a logo row. Ad events rewrite the button label through insertSeparator, and
 * showError reveals the close button, after a delay if one is set, and starts a pulsing animation.
 * mainBitmap is the bitmap this class keeps, and closeAd recycles it.
 */
package app.ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.AdMediaContainer;
import com.cxt.swwfksl.R;

import app.crypto.Base64Decryptor;
import app.bitmap.AppLog2;
import app.image.BitmapLoader;
import ad.control.ActivityHost;
import ad.control.AdRequest;
import ad.overlay.view.BannerAdView;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;

public class NativeTemplateView2 extends BannerAdView {
    /**
     * Holds 16 or 17 once setupLayout has run, because any other request type is forced to 16;
     * insertSeparator only changes text in mode 16.
     */
    private int layoutMode;
    private static final String labelText = StringDecoder.decryptString(new byte[]{}, 181);
    private int layoutResId;
    private AdMediaContainer mediaContainer;


    private View rootView;
    private TextView titleView;
    private TextView bodyView;

    private TextView advertiserView;
    private LinearLayout logoContainer;
    private ImageView closeView;

    /**
     * Set either to the RGB_565 copy made in setImageViewParams or to a bitmap delivered by the
     * async load; closeAd recycles it and sets it to null.
     */
    private Bitmap mainBitmap;

    public NativeTemplateView2(@NonNull Context context, @NonNull NativeAd data) {
        super(context, data);
    }

    /**
     * Must run before anything reads rootView; initViews calls it first, ahead of the ViewBinder
     * setup and setViewListener, which both depend on rootView.
     */
    private void setupLayout() {
        layoutMode = adRequest.getLayoutType();
        // Type 16 maps to layout fjl and 17 to g60; any other value, e.g. 5, is reported through
        // adRequest.reportError and then handled exactly like 16.
        if (layoutMode != 16) {
            if (layoutMode == 17) {
                layoutResId = R.layout.g60;
            } else {
                layoutMode = 16; // fallback
                adRequest.reportError(StringDecoder.decryptString(new byte[]{}, 82), Base64Decryptor.decodeString(new byte[]{}, 107));
                layoutResId = R.layout.fjl;
            }
        } else {
            layoutResId = R.layout.fjl;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Inflating with a null parent discards the layout root's own layout params, so the params
        // built above apply: full width, wrapped height, centred in this view.
        View inflateView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
        addView(inflateView, layoutParams);
        setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 97)));

        // Looked up after addView, so the search finds the view inside the newly inflated layout.
        rootView = findViewById(R.id.t4);
    }

    /**
     * Has three cases. With a bitmap, the image and overlay are added at once. Without one but
     * with a URL, an empty image and the overlay are added and the bitmap arrives later. With
     * neither, only a background colour is set. The overlay is added second, so it draws above the
     * image.
     */
    private void fillMediaContainer(AdMediaContainer mediaContainer, Bitmap bitmap) {
        if (bitmap != null) {
            ImageView mainImageView = createImageView(getContext(), bitmap);
            FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(-1, -1);
            mediaContainer.addView(mainImageView, mainParams);

            ImageView overlay = new ImageView(getContext());
            overlay.setScaleType(ImageView.ScaleType.FIT_XY);
            overlay.setImageResource(R.drawable.gk);
            FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1, -1);
            mediaContainer.addView(overlay, overlayParams);

        } else {
            final String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView mainImageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(-1, -1);
                mediaContainer.addView(mainImageView, mainParams);

                ImageView overlay = new ImageView(getContext());
                overlay.setScaleType(ImageView.ScaleType.FIT_XY);
                overlay.setImageResource(R.drawable.gk);
                FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(-1, -1);
                mediaContainer.addView(overlay, overlayParams);

                // The callback can run after the card is set up or closed, so each branch first
                // checks that adRequest is still present before touching views.
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String error) {
                        // getNativeAdInfo and getAdRequest both return the same adRequest field.
                        AdRequest adInfo = getNativeAdInfo(NativeTemplateView2.this);
                        if (adInfo == null) {
                            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 24), Base64Decryptor.decodeString(new byte[]{}, 66));
                            return;
                        }
                        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 135), Base64Decryptor.decodeString(new byte[]{}, 241) + error);
                        // On failure the container falls back to a solid background colour, and
                        // the overlay added earlier stays in place.
                        mediaContainer.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 41)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        AdRequest adInfo = getAdRequest(NativeTemplateView2.this);
                        if (adInfo == null) {
                            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 39), Base64Decryptor.decodeString(new byte[]{}, 81));
                            return;
                        }
                        if (bitmap == null) {
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 11), StringDecoder.decryptString(new byte[]{}, 177));
                            mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 44)));
                        } else {
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 6), StringDecoder.decryptString(new byte[]{}, 247));
                            // Kept in mainBitmap so that closeAd can recycle it later.
                            mainBitmap = bitmap;
                            mainImageView.setImageBitmap(bitmap);
                        }
                    }
                });
            } else {
                mediaContainer.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{}, 103)));
            }
        }
        // Logged on all three paths; on the URL path it runs before the image load finishes.
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 61), StringDecoder.decryptString(new byte[]{}, 124));
    }

    // In layout mode 16, a four-character label gets a separator after its first two characters.
    private String insertSeparator(String label) {
        // For example, "ABCD" in mode 16 becomes "AB", separator, "CD". "ABC", any label in mode
        // 17, an empty label and null are all returned unchanged.
        if (!TextUtils.isEmpty(label) && label.length() == 4 && layoutMode == 16) {
            return label.substring(0, 2) + Base64Decryptor.decodeString(new byte[]{}, 93) + label.substring(2);
        } else {
            return label;
        }
    }

    /**
     * Called at the end of initViews, after closeView and rootView have been looked up; both are
     * dereferenced here, so moving this call earlier would throw.
     */
    private void setViewListener(final TextView buttonTextView) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // When the ad has button text and a label view exists, loaded and shown swap in fixed
        // labels, and an error restores the ad's own button text. All three pass through
        // insertSeparator.
        adModel.setAdEventListener(new AdData.AdEventListener() {
            @Override
            public void onAdLoaded() {
                if (!TextUtils.isEmpty(getAdBase(NativeTemplateView2.this).getButtonText())) {
                    if (buttonTextView != null) {
                        buttonTextView.setText(formatTextFor(NativeTemplateView2.this, StringDecoder.decryptString(new byte[]{}, 155)));
                    }
                }
            }

            @Override
            public void onAdShown() {
                if (!TextUtils.isEmpty(getAdModel(NativeTemplateView2.this).getButtonText())) {
                    if (buttonTextView != null) {
                        buttonTextView.setText(formatTextFor(NativeTemplateView2.this, Base64Decryptor.decodeString(new byte[]{}, 172)));
                    }
                }
            }

            @Override
            public void onAdProgress(int percent) {

            }

            @Override
            public void onAdError(int errorCode, String errorMessage) {
                if (!TextUtils.isEmpty(getAdSource(NativeTemplateView2.this).getButtonText())) {
                    if (buttonTextView != null) {
                        buttonTextView.setText(formatTextFor(NativeTemplateView2.this, getAdData(NativeTemplateView2.this).getButtonText()));
                    }
                }
            }
        });
        // Stretches the inner content to the root's size until it fills it, then stops listening.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The params read from the root are reused for the inner content, so it takes the
                // root's exact width and height. The cast requires the root's params to be
                // FrameLayout.LayoutParams.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRootView(NativeTemplateView2.this).getLayoutParams();
                // Despite their names, topMarginPx holds the root's width and marginPx holds its
                // height.
                int topMarginPx = getRootView(NativeTemplateView2.this).getWidth();
                int marginPx = getRootView(NativeTemplateView2.this).getHeight();
                View contentLayout = getRootView(NativeTemplateView2.this).findViewById(R.id.i13);
                int innerLayoutWidth = contentLayout.getWidth();
                int innerLayoutHeight = contentLayout.getHeight();

                // Example: root 1080x600 and inner 1000x600 gives a narrower inner view, so it is
                // set to 1080x600. That triggers another layout pass, where the sizes match and
                // the listener removes itself.
                if (innerLayoutWidth < topMarginPx || innerLayoutHeight < marginPx) {
                    layoutParams.width = topMarginPx;
                    layoutParams.height = marginPx;
                    contentLayout.setLayoutParams(layoutParams);
                } else {
                    getRootView(NativeTemplateView2.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // The close button starts invisible at the end of initViews and is only revealed by
        // showError.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
    }

    /**
     * These static accessors let the anonymous listeners reach private or inherited fields;
     * several differently named ones return the same field.
     */
    public static AdRequest getAdRequest(NativeTemplateView2 view) {
        return view.adRequest;
    }

    public static AdRequest getNativeAdInfo(NativeTemplateView2 view) {
        return view.adRequest;
    }

    public static NativeAd getAdModel(NativeTemplateView2 view) {
        return view.adModel;
    }

    public static NativeAd getAdData(NativeTemplateView2 view) {
        return view.adModel;
    }

    public static NativeAd getAdSource(NativeTemplateView2 view) {
        return view.adModel;
    }

    public static NativeAd getAdBase(NativeTemplateView2 view) {
        return view.adModel;
    }

    public static View getRootView(NativeTemplateView2 view) {
        return view.rootView;
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[]{}, 142);
    }

    /**
     * Besides answering, it sets this view's params to fill the parent centred, and it returns
     * true in every case.
     */
    @Override
    public boolean isReady() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void initViews() {
        setupLayout();
        // The binder ids are resolved within rootView; the icon id matches mediaContainer's id and
        // the main image id matches advertiserView's.
        viewBinder = (new ViewBinder.Builder(rootView))
                .setTextId(R.id.b4u)
                .setIconId(R.id.y7m)
                .setAdChoicesId(R.id.ow9)
                .setMainImageId(R.id.fvy)
                .setTitleId(R.id.yns);

        closeView = (ImageView) findViewById(R.id.w3d);
        // Built in code rather than inflated, then given the id the binder uses for AdChoices; the
        // media setup methods later attach it to mediaContainer.
        logoContainer = new LinearLayout(getContext());
        advertiserView = (TextView) findViewById(R.id.fvy);
        mediaContainer = (AdMediaContainer) findViewById(R.id.y7m);
        titleView = (TextView) findViewById(R.id.yns);
        bodyView = (TextView) findViewById(R.id.b4u);

        logoContainer.setOrientation(LinearLayout.HORIZONTAL);
        logoContainer.setId(R.id.ow9);

        addedViews.add(rootView);
        addedViews.add(mediaContainer);
        addedViews.add(bodyView);

        // The title view shows the ad's description. INVISIBLE keeps its space in the layout when
        // there is none.
        String titleText = "";
        if (!TextUtils.isEmpty(adModel.getDesc())) {
            titleText = adModel.getDesc();
        }
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(INVISIBLE);
        }

        String buttonText = adModel.getButtonText();

        String buttonLabel;
        if (!TextUtils.isEmpty(buttonText)) {
            buttonLabel = insertSeparator(buttonText);
        } else {
            // When the ad has no button text, a fixed default label is used, also passed through
            // insertSeparator.
            buttonLabel = insertSeparator(Base64Decryptor.decodeString(new byte[]{}, 21));
        }
        bodyView.setText(buttonLabel);

        // advertiserView is optional, so it joins addedViews only when the layout contains it.
        if (advertiserView != null) {
            String advertiserText;
            if (!TextUtils.isEmpty(adModel.getTitle())) {
                advertiserText = adModel.getTitle();
            } else {
                advertiserText = Base64Decryptor.decodeString(new byte[]{}, 43);
            }
            advertiserView.setText(advertiserText);
            addedViews.add(advertiserView);
        }
        // bodyView is the label the ad event callbacks rewrite.
        setViewListener(bodyView);
        closeView.setVisibility(INVISIBLE);
    }

    @Override
    public void showError(ActivityHost host, String errorMessage) {
        super.showError(host, errorMessage);
        // The interval is passed to postDelayed in milliseconds. With 3000, the close button
        // appears after three seconds; with 0 or a negative value it appears at once.
        final int waitTime = getRetryInterval(adRequest);
        if (waitTime > 0) {
            // A Handler built with no argument binds to the calling thread's Looper, so this
            // method must run on a thread that has one, such as the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCloseButton(NativeTemplateView2.this).setVisibility(VISIBLE);
                }
            }, waitTime);
        } else {
            closeView.setVisibility(VISIBLE);
        }
        View pulseView = rootView.findViewById(R.id.pzs);
        // Replaces the inherited animatorSet field on each call.
        animatorSet = new AnimatorSet();
        // Both axes scale 1.0, then 0.8, then back to 1.0. A repeat count of -1 means infinite,
        // and the set's 1000 ms duration applies to each animator.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(pulseView, StringDecoder.decryptString(new byte[]{}, 232), new float[]{1.0f, 0.8f, 1.0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(pulseView, StringDecoder.decryptString(new byte[]{}, 81), new float[]{1.0f, 0.8f, 1.0f});
        scaleXAnimator.setRepeatCount(-1);
        scaleYAnimator.setRepeatCount(-1);
        animatorSet.setDuration(1000);
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
    }

    public static ImageView getCloseButton(NativeTemplateView2 view) {
        return view.closeView;
    }

    @Override
    public void setImageViewParams(Bitmap image) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(image);
        imageView.setId(R.id.tg);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(-1, -1);
        imageParams.gravity = Gravity.CENTER;
        // mainBitmap becomes a mutable RGB_565 copy, so closeAd recycles the copy rather than the
        // caller's image.
        mainBitmap = image.copy(Bitmap.Config.RGB_565, true);
        fillMediaContainer(mediaContainer, mainBitmap);
        mediaContainer.addView(imageView, imageParams);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoContainer, logoParams);
        setGGLogo(logoContainer);
    }

    @Override
    public void setMediaViewParams(View contentView) {
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-1, -1);
        contentParams.gravity = Gravity.CENTER;
        // Fixes the container at a 1.6 width-to-height ratio; for example, 1000 px wide gives 625
        // px high.
        mediaContainer.setRatio(16.0f / 10.0f);
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 114), Base64Decryptor.decodeString(new byte[]{}, 204) + (16.0f / 10.0f));
        // A ConstraintLayout keeps whatever layout params it already has; any other content view
        // is set to fill the container and centred. Both branches add the ad's main bitmap
        // underneath first.
        if (contentView instanceof ConstraintLayout) {
            fillMediaContainer(mediaContainer, adModel.getMainBitmap());
            mediaContainer.addView(contentView);
        } else {
            fillMediaContainer(mediaContainer, adModel.getMainBitmap());
            mediaContainer.addView(contentView, contentParams);
        }

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(-2, -2);
        logoParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        mediaContainer.addView(logoContainer, logoParams);
        setGGLogo(logoContainer);
    }

    /**
     * The base close runs first. Setting mainBitmap to null afterwards makes a second closeAd skip
     * recycling.
     */
    @Override
    public void closeAd() {
        super.closeAd();
        if (mainBitmap != null && !mainBitmap.isRecycled()) {
            mainBitmap.recycle();
            mainBitmap = null;
        }
    }

    /**
     * Sets mainBitmap and returns the same bitmap unchanged.
     */
    public static Bitmap storeBitmap(NativeTemplateView2 view, Bitmap bitmap) {
        view.mainBitmap = bitmap;
        return bitmap;
    }

    /**
     * Gives the anonymous listeners access to the private insertSeparator, so they follow the same
     * layout-mode rule.
     */
    public static String formatTextFor(NativeTemplateView2 view, String text) {
        return view.insertSeparator(text);
    }


}
