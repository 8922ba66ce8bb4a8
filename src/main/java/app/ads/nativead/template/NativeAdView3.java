/*
 * Builds a bottom-anchored native banner. initViews inflates the layout, fills the title,
 * description and button text, and wires the close button and the download-state label.
 * setImageViewParams or setMediaViewParams then fill the media container, which
 * setupMediaContainer backs with a picture (either given or loaded from a URL) under an overlay
 * drawable. Both fill methods use mediaContainer and ctaContainer, which only initViews assigns,
 * so initViews must run first. adBitmap is shared between the image paths and closeAd, which
 * recycles it, while showError starts an endless shake on the button label.
 */
package app.ads.nativead.template;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.event.toast.DensityUtil;
import app.image.BitmapLoader;
import app.bitmap.AppLog2;
import ad.control.ActivityHost;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import ad.overlay.view.BannerAdView;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.velraria.identity.AdMediaContainer;

public class NativeAdView3 extends BannerAdView {
    /**
     * Media height in dp, shared by every instance: isReady uses it as the view height and
     * initViews derives the media width from it at 16:9.
     */
    private static int mediaHeightDp = 100;
    private ViewGroup rootView;
    /**
     * Bitmap this view owns and recycles in closeAd; set from the RGB_565 copy in
     * setImageViewParams or from a finished URL load.
     */
    private Bitmap adBitmap;

    private RelativeLayout overlayLayout;

    private AdMediaContainer mediaContainer;

    private static final String LABEL = StringDecoder.decodeString(new byte[]{}, 38);
    private TextView bodyView;

    public NativeAdView3(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }

