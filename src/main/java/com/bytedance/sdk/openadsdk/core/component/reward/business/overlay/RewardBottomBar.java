/*
 * Builds and animates a 76dp bar along the bottom of a video activity. attach stores the container
 * and content view and adds a blurred background image pinned to the bottom. buildBar adds a row
 * with a countdown title and a tappable label, slides the row up and lifts the content by the bar
 * height. buildBar needs attach to have run, since it adds to the container field and animates
 * contentView. reset and animateOut undo the bar and report to the VideoController.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.util.BitmapBlur;
import com.bytedance.sdk.component.adexpress.util.ScreenMetrics;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.component.image.ImageResult;
import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.config.VideoMeta;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.video.player.VideoController;
import com.bytedance.sdk.openadsdk.core.callback.AdLoadCallback;
import com.bytedance.sdk.openadsdk.utils.AsyncExecutor;

import app.crypto.Base64Decryptor;

public class RewardBottomBar {
    private final AdModel adSlot;
    private final TTBaseVideoActivity activity;
    private final VideoController videoPlayer;
    /**
     * Set by attach; shifted up while the bar shows and animated by animateOut.
     */
    private View contentView;
    private LinearLayout barLayout;
    private TextView titleText;
    private ImageView backgroundImage;
    private ViewGroup container;
    /**
     * Kept so reset can cancel them; reset nulls a field only when its animator was still running.
     */
    private ObjectAnimator slideInAnimator;
    private ObjectAnimator translateAnimator;
    
    public RewardBottomBar(TTBaseVideoActivity activity, AdModel adSlot, VideoController videoPlayer) {
        this.activity = activity;
        this.adSlot = adSlot;
        this.videoPlayer = videoPlayer;
    }

    public void animateOut() {
        // Resetting first cancels any slide and puts the content back at translation 0. The named
        // content property is then animated from 1.0 to 0.3 over one second. On end, alpha is
        // forced back to 1.0 and the player gets onFadeEnd.
        reset();
        
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(contentView, 
            StringDecoder.decryptString(new byte[]{}, 221), 1.0F, 0.3F);
        fadeAnimator.setDuration(1000);
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                contentView.setAlpha(1.0F);
                videoPlayer.onFadeEnd();
            }
        });
        fadeAnimator.start();
    }
    
    /**
     * Every view and animator is null-checked, so this can run before attach or buildBar.
     * onBarReset is called in all cases.
     */
    public void reset() {
        if (slideInAnimator != null && slideInAnimator.isRunning()) {
            slideInAnimator.cancel();
            slideInAnimator = null;
        }
        if (translateAnimator != null && translateAnimator.isRunning()) {
            translateAnimator.cancel();
            translateAnimator = null;
        }
        if (barLayout != null) {
            // The bar is hidden, not removed, so a later buildBar adds a second LinearLayout to
            // the container.
            barLayout.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setTranslationY(0.0F);
        }
        if (backgroundImage != null) {
            backgroundImage.setVisibility(View.GONE);
        }
        videoPlayer.onBarReset();
    }

    public int getBottomInset() {
        // getIdentifier looks up a dimension by name, type and package and returns 0 when nothing
        // matches; the method then returns 0.
        int resourceId = activity.getResources().getIdentifier(
            Base64Decryptor.decodeString(new byte[]{}, 141), 
            StringDecoder.decryptString(new byte[]{}, 166), 
            StringDecoder.decryptString(new byte[]{}, 30));
        
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
    
    public void attach(ViewGroup content, View parent) {
        this.container = content;
        this.contentView = parent;
        
        this.backgroundImage = new ImageView(activity);
        // Full width (-1 is MATCH_PARENT) and 76dp high. Gravity 80 is BOTTOM, which only applies
        // if content is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, ScreenUtils2.dpToPx(activity, 76.0F));
        layoutParams.gravity = 80;
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(backgroundImage, layoutParams);
    }

    public void buildBar() {
        barLayout = new LinearLayout(activity);
        // Gravity 1 centres the row horizontally; the 16dp top padding lowers the text inside the
        // 76dp bar.
        barLayout.setGravity(1);
        barLayout.setPadding(0, ScreenUtils2.dpToPx(activity, 16.0F), 0, 0);
        
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, ScreenUtils2.dpToPx(activity, 76.0F));
        
        this.titleText = new TextView(activity);
        titleText.setTextSize(12.0F);
        // -1 is opaque white.
        titleText.setTextColor(-1);
        titleText.setSingleLine();
        // START ellipsizing with gravity 5 (RIGHT) and a 260dp cap keeps the end of a long title
        // visible beside the label.
        titleText.setEllipsize(TextUtils.TruncateAt.START);
        titleText.setGravity(5);
        titleText.setMaxWidth(ScreenUtils2.dpToPx(activity, 260.0F));
        barLayout.addView(titleText);
        
        TextView skipText = new TextView(activity);
        skipText.setTextSize(12.0F);
        skipText.setTextColor(-1);
        skipText.setTypeface(Typeface.DEFAULT_BOLD);
        skipText.setGravity(17);
        skipText.setSingleLine();
        skipText.setText(Base64Decryptor.decodeString(new byte[]{}, 109));
        // Tapping the label only resets the bar and its animations; the countdown text is left as
        // it is.
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
        
        LinearLayout.LayoutParams skipParams = new LinearLayout.LayoutParams(-2, -2);
        skipParams.leftMargin = ScreenUtils2.dpToPx(activity, 10.0F);
        barLayout.addView(skipText, skipParams);
        
        // Blurs the video's image at radius 25. Loading is asynchronous, so the background can
        // appear after the slide.
        loadBackground(25, VideoMeta.getVideoName(adSlot));
        
        // Same height as the layout params, so the content is lifted by exactly the bar height.
        int barHeight = ScreenUtils2.dpToPx(activity, 76.0F);
        container.addView(barLayout, layoutParams);
        
        try {
            // Slide the bar in from the bottom edge while lifting the content by the bar height
            int screenHeight = ScreenMetrics.getScreenHeight(activity);
            // Example: screenHeight 2000, bar 228px and a nav bar of 120 on a non-notch screen
            // give 2000 - 228 + 120 = 1892. On notch screens the offset is real height minus
            // screen height minus getBottomInset().
            int targetY = screenHeight - barHeight + (ScreenUtils2.isNotchScreen(activity) ? 
                ScreenMetrics.getScreenRealHeight(activity) - screenHeight - getBottomInset() : 
                ScreenUtils2.getNavBarHeight(activity));
            
            // Animates a named bar property from screenHeight to targetY over 300ms.
            slideInAnimator = ObjectAnimator.ofFloat(barLayout, 
                StringDecoder.decryptString(new byte[]{}, 246), 
                screenHeight, targetY);
            slideInAnimator.setDuration(300L);
            slideInAnimator.start();
            
            // Runs alongside the bar animation for the same 300ms, moving the content from 0 to
            // -barHeight.
            translateAnimator = ObjectAnimator.ofFloat(contentView, 
                Base64Decryptor.decodeString(new byte[]{}, 199), 0.0F, -barHeight);
            translateAnimator.setDuration(300L);
            translateAnimator.start();
        } catch (Throwable t) {
            // A failure here is only logged; the bar stays in the container without animation.
            Logger2.logMessage(Base64Decryptor.decodeString(new byte[]{}, 231), t.getMessage() + "");
        }
    }
    
    public void loadBackground(int radius, String videoName) {
        // Requests the image as ARGB_8888, with mode 2 and a trailing argument of 4. onFailed does
        // nothing, so a failed load leaves the background empty.
        com.bytedance.sdk.openadsdk.metrics.ImageLoader.load(videoName)
            .mode(2).config(Bitmap.Config.ARGB_8888).request(new ImageCallback<Bitmap>() {
                @Override
                @ATSMethod(1)
                public void onSuccess(ImageResult<Bitmap> result) {
                    try {
                        Bitmap bitmap = result.getData();
                        if (bitmap == null) {
                            return;
                        }
                        
                        // RGB_565 bitmaps are copied to a mutable ARGB_8888 bitmap before
                        // blurring; other configs are passed through as they are.
                        Bitmap rgbBitmap = bitmap.getConfig() == Bitmap.Config.RGB_565 ? 
                            bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
                        Bitmap blurredBitmap = BitmapBlur.blur(getActivity(RewardBottomBar.this), rgbBitmap, radius);
                        
                        // A null blur result leaves the views untouched.
                        if (blurredBitmap == null) {
                            return;
                        }
                        
                        Drawable drawable = new BitmapDrawable(getActivity(RewardBottomBar.this).getResources(), blurredBitmap);
                        // View changes are posted through AsyncExecutor. The fields are read again
                        // when the runnable runs, so views that are null at that point are
                        // skipped.
                        AsyncExecutor.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getBarLayout(RewardBottomBar.this) != null) {
                                    // The bar gets a parsed solid colour, while the blurred
                                    // drawable goes into the separate bottom image view.
                                    getBarLayout(RewardBottomBar.this).setBackgroundColor(
                                        Color.parseColor(StringDecoder.decryptString(
                                            new byte[]{}, 130)));
                                }
                                if (getBackgroundImage(RewardBottomBar.this) != null) {
                                    getBackgroundImage(RewardBottomBar.this).setImageDrawable(drawable);
                                }
                            }
                        });
                    } catch (Throwable t) {
                        Logger2.logMessage(Base64Decryptor.decodeString(new byte[]{}, 61), t.getMessage());
                    }
                }
                
                @Override
                @ATSMethod(2)
                public void onFailed(int code, String message, Throwable throwable) { }
            }, 4);
    }
    
    public void sendAdEvent(AdLoadCallback loadCallback) {
        // An enabled ClickInfo is passed to handleClick and then to handleViewClick with a null
        // view. With a null callback nothing is dispatched.
        ClickInfo clickInfo = new ClickInfo();
        clickInfo.setEnabled(true);
        if (loadCallback != null) {
            loadCallback.handleClick(clickInfo);
            loadCallback.handleViewClick(null, clickInfo);
        }
    }
    
    public void updateCountdown(long countdownTime) {
        // The title is a prefix, the countdown number and a suffix joined together, for example
        // prefix, 5, suffix. Nothing happens before buildBar creates titleText.
        if (titleText != null) {
            titleText.setText((new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 128))).append(countdownTime)
                .append(StringDecoder.decryptString(new byte[]{}, 7)).toString());
        }
    }

    /**
     * Static accessors that read the current fields of the given bar; loadBackground's callbacks
     * use getActivity, getBarLayout and getBackgroundImage.
     */
    public static ImageView getBackgroundImage(RewardBottomBar widget) {
        return widget.backgroundImage;
    }

    public static View getContentView(RewardBottomBar widget) {
        return widget.contentView;
    }

    public static VideoController getVideoPlayer(RewardBottomBar widget) {
        return widget.videoPlayer;
    }

    public static TTBaseVideoActivity getActivity(RewardBottomBar widget) {
        return widget.activity;
    }

    public static LinearLayout getBarLayout(RewardBottomBar widget) {
        return widget.barLayout;
    }
}
