/*
 * Manages native ads for one slot. It loads one SDK ad per request and keeps the loaded SDK data
 * in a cache keyed by request id until that ad is rendered, loses its bid or is released.
 * Rendering wraps the placeholder's children in an SDK container, registers the plain children as
 * click targets and schedules one-time layout changes chosen by request extras. It then binds the
 * data and, for video ads, binds and starts the media view. The static accessors let this
 * package's listeners reach the private state, and isAdAvailable checks placement readiness on
 * ServiceLocator.loader.
 */
package ad.banner;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.widget.ExcludedView;

import java.util.ArrayList;
import java.util.List;

import ad.control.AdManager;
import ad.control.AdRequest;
import ads.nativead.view.NativeAd;
import app.ad.boxutil.PageRules;
import app.ads.api.AdSettings;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import app.registry.service.ServiceLocator;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import pl.droidsonroids.gif.GifImageView;

public class NativeAdManager {

    /**
     * This is the height divided by the width of a loaded main image. It starts at 1, and
     * AdLoadListener measures an image only while the value is still 1.
     */
    private float aspectRatio = 1;

    /**
     * Entries are keyed by request id. They are added in onADLoaded and removed on render, on bid
     * loss or in releaseAd.
     */
    private final SparseArray<NativeUnifiedADData> adCache = new SparseArray<>();

    /**
     * This value is returned by getLogTag and used in the click logs.
     */
    private String logTag = StringDecoder.decryptString(new byte[]{}, 8);

    /**
     * Returns the same value it stored.
     */
    public static float setAspectRatio(NativeAdManager manager, float aspectRatio) {
        manager.aspectRatio = aspectRatio;
        return aspectRatio;
    }

    public static SparseArray<NativeUnifiedADData> getAdCache(NativeAdManager manager) {
        return manager.adCache;
    }

    public static void renderAdInto(NativeAdManager manager, ViewGroup group, List list, NativeUnifiedADData data,
                                    AdRequest request, NativeAd nativeAd) {
        manager.renderNativeAd(group, list, data, request, nativeAd);
    }

    public static void handleAdStatusFor(NativeAdManager manager, NativeUnifiedADData data, NativeAd nativeAd) {
        manager.handleAppStatus(data, nativeAd);
    }

    public static float getAspectRatio(NativeAdManager manager) {
        return manager.aspectRatio;
    }

    public static String getLogTag(NativeAdManager manager) {
        return manager.logTag;
    }

