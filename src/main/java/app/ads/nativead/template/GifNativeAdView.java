/*
 * Shows a native ad as a fixed-shape banner built from an inflated layout with a media container,
 * a background GIF, a close button and an ad-choices row. initViews must run before isReady,
 * because isReady reads the close button and GIF view that initViews finds. isReady sizes the
 * banner from the device orientation. When the banner is wider than the ad container, isReady
 * widens the container and keeps its old width in maxWidth so closeAd can put it back.
 */
package app.ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.velraria.identity.AdMediaContainer;
import com.velraria.identity.DeviceInfo;

import ad.control.AdManager;
import ad.overlay.view.BannerAdView;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.crypto.Base64Decryptor;
import app.event.toast.DensityUtil;
import ad.image.loader.AdLoader;

public class GifNativeAdView extends BannerAdView {

    private static final String TAG = Base64Decryptor.decodeString(new byte[]{}, 59);
    private AdMediaContainer mediaContainer;
    private ImageView closeButton, gifView;
    private View rootView;

    public GifNativeAdView(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);
    }
    /**
     * Container width saved by isReady just before widening it; it stays 0 until then.
     */
    private int maxWidth;

    @Override
    public void closeAd() {
        // The container is restored only when isReady saved a positive width; otherwise its
        // current size is left as it is.
        ViewGroup adContainer = AdManager.getInstance().findAdContainer(StringDecoder.decryptString(new byte[]{}, 91));
        // 还原父布局的大小
        if (adContainer != null && maxWidth > 0) {
            ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
            layoutParams.width = maxWidth;
            adContainer.setLayoutParams(layoutParams);
        }
        super.closeAd();

    }

    @Override
    public boolean isReady() {

        // Banner height starts at 50dp, and orientation values 7 and 8 raise it to 80dp and 100dp.
        // For those two values the close button height becomes a quarter or a fifth of that, 20dp
        // in both cases; for any other value it keeps its layout height.
        int orientation = DeviceInfo.getOrientation();
        int h = DensityUtil.dipToPx(getContext(), 50.0F);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();

        if (orientation == 7) {
            h = DensityUtil.dipToPx(getContext(), 80.0F);
            layoutParams.height = h / 4;
            closeButton.setLayoutParams(layoutParams);

        } else if (orientation == 8) {
            h = DensityUtil.dipToPx(getContext(), 100.0F);
            layoutParams.height = (h / 5);
            closeButton.setLayoutParams(layoutParams);
        }
        // Width is six times the height, so 50dp gives 300dp and 100dp gives 600dp; the GIF view
        // takes exactly this size.
        int w = h * 6;
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(w, h);
        layoutParams2.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams gifLayoutParams = gifView.getLayoutParams();
        gifLayoutParams.width = w;
        gifLayoutParams.height = h;
        gifView.setLayoutParams(gifLayoutParams);

        ViewGroup adContainer = AdManager.getInstance().findAdContainer(StringDecoder.decryptString(new byte[]{}, 199));
        // 广告素材比父布局宽时，记录原宽度并把父布局加宽到素材宽度
        if (adContainer != null) {
            ViewGroup.LayoutParams layoutParams3 = adContainer.getLayoutParams();
            int width = layoutParams3.width;
            // Only a wider banner changes the container: for a 320px container and a 480px banner,
            // maxWidth becomes 320 and the container becomes 480.
            if (w > width) {
                maxWidth = width;
                layoutParams3.width = w;
                adContainer.setLayoutParams(layoutParams3);
            }
        }

        // Always reports ready; no path here returns false.
        return true;
    }

    @Override
    public void initViews() {
        // Inflating with a null parent drops the layout root's own params, and addView then gives
        // it this view's defaults.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.yzm,null);
        addView(rootView);

        mediaContainer = rootView.findViewById(R.id.y7m);
        closeButton = rootView.findViewById(R.id.w3d);
        LinearLayout flexLayout = (LinearLayout) rootView.findViewById(R.id.ow9);
        gifView = rootView.findViewById(R.id.vz);

        // The binder maps the media container as icon and the flex row as ad-choices spot; the
        // close button and GIF view are not bound.
        viewBinder = new ViewBinder.Builder(rootView).setIconId(R.id.y7m).setAdChoicesId(R.id.ow9);


        // The media container gets its 1.6 ratio and orientation 0 before any media is added to
        // it.
        mediaContainer.setRatio(1.6f);
        mediaContainer.setScreenOrientation(0);

        // The bundled GIF background goes into gifView, which isReady later sizes.
        AdLoader.with(getContext()).load(R.drawable.native_msg_gif_bg).into(gifView);

        setGGLogo(flexLayout);

        // The root and the media container go into the parent class's addedViews list; the close
        // button is not added.
        addedViews.add(rootView);
        addedViews.add(mediaContainer);

        // The close button only calls closeAd, which restores the container width before the
        // parent close runs.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GifNativeAdView.this.closeAd();
            }
        });
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[]{}, 157);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // The bitmap is shown uncropped and centred, at full container height and its own width.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaContainer.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // Media views fill the whole media container.
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

}
