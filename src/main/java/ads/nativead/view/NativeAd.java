/*
 * Mutable native ad model built on AdData. Its setters fill inherited fields such as title,
 * description, button text, media view, image list, logo, package name and listeners, and its
 * getters hand them back to whatever renders the ad. The constructor passes the context and
 * request straight to AdData and sets nothing itself. Every value therefore starts as AdData
 * leaves it until a setter runs.
 */
package ads.nativead.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import ad.control.AdRequest;

public class NativeAd extends AdData {
    public NativeAd(Context context, AdRequest adRequest) {
        super(context, adRequest);
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public AdRequest getAdParam() {
        return mADParam;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public AdData.MediaListener getMediaListener() {
        return mMediaListener;
    }

    @Override
    public View getMediaView() {
        return mediaView;
    }

    public void setMediaView(View image) {
        this.mediaView = image;
    }

    public void setButtonText(String buttonText) {
        this.mButtonText = buttonText;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void addImage(String image) {
        // Appends, so repeated calls accumulate and duplicates are kept.
        mImageList.add(image);
    }

    public void addImages(List<String> images) {
        // Appends in the order the given list iterates; a null list throws NullPointerException.
        mImageList.addAll(images);
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public void setRenderType(String type) {
        this.renderType = type;
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        this.mLogoBitmap = logoBitmap;
    }

    /**
     * Each listener setter holds one listener and replaces any earlier one.
     */
    public void setRegisterViewListener(AdData.ExposureListener listener) {
        this.mRegisterViewListener = listener;
    }

    public void setRegisterViewClickListener(AdData.TrackEvent registerViewClickListener) {
        this.mRegisterViewClickListener = registerViewClickListener;
    }

    public void setExtInfo(HashMap extInfo) {
        // The map is stored by reference, so later changes the caller makes to it show up through
        // getExtInfo.
        this.extInfo = extInfo;
    }

    public HashMap getExtInfo() {
        return extInfo;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public Object getData() {
        return data;
    }

    @Override
    public String getButtonText() {
        return mButtonText;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    public AdData.AdEventListener getDownloadListener() {
        return mDownloadListener;
    }

    public void setRegisterListener(AdData.AdViewRegistrar listener) {
        this.mRegisterListener = listener;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
