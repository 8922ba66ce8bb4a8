package app.ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.sdk.core.manager.SdkManager;
import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.Size2;
import app.event.toast.DensityUtil;
import ads.nativead.view.AdData;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import ad.overlay.view.BannerAdView;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.cxt.swwfksl.R;
import com.velraria.AdDevice;
import com.velraria.identity.AdMediaContainer;

public class NativeCloseAd extends BannerAdView {
    private static final String logTag = Base64Decryptor.decodeString(new byte[]{}, 55);


    private FrameLayout container;
    private AdMediaContainer mediaView;

    private LinearLayout infoLayout;

    private boolean opaque =  true;


    public NativeCloseAd(@NonNull Context context, @NonNull NativeAd adResult) {
        super(context, adResult);
    }


    @Override
    public boolean isReady() {

        int left = Integer.parseInt( adConfig.getParam(StringDecoder.decryptString(new byte[]{}, 118)) );
        int top = Integer.parseInt( adConfig.getParam(Base64Decryptor.decodeString(new byte[]{}, 113)) );

        int width = Integer.parseInt( adConfig.getParam(Base64Decryptor.decodeString(new byte[]{}, 145)) );
        int height = Integer.parseInt( adConfig.getParam(Base64Decryptor.decodeString(new byte[]{}, 65)) );

        int mediaMargin = DensityUtil.dpToPx(getContext(), 2);
        int closeIcon = DensityUtil.dpToPx(getContext(), 15);

        String sizeTag = Base64Decryptor.decodeString(new byte[]{}, 104);
        StringBuilder builder = new StringBuilder();
        StringBuilderHelper.appendField(new byte[]{}, 252, builder, left);
        StringBuilderHelper.appendValue(new byte[]{}, 7, builder, top);
        StringBuilderHelper.appendField(new byte[]{}, 253, builder, width);
        AppLog2.d(sizeTag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 172)).append(height).toString());

        // left/top are percentages of the screen; the ad is centred there and kept inside the screen
        if(adConfig!=null && !TextUtils.equals(adConfig.getMode(), Base64Decryptor.decodeString(new byte[]{}, 152)) &&
                !TextUtils.equals(adConfig.getMode(), Base64Decryptor.decodeString(new byte[]{}, 204))){
            width = DensityUtil.dpToPx(getContext(), width) - mediaMargin * 2;
            height = (int) (6.0F * width / 5.0F) - mediaMargin * 2;
            Size2 size = DeviceUtils.getScreenSize(SdkManager.getSharedInstance().getContext());
            int screenWidth = size.getWidth();
            int screenHeight = size.getHeight();

            String screenTag = StringDecoder.decryptString(new byte[]{}, 209);
            StringBuilder screenBuilder = new StringBuilder();
            StringBuilderHelper.appendField(new byte[]{}, 186, screenBuilder, screenWidth);
            AppLog2.d(screenTag, screenBuilder.append(StringDecoder.decryptString(new byte[]{}, 32)).append(screenHeight).toString());


            int xBase = (int)(screenWidth / 100.0F * left - width / 2.0F);
            int yBase = (int)(screenHeight / 100.0F * top - height / 2.0F);

            if(xBase<0){
                left = 0;
            }else if(xBase>(screenWidth-width)){
                left = screenWidth-width;
            }else{
                left = xBase;
            }

            if(yBase<0){
                top = 0;
            }else if(yBase>(screenHeight-height)){
                top = screenHeight-height;
            }else{
                top = yBase;
            }
        }




        String positionTag = StringDecoder.decryptString(new byte[]{}, 226);
        StringBuilder positionBuilder = new StringBuilder();
        StringBuilderHelper.appendValue(new byte[]{}, 180, positionBuilder, left);
        StringBuilderHelper.appendField(new byte[]{}, 61, positionBuilder, top);
        StringBuilderHelper.appendValue(new byte[]{}, 13, positionBuilder, width);
        AppLog2.d(positionTag, positionBuilder.append(StringDecoder.decryptString(new byte[]{}, 202)).append(height).toString());

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(mediaMargin, mediaMargin, mediaMargin, mediaMargin);

        container.addView(mediaView);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(
                -2, -2);
        layoutParams3.gravity = Gravity.BOTTOM;
        container.addView(infoLayout, layoutParams3);
        setGGLogo2(infoLayout);

        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.native_close);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                closeIcon,
                closeIcon);
        layoutParams1.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutParams1.setMargins(mediaMargin, mediaMargin, mediaMargin, mediaMargin);
        container.addView(imageView, layoutParams1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAd();
            }
        });

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                width + (mediaMargin * 2),
                height + (mediaMargin * 2));
        layoutParams2.topMargin = top;
        layoutParams2.leftMargin = left;
        setLayoutParams(layoutParams2);
        setBackgroundColor(Color.WHITE);
        return true;
    }

    @Override
    public void initViews() {
        container = new FrameLayout(getContext());
        mediaView = new AdMediaContainer(getContext());
        infoLayout = new LinearLayout(getContext());
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        container.setId(R.id.native_container);
        mediaView.setId(R.id.native_media);
        infoLayout.setId(R.id.native_info);
        addView(container);
        clickViews.add(container);
        viewBinder = new ViewBinder.Builder(container)
                .setIconId(R.id.native_media)
                .setAdChoicesId(R.id.native_info);
        try {

            String str = adConfig.getParam(Base64Decryptor.decodeString(new byte[]{},0x6e));
            AppLog2.d(Base64Decryptor.decodeString(new byte[]{}, 6), StringDecoder.decryptString(new byte[]{}, 218)+str);

            // the configured alpha is a percentage; 0 means fully opaque
            if (str!=null && !str.isEmpty()) {
                float alpha = Float.parseFloat(str) / 100f;
                alpha = (alpha == 0) ? 1 : alpha;
                opaque = (alpha >= 0.5f);
                setAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAdType() {
        return Base64Decryptor.decodeString(new byte[]{},22);
    }





    public void setGGLogo2(LinearLayout infoLayout) {
        try {

            if(adConfig!=null && adConfig.getSource().toLowerCase().contains(Base64Decryptor.decodeString(new byte[]{},22)) ){
                return;
            }

            if(adData == null){
                return;
            }
            boolean isHasIcon = TextUtils.isEmpty(adData.getBadgeText());
            String title = adData.getTitle();
            boolean isHasTitle=!TextUtils.isEmpty(title);


            AppLog2.d(StringDecoder.decryptString(new byte[]{}, 227), StringDecoder.decryptString(new byte[]{}, 103)+isHasIcon);




            String text = AdDevice.getLabelText();
            AppLog2.d(StringDecoder.decryptString(new byte[]{}, 145), StringDecoder.decryptString(new byte[]{}, 171)+text);
            if(!isHasIcon) {
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                String[] textArr = {};
                if(!TextUtils.isEmpty(text) && text.contains(StringDecoder.decryptString(new byte[]{}, 233))) {
                    textArr = new String[]{};
                }
                for (int index = 0; index < textArr.length; index++) {
                    TextView textConsentView = new TextView(getContext());
                    textConsentView.setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{},91)));
                    textConsentView.setText(textArr[index]);
                    textConsentView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0); // Padding in dp
                    textConsentView.setGravity(Gravity.CENTER);
                    textConsentView.setTextColor(Color.WHITE);
                    textConsentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.contains(StringDecoder.decryptString(new byte[]{}, 238))? 8 : 10);
                    textConsentView.setSingleLine(true); // Enforcing single line
                    LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    if(index>0 && !textArr[index].equals(StringDecoder.decryptString(new byte[]{}, 213))) {
                        textLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 3); // Vertical margin between views
                    }
                    linearLayout.addView(textConsentView, textLayoutParams);
                    textConsentView.setOnClickListener(v -> {
                        String t = ((TextView)v).getText().toString();
                        if(Base64Decryptor.decodeString(new byte[]{},10).equals(t) || StringDecoder.decryptString(new byte[]{}, 28).equals(t)){
                            reportCloseClick(v);
                        }else if(Base64Decryptor.decodeString(new byte[]{},29).equals(t) || Base64Decryptor.decodeString(new byte[]{},0x57).equals(t)){
                            reportDownloadClick(v);
                        }else if(Base64Decryptor.decodeString(new byte[]{},18).equals(t) || Base64Decryptor.decodeString(new byte[]{},208).equals(t)){
                            reportOpenClick(v);
                        }

                    });
                }
                TextView titleView = new TextView(getContext());
                titleView.setId(R.id.native_title);
                titleView.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{},0x24))); // Background color
                titleView.setText(adData.getBadgeText()); // Text
                titleView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0); // Padding in dp
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                titleView.setSingleLine(true); // Enforcing single line
                LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                titleLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 3); // Vertical margin between views
                linearLayout.addView(titleView, titleLayoutParams);

                infoLayout.addView(linearLayout, layoutParams);
            }else{
                LinearLayout linearLayout = new LinearLayout(getContext());
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int iconWidth = DensityUtil.dpToPx(getContext(), 15);
                if(adData.getLogo()!=null) {
                    ImageView imageView = new ImageView(getContext());
                    int iconSReWidth = (int)((adData.getLogo().getWidth() / (float) adData.getLogo().getHeight())*(float)iconWidth);
                    imageView.setImageBitmap(adData.getLogo());
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(iconSReWidth, iconWidth));
                    imageView.setId(R.id.native_logo);
                    linearLayout.addView(imageView);
                }else{
                    String ggTestContent =Base64Decryptor.decodeString(new byte[]{},0x7c);
                    if(text.contains(StringDecoder.decryptString(new byte[]{},0xb0))){
                    }else{
                        ggTestContent = StringDecoder.decryptString(new byte[]{},0xb9);
                    }

                    TextView imageView = new TextView(getContext());
                    imageView.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{},0xc4))); // Background color
                    imageView.setText(ggTestContent); // Text
                    imageView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0); // Padding in dp
                    imageView.setGravity(Gravity.CENTER);
                    imageView.setTextColor(Color.WHITE);
                    imageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    imageView.setSingleLine(true); // Enforcing single line
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(DensityUtil.dpToPx(getContext(), 30), iconWidth));
                    imageView.setId(R.id.native_logo);
                    linearLayout.addView(imageView);
                }
                if(isHasTitle) {
                    TextView titleView = new TextView(getContext());
                    titleView.setId(R.id.native_title);
                    titleView.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{},0x5b))); // Background color
                    titleView.setText(title); // Text
                    titleView.setPadding(DensityUtil.dpToPx(getContext(), 5), 0, DensityUtil.dpToPx(getContext(), 5), 0); // Padding in dp
                    titleView.setGravity(Gravity.CENTER);
                    titleView.setTextColor(Color.WHITE);
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                    titleView.setSingleLine(true); // Enforcing single line
                    LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    titleLayoutParams.topMargin = DensityUtil.dpToPx(getContext(), 3); // Vertical margin between views
                    linearLayout.addView(titleView, titleLayoutParams);
                }

                infoLayout.addView(linearLayout, layoutParams);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.d(StringDecoder.decryptString(new byte[]{}, 32), StringDecoder.decryptString(new byte[]{}, 170)+e);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        mediaView.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setMediaViewParams(View view) {
        mediaView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    private void reportCloseClick(View v) {
        adData.trackClick(AdData.TrackEvent.Type.CLOSE, v);
    }

    private void reportDownloadClick(View v) {
        adData.trackClick(AdData.TrackEvent.Type.DOWNLOAD, v);
    }

    private void reportOpenClick(View v) {
        adData.trackClick(AdData.TrackEvent.Type.OPEN, v);
    }

    private void dispatchButtonClick(View v) {
        String t = ((TextView)v).getText().toString();
        if(Base64Decryptor.decodeString(new byte[]{},10).equals(t) || StringDecoder.decryptString(new byte[]{}, 28).equals(t)){
            reportCloseClick(v);
        }else if(Base64Decryptor.decodeString(new byte[]{},29).equals(t) || Base64Decryptor.decodeString(new byte[]{},0x57).equals(t)){
            reportDownloadClick(v);
        }else if(Base64Decryptor.decodeString(new byte[]{},18).equals(t) || Base64Decryptor.decodeString(new byte[]{},208).equals(t)){
            reportOpenClick(v);
        }
    }

}
