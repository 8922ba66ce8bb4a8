/*
 * A banner-style native ad view that builds its own child layout, fills a media container with the
 * creative, and sizes and positions itself inside a FrameLayout parent from configuration values
 * read through the inherited adRequest. initViews creates either a bare white FrameLayout holding
 * only the media container or an inflated layout with a container, the media container and several
 * image views, then attaches the click handlers. updateAdLayout and updateNatAdCoordinates each
 * read a width, height and margins from configuration, choose a branch by comparing adType with
 * fixed values, and apply FrameLayout.LayoutParams. In their default branch they also register a
 * global layout listener that re-centres the view on a percentage point of the screen whenever its
 * measured size changes. selectWeightedAd and parsePosition supply those percentages and return
 * (-1,-1) when none are available. Both update methods read adType and the views that initViews
 * assigns.
 */
package app.ads.nativead.template;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.AdMediaContainer;
import com.cxt.swwfksl.R;

import java.util.Random;

import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.AdRequest;
import app.ads.core.media.MediaViewHelper;
import ads.nativead.view.NativeAd;
import ad.overlay.view.BannerAdView;
import ads.nativead.view.ViewBinder;
import app.sdk.core.manager.SdkManager;
import app.promo.banner.PromoConfig;
import app.event.toast.DensityUtil;
import app.event.toast.ViewUtils;
import app.registry.service.ServiceLocator;
import app.ads.api.AdSettings;
import app.bitmap.AppLog2;
import app.bitmap.DeviceUtils;
import app.bitmap.Size2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ad view whose size, margins and decorations come from adRequest configuration. It relies on the
 * parent laying it out with FrameLayout.LayoutParams for margins to take effect.
 */
public  class NativeAdView2 extends BannerAdView {

    private static final String TAG = StringDecoder.decryptString(new byte[]{}, 109);
    /**
     * Starts as adRequest.getAdType() in initViews. The default branches of both update methods
     * overwrite it with a fixed value, and that new value is what later zoom selections, onClick
     * and setMediaViewParams compare against.
     */
    private String adType;
    /**
     * Inner container from the inflated layout. It stays null when initViews takes the bare
     * FrameLayout path, so code that uses it only runs safely after the inflated path.
     */
    private RelativeLayout containerLayout;
    /**
     * The single child added to this view, centred. It is either a plain FrameLayout or the
     * inflated layout root.
     */
    private ViewGroup rootView;
    /**
     * Holds the creative: a bitmap ImageView from setImageViewParams or a platform view from
     * setMediaViewParams.
     */
    private AdMediaContainer mediaView;
    /**
     * Calls closeAd when clicked. It is made visible only for certain placement types, or when the
     * promo style is 0.
     */
    private ImageView skipButton;
    private ImageView closeButtonTop;
    /**
     * Its touch listener consumes every touch, so nothing under it receives touches while it is
     * visible.
     */
    private ImageView clickArea;
    private ImageView adLabelIcon;
    /**
     * Sized in dp by setMiColseClick, clamped to 10..20 by the callers that read it from
     * configuration.
     */
    private ImageView closeIcon;

    private ActivityHost placement;

    /**
     * Only forwards to BannerAdView. No child views exist yet; initViews builds them and assigns
     * the view fields.
     */
    public NativeAdView2(@NonNull Context context, NativeAd nativeAd) {
        super(context, nativeAd);

    }
    /**
     * Set to true when a positive close-size value is configured and the close icon is shown.
     * Nothing in this class sets it back to false.
     */
    private boolean closeEnabled=false;

