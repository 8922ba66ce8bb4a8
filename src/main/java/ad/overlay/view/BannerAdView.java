/*
 * Shows a native ad as a banner overlay, taking its content from the ad model's media view, a
 * cached icon bitmap or an image downloaded by URL, in that order of preference. setAdResources
 * picks the source and lays it out through setMediaViewParams or setImageViewParams, then sets the
 * shared closed flag. That flag gates renderAd, which binds the views and calls showError.
 * showError marks the request loaded and shown and hands this view to the host or AdManager.
 * setDownloadListener and setGGLogo are helpers that update a download button's text and fill a
 * logo row.
 */
package ad.overlay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.DeviceInfo;
import com.cxt.swwfksl.R;

import java.util.List;

import app.image.BitmapLoader;
import ad.sdk.common.util.log.AdLog;
import app.event.toast.DensityUtil;
import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.util.text.crypto.decode.TextDecoder;
import app.text.StringAppender;

public abstract class BannerAdView extends AdOverlayView {
    public BannerAdView(@NonNull Context context, NativeAd nativeAd) {
        this(context, null, nativeAd);
    }

    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, NativeAd nativeAd) {
        this(context, attrs, 0, nativeAd);
    }

    /**
     * The constructor passes a null host to setAdResources, so a later showError from the download
     * callback always goes through AdManager.getInstance() rather than a host.
     */
    public BannerAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAd nativeAd) {
        super(context, attrs, defStyleAttr, nativeAd);
        if (isReady()) {
            setAdResources(null);
        }
    }


    /**
     * Returns the first non-empty image URL. For images ["", "u1"] the result is "u1". A null
     * list, an empty list or all-empty entries fall back to getFallbackUrl(), which may itself be
     * empty. The result is null only when adModel is null.
     */
    public String getImageUrl() {
        if (adModel != null) {
            List<String> images = adModel.getImages();
            if (images != null && images.size() > 0) {
                for (String imageUrl : images) {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        return imageUrl;
                    }
                }
            }
            return adModel.getFallbackUrl();
        }
        return null;
    }

    /**
     * Without a bitmap, the view gets a solid background colour parsed from a decoded string
     * instead of an image. Color.parseColor throws IllegalArgumentException if that string is not
     * a valid colour.
     */
    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        // 居中裁剪
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(TextDecoder.decode(new byte[]{}, 70));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 104)));
        }
        return imageView;
    }

    /**
     * Only negative values are replaced. For example, -1 becomes 1000, while 0 and positive values
     * are returned unchanged.
     */
    public int getRetryInterval(AdRequest adInfo) {
        int retryInterval = adInfo.getIntValue(TextDecoder.decode(new byte[]{}, 75));
        if (retryInterval < 0) {
            retryInterval = 1000;
        }
        return retryInterval;
    }

    /**
     * Does nothing until setAdResources has placed content and set closed. Before a download
     * finishes, the image path renders from onLoadSuccess instead.
     */
    @Override
    public void renderAd(ActivityHost host) {
        if (closed) {
            if (viewBinder != null) {
                registerView(viewBinder.build());
            }
            showError(host, getAdType());
        }
    }

    /**
     * Any request status other than -1 resets the request state only if none of the five stored
     * string values matches its paired constant, ignoring case. A single match skips the reset.
     * Status -1 instead reports an ERROR event with the request id. The view is shown in either
     * case.
     */
    @Override
    public void showError(ActivityHost host, String adType) {
        if (adRequest != null) {
            adRequest.markLoaded();
            adRequest.markShown();
            if (adRequest.getStatus() != -1) {
                if (!StringDecoder.decode(new byte[]{}, 179).equalsIgnoreCase(adRequest.getStringValue(TextDecoder.decode(new byte[]{}, 149)))
                        && !StringDecoder.decode(new byte[]{}, 18).equalsIgnoreCase(adRequest.getStringValue(StringDecoder.decode(new byte[]{}, 147)))
                        && !TextDecoder.decode(new byte[]{}, 201).equalsIgnoreCase(adRequest.getStringValue(StringDecoder.decode(new byte[]{}, 93)))
                        && !StringDecoder.decode(new byte[]{}, 59).equalsIgnoreCase(adRequest.getStringValue(TextDecoder.decode(new byte[]{}, 119)))
                        && !StringDecoder.decode(new byte[]{}, 129).equalsIgnoreCase(adRequest.getStringValue(TextDecoder.decode(new byte[]{}, 223)))
                ) {
                    adRequest.resetState();
                }
            } else {
                AdRequest.reportEvent(adRequest.getStringValue(StringDecoder.decode(new byte[]{}, 174)), AdRequest.AdEventType.ERROR, adRequest.getRequestId());
            }
        }
        // Display failures are logged and not rethrown, so a failing host or manager does not
        // propagate into the image callback that may call this method.
        try {
            if (host != null) {
                host.showView(this, adType);
            } else {
                AdManager.getInstance().showView(this, adType);
            }
        } catch (Exception e) {
            AdLog.logError(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 104), e);
        }
    }

    /**
     * Returns immediately; the result arrives later on one of the callback's two methods.
     */
    public void loadImage(String imgUrl, BitmapLoader.LoadCallback callback) {
        BitmapLoader.getDefault().fetchImage(getContext(), imgUrl, callback);
    }


    /**
     * Binding and adding to the group sit in separate try blocks, so a failed bind, including a
     * root whose layout params are not FrameLayout.LayoutParams, is logged and addToGroup still
     * runs.
     */
    @Override
    public void registerView( ViewBinder icons) {
        try {
            //绑定广告数据
            adModel.bindView(icons, addedViews, (FrameLayout.LayoutParams) icons.getRootView().getLayoutParams());
        } catch (Exception e) {
            AdLog.logError(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 138), e);
        }
        try {
            adModel.addToGroup((ViewGroup) icons.getRootView(),addedViews, icons.getRootView().getLayoutParams());
        } catch (Exception e) {
            AdLog.logError(TextDecoder.decode(new byte[]{}, 240), TextDecoder.decode(new byte[]{}, 124), e);
        }
    }

    @Override
    public void setAdResources(ActivityHost host) {
        // A media view takes priority over any bitmap or URL.
        View mediaView = adModel.getMediaView();
        if (mediaView != null) {
            // A view can have only one parent, and adding it elsewhere while still attached throws
            // IllegalStateException. It is therefore detached first.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            closed = true;
            setMediaViewParams(mediaView);
        } else {
            // The URL is resolved before the icon check but is used only when there is no cached
            // icon bitmap.
            final String imageUrl = getImageUrl();
            if (adModel.getIconBitmap() != null) {
                closed = true;
                setImageViewParams(adModel.getIconBitmap());
            } else {
                // With no URL, failure is reported by status (tracked when not -1, reported as
                // LOAD_FAILED when -1). closed stays false, so renderAd remains a no-op.
                if (TextUtils.isEmpty(imageUrl)) {
                    if (adRequest.getStatus() != -1) {
                        adRequest.trackEvent(StringDecoder.decode(new byte[]{}, 40), TextDecoder.decode(new byte[]{}, 6), "", "");
                    } else {
                        AdRequest.reportEvent(adRequest.getStringValue(StringDecoder.decode(new byte[]{}, 122)), AdRequest.AdEventType.LOAD_FAILED, adRequest.getRequestId());
                    }
                    return;
                }
                loadImage(imageUrl, new BitmapLoader.LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String errorMsg) {
                        // The request may be gone by the time the download returns, so the failure
                        // is only logged.
                        if (adRequest == null) {
                            AdLog.logDebug(TextDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 168));
                            return;
                        }
                        if (adRequest.getStatus() != -1) {
                            adRequest.trackEvent(TextDecoder.decode(new byte[]{}, 119), errorMsg, "", "");
                        } else {
                            AdRequest.reportEvent(adRequest.getStringValue(TextDecoder.decode(new byte[]{}, 165)), AdRequest.AdEventType.LOAD_FAILED, adRequest.getRequestId());
                        }
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap resource) {
                        if (adRequest == null) {
                            AdLog.logDebug(StringDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 78));
                            return;
                        }
                        // 进行空值检查
                        if (resource == null) {
                            adRequest.trackEvent(TextDecoder.decode(new byte[]{}, 144), StringDecoder.decode(new byte[]{}, 5), "", "");
                            return;
                        }
                        if (resource.isRecycled()) {
                            adRequest.trackEvent(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decode(new byte[]{}, 206), "", "");
                            return;
                        }
                        // closed is set before layout and rendering, so a renderAd call after this
                        // point renders too.
                        adModel.storeBitmap(resource);
                        closed = true;
                        setImageViewParams(resource);
                        // 成功后再手动上报已展示
                        if (viewBinder != null) {
                            registerView(viewBinder.build());
                        }
                        // host here is the captured argument of setAdResources, which is null when
                        // the call came from the constructor.
                        showError(host, getAdType());
                    }
                });
            }
        }
    }

    /**
     * Each callback checks for a null button because the listener may outlive the caller's button
     * reference.
     */
    public void setDownloadListener(TextView downloadBtn) {
        adModel.setAdEventListener(new AdData.AdEventListener() {
            @Override
            public void onDownloadStart() {
                if (downloadBtn != null) {
                    downloadBtn.setText(StringDecoder.decode(new byte[]{}, 5));
                }
            }

            @Override
            public void onDownloadStatus(int current, String apkInfo) {
                // Status updates restore the call-to-action text only when the model provides a
                // non-empty one; otherwise the previous text stays.
                if (downloadBtn != null && !TextUtils.isEmpty(adModel.getCallToAction())) {
                    downloadBtn.setText(adModel.getCallToAction());
                }
            }

            @Override
            public void onDownloadProgress(int progress) {
                if (downloadBtn != null) {
                    StringBuilder builder = new StringBuilder();
                    // The progress number is appended to the builder first, then a decoded suffix
                    // string follows it.
                    StringAppender.appendInt(new byte[]{}, 28, builder, progress);
                    downloadBtn.setText(builder.append(StringDecoder.decode(new byte[]{}, 28)).toString());
                }
            }

            @Override
            public void onDownloadComplete() {
                if (downloadBtn != null) {
                    downloadBtn.setText(StringDecoder.decode(new byte[]{}, 125));
                }
            }
        });
    }

    public void setGGLogo(LinearLayout logoLayout) {
        try {
            // For request types that contain a decoded marker, no label or logo is added at all. A
            // null adRequest does not skip the method.
            if (adRequest != null && adRequest.getType().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 126))) {
                return;
            }
            if (adModel == null) {
                return;
            }
            // An ad label, when present, is added before the logo, so it appears first in the row.
            if (!TextUtils.isEmpty(adModel.getAdLabel())) {
                TextView labelTextView = new TextView(getContext());
                labelTextView.setId(R.id.vwj);
                labelTextView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 89)));
                labelTextView.setText(adModel.getAdLabel());
                labelTextView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                labelTextView.setGravity(Gravity.CENTER);
                labelTextView.setTextColor(Color.WHITE);
                labelTextView.setTextSize(10);
                labelTextView.setText(adModel.getAdLabel());
                logoLayout.addView(labelTextView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            String manufacturer = DeviceInfo.getDeviceName();
            // The logo height is fixed at 15 dp. Only the width adapts to the logo bitmap.
            int height = DensityUtil.dpToPx(getContext(), 15);
            int width;
            if (adModel.getLogoBitmap() != null) {
                // 按图片宽高比缩放宽度
                width = adModel.getLogoBitmap().getWidth() * height / adModel.getLogoBitmap().getHeight();
            } else {
                width = DensityUtil.dpToPx(getContext(), 30);
            }
            if (adModel.getLogoBitmap() != null) {
                ImageView logoImageView = new ImageView(getContext());
                logoImageView.setId(R.id.hxw);
                logoImageView.setImageBitmap(adModel.getLogoBitmap());
                logoLayout.addView(logoImageView, new LinearLayout.LayoutParams(width, height));
            } else {
                String logoText = StringDecoder.decode(new byte[]{}, 120);
                // The badge text depends on whether the device name contains a decoded marker;
                // this is the only use of manufacturer.
                if (!manufacturer.contains(TextDecoder.decode(new byte[]{}, 212))) {
                    logoText = StringDecoder.decode(new byte[]{}, 37);
                }
                TextView logoTextView = new TextView(getContext());
                logoTextView.setBackgroundColor(Color.parseColor(TextDecoder.decode(new byte[]{}, 186)));
                logoTextView.setText(logoText);
                logoTextView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0);
                logoTextView.setGravity(Gravity.CENTER);
                logoTextView.setTextColor(Color.WHITE);
                logoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                logoTextView.setSingleLine(true);
                // These params are replaced by the ones passed to addView. Both use a 30 dp width
                // here, because width took the 30 dp branch when there is no logo bitmap.
                logoTextView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 30), height));
                logoTextView.setId(R.id.hxw);
                logoLayout.addView(logoTextView, new LinearLayout.LayoutParams(
                        width, height));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdLog.logError(StringDecoder.decode(new byte[]{}, 67), TextDecoder.decode(new byte[]{}, 33), e);
        }
    }
}