    /**
     * Horizontal row pinned to the overlay's bottom-right corner; its id is the AdChoices id
     * handed to ViewBinder.
     */
    private LinearLayout ctaContainer;
    /**
     * Adds a full-size picture and, above it, the gk overlay drawable. With a bitmap both appear
     * at once; with no bitmap but a URL, an empty image view and the overlay are added first and
     * the bitmap arrives from the load; with neither, only a background color is set. Callers add
     * their own view afterwards, so it lies above the overlay.
     */
    private void setupMediaContainer(final FrameLayout container, Bitmap adBitmap) {
        if (adBitmap != null) {
            // Load ảnh tải xong → show ngay
            ImageView imageView = createImageView(getContext(), adBitmap);
            container.addView(imageView,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );
            ImageView overlayImage = new ImageView(getContext());
            overlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
            overlayImage.setImageResource(R.drawable.gk);
            container.addView(overlayImage,
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                    )
            );
        } else {
            // Chưa có ảnh: tải từ URL nếu có
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                container.addView(imageView,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        )
                );
                ImageView overlayImage = new ImageView(getContext());
                overlayImage.setScaleType(ImageView.ScaleType.FIT_XY);
                overlayImage.setImageResource(R.drawable.gk);
                container.addView(overlayImage,
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        )
                );
                // The callback fills the image view added above, and storing the result in
                // adBitmap lets closeAd recycle it. When adRequest is null the result is only
                // logged and no view changes.
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadSuccess(String imagePath, Bitmap bitmap) {
                        if (adRequest == null) {
                            AppLog2.logDebug(Base64Decryptor.decodeString(new byte[]{}, 235), Base64Decryptor.decodeString(new byte[]{}, 195));
                            return;
                        }
                        // A success without a bitmap is treated like a failure: the container gets
                        // a fallback background color.
                        if (bitmap == null) {
                            AppLog2.logDebug2(StringDecoder.decodeString(new byte[]{}, 239), Base64Decryptor.decodeString(new byte[]{}, 193));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 50)));
                            return;
                        }

                        AppLog2.logDebug2(StringDecoder.decodeString(new byte[]{}, 94), StringDecoder.decodeString(new byte[]{}, 214));
                        NativeAdView3.this.adBitmap = bitmap;
                        imageView.setImageBitmap(NativeAdView3.this.adBitmap);
                    }

                    @Override
                    public void onLoadFail(String imagePath, String error) {
                        if (adRequest == null) {
                            AppLog2.logDebug(StringDecoder.decodeString(new byte[]{}, 107), Base64Decryptor.decodeString(new byte[]{}, 190));
                            return;
                        }

                        AppLog2.logDebug2(StringDecoder.decodeString(new byte[]{}, 18), StringDecoder.decodeString(new byte[]{}, 94) + error);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 80)));
                    }
                });
            } else {
                // No bitmap and no URL: the container shows only a background color, with no
                // overlay.
                container.setBackgroundColor(Color.parseColor(StringDecoder.decodeString(new byte[]{}, 95)));
            }
        }
        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 157), Base64Decryptor.decodeString(new byte[]{}, 168));
    }

    @Override
    public void closeAd() {
        super.closeAd();

        // Recycling after the parent's close frees the pixels; nulling the field makes a second
        // closeAd skip this instead of touching a recycled bitmap.
        if (adBitmap != null && !adBitmap.isRecycled()) {
            adBitmap.recycle();
            adBitmap = null;
        }
    }

    @Override
    public boolean isReady() {
        // Sets this view to full width and mediaHeightDp tall, e.g. 100 dp at density 3 gives 300
        // px; it always reports ready.
        FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        DensityUtil.dpToPx(getContext(), mediaHeightDp)
                );
        setLayoutParams(frameLayoutParams);
        return true;
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout root's params, so explicit full-width,
        // content-height params with bottom gravity are applied when adding it.
        rootView = (ViewGroup) inflater.inflate(R.layout.ncj, null);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        frameLayoutParams.gravity = Gravity.BOTTOM;
        addView(rootView, frameLayoutParams);

        overlayLayout = findViewById(R.id.t4);
        bodyView = findViewById(R.id.b4u);
        TextView headlineView = findViewById(R.id.fvy);
        TextView bodyView2 = findViewById(R.id.yns);
        mediaContainer = findViewById(R.id.y7m);
        ImageView btn = findViewById(R.id.w3d);

        ctaContainer = new LinearLayout(getContext());
        ctaContainer.setOrientation(LinearLayout.HORIZONTAL);
        ctaContainer.setId(R.id.ow9);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        overlayLayout.addView(ctaContainer, params);

        // ctaContainer sits inside rootView through overlayLayout, so every id given here,
        // including the AdChoices id, can be found from rootView.
        viewBinder = new ViewBinder.Builder(rootView)
                .setTextId(R.id.b4u)
                .setIconId(R.id.y7m)
                .setAdChoicesId(R.id.ow9)
                .setMainImageId(R.id.fvy)
                .setTitleId(R.id.yns);

        ViewGroup.LayoutParams layoutParams = mediaContainer.getLayoutParams();
        // Width is the height at 16:9 with integer division: 300 px tall gives 300*16/9 = 533 px.
        layoutParams.width = DensityUtil.dpToPx(getContext(), mediaHeightDp) * 16 / 9;
        mediaContainer.setLayoutParams(layoutParams);

        // Registers the overlay, media, button-label and headline views in the inherited
        // addedViews list; the description view and the close button are not added.
        addedViews.add(overlayLayout);
        addedViews.add(mediaContainer);
        addedViews.add(bodyView);
        addedViews.add(headlineView);
        String describeContent = adModel.getDesc() != null ? adModel.getDesc() : "";
        if (!TextUtils.isEmpty(describeContent)) {
            bodyView2.setText(describeContent);
        } else {
            // INVISIBLE rather than GONE keeps the description's space, so the other views do not
            // shift.
            bodyView2.setVisibility(INVISIBLE);
        }
        String buttonText = adModel.getButtonText();
        if (!TextUtils.isEmpty(buttonText)) {
            bodyView.setText(buttonText);
        } else {
            bodyView.setText(Base64Decryptor.decodeString(new byte[]{}, 184));
        }
        headlineView.setText(!TextUtils.isEmpty(adModel.getTitle()) ? adModel.getTitle() : StringDecoder.decodeString(new byte[]{}, 191));
        // A listener that does nothing still makes the whole view clickable, so taps on it are
        // consumed here with no action.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });
        // Download-state labels go to bodyView, the same view that received the button text above.
        setDownloadListener(bodyView);
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[]{}, 220);
    }

    @Override
    public void showError(ActivityHost activityHost, String erro) {
        super.showError(activityHost, erro);

        // Each call replaces the inherited animatorSet field with a new set.
        animatorSet = new AnimatorSet();

        // Thirteen keyframes swing the label to 15 and -15 three times each per cycle, on the
        // property named by the decoded string.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofFloat(
                bodyView,
                Base64Decryptor.decodeString(new byte[]{}, 151),
                0, 15, 0, -15, 0, 15, 0, -15, 0, 15, 0, -15, 0
        );

        // The set's 1000 ms duration is applied to this animator, so each cycle lasts one second,
        // and INFINITE repeats it without end.
        shakeAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(1000);
        animatorSet.play(shakeAnimator);

        animatorSet.start();
    }


    @Override
    public void setDownloadListener(TextView convertBtn) {
        // Labels change only when the ad has its own button text; otherwise the default from
        // initViews stays. onPrepared and onFinished set fixed labels, onError restores the ad's
        // text, and progress is ignored.
        adModel.setAdEventListener(new AdData.AdEventListener() {

            @Override
            public void onPrepared() {
                if (!TextUtils.isEmpty(adModel.getButtonText()) && convertBtn != null) {
                    convertBtn.setText(StringDecoder.decodeString(new byte[]{}, 184));
                }
            }

            @Override
            public void onProgress(int progress) {
                // Bỏ qua
            }

            @Override
            public void onError(int reason, String msg) {
                if (!TextUtils.isEmpty(adModel.getButtonText()) && convertBtn != null) {
                    convertBtn.setText(adModel.getButtonText());
                }
            }

            @Override
            public void onFinished() {
                if (!TextUtils.isEmpty(adModel.getButtonText()) && convertBtn != null) {
                    convertBtn.setText(Base64Decryptor.decodeString(new byte[]{}, 94));
                }
            }
        });
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.tg);

        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();

        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        frameLayoutParams.gravity = Gravity.CENTER;

        // Nếu ảnh vuông và nhỏ hơn 150x150 thì giữ nguyên kích thước
        if (imageWidth == imageHeight && (imageWidth < 150f || imageHeight < 150f)) {
            frameLayoutParams.width = imageWidth;
            frameLayoutParams.height = imageHeight;
        }
        // The mutable RGB_565 copy becomes adBitmap, so closeAd recycles the copy rather than the
        // caller's bitmap. The copy backs the container, and the original is shown above it in
        // imageView.
        adBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        setupMediaContainer(mediaContainer, adBitmap);
        // Thêm ảnh vào container
        mediaContainer.addView(imageView, frameLayoutParams);
        setGGLogo(ctaContainer);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams frameLayoutParams =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
        // The ad's media bitmap backs the container if present; when it is null, the URL path in
        // setupMediaContainer applies. The media view is then added on top at full size.
        setupMediaContainer(mediaContainer, adModel.getMediaBitmap());
        mediaContainer.addView(mediaView, frameLayoutParams);
        setGGLogo(ctaContainer);
    }
}
