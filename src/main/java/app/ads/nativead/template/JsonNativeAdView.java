/*
 * Builds a native ad view in code and positions its parts from a JSON layout asset. initViews
 * creates a frame holding three children: an image frame, a background view and a title text view.
 * It also registers their ids with the view binder. isReady then reads the asset, where one object
 * gives the image rectangle and an array gives the background rectangle and, optionally, the title
 * rectangle and colours. It sizes the view to the bounding box of all three, places each child
 * inside it by offsets, and then adds the ad-choices row to the image frame.
 */
package app.ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.velraria.identity.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.overlay.view.BannerAdView;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class JsonNativeAdView extends BannerAdView {


    private static final String TAG = Base64Decryptor.decodeString(new byte[]{}, 153);
    private FrameLayout innerLayout;
    private FrameLayout rootLayout;
    private View bgView;

    private TextView titleView;
    private LinearLayout contentRow;

    public JsonNativeAdView(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);
        // Debug log of the ad passed in, using its string form.
        AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 1), StringDecoder.decryptString(new byte[]{}, 60) + nativeAd);
    }

    @Override
    public boolean isReady() {
        try {
            // The asset text is parsed as a whole; a JSONException skips all positioning but still
            // reaches the ad-choices setup below.
            String json = DeviceInfo.loadAsset(Base64Decryptor.decodeString(new byte[]{}, 72));
            JSONObject jsonObject = new JSONObject(json);
            AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 193), Base64Decryptor.decodeString(new byte[]{}, 0) + json);
            JSONObject jsonObject1 = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 80));
            JSONArray jsonArray = jsonObject.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 248));
            int adWidth, adHeight, adLeft, adTop, bgWidth, bgHeight, bgLeft, bgTop, bgRight, bgBottom;
            int titleWidth, titleHeight, titleLeft, titleTop, titleRight, titleBottom, imageWidth, imageHeight, imageLeft, imageTop;
            // Positioning happens only when the array has an entry and the image object exists;
            // otherwise every child keeps the params it got in initViews.
            if (jsonArray != null && jsonArray.length() > 0 && jsonObject1 != null) {
                // Entry 0 describes the background; entry 1, when present and an object, describes
                // the title.
                JSONObject jsonObject2 = jsonArray.optJSONObject(0);
                JSONObject jsonObject3 = null;
                if (jsonArray.length() > 1 && (jsonObject3 = jsonArray.optJSONObject(1)) != null) {
                    String textBackgroundColor = jsonObject3.optString(Base64Decryptor.decodeString(new byte[]{}, 102));
                    // A colour is applied only when it contains the marker checked here;
                    // Color.parseColor throws IllegalArgumentException on text it cannot read, and
                    // the JSONException catch does not handle that.
                    if (!TextUtils.isEmpty(textBackgroundColor) && textBackgroundColor.contains(StringDecoder.decryptString(new byte[]{}, 151))) {
                        titleView.setBackgroundColor(Color.parseColor(textBackgroundColor));
                    }
                }

                String bgColor = jsonObject2.optString(StringDecoder.decryptString(new byte[]{}, 96));
                if (!TextUtils.isEmpty(bgColor) && bgColor.contains(StringDecoder.decryptString(new byte[]{}, 75))) {
                    bgView.setBackgroundColor(Color.parseColor(bgColor));
                }

                // Missing keys read as 0 through optInt; the right edge is left plus width and the
                // bottom edge is top plus height.
                bgLeft = jsonObject2.optInt(Base64Decryptor.decodeString(new byte[]{}, 221));
                bgTop = jsonObject2.optInt(StringDecoder.decryptString(new byte[]{}, 236));
                bgWidth = jsonObject2.optInt(Base64Decryptor.decodeString(new byte[]{}, 84));
                bgHeight = jsonObject2.optInt(StringDecoder.decryptString(new byte[]{}, 76));
                bgRight = bgWidth + bgLeft;
                bgBottom = bgHeight + bgTop;
                if (jsonObject3 != null) {
                            titleLeft = jsonObject3.optInt(StringDecoder.decryptString(new byte[]{}, 33));
                            titleTop = jsonObject3.optInt(Base64Decryptor.decodeString(new byte[]{}, 141));
                            titleWidth = jsonObject3.optInt(Base64Decryptor.decodeString(new byte[]{}, 15));
                            titleHeight = jsonObject3.optInt(Base64Decryptor.decodeString(new byte[]{}, 100));
                            titleRight = titleWidth + titleLeft;
                            titleBottom = titleHeight + titleTop;
                } else {
                    // With no title entry, the title takes exactly the background's rectangle.
                    titleLeft = bgLeft;
                    titleHeight = bgHeight;
                    titleTop = bgTop;
                    titleWidth = bgWidth;
                    titleRight = bgRight;
                    titleBottom = bgBottom;
                }

                imageLeft = jsonObject1.optInt(Base64Decryptor.decodeString(new byte[]{}, 135));
                imageTop = jsonObject1.optInt(StringDecoder.decryptString(new byte[]{}, 164));
                imageWidth = jsonObject1.optInt(Base64Decryptor.decodeString(new byte[]{}, 60));
                imageHeight = jsonObject1.optInt(Base64Decryptor.decodeString(new byte[]{}, 33));
                // 三个元素的外接矩形作为广告区域
                adLeft = Math.min(Math.min(bgLeft, titleLeft), imageLeft);
                adTop = Math.min(Math.min(bgTop, titleTop), imageTop);
                // Example: a background at (10,20) sized 100x50, a title copying it, and an image
                // at (0,30) sized 40x40 give adLeft 0 and adTop 20, a right edge of
                // max(110,110,40)=110 so width 110, and a bottom edge of max(70,70,70)=70 so
                // height 50.
                adWidth = Math.max(Math.max(bgRight, titleRight), imageWidth + imageLeft) - adLeft;
                adHeight = Math.max(Math.max(bgBottom, titleBottom), imageHeight + imageTop) - adTop;
                FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);

                // The view sits at the box's top-left through margins; all JSON values are used as
                // pixels with no density conversion.
                adLayoutParams.topMargin = adTop;
                adLayoutParams.leftMargin = adLeft;
                setLayoutParams(adLayoutParams);

                FrameLayout.LayoutParams bgLayoutParams = new FrameLayout.LayoutParams( bgWidth, bgHeight);
                // Children are placed relative to the box, so in the example the background gets
                // margins left 10, top 0, and the image frame gets left 0, top 10.
                bgLayoutParams.topMargin = bgTop - adTop;
                bgLayoutParams.leftMargin = bgLeft - adLeft;
                bgView.setLayoutParams(bgLayoutParams);

                FrameLayout.LayoutParams titleLayoutParams = new FrameLayout.LayoutParams(titleWidth, titleHeight);
                titleLayoutParams.topMargin = titleTop - adTop;
                titleLayoutParams.leftMargin = titleLeft - adLeft;
                titleView.setLayoutParams(titleLayoutParams);

                FrameLayout.LayoutParams rootLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                rootLayoutParams.topMargin = imageTop - adTop;
                rootLayoutParams.leftMargin = imageLeft - adLeft;
                innerLayout.setLayoutParams(rootLayoutParams);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // -2 is WRAP_CONTENT, so the ad-choices row sizes to its content in the image frame's
        // bottom-right corner.
        FrameLayout.LayoutParams layoutParams3 =
                new FrameLayout.LayoutParams(-2, -2);

        layoutParams3.gravity = Gravity.BOTTOM | Gravity.RIGHT;


        // contentRow gets its parent here rather than in initViews, so this must run only once per
        // view; adding a view that already has a parent throws IllegalStateException.
        innerLayout.addView(contentRow, layoutParams3);



        setGGLogo(contentRow);

        // The background, image frame and title go into the parent class's addedViews list; the
        // outer rootLayout does not.
        this.addedViews.add(bgView);
        this.addedViews.add(innerLayout);
        this.addedViews.add(titleView);

        // Returns true whether or not the asset could be read.
        return true;
    }

    @Override
    public void initViews() {

        // 创建根布局
        innerLayout = new FrameLayout(getContext());
        bgView = new View(getContext());
        titleView = new TextView(getContext());
        rootLayout = new FrameLayout(getContext());
        contentRow = new LinearLayout(getContext());
        contentRow.setOrientation(LinearLayout.HORIZONTAL);
        // In a FrameLayout, child order sets draw order: the image frame is drawn first, then the
        // background, then the title on top.
        rootLayout.addView(innerLayout);
        rootLayout.addView(bgView);
        rootLayout.addView(titleView);
        // The outer frame is added to this view at WRAP_CONTENT in both directions.
        addView(rootLayout, new FrameLayout.LayoutParams(-2, -2));



        // These ids let the binder find the parts: title as text, image frame as icon and
        // contentRow as ad-choices; the background has an id but is not bound.
        innerLayout.setId(R.id.y7m);
        bgView.setId(R.id.t4);
        titleView.setId(R.id.b4u);
        // Both views start transparent, and isReady may colour them from the JSON.
        bgView.setBackgroundColor(Color.TRANSPARENT);
        titleView.setBackgroundColor(Color.TRANSPARENT);


        contentRow.setId(R.id.ow9);

        viewBinder = new ViewBinder.Builder(rootLayout).setTextId(R.id.b4u).setIconId(R.id.y7m).setAdChoicesId(R.id.ow9);
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[]{}, 63);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(this.getContext());
        imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        // The image view gets its own id; gravity 17 is Gravity.CENTER, and FIT_CENTER fits the
        // bitmap inside the image frame without cropping.
        imageView.setId(R.id.tg);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams layoutParams;
        (layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).gravity = 17;
        this.innerLayout.addView(imageView, layoutParams);


    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParams;
        (layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)).gravity = 17;
        // Media views fill the image frame, centred, the same way as bitmaps but without an id.
        this.innerLayout.addView(mediaView, layoutParams);
    }
}
