package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ad.control.AdRequest;

/**
 * The content of one native ad as the templates show it (title, description, button text, icon,
 * images, media view), the request it was loaded for, and the listeners the ad SDK's loader hangs on
 * it to register the views, follow the video and the app download, and track clicks.
 */
public class AdData {

    /** Registers the template's views with the ad SDK's native ad (exposure and clicks). */
    public interface ExposureListener {
        void registerAd(ViewBinder viewBinder, List<View> clickableViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Registers an ad container with the ad SDK's native ad. */
    public interface AdViewRegistrar {
        void registerAd(ViewGroup adContainer, List<View> clickableViews, FrameLayout.LayoutParams layoutParams);
    }

    /** Video of a native ad. */
    public interface MediaListener {
        default void onVideoLoad() {}

        default void onVideoError(int errorCode, String message) {}

        default void onVideoAdStartPlay() {}

        default void onVideoAdPaused() {}

        default void onVideoAdContinuePlay() {}

        default void onVideoAdComplete() {}

        default void onProgressUpdate(long current, long duration) {}
    }

    /** Ad and app-download progress of a native ad, as the templates follow it. */
    public interface AdEventListener {
        default void onAdLoaded() {}

        default void onAdShown() {}

        default void onAdProgress(int percent) {}

        default void onAdError(int errorCode, String errorMessage) {}

        default void onPrepared() {}

        default void onProgress(int progress) {}

        default void onError(int reason, String msg) {}

        default void onFinished() {}

        default void onStart() {}

        default void onFinish() {}

        default void onDownloadStart() {}

        default void onDownloadStatus(int current, String apkInfo) {}

        default void onDownloadProgress(int progress) {}

        default void onDownloadComplete() {}

        default void onDownloadFailed(int code, String message) {}

        default void onDownloadFinished() {}

        default void onInstalled() {}
    }

    /** The app's listener of a native ad's clicks: told the click event (how, depending on whether it is enabled) and the click. */
    public interface AdListener {
        boolean isEnabled();

        void onEvent(String event, String value);

        void onAdClicked();
    }

    /**
     * A click on one part of the template, told to the ad SDK's click listener with the kind the template names.
     * The templates name the parts and click kinds under these enums; the SDK's own enum is not in the tree, so the
     * listener gets the value as the template passes it.
     */
    public interface TrackEvent {
        enum Area { CTA, SECONDARY, TERTIARY }

        enum Element { ACTION, BUTTON, IMAGE }

        enum Kind { CLICK, CLOSE }

        enum Type { CLICK, CLOSE, DOWNLOAD, OPEN }

        void onTrack(Enum<?> kind, View view);
    }

    protected final Context context;
    protected AdRequest mADParam;
    protected String mTitle;
    protected String mDesc;
    protected String mButtonText;
    protected String mIconUrl;
    protected String mPackageName;
    protected String renderType;
    protected Bitmap mLogoBitmap;
    protected Bitmap mediaBitmap;
    protected View mediaView;
    protected Object data;
    protected HashMap extInfo;
    protected final List<String> mImageList = new ArrayList<>();
    protected MediaListener mMediaListener;
    protected AdEventListener mDownloadListener;
    protected ExposureListener mRegisterViewListener;
    protected TrackEvent mRegisterViewClickListener;
    protected AdViewRegistrar mRegisterListener;
    protected AdListener adListener;

    public AdData(Context context, AdRequest adRequest) {
        this.context = context;
        this.mADParam = adRequest;
    }

    public AdRequest getRequest() {
        return mADParam;
    }

    public AdRequest getAdRequest() {
        return mADParam;
    }

    public HashMap<String, String> getParams() {
        return mADParam == null ? new HashMap<String, String>() : mADParam.getParams();
    }

    public String getAdType() {
        return mADParam == null ? "" : mADParam.getAdType();
    }

    public String getTitle() {
        return mTitle;
    }

    public String getHeadline() {
        return getTitle();
    }

    public String getInfoHeadline() {
        return getTitle();
    }

    public String getDesc() {
        return mDesc;
    }

    public String getBody() {
        return getDesc();
    }

    public String getInfoBody() {
        return getDesc();
    }

    public String getContentText() {
        return getDesc();
    }

    public String getButtonText() {
        return mButtonText;
    }

    public String getCta() {
        return getButtonText();
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getInfoSponsor() {
        return mPackageName;
    }

    public String getContentSource() {
        return mPackageName;
    }

    public List<String> getImageUrls() {
        return mImageList;
    }

    public String getDefaultImageUrl() {
        return mImageList.isEmpty() ? mIconUrl : mImageList.get(0);
    }

    public String getFallbackImageUrl() {
        return getDefaultImageUrl();
    }

    public HashMap getAdExtras() {
        return extInfo;
    }

    public View getMediaView() {
        return mediaView;
    }

    public Bitmap getMediaBitmap() {
        return mediaBitmap;
    }

    public Bitmap getBitmap() {
        return mediaBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mediaBitmap = bitmap;
    }

    public ExposureListener getRegisterViewListener() {
        return mRegisterViewListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void setAdEventListener(AdEventListener listener) {
        this.mDownloadListener = listener;
    }

    public void registerViews(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterListener != null) {
            mRegisterListener.registerAd(container, clickableViews, layoutParams);
        }
    }

    public void trackEvent(TrackEvent.Area area, View view) {
        track(area, view);
    }

    public void trackEvent(TrackEvent.Element element, View view) {
        track(element, view);
    }

    public void trackEvent(TrackEvent.Type type, View view) {
        track(type, view);
    }

    private void track(Enum<?> kind, View view) {
        if (mRegisterViewClickListener != null) {
            mRegisterViewClickListener.onTrack(kind, view);
        }
    }

    public void destroy() {
        mMediaListener = null;
        mDownloadListener = null;
        mRegisterViewListener = null;
        mRegisterViewClickListener = null;
        mRegisterListener = null;
        mediaView = null;
    }

    // ---- read by the banner and template views (ad.overlay.view) ----

    public List<String> getImages() {
        return mImageList;
    }

    public String getFallbackUrl() {
        return getFallbackImageUrl();
    }

    public Bitmap getIconBitmap() {
        return mediaBitmap;
    }

    public Bitmap getMainBitmap() {
        return mediaBitmap;
    }

    public void storeBitmap(Bitmap bitmap) {
        setBitmap(bitmap);
    }

    public String getCallToAction() {
        return mButtonText;
    }

    public Bitmap getLogoBitmap() {
        return mLogoBitmap;
    }

    /** The label text shown beside the logo; no ad source gives one, so the views show the logo alone. */
    public String getAdLabel() {
        return "";
    }

    /** Hands the template's views to the SDK's exposure listener (see {@link ExposureListener}). */
    public void bindView(ViewBinder viewBinder, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
        if (mRegisterViewListener != null) {
            mRegisterViewListener.registerAd(viewBinder, clickableViews, layoutParams);
        }
    }

    /** Registers the template's root group with the SDK's native ad (see {@link AdViewRegistrar}). */
    public void addToGroup(ViewGroup container, List<View> clickableViews, ViewGroup.LayoutParams layoutParams) {
        FrameLayout.LayoutParams params = layoutParams instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) layoutParams
                : layoutParams == null ? null : new FrameLayout.LayoutParams(layoutParams);
        registerViews(container, clickableViews, params);
    }
}