    /**
     * Searches the tree breadth-first from view, so the MediaView nearest the root wins. It
     * returns null when the tree has none, and that null is then passed straight to bindMediaView.
     */
    private MediaView findMediaView(View view) {
        List<View> candidates = new ArrayList<>();
        candidates.add(view);

        while (!candidates.isEmpty()) {
            // Taking candidates from the front of the list is what keeps the search breadth-first.
            View current = candidates.remove(0);
            if (current instanceof MediaView) {
                return (MediaView) current;
            }
            if (current instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) current;
                int count = group.getChildCount();
                for (int index = 0; index < count; index++) {
                    View child = group.getChildAt(index);
                    candidates.add(child);
                }
            }
        }
        return null;
    }

    /**
     * Called via renderAdInto from RegisterAdCallback or ViewParentRetryTask, with the ad's root
     * view as the placeholder. The placeholder's layout params must be non-null, because the
     * container copies their width and height.
     */
    private void renderNativeAd(ViewGroup nativeAdPlaceholder, List<View> clickableViews,
                                final NativeUnifiedADData nativeUnifiedADData, final AdRequest request,
                                final NativeAd nativeAd) {
        final ViewGroup.LayoutParams lp = nativeAdPlaceholder.getLayoutParams();

        final NativeAdContainer container = new NativeAdContainer(AdManager.getInstance().getApplication());
        container.setLayoutParams(new FrameLayout.LayoutParams(lp.width, lp.height));

        // Once rendered, the data leaves the cache, so a later releaseAd sends no loss
        // notification for it.
        adCache.remove(request.getRequestId());

        // The caller's list is cleared and refilled here, and AdEventListener holds the same list
        // and reads its first entry.
        clickableViews.clear();
        // The loop always moves child 0, because each removal shifts the rest down. Inserting at
        // index i keeps the original order: children A, B, C end up as A, B, C in the container.
        for (int i = 0; nativeAdPlaceholder.getChildCount() > 0; i++) {
            View child = nativeAdPlaceholder.getChildAt(0);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();

            nativeAdPlaceholder.removeView(child);
            container.addView(child, i, layoutParams);

            // Children become click targets only if they are not already clickable and are not an
            // ExcludedView or a GifImageView, so views with their own click handling keep it.
            // After the loop the placeholder has no children left.
            if (!(child instanceof ExcludedView) && !(child instanceof pl.droidsonroids.gif.GifImageView) && !child.isClickable()) {
                clickableViews.add(child);
            }
        }
        nativeAdPlaceholder.addView(container);

        // posId is only used as a gate: each layout change below runs only when it is empty.
        String posId = request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 41));
        String msg = StringDecoder.decryptString(new byte[]{}, 71) +
                request.getExtra(StringDecoder.decryptString(new byte[]{}, 172));
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 114), msg);

        // For some layouts the SDK logo image is repositioned once the container has been laid out
        if (request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 187)).equals(StringDecoder.decryptString(new byte[]{}, 200)) &&
                request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 159)).equals(StringDecoder.decryptString(new byte[]{}, 161)) &&
                TextUtils.isEmpty(posId)) {
            // Each listener below removes itself on its first call, so it changes the layout once,
            // on the first layout pass after bindAdToView further down has also run. Each
            // condition calls equals on a getExtra result, which must be non-null here.
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            DisplayMetrics metrics = AdManager.getInstance().getApplication().getResources().getDisplayMetrics();
                            int screenSize = 0;
                            // The size comes from a positive request extra, or else from the
                            // shorter display side. With a size of 1080 the bottom margin is
                            // 1080*3/16 = 202 pixels, using integer division.
                            if (request.getExtraInt(StringDecoder.decryptString(new byte[]{}, 174)) > 0) {
                                screenSize = request.getExtraInt(StringDecoder.decryptString(new byte[]{}, 34));
                            }else{
                                screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
                            }
                            // Every ImageView child of the container gets the same kind of params,
                            // pinned to the left-bottom corner.
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.LEFT|Gravity.BOTTOM;
                            params.setMargins(0,0,0,screenSize*3/16);
                            child.setLayoutParams(params);
                        }
                    }
                }
            });
        }

        if (request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 76)).equals(Base64Decryptor.decodeString(new byte[]{}, 203)) &&
                request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 241)).equals(StringDecoder.decryptString(new byte[]{}, 31)) &&
                TextUtils.isEmpty(posId)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 70), Base64Decryptor.decodeString(new byte[]{}, 199));
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 249), StringDecoder.decryptString(new byte[]{}, 219));
                            DisplayMetrics metrics = AdManager.getInstance().getApplication().getResources().getDisplayMetrics();
                            int screenSize = 0;
                            // With a size of 1080 the margins are 1080/40 = 27 pixels on the right
                            // and 1080*9/40 = 243 pixels at the bottom.
                            if (request.getExtraInt(Base64Decryptor.decodeString(new byte[]{}, 213)) > 0) {
                                screenSize = request.getExtraInt(StringDecoder.decryptString(new byte[]{}, 188));
                            }else{
                                screenSize = Math.min(metrics.widthPixels, metrics.heightPixels);
                            }
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.RIGHT|Gravity.BOTTOM;
                            params.setMargins(0,0,screenSize/40,screenSize*9/40);
                            child.setLayoutParams(params);
                        }
                    }
                }
            });
        }

        if (request.getExtra(StringDecoder.decryptString(new byte[]{}, 87)).equals(StringDecoder.decryptString(new byte[]{}, 130)) &&
                request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 171)).equals(Base64Decryptor.decodeString(new byte[]{}, 235)) &&
                TextUtils.isEmpty(posId)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.LEFT|Gravity.BOTTOM;
                            // This margin scales with the laid-out container height: a height of
                            // 640 gives 640*5/64 = 50 pixels.
                            params.setMargins(0,0,0,container.getHeight()*5/64);
                            child.setLayoutParams(params);
                        }
                    }
                }
            });
        }

        if (request.getExtra(Base64Decryptor.decodeString(new byte[]{}, 153)).equals(StringDecoder.decryptString(new byte[]{}, 122)) &&
                TextUtils.isEmpty(posId)) {
            container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // R.id.y7m must exist in the container whenever it has an ImageView child,
                    // since each such child is added to that view.
                    View ll = container.findViewById(R.id.hxw);
                    ViewGroup llList = container.findViewById(R.id.y7m);
                    if(null!=ll) {
                        // The view is hidden as INVISIBLE, so it still takes up space in the
                        // layout.
                        ll.setVisibility(View.INVISIBLE);
                    }
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    for (int i = 0; i < container.getChildCount(); i++) {
                        View child = container.getChildAt(i);
                        if (child instanceof ImageView) {
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.gravity = Gravity.RIGHT|Gravity.BOTTOM;
                            if (child.getParent() != null) {
                                ((ViewGroup) child.getParent()).removeView(child);
                            }
                            child.setLayoutParams(params);
                            llList.addView(child,params);
                            // The ImageView has left the container and later children have shifted
                            // down, so the same index is read again.
                            i--;
                        }
                    }
                }
            });
        }

        // The container is the view given to the SDK, and the children collected above are passed
        // as click targets.
        nativeUnifiedADData.bindAdToView(nativeAdPlaceholder.getContext(), container, null, clickableViews);

        // Only pattern 2, which onADLoaded handles as a video pattern, gets a media binding and
        // autoplay.
        if (nativeUnifiedADData.getAdPatternType() == 2) {
            VideoOption.Builder builder = new VideoOption.Builder();
            // Autoplay is muted unless the request type equals a fixed value. The detail page is
            // disabled and muted, and the cover image and progress bar are shown.
            builder.setAutoPlayMuted(!request.getType().equals(Base64Decryptor.decodeString(new byte[]{}, 32)))
                    .setDetailPageMuted(true)
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS)
                    .setEnableDetailPage(false)
                    .setNeedCoverImage(true)
                    .setNeedProgressBar(true);
            // Most media events only log. Ready, start, pause and complete are also forwarded to
            // the wrapper's media listener when one is set, and a click reports the request.
            nativeUnifiedADData.bindMediaView(findMediaView(nativeAdPlaceholder), builder.build(), new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 46)));
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 240), msg);
                }
                @Override
                public void onVideoLoading() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 204)));
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 7), msg);
                }
                @Override
                public void onVideoReady() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 62)));
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 45), msg);
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoLoad();
                    }
                }
                @Override
                public void onVideoLoaded(int videoDuration) {
                    String msg = StringBuilderHelper.buildIntLog(new byte[]{}, 195, new StringBuilder(), videoDuration);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 39), msg);
                }
                @Override
                public void onVideoStart() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 86)));
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 87), msg);
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdStartPlay();
                    }
                }
                @Override
                public void onVideoPause() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 167)));
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 249), msg);
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdPaused();
                    }
                }
                @Override
                public void onVideoResume() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 230)));
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 119), msg);
                }
                @Override
                public void onVideoCompleted() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 58)));
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 204), msg);
                    if (nativeAd.getMediaListener() != null) {
                        nativeAd.getMediaListener().onVideoAdComplete();
                    }
                }
                @Override
                public void onVideoError(com.qq.e.comm.util.AdError adError) {
                    String msg = Base64Decryptor.decodeString(new byte[]{}, 204) + request.getRequestId() + StringDecoder.decryptString(new byte[]{}, 233) +
                            adError.getErrorCode() + Base64Decryptor.decodeString(new byte[]{}, 175) + adError.getErrorMsg();
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 216), msg);
                }
                @Override
                public void onVideoClicked() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 4)));
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 210), msg);
                    // A video click reports the request directly, without the click parameter that
                    // AdEventListener adds.
                    request.report();
                }
                @Override
                public void onVideoStop() {
                    String msg = StringBuilderHelper.buildLog(request, new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 207)));
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 38), msg);
                }
            });
            // Playback starts after binding, after being paused in onADLoaded.
            nativeUnifiedADData.startVideo();
        }
    }

    /**
     * Returns a new ARGB_8888 bitmap in which every pixel keeps its RGB and gets alpha
     * alphaPercent*255/100, using integer division. A value of 50 gives 127 and 100 gives 255;
     * above 100, the bits past the top byte are lost in the shift.
     */
    public static Bitmap applyBitmapAlpha(Bitmap bitmap, int alphaPercent) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // All width*height pixels are held as ints at once: a 1000 by 1000 bitmap takes 4,000,000
        // bytes.
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        int alpha = alphaPercent * 255 / 100;
        for (int i = 0; i < pixelCount; i++) {
            pixels[i] = (alpha << 24) | (pixels[i] & 0x00ffffff);
        }
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /**
     * Status 4 sends progress, 8 sends finish and 1 sends start to the wrapper's download
     * listener. Any other status, a null wrapper or a missing listener does nothing.
     */
    private void handleAppStatus(NativeUnifiedADData data, NativeAd nativeAd) {
        if (data == null) {
            return;
        }
        switch (data.getAppStatus()) {
            case 4:
                if (nativeAd != null) {
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onProgress(data.getProgress());
                    }
                }
                return;
            case 8:
                if (nativeAd != null) {
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onFinish();
                    }
                }
                return;
            case 1:
                if (nativeAd != null) {
                    if (nativeAd.getDownloadListener() != null) {
                        nativeAd.getDownloadListener().onStart();
                    }
                }
                return;
        }
    }

    /**
     * For a bidding request whose data is still cached, meaning not yet rendered or lost, this
     * first sends a loss notice with a randomized-up price and reason 1. It then always drops the
     * entry, and a null request is ignored.
     */
    public void releaseAd(AdRequest request) {
        if (request != null) {
            if (request.isBidding() && adCache.get(request.getRequestId()) != null) {
                adCache.get(request.getRequestId()).sendLossNotification(
                        PageRules.randomizeUp(adCache.get(request.getRequestId()).getECPM()), 1,
                        StringDecoder.decryptString(new byte[]{}, 47));
            }
            adCache.remove(request.getRequestId());
        }
    }

    /**
     * Returns true only when the call site is non-empty, the loader exists, AdStatReporter holds a
     * non-empty placement key for that call site, and the loader reports that placement ready.
     * Every other path returns false.
     */
    public boolean isAdAvailable(String callSite) {
        if (TextUtils.isEmpty(callSite)) {
            return false;
        }
        if (ServiceLocator.loader != null && AdStatReporter.reportedKeys.containsKey(callSite)) {
            String placementKey = AdStatReporter.reportedKeys.get(callSite);
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 37),
                    StringBuilderHelper.buildValueLog(new byte[]{}, 88, new StringBuilder(), placementKey));
            if (TextUtils.isEmpty(placementKey)) {
                return false;
            }
            AdSettings settings = ServiceLocator.loader;
            boolean result = false;
            if (settings != null) {
                result = settings.isPlacementReady(placementKey);
            }
            return result;
        }
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 206), StringDecoder.decryptString(new byte[]{}, 244));
        return false;
    }

    public void closeAd(AdRequest adRequest) {
        // adRequest must be non-null.
        adRequest.close();
    }

    public void loadAd(final AdRequest request) {
        String msg = StringDecoder.decryptString(new byte[]{}, 166) + request.getPosId();
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 104), msg);
        // Each call builds a new SDK loader with a fresh AdLoadListener bound to this manager and
        // request.
        NativeUnifiedAD adLoader = new NativeUnifiedAD(AdManager.getInstance().getApplication(), request.getPosId(), new AdLoadListener(this, request));
        // Video ads are limited to durations between 5 and 60, and only one ad is requested, which
        // is why onADLoaded reads just the first.
        adLoader.setMinVideoDuration(5);
        adLoader.setMaxVideoDuration(60);
        adLoader.loadData(1);
    }
}