    /**
     * Each view is null-checked because the bare FrameLayout path in initViews leaves every
     * ImageView field null. This must run after those fields are assigned, or no listeners get
     * attached.
     */
    private void setupClickListeners() {
        if (closeButtonTop != null) {
            closeButtonTop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    closeAd();
                }
            });
        }

        if (skipButton != null) {
            skipButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    closeAd();
                }
            });
        }

        // 点击区域只记录日志并消费触摸事件
        if (clickArea != null) {
            // Returning true marks every MotionEvent as handled. The ImageView's own click
            // processing and the views behind it never see these touches; the only effect is a
            // debug log entry.
            clickArea.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 31), StringDecoder.decryptString(new byte[]{}, 53));
                    return true;
                }
            });
        }

        if (closeIcon != null) {
            // The close icon logs before closing. The top close button and the skip button share
            // the same closeAd path without logging.
            closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 134), StringDecoder.decryptString(new byte[]{}, 8));
                    // 关闭广告
                    closeAd();
                }
            });
        }

        // 整个广告区域点击：空实现，拦截点击
        setOnClickListener(new OnClickListener() {
            // Setting any OnClickListener makes this view clickable as a side effect of the
            // Android API, so taps on empty areas are consumed here. The update methods later call
            // setClickable(false) and setEnabled(false) on the same view.
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Parses a configured dp height and converts it to pixels. Integer.parseInt throws
     * NumberFormatException for a null or non-numeric value, and nothing here catches it.
     */
    private int getIconDisplayHeight() {
        // 直接从配置获取图标高度
        int iconHeightDp = Integer.parseInt(adRequest.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 25)));

            return DensityUtil.dpToPx(getContext(), iconHeightDp);
    }



    /**
     * Width counterpart of getIconDisplayHeight, using its own config key. It has the same
     * NumberFormatException behaviour on a null or non-numeric value.
     */
    private int getIconDisplayWidth() {

        // 直接从配置获取图标宽度
        int iconWidthDp = Integer.parseInt(adRequest.getConfigValue(StringDecoder.decryptString(new byte[]{}, 41)));
            return DensityUtil.dpToPx(getContext(), iconWidthDp);
    }


    /**
     * Resizes closeIcon to value dp square. For sizes of 10 or less it first replaces the params
     * with a RelativeLayout copy that has fixed 22-pixel left and top margins. The callers clamp
     * value to 10..20, so the margin branch runs only for exactly 10.
     */
    private void setMiColseClick(float value){
        if (value <= 10) {
            // 按钮较小时设置边距
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(closeIcon.getLayoutParams());
            params2.setMargins(22,22,0,0);
            closeIcon.setLayoutParams(params2);
        }

        // 设置关闭按钮大小
        closeIcon.getLayoutParams().width = DensityUtil.dpToPx(SdkManager.getSharedInstance().getApplication(), value);
        closeIcon.getLayoutParams().height = DensityUtil.dpToPx(SdkManager.getSharedInstance().getApplication(), value);
        // Needed because the params were mutated without calling setLayoutParams; without this
        // request the new size would only show on the next unrelated layout pass.
        closeIcon.requestLayout(); // 重新布局生效
    }
    @Override
    public void closeAd() {
        // All closing behaviour lives in BannerAdView; this override adds nothing of its own.
        super.closeAd();

    }

    /**
     * 根据权重选择广告
     */
    public Pair<Integer, Integer> selectWeightedAd(String configString) {
        try {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 0), Base64Decryptor.decodeString(new byte[]{}, 145) + configString);

            JSONObject configJson = new JSONObject(configString);
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{51,114,47,74,114,100,79,73,119,120,49,99,88,104,47,81,56,100,55,76,10}, 50), Base64Decryptor.decodeString(new byte[]{}, 140) + configJson);

            JSONArray adsArray = configJson.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 69));
            JSONArray weightsArray = configJson.optJSONArray(StringDecoder.decryptString(new byte[]{}, 66));

            // A missing ads array is treated like "no position". The weights array is not looked
            // at in that case.
            if (adsArray == null) {
                return new Pair<>(-1,-1);
            }

            // 广告与权重数量不一致
            if (weightsArray.length() != adsArray.length()) {
                throw new Exception(StringDecoder.decryptString(new byte[]{31,-126,16,-5,83,-22,28,15,-95,43,-65,-92,11,-49,42,84,65,102,33,-2,-112,98,40,102,-93,-85,64,-40,-43,-6}, 133));
            }

            if (adsArray.length() == 0) {
                return new Pair<>(-1,-1);
            }

            // With one entry no random draw happens, and its weight value is never read.
            if (adsArray.length() == 1) {
                // 只有一个广告，直接返回
                JSONObject ad = adsArray.getJSONObject(0);
                return new Pair<>(ad.optInt(StringDecoder.decryptString(new byte[]{}, 174),-1), ad.optInt(StringDecoder.decryptString(new byte[]{}, 250),-1));
            }

            // 计算总权重
            int totalWeight = 0;
            // Example: weights [2,3,5] give totalWeight 10.
            for (int i = 0; i < weightsArray.length(); i++) {
                totalWeight += weightsArray.getInt(i);
            }

            // 随机选择
            Random random = new Random();
            // Uniform in [0, totalWeight); with total 10 this is 0..9.
            int randomValue = random.nextInt(totalWeight);
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 243), StringDecoder.decryptString(new byte[]{}, 132) + totalWeight);

            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{68,71,48,98,102,119,70,97,69,99,43,79,106,77,48,67,73,119,119,90,10}, 225), StringDecoder.decryptString(new byte[]{-75,8,-103,113,-16,67,-72,-119,38,-84,2,33,-113,80,-126,53,-113,55}, 26) + randomValue);

            int currentSum = 0;
            // Walks the cumulative sums and picks the first index whose running sum exceeds the
            // draw. With weights [2,3,5] the sums are 2,5,10: a draw of 0–1 picks index 0, 2–4
            // picks index 1, and 5–9 picks index 2. For example, 6 fails against 2 and 5 and is
            // picked at 10.
            for (int i = 0; i < weightsArray.length(); i++) {
                currentSum += weightsArray.getInt(i);
                if (randomValue < currentSum) {
                    JSONObject ad = adsArray.getJSONObject(i);
                    int adid = ad.optInt(StringDecoder.decryptString(new byte[]{}, 56),-1);
                    int adtagid = ad.optInt(StringDecoder.decryptString(new byte[]{}, 228),-1);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{-50,-81,-39,-67,-61,-104,-45,13,76,78,15,-64,-31,-50,-37}, 84), StringDecoder.decryptString(new byte[]{}, 212) + adid);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{-28,-123,-13,-105,-23,-78,-7,39,102,100,37,-22,-53,-28,-15}, 77), Base64Decryptor.decodeString(new byte[]{}, 6) + adtagid);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{-104,-7,-113,-21,-107,-50,-123,91,26,24,89,-106,-73,-104,-115}, 115), Base64Decryptor.decodeString(new byte[]{}, 251) + i);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{120,25,111,11,117,46,101,-69,-6,-8,-71,118,87,120,109}, 3), Base64Decryptor.decodeString(new byte[]{108,119,97,53,85,79,66,122,104,52,111,111,111,120,56,66,97,82,108,98,10}, 41) + weightsArray.getInt(i));
                    return new Pair<>(adid,adtagid);
                }
            }

        } catch (Exception e) {
            AppLog2.logError(StringDecoder.decryptString(new byte[]{}, 126), Base64Decryptor.decodeString(new byte[]{}, 47) + e.getMessage(), e);
        }
        // Reached after a caught exception. It is also reached when the loop finds no index, which
        // cannot happen while every weight is non-negative and the total is positive.
        return new Pair<>(-1,-1);
    }


    @Override
    public boolean updateAdLayout() {
        // Turns off enabled and clickable state that setupClickListeners implicitly turned on by
        // attaching an OnClickListener.
        setEnabled(false);
        setClickable(false);
        Size2 visibleScreenSize = DeviceUtils.getVisibleScreenSize(AdManager.getInstance().getContext());
        // These two parses sit outside the try block. A missing or non-numeric value throws
        // NumberFormatException out of this method instead of returning false.
        int width = Integer.parseInt(adRequest.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 107)));
        int height = Integer.parseInt(adRequest.getConfigValue(StringDecoder.decryptString(new byte[]{}, 212)));
        int screenWidth = visibleScreenSize.getWidth();
        int screenHeight = visibleScreenSize.getHeight();
        // A zero width or height replaces both values. Tablets get full screen width with
        // WRAP_CONTENT height; phones get a square whose side is the screen height. For example,
        // on a 1080×1920 phone both become 1920.
        if (width == 0 || height == 0) {
            if (ViewUtils.isTablet(SdkManager.getSharedInstance().getContext())) {
                width = screenWidth; // 使用屏幕宽度
                height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度自适应
            } else {
                width = height = screenHeight; // 手机使用正方形
            }
        }
        // Left and top screen percentages from the weighted config, or (-1,-1) when none are
        // configured. These are used only by the global layout listener below.
        Pair<Integer, Integer> selectWeightedAd = selectWeightedAd(adRequest.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 112)));
        int leftMarginPer = selectWeightedAd.first;
        int topMarginPer = selectWeightedAd.second;
        // Pixels per screen percent; a 1080-pixel-wide screen gives 10.8.
        float fScreenW = (float) (screenWidth) / 100;
        float fScreenH = (float) (screenHeight) / 100;
        // 读取自定义边距
        int layoutL = Integer.parseInt(adRequest.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 29)));
        int layoutT = Integer.parseInt(adRequest.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 188)));

        FrameLayout.LayoutParams layoutParams ;
        // Two ad formats wrap in both directions. Every other format starts at full parent width
        // with wrapped height. Cases 0, 2 and default refine these params, and case 1 replaces
        // them.
        if (adRequest.getAdFormat().equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 81)) || adRequest.getAdFormat().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 158))) {
            layoutParams = new FrameLayout.LayoutParams(-2, -2);

        } else {
            layoutParams = new FrameLayout.LayoutParams(-1, -2);


        }

        AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 66), StringDecoder.decryptString(new byte[]{}, 84) + adRequest.getPlacementId());
        AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 186), StringDecoder.decryptString(new byte[]{}, 244) + screenWidth);
        AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 90), Base64Decryptor.decodeString(new byte[]{}, 200) + screenHeight);
        AppLog2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 239), StringDecoder.decryptString(new byte[]{}, 148) + width);
        AppLog2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 141), StringDecoder.decryptString(new byte[]{}, 164) + height);
        AppLog2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 65), Base64Decryptor.decodeString(new byte[]{}, 64) + leftMarginPer);
        AppLog2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 210), StringDecoder.decryptString(new byte[]{}, 23) + topMarginPer);
        // From here on any exception is caught, reported with trackEvent and logged, and the
        // method returns false.
        try {
                // Lowercased placement type, or an empty string when none is set, so the
                // TextUtils.equals checks below do not need a null check.
                String placementType = "";
                if (!TextUtils.isEmpty(adRequest.getPlacementType())) {
                    placementType = adRequest.getPlacementType().toLowerCase();
                }
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 145), StringDecoder.decryptString(new byte[]{}, 94) + adRequest.getAdFormat()
                        + StringDecoder.decryptString(new byte[]{}, 64) + this.adType);
                // Maps adType to one of three layout branches by exact, case-sensitive equality;
                // any other value goes to the default branch. A null adType makes equals throw,
                // which the catch turns into false.
                int zoom;

                if (adType.equals(StringDecoder.decryptString(new byte[]{}, 240))) {
                    zoom = 0;
                } else if (adType.equals(StringDecoder.decryptString(new byte[]{}, 198))) {
                    zoom = 1;
                } else if (adType.equals(Base64Decryptor.decodeString(new byte[]{}, 250))) {
                    zoom = 2;
                } else {
                    zoom = -1;
                }

                switch (zoom) {
                    case 0:
                        // 10 dp padding used by the framed placement types in this branch.
                        int paddingDp10 = DensityUtil.dpToPx(getContext(), 10);
                        if (adRequest.getAdFormat().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 86)) || adRequest.getAdFormat().equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 236))) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.gravity = Gravity.CENTER;

                        } else {
                            // Non-centred formats get a solid background and fill the parent
                            // height. Color.parseColor throws IllegalArgumentException on a bad
                            // colour string, which the catch block handles.
                            setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 26)));
                            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        }

                        // Makes the inner container a square as wide as the visible screen.
                        if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 62))) {
                            ViewGroup.LayoutParams layoutParams1 = containerLayout.getLayoutParams();
                            layoutParams1.width = (int) (visibleScreenSize.getWidth());
                            layoutParams1.height = layoutParams1.width;
                            containerLayout.setLayoutParams(layoutParams1);
                        }
                        final String orientation = adRequest.getOrientation();
                        int currentOrientation = SdkManager.getSharedInstance().getActivity().getResources().getConfiguration().orientation;
                        // 检查横屏
                        if (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 170)) && orientation.contains(Base64Decryptor.decodeString(new byte[]{}, 169)) && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                            ViewGroup.LayoutParams layoutParams2 = containerLayout.getLayoutParams();
                            layoutParams2.width = (int) (visibleScreenSize.getWidth() * 3 / 4);
                            layoutParams2.height=layoutParams2.width * 3 / 4;
                            containerLayout.setLayoutParams(layoutParams2);
                        }
                        // Framed placement types get padding and a framed background. Promo style
                        // 0 shows only the skip button; any other style shows the f1c view and the
                        // top close button instead.
                        if (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 72)) || TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 171)) || TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 211))) {
                            containerLayout.setPadding(paddingDp10, paddingDp10, paddingDp10, paddingDp10);
                            containerLayout.setBackgroundResource(R.drawable.k8p);
                            if (PromoConfig.getInstance().getPromoStyle() == 0) {
                                skipButton.setVisibility(View.VISIBLE);
                            } else {
                                rootView.findViewById(R.id.f1c).setVisibility(VISIBLE);
                                closeButtonTop.setVisibility(View.VISIBLE);
                            }
                        }
                        if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 106))) {
                            containerLayout.setPadding(paddingDp10, paddingDp10, paddingDp10, paddingDp10);
                            containerLayout.setBackgroundResource(R.drawable.k8p);
                            rootView.findViewById(R.id.f1c).setVisibility(VISIBLE);
                            skipButton.setVisibility(View.VISIBLE);
                        }
                        // Shows the close icon only when a positive size is configured.
                        if (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 228))) {
                            int adid5 = adRequest.getConfigInt(StringDecoder.decryptString(new byte[]{}, 210));
                            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 44), StringDecoder.decryptString(new byte[]{}, 127) + adid5);
                            if (adid5 > 0) {
                                closeEnabled = true;
                                clickArea.setVisibility(VISIBLE);
                                adLabelIcon.setVisibility(VISIBLE);
                                closeIcon.setVisibility(VISIBLE);
                                // Clamps the icon size to 10..20 dp: 5 becomes 10, 15 stays 15,
                                // and 30 becomes 20.
                                int i = Math.min(adid5, 20); // 最大不超过20
                                i = i < 10 ? 10 : i; // CloseIcon至少10
                                setMiColseClick(i);
                            }
                        }
                        break;

                    case 1:
                        // Discards the params built above and uses full width with a fixed height
                        // of 200 pixels (not dp), centred.
                        layoutParams = new FrameLayout.LayoutParams(-1,200);
                        layoutParams.gravity = Gravity.CENTER;
                        break;

                    // Absolute placement: the configured width is in dp, the height follows a 6:5
                    // height-to-width ratio, and layoutL/layoutT are percentages of the screen
                    // marking the view's centre, clamped so the view stays on screen. Two excluded
                    // ad formats skip all of this and use layoutT as a raw top margin.
                    case 2:
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 28), Base64Decryptor.decodeString(new byte[]{}, 51) + layoutL
                                + StringDecoder.decryptString(new byte[]{}, 7) + layoutT
                                + StringDecoder.decryptString(new byte[]{}, 93) + width
                                + Base64Decryptor.decodeString(new byte[]{}, 121) + height);
                        AdRequest request = adRequest;
                        int topPx;
                        if (request != null && !TextUtils.equals(request.getAdFormat(), StringDecoder.decryptString(new byte[]{}, 255))
                                && !TextUtils.equals(adRequest.getAdFormat(), StringDecoder.decryptString(new byte[]{}, 71))) {
                            // 边距为屏幕百分比，尺寸按dp换算，宽高比 5:6
                            int paddingDp2 = DensityUtil.dpToPx(getContext(), 2.0F);
                            int widthPx = DensityUtil.dpToPx(getContext(), width);
                            int doublePadding = paddingDp2 * 2;
                            width = widthPx - doublePadding;
                            float widthF = width;
                            height = (int) (6.0F * widthF / 5.0F) - doublePadding;
                            int currentScreenWidth = visibleScreenSize.getWidth();
                            int currentScreenHeight = visibleScreenSize.getHeight();
                            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 118), StringDecoder.decryptString(new byte[]{}, 32) + currentScreenWidth
                                    + Base64Decryptor.decodeString(new byte[]{}, 211) + currentScreenHeight);
                            // Converts the left percentage into a left edge that centres the view
                            // on that point. On a 1080-wide screen with layoutL 50 and width 888,
                            // this gives 540 − 444 = 96.
                            layoutL = (int) (currentScreenWidth / 100.0F * layoutL - widthF / 2.0F);
                            int topFromPercent = (int) (currentScreenHeight / 100.0F * layoutT - height / 2.0F);
                            // 限制在屏幕范围内
                            if (layoutL < 0) {
                                layoutL = 0;
                            } else {
                                int maxLeft = currentScreenWidth - width;
                                if (layoutL > maxLeft) {
                                    layoutL = maxLeft;
                                }
                            }
                            // Same clamp for the top edge. On a 1920-high screen with layoutT 50
                            // and height 1053, 960 − 526.5 gives 433, which is within the 867
                            // limit and is kept.
                            if (topFromPercent < 0) {
                                topPx = 0;
                            } else {
                                topPx = currentScreenHeight - height;
                                if (topFromPercent <= topPx) {
                                    topPx = topFromPercent;
                                }
                            }
                        } else {
                            topPx = layoutT;
                        }
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 11), Base64Decryptor.decodeString(new byte[]{}, 250) + layoutL
                                + Base64Decryptor.decodeString(new byte[]{}, 105) + topPx
                                + Base64Decryptor.decodeString(new byte[]{}, 153) + width
                                + Base64Decryptor.decodeString(new byte[]{}, 199) + height);
                        layoutParams.width = width;
                        layoutParams.height = height;
                        // A zero value leaves the margin at its default rather than writing it
                        // explicitly.
                        if (layoutL != 0) {
                            layoutParams.leftMargin = layoutL;
                        }
                        if (topPx != 0) {
                            layoutParams.topMargin = topPx;
                        }
                        // Writes the final size and position back into the request as strings, so
                        // other users of adRequest can read the values actually applied.
                        adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 226), "" + width);
                        adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 207), "" + height);
                        adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 207), "" + layoutL);
                        adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 72), "" + topPx);
                        // Also updates the params currently installed on this view, when they are
                        // FrameLayout params. The method still ends by installing layoutParams,
                        // which overrides these.
                        ViewGroup.LayoutParams currentParams = getLayoutParams();
                        if (currentParams instanceof FrameLayout.LayoutParams) {
                            ((FrameLayout.LayoutParams) currentParams).topMargin = topPx;
                            ((FrameLayout.LayoutParams) currentParams).leftMargin = layoutL;
                            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 169), Base64Decryptor.decodeString(new byte[]{}, 52)
                                    + width
                                    + StringDecoder.decryptString(new byte[]{}, 69)
                                    + height);
                            setLayoutParams(currentParams);
                        }
                        break;

                     default:
                        // Overwrites adType, so any later zoom selection, onClick check or
                        // setMediaViewParams check compares against this fixed value instead of
                        // the request's ad type.
                        adType = Base64Decryptor.decodeString(new byte[]{}, 211);
                        // For one placement type, unless the format contains a given marker, a
                        // width below 240 dp is raised to a 240 dp square.
                        if (!adRequest.getAdFormat().contains(StringDecoder.decryptString(new byte[]{}, 125)) && (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 81)) && width < DensityUtil.dpToPx(SdkManager.getSharedInstance().getContext(), 240))) {
                            width = DensityUtil.dpToPx(SdkManager.getSharedInstance().getContext(), 240);
                            height = width;
                        }
                        // When the loader reports that this format cannot be shown, the view
                        // shrinks to a square one third of screen width; a 1080-wide screen gives
                        // 360 × 360. If no loader is registered, the size is left unchanged.
                        if (adRequest.getAdFormat().contains(Base64Decryptor.decodeString(new byte[]{}, 31))) {
                            AdSettings loader = ServiceLocator.loader;
                            if (loader != null) {
                                boolean tryShow = loader.tryShow(adRequest.getAdFormat(), adRequest.getAdType(), true, true, false);//能否展示
                                if (!tryShow) {
                                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 46), Base64Decryptor.decodeString(new byte[]{}, 174));
                                    width = screenWidth / 3;
                                    height = screenWidth / 3;
                                }
                            }
                        }
                        // Zero sizes fall back to WRAP_CONTENT (-2) instead of collapsing the
                        // view.
                        height = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
                        width= width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
                      layoutParams.width = width;
                      layoutParams.height = height;
                        // 应用自定义边距
                        if (layoutL != 0) {
                            layoutParams.leftMargin = layoutL;
                        }
                        if (layoutT != 0) {
                            layoutParams.topMargin = layoutT;
                        }
                        // For one placement type, the root child's height is set to 90% of width
                        // (for example 1000 → 900), and this view gets the same height. The cast
                        // holds because initViews adds rootView with FrameLayout.LayoutParams.
                        if (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 217))) {
                            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                            layoutParams1.height = (int) (width*0.9);
                            layoutParams.height=layoutParams1.height;
                            rootView.setLayoutParams(layoutParams1);
                        }
                        adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 28), width + "");
                        adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 41), height + "");
                        adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 129), layoutL + "");
                        adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 66), layoutT + "");
                        // Three placement types get 5 dp padding, the framed background and a
                        // visible skip button.
                        if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 242)) || TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 29)) || TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 197))) {
                            int paddingDp5 = DensityUtil.dpToPx(getContext(), 5);
                            containerLayout.setPadding(paddingDp5, paddingDp5, paddingDp5, paddingDp5);
                            containerLayout.setBackgroundResource(R.drawable.k8p);
                            skipButton.setVisibility(View.VISIBLE);

                        }
                        // The media container always fills the width. On phones it also gets ratio
                        // 1 and screen orientation 0 from AdMediaContainer.
                        ViewGroup.LayoutParams containerParams = mediaView.getLayoutParams();
                        if (!ViewUtils.isTablet(SdkManager.getSharedInstance().getActivity())) {
                           //搞个全屏的比例
                            containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            mediaView.setRatio(1.0f);
                            mediaView.setScreenOrientation(0);
                        }else {
                            containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        }

                        mediaView.setLayoutParams(containerParams);

                        // layoutL is reassigned in case 2, so it is not effectively final and
                        // cannot be captured by the anonymous listener. This copy can be.
                        int customLeft = layoutL;
                        // 添加布局变化监听器
                        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            // Per-listener record of the last measured size. It starts at 0, so
                            // the first non-zero measurement always runs the body.
                            public int lastHeight =0;
                            public int lastWidth=0;

                            public int topMargin;
                            public int leftMargin;
                            @Override
                            public void onGlobalLayout() {
                                // Works only when the size changed. The setLayoutParams call at
                                // the end causes another layout pass, and with an unchanged size
                                // that pass does nothing, which stops a relayout loop.
                                if (lastHeight!=getHeight()||lastWidth!=getWidth()){
                                    // Mutable copies of the captured percentages, which are
                                    // effectively final and cannot be reassigned.
                                    int lastTopMarginPer=topMarginPer;
                                    int lastLeftMarginPer =leftMarginPer;
                                    lastHeight=getHeight();
                                    lastWidth=getWidth();
                                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 227), Base64Decryptor.decodeString(new byte[]{}, 182) + getAdInfoOfLayout(NativeAdView2.this).getAdFormat()+this);

                                    StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 164)), screenWidth, Base64Decryptor.decodeString(new byte[]{}, 174));
                                    StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 138)), screenHeight, StringDecoder.decryptString(new byte[]{}, 1));

                                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 35), Base64Decryptor.decodeString(new byte[]{}, 60) + lastLeftMarginPer);
                                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 239), Base64Decryptor.decodeString(new byte[]{}, 183) + lastTopMarginPer);
                                    StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 93)), lastWidth, StringDecoder.decryptString(new byte[]{}, 62));
                                    StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 82)), lastHeight, StringDecoder.decryptString(new byte[]{}, 182));
                                    // No configured percentages: three fixed ad formats get
                                    // default anchor points, and any other format falls back to
                                    // the raw layoutT and customLeft pixel margins. All
                                    // getAdInfoOf… calls return the same adRequest.
                                    if (lastTopMarginPer==-1&&lastLeftMarginPer ==-1){
                                        if (Base64Decryptor.decodeString(new byte[]{}, 31).equals(getAdInfoOfTop(NativeAdView2.this).getAdFormat())){
                                            // Portrait anchors at 20% down and centred
                                            // horizontally; landscape anchors at 20% across and
                                            // centred vertically.
                                            if (screenHeight>screenWidth){
                                                lastTopMarginPer=20;
                                                lastLeftMarginPer =50;
                                            }else {
                                                lastTopMarginPer=50;
                                                lastLeftMarginPer =20;
                                            }
                                            // Centres the view on the anchor. On a 1080×1920
                                            // screen with a 600×400 view at top 20 and left 50,
                                            // topMargin = 384 − 200 = 184 and leftMargin = 540 −
                                            // 300 = 240.
                                            topMargin =(int) (fScreenH *lastTopMarginPer) - lastHeight/2;
                                            leftMargin =(int)( fScreenW * lastLeftMarginPer) - lastWidth/2;
                                        }else if (Base64Decryptor.decodeString(new byte[]{}, 115).equals(getAdInfoOfCloseTop(NativeAdView2.this).getAdFormat())){
                                            // Same as the first format but at 80% along the long
                                            // axis, which is near the bottom in portrait and near
                                            // the right in landscape.
                                            if (screenHeight>screenWidth){
                                                lastTopMarginPer=80;
                                                lastLeftMarginPer =50;
                                            }else {
                                                lastTopMarginPer=50;
                                                lastLeftMarginPer =80;
                                            }
                                            topMargin =(int) (fScreenH *lastTopMarginPer) - lastHeight/2;
                                            leftMargin =(int)( fScreenW * lastLeftMarginPer) - lastWidth/2;
                                        }else if (getAdInfoOfPlacement(NativeAdView2.this).getAdFormat().equals(Base64Decryptor.decodeString(new byte[]{}, 81))){
                                            // Third format is centred on the screen in both
                                            // directions.
                                            lastTopMarginPer=50;
                                            lastLeftMarginPer =50;
                                            topMargin =(int) (fScreenH *lastTopMarginPer) - lastHeight/2;
                                            leftMargin =(int)( fScreenW * lastLeftMarginPer) - lastWidth/2;
                                        }else{
                                            topMargin =layoutT;
                                            leftMargin =customLeft;
                                        }

                                    }else {
                                        // A missing top percentage defaults to 50. The top value
                                        // is then inverted, so a configured 30 places the centre
                                        // 70% down the screen. The left value is not inverted; a
                                        // missing left defaults to 50.
                                        if (lastTopMarginPer==-1){
                                            lastTopMarginPer=50;
                                        }
                                        lastTopMarginPer=100 - lastTopMarginPer;
                                        topMargin =(int) (fScreenH * lastTopMarginPer) - lastHeight/2;
                                        if (lastLeftMarginPer ==-1){
                                            lastLeftMarginPer =50;
                                        }
                                        leftMargin =(int)( fScreenW * lastLeftMarginPer) - lastWidth/2;
                                    }
                                    // 获取当前布局参数
                                    ViewGroup.LayoutParams lp = getLayoutParams();
                                    // 检查布局参数是否支持边距
                                    if (lp instanceof FrameLayout.LayoutParams) {
                                        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) lp;
                                        frameLayoutParams.topMargin = topMargin;
                                        frameLayoutParams.leftMargin = leftMargin;
                                    }
                                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 3), Base64Decryptor.decodeString(new byte[]{}, 114) + lastLeftMarginPer);
                                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 16), Base64Decryptor.decodeString(new byte[]{}, 7) + lastTopMarginPer);

                                    StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 77)), leftMargin, Base64Decryptor.decodeString(new byte[]{}, 178));
                                    StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 178)), topMargin, StringDecoder.decryptString(new byte[]{}, 223));
                                    StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 26)), lp.width, StringDecoder.decryptString(new byte[]{}, 24));
                                    StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 54)), lp.height, Base64Decryptor.decodeString(new byte[]{}, 149));
                                    StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 178)), lastWidth, StringDecoder.decryptString(new byte[]{}, 68));
                                    StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 0)), lastHeight, StringDecoder.decryptString(new byte[]{}, 174));
                                    setLayoutParams(lp);
                                }

                            }
                        });
                        break;
                }

                // Installs the params built above; in case 1 these are the replacement params.
                // This runs after any listener registration, so the listener later adjusts margins
                // on top of these params.
                setLayoutParams(layoutParams);
                return true;
        }catch (Exception e){
            // Failure path for any exception after the try begins: an event is tracked on the
            // request, the error is logged with the placement id, and false is returned.
            adRequest.trackEvent(StringDecoder.decryptString(new byte[]{}, 37), StringDecoder.decryptString(new byte[]{}, 58), "", "");
            AppLog2.logError(StringDecoder.decryptString(new byte[]{}, 213), Base64Decryptor.decodeString(new byte[]{}, 67) + adRequest.getPlacementId() + StringDecoder.decryptString(new byte[]{}, 219), e);
            return false;
        }

    }

    @Override
    public void initViews() {
        FrameLayout.LayoutParams params;
        adType = adRequest.getAdType();
        // One ad type gets a bare white FrameLayout (-1 is opaque white) holding only the media
        // container. In that case no buttons or container exist, and those fields stay null.
        if (TextUtils.equals(adType, StringDecoder.decryptString(new byte[]{}, 102))) {
            rootView = new FrameLayout(getContext());
            rootView.setBackgroundColor(-1);
            mediaView = new AdMediaContainer(getContext());
            rootView.addView(mediaView);
            params = new FrameLayout.LayoutParams(-2, -2);
        } else {
            // Inflated with a null root, so the layout's root LayoutParams are not applied. The
            // params passed to addView below decide how it is placed.
            rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.j6p, null);
            containerLayout = (RelativeLayout) rootView.findViewById(R.id.t4);
            mediaView = (AdMediaContainer) rootView.findViewById(R.id.y7m);
            closeButtonTop = (ImageView) rootView.findViewById(R.id.w3d);
            skipButton = (ImageView) rootView.findViewById(R.id.ciw);
            clickArea = (ImageView) rootView.findViewById(R.id.com);
            adLabelIcon = (ImageView) rootView.findViewById(R.id.o9g);
            closeIcon = (ImageView) rootView.findViewById(R.id.r8v);
            params = new FrameLayout.LayoutParams(-2, -2);
        }
        // Binds the media container id for the inherited ViewBinder.
        viewBinder = new ViewBinder(rootView).bindMedia(R.id.y7m);
        // Called after the view lookups so the listeners attach to the resolved ImageViews.
        setupClickListeners();
        // Registers the container and media view as the inherited clickable views. On the bare
        // path the container entry is null.
        clickViews.add(containerLayout);
        clickViews.add(mediaView);
        // The child is centred inside this view and wraps its content in both directions.
        params.gravity = Gravity.CENTER;
        addView(rootView, params);
    }

    @Override
    public String getAdType() {
        return adRequest.getAdType();
    }

    @Override
    public void onClick() {
        super.onClick();
        String placementType = !TextUtils.isEmpty(adRequest.getPlacementType()) ? adRequest.getPlacementType().toLowerCase() : "";
        if (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 188))
                && StringDecoder.decryptString(new byte[]{}, 33).equals(adType)) {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 148), StringDecoder.decryptString(new byte[]{}, 248));
            setMiColseClick(20.0F);
        }
    }

    /**
     * 从配置中读取固定的边距百分比
     */
    public Pair<Integer, Integer> parsePosition(String configString) {
        try {
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 184), StringDecoder.decryptString(new byte[]{}, 227) + configString);
            JSONObject configJson = new JSONObject(configString);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 66), Base64Decryptor.decodeString(new byte[]{}, 60) + configJson);
            JSONObject position = configJson.getJSONObject(Base64Decryptor.decodeString(new byte[]{}, 208));
            int leftPer = position.getInt(StringDecoder.decryptString(new byte[]{}, 180));
            int topPer = position.getInt(StringDecoder.decryptString(new byte[]{}, 95));
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 149), StringDecoder.decryptString(new byte[]{}, 35) + leftPer);
            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 71), StringDecoder.decryptString(new byte[]{}, 100) + topPer);
            return new Pair<>(leftPer, topPer);
        } catch (Throwable e) {
            e.printStackTrace();
            AppLog2.logError(Base64Decryptor.decodeString(new byte[]{}, 85), StringDecoder.decryptString(new byte[]{}, 162) + e.getMessage(), e);
            return new Pair<>(-1, -1);
        }
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER;
        mediaView.addView(imageView, params);
    }

    @Override
    public void setMediaViewParams(View view) {
        AdRequest request = adRequest;
        if (request != null && request.getPlatform().toLowerCase()
                .contains(StringDecoder.decryptString(new byte[]{}, 212))) {
            FrameLayout.LayoutParams params;
            if (Base64Decryptor.decodeString(new byte[]{}, 146).equals(adType)) {
                Size2 screenSize = DeviceUtils.getVisibleScreenSize(view.getContext());
                int min = Math.min(screenSize.getHeight(), screenSize.getWidth());
                params = new FrameLayout.LayoutParams((int) (min * 0.8), -2);
            } else {
                params = new FrameLayout.LayoutParams(-1, -1);
            }
            params.gravity = Gravity.CENTER;
            mediaView.addView(view, params);
            MediaViewHelper.onAttached(view);
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.CENTER;
        mediaView.addView(view, params);
        MediaViewHelper.onAttached(view);
    }

    /**
     * Follows the same flow as updateAdLayout, with these differences: the position comes from
     * parsePosition instead of a weighted pick, and there is no absolute-placement branch. The
     * phone fallback keeps the screen height but wraps the width. Case 1 height depends on
     * placement type, and fewer placement types get padding in the default branch.
     */
    @Override
    public boolean updateNatAdCoordinates() {
        setEnabled(false);
        setClickable(false);
        Size2 visibleScreenSize = DeviceUtils.getVisibleScreenSize(AdManager.getInstance().getContext());
        // Parsed outside the try block, as are the margins below, so bad config values throw
        // instead of returning false.
        int width = Integer.parseInt(adRequest.getConfigValue(StringDecoder.decryptString(new byte[]{}, 218)));
        int height = Integer.parseInt(adRequest.getConfigValue(StringDecoder.decryptString(new byte[]{}, 232)));
        int screenWidth = visibleScreenSize.getWidth();
        int screenHeight = visibleScreenSize.getHeight();
        // A zero width or height triggers the fallback. Tablets get full width with wrapped
        // height; phones get screen height with WRAP_CONTENT width, not a square.
        if (width == 0 || height == 0) {
            if (ViewUtils.isTablet(SdkManager.getSharedInstance().getContext())) {
                width = screenWidth;
                height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                height = screenHeight;
                width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        // Fixed left and top percentages, or (-1,-1) when the config is missing or invalid. Only
        // the layout listener uses them.
        Pair<Integer, Integer> position = parsePosition(adRequest.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 127)));
        int leftMarginPer = position.first;
        int topMarginPer = position.second;
        float fScreenW = (float) (screenWidth) / 100;
        float fScreenH = (float) (screenHeight) / 100;
        // 读取自定义边距
        int layoutL = Integer.parseInt(adRequest.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 229)));
        int layoutT = Integer.parseInt(adRequest.getConfigValue(StringDecoder.decryptString(new byte[]{}, 78)));

        FrameLayout.LayoutParams layoutParams;
        if (adRequest.getAdFormat().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 30)) || adRequest.getAdFormat().equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 238))) {
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
        } else {
            layoutParams = new FrameLayout.LayoutParams(-1, -2);
        }

        AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 98), StringDecoder.decryptString(new byte[]{}, 255) + adRequest.getPlacementId());
        AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 85), Base64Decryptor.decodeString(new byte[]{}, 4) + screenWidth);
        AppLog2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 1), Base64Decryptor.decodeString(new byte[]{}, 153) + screenHeight);
        AppLog2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 237), StringDecoder.decryptString(new byte[]{}, 223) + width);
        AppLog2.logInfo(Base64Decryptor.decodeString(new byte[]{}, 7), Base64Decryptor.decodeString(new byte[]{}, 101) + height);
        AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 239), Base64Decryptor.decodeString(new byte[]{}, 159) + leftMarginPer);
        AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 151), StringDecoder.decryptString(new byte[]{}, 32) + topMarginPer);
        try {
            String placementType = "";
            if (!TextUtils.isEmpty(adRequest.getPlacementType())) {
                placementType = adRequest.getPlacementType().toLowerCase();
            }
            // Two-way selection by exact adType equality; every other value takes the default
            // branch.
            int zoom;

            if (adType.equals(StringDecoder.decryptString(new byte[]{}, 132))) {
                zoom = 0;
            } else if (adType.equals(StringDecoder.decryptString(new byte[]{}, 124))) {
                zoom = 1;
            } else {
                zoom = -1;
            }

            switch (zoom) {
                case 0:
                    int paddingDp10 = DensityUtil.dpToPx(getContext(), 10);
                    AppLog2.logInfo(StringDecoder.decryptString(new byte[]{}, 249), StringDecoder.decryptString(new byte[]{}, 227) + adRequest.getAdFormat());
                    if (adRequest.getAdFormat().equalsIgnoreCase(Base64Decryptor.decodeString(new byte[]{}, 164)) || adRequest.getAdFormat().equalsIgnoreCase(StringDecoder.decryptString(new byte[]{}, 187))) {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.CENTER;
                    } else {
                        setBackgroundColor(Color.parseColor(Base64Decryptor.decodeString(new byte[]{}, 200)));
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }

                    if (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 34))) {
                        ViewGroup.LayoutParams layoutParams1 = containerLayout.getLayoutParams();
                        layoutParams1.width = visibleScreenSize.getWidth();
                        layoutParams1.height = layoutParams1.width;
                        containerLayout.setLayoutParams(layoutParams1);
                    }
                    final String orientation = adRequest.getOrientation();
                    int currentOrientation = SdkManager.getSharedInstance().getActivity().getResources().getConfiguration().orientation;
                    // 检查横屏
                    if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 95)) && orientation.contains(Base64Decryptor.decodeString(new byte[]{}, 19)) && currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ViewGroup.LayoutParams layoutParams2 = containerLayout.getLayoutParams();
                        layoutParams2.width = visibleScreenSize.getWidth() * 3 / 4;
                        layoutParams2.height = layoutParams2.width * 3 / 4;
                        containerLayout.setLayoutParams(layoutParams2);
                    }
                    if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 143)) || TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{}, 99)) || TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 218))) {
                        containerLayout.setPadding(paddingDp10, paddingDp10, paddingDp10, paddingDp10);
                        containerLayout.setBackgroundResource(R.drawable.k8p);
                        if (PromoConfig.getInstance().getPromoStyle() == 0) {
                            skipButton.setVisibility(View.VISIBLE);
                        } else {
                            rootView.findViewById(R.id.f1c).setVisibility(VISIBLE);
                            closeButtonTop.setVisibility(View.VISIBLE);
                        }
                    }
                    // Same close-icon setup as in updateAdLayout: shown only for a positive
                    // configured size.
                    if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 94))) {
                        int closeSize = adRequest.getConfigInt(StringDecoder.decryptString(new byte[]{}, 12));
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 80), StringDecoder.decryptString(new byte[]{}, 175) + closeSize);
                        if (closeSize > 0) {
                            closeEnabled = true;
                            clickArea.setVisibility(VISIBLE);
                            adLabelIcon.setVisibility(VISIBLE);
                            closeIcon.setVisibility(VISIBLE);
                            // 关闭按钮大小限制在10到20之间
                            setMiColseClick(closeSize >= 20 ? 20 : closeSize < 10 ? 10 : closeSize);
                        }
                    }
                    break;

                case 1:
                    // One placement type gets a 300-pixel-high strip; others get 200 pixels. Both
                    // are full width and centred, and both replace the earlier params.
                    if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 153))) {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300);
                        layoutParams.gravity = Gravity.CENTER;
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(-1, 200);
                        layoutParams.gravity = Gravity.CENTER;
                    }
                    break;

                default:
                    // Overwrites adType with a fixed value, so later calls may take a different
                    // branch.
                    adType = Base64Decryptor.decodeString(new byte[]{}, 247);
                    if (!adRequest.getAdFormat().contains(Base64Decryptor.decodeString(new byte[]{112, 78, 71, 110, 51, 114, 110, 112, 112, 71, 73, 120, 79, 103, 61, 61, 10}, 27))
                            && (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 10))
                            && width < DensityUtil.dpToPx(SdkManager.getSharedInstance().getContext(), 240))) {
                        width = DensityUtil.dpToPx(SdkManager.getSharedInstance().getContext(), 240);
                        height = width;
                    }
                    if (adRequest.getAdFormat().contains(Base64Decryptor.decodeString(new byte[]{74, 70, 69, 110, 88, 106, 108, 112, 74, 79, 75, 120, 117, 103, 61, 61, 10}, 91))) {
                        AdSettings loader = ServiceLocator.loader;
                        // Shrinks to a square one third of screen width when the loader denies
                        // showing this format. Nothing changes when no loader is registered.
                        if (loader != null && !loader.tryShow(adRequest.getAdFormat(), adRequest.getAdType(), true, true, false)) {
                            AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{-64, -95, -41, -77, -51, -106, -35, 3, 66, 64, 1, -50, -17, -64, -43}, 215),
                                    Base64Decryptor.decodeString(new byte[]{}, 141));
                            width = screenWidth / 3;
                            height = width;
                        }
                    }
                    // Zero dimensions become WRAP_CONTENT.
                    height = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
                    width = width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
                    layoutParams.width = width;
                    layoutParams.height = height;
                    // For one placement type, the root child and this view get a height of 90% of
                    // the width. The cast relies on initViews having added rootView with
                    // FrameLayout params.
                    if (TextUtils.equals(placementType, Base64Decryptor.decodeString(new byte[]{97, 120, 53, 57, 71, 87, 73, 48, 83, 90, 99, 61, 10}, 128))) {
                        FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                        layoutParams1.height = (int) (width * 0.9);
                        layoutParams.height = layoutParams1.height;
                        rootView.setLayoutParams(layoutParams1);
                    }
                    // 应用自定义边距
                    if (layoutL != 0) {
                        layoutParams.leftMargin = layoutL;
                    }
                    if (layoutT != 0) {
                        layoutParams.topMargin = layoutT;
                    }
                    // Publishes the applied size and raw margins back onto the request as strings.
                    adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 219), "" + width);
                    adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 41), "" + height);
                    adRequest.putParam(StringDecoder.decryptString(new byte[]{}, 38), "" + layoutL);
                    adRequest.putParam(Base64Decryptor.decodeString(new byte[]{}, 52), "" + layoutT);
                    // Two placement types get 5 dp padding, the framed background and the skip
                    // button.
                    if (TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 144)) || TextUtils.equals(placementType, StringDecoder.decryptString(new byte[]{}, 154))) {
                        int paddingDp5 = DensityUtil.dpToPx(getContext(), 5);
                        containerLayout.setPadding(paddingDp5, paddingDp5, paddingDp5, paddingDp5);
                        containerLayout.setBackgroundResource(R.drawable.k8p);
                        skipButton.setVisibility(View.VISIBLE);
                    }
                    ViewGroup.LayoutParams containerParams = mediaView.getLayoutParams();
                    if (!ViewUtils.isTablet(SdkManager.getSharedInstance().getActivity())) {
                        //搞个全屏的比例
                        containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        mediaView.setRatio(1.0f);
                        mediaView.setScreenOrientation(0);
                    } else {
                        containerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }

                    mediaView.setLayoutParams(containerParams);

                    // 添加布局变化监听器
                    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public int lastHeight = 0;
                        public int lastWidth = 0;

                        public int topMargin;
                        public int leftMargin;
                        @Override
                        public void onGlobalLayout() {
                            if (lastHeight != getHeight() || lastWidth != getWidth()) {
                                // Copies of the fixed percentages that can be replaced by
                                // defaults.
                                int lastTopMarginPer = topMarginPer;
                                int lastLeftMarginPer = leftMarginPer;
                                lastHeight = getHeight();
                                lastWidth = getWidth();
                                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 35), StringDecoder.decryptString(new byte[]{}, 24) + getAdInfoOfScale(NativeAdView2.this).getAdFormat() + this);

                                StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 58)), screenWidth, Base64Decryptor.decodeString(new byte[]{}, 130));
                                StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 112)), screenHeight, StringDecoder.decryptString(new byte[]{}, 110));

                                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 56), Base64Decryptor.decodeString(new byte[]{}, 158) + lastLeftMarginPer);
                                AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 180), StringDecoder.decryptString(new byte[]{}, 127) + lastTopMarginPer);
                                StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 145)), lastWidth, StringDecoder.decryptString(new byte[]{}, 157));
                                StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 136)), lastHeight, StringDecoder.decryptString(new byte[]{}, 176));
                                // No configured position: the same three format-based defaults
                                // apply (20% or 80% along the long axis, or dead centre), with the
                                // raw pixel margins as the last fallback.
                                if (lastTopMarginPer == -1 && lastLeftMarginPer == -1) {
                                    if (StringDecoder.decryptString(new byte[]{}, 101).equals(getAdInfoOfCloseBottom(NativeAdView2.this).getAdFormat())) {
                                        if (screenHeight > screenWidth) {
                                            lastTopMarginPer = 20;
                                            lastLeftMarginPer = 50;
                                        } else {
                                            lastTopMarginPer = 50;
                                            lastLeftMarginPer = 20;
                                        }
                                        topMargin = (int) (fScreenH * lastTopMarginPer) - lastHeight / 2;
                                        leftMargin = (int) (fScreenW * lastLeftMarginPer) - lastWidth / 2;
                                    } else if (Base64Decryptor.decodeString(new byte[]{}, 162).equals(getAdInfoOfRoot(NativeAdView2.this).getAdFormat())) {
                                        if (screenHeight > screenWidth) {
                                            lastTopMarginPer = 80;
                                            lastLeftMarginPer = 50;
                                        } else {
                                            lastTopMarginPer = 50;
                                            lastLeftMarginPer = 80;
                                        }
                                        topMargin = (int) (fScreenH * lastTopMarginPer) - lastHeight / 2;
                                        leftMargin = (int) (fScreenW * lastLeftMarginPer) - lastWidth / 2;
                                    } else if (getAdInfoOfClickArea(NativeAdView2.this).getAdFormat().equals(Base64Decryptor.decodeString(new byte[]{}, 144))) {
                                        lastTopMarginPer = 50;
                                        lastLeftMarginPer = 50;
                                        topMargin = (int) (fScreenH * lastTopMarginPer) - lastHeight / 2;
                                        leftMargin = (int) (fScreenW * lastLeftMarginPer) - lastWidth / 2;
                                    } else {
                                        topMargin = layoutT;
                                        leftMargin = layoutL;
                                    }

                                } else {
                                    // Missing top defaults to 50 and is then mirrored as 100 − p.
                                    // With p = 30 on a 1920-high screen and a 400-high view, this
                                    // gives 19.2 × 70 − 200 = 1144. The left value defaults to 50
                                    // without mirroring.
                                    if (lastTopMarginPer == -1) {
                                        lastTopMarginPer = 50;
                                    }
                                    lastTopMarginPer = 100 - lastTopMarginPer;
                                    topMargin = (int) (fScreenH * lastTopMarginPer) - lastHeight / 2;
                                    if (lastLeftMarginPer == -1) {
                                        lastLeftMarginPer = 50;
                                    }
                                    leftMargin = (int) (fScreenW * lastLeftMarginPer) - lastWidth / 2;
                                }
                                // 获取当前布局参数
                                ViewGroup.LayoutParams lp = getLayoutParams();
                                // 检查布局参数是否支持边距
                                if (lp instanceof FrameLayout.LayoutParams) {
                                    FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) lp;
                                    frameLayoutParams.topMargin = topMargin;
                                    frameLayoutParams.leftMargin = leftMargin;
                                }
                                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 244), StringDecoder.decryptString(new byte[]{}, 81) + lastLeftMarginPer);
                                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 58), Base64Decryptor.decodeString(new byte[]{}, 139) + lastTopMarginPer);

                                StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 168)), leftMargin, Base64Decryptor.decodeString(new byte[]{}, 65));
                                StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 241)), topMargin, Base64Decryptor.decodeString(new byte[]{}, 153));
                                StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 78)), lp.width, StringDecoder.decryptString(new byte[]{}, 35));
                                StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 221)), lp.height, Base64Decryptor.decodeString(new byte[]{}, 170));
                                StringBuilderHelper.appendField(new StringBuilder().append(Base64Decryptor.decodeString(new byte[]{}, 58)), lastWidth, StringDecoder.decryptString(new byte[]{}, 57));
                                StringBuilderHelper.appendField(new StringBuilder().append(StringDecoder.decryptString(new byte[]{}, 209)), lastHeight, StringDecoder.decryptString(new byte[]{}, 38));
                                setLayoutParams(lp);
                            }

                        }
                    });
                    break;
            }

            // Installs the final params for whichever branch ran; the listener adjusts margins
            // later.
            setLayoutParams(layoutParams);
            return true;
        } catch (Exception e) {
            // Any exception inside the try is tracked on the request, logged with the placement
            // id, and reported as false.
            adRequest.trackEvent(StringDecoder.decryptString(new byte[]{}, 28), StringDecoder.decryptString(new byte[]{}, 205), "", "");
            AppLog2.logError(Base64Decryptor.decodeString(new byte[]{}, 243), Base64Decryptor.decodeString(new byte[]{}, 155) + adRequest.getPlacementId()
                    + Base64Decryptor.decodeString(new byte[]{}, 83), e);
            return false;
        }
    }

    /**
     * Returns the given view's adRequest. The seven accessors below return the very same field and
     * differ only in name; the layout listeners call them to read the ad format.
     */
    public static AdRequest getAdInfoOfTop(NativeAdView2 basePlacementView2) {
        return basePlacementView2.adRequest;
    }

    public static AdRequest getAdInfoOfCloseTop(NativeAdView2 basePlacementView2) {
        return basePlacementView2.adRequest;
    }

    public static AdRequest getAdInfoOfPlacement(NativeAdView2 basePlacementView2) {
        return basePlacementView2.adRequest;
    }

    public static AdRequest getAdInfoOfClickArea(NativeAdView2 basePlacementView2) { return basePlacementView2.adRequest; }

    public static AdRequest getAdInfoOfCloseBottom(NativeAdView2 basePlacementView2) { return basePlacementView2.adRequest; }

    public static AdRequest getAdInfoOfRoot(NativeAdView2 basePlacementView2) { return basePlacementView2.adRequest; }

    public static AdRequest getAdInfoOfScale(NativeAdView2 basePlacementView2) { return basePlacementView2.adRequest; }

    public static AdRequest getAdInfoOfLayout(NativeAdView2 basePlacementView2) { return basePlacementView2.adRequest; }
}
