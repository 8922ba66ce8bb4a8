package com.tortarel.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.cxt.app.R;
import com.eldevia.countdown.CircularCountdownView;

import app.crypto.Base64Decryptor;
import ads.nativead.view.NativeAd;
import ads.nativead.view.ViewBinder;
import app.sdk.ads.nativead.template.TemplateAdManager;
import ad.control.ActivityHost;
import ad.control.AdManager;
import ad.control.NativeProxy;
import app.bitmap.AppLog2;
import app.bitmap.MainThreadHelper;

/**
 * Shows a full-screen native ad chosen by an index from the launching intent, with a 15-second
 * circular countdown that is later replaced by a close button. onCreate reads the index, fetches
 * the NativeAd from NativeProxy, wraps it in a TemplateAdManager and finds the views. It then asks
 * the manager to show the ad through an ActivityHost whose showView places the ad and bottom
 * views, and finally calls setupCountdown. Back presses do nothing. A click on the close button
 * closes the ad, notifies the request registered under the same index, clears the manager and
 * finishes. The static getters let the anonymous classes reach the private fields.
 */
public class SplashAdActivity extends Activity {
    private static final String TAG = SplashAdActivity.class.getSimpleName();
    public ViewBinder.Builder adCallback;
    private NativeAd adData;
    private TemplateAdManager adManager;
    private LinearLayout adContainer;
    private LinearLayout bottomContainer;
    private CircularCountdownView countdownView;
    private ImageView closeButton;
    /**
     * -1 means the intent extra was missing; otherwise it is the key for both the NativeProxy and
     * the AdManager lookups.
     */
    private int adIndex;
    private void setupCountdown() {
        // 15 * 1000 = 15000 ms.
        long totalCountDown = 15 * 1000L;
        // 总倒计时时间为15秒
        MainThreadHelper.postDelayed2(new Runnable() {
            @Override
            public void run() {
                getCloseButton(SplashAdActivity.this).setVisibility(View.VISIBLE);
                getCountdownView(SplashAdActivity.this).setVisibility(View.GONE);
            }
        }, totalCountDown);

        countdownView.setVisibility(View.VISIBLE);
        // Posting to the view defers the start until its message queue runs; start receives
        // seconds, 15000 / 1000 = 15.
        countdownView.post(new Runnable() {
            @Override
            public void run() {
                getCountdownView(SplashAdActivity.this).setTimeLength(totalCountDown);
                getCountdownView(SplashAdActivity.this).start(totalCountDown / 1000);
            }
        });


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    //关闭自身广告
                    if (getAdManager(SplashAdActivity.this) == null)
                        return;
                    getAdManager(SplashAdActivity.this).closeAd();
                    //回调
                    AdManager.getInstance().getRequestById(getAdIndex(SplashAdActivity.this)).onClose();
                    setAdManager(SplashAdActivity.this,null);
                    finish();
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog2.logDebugTraced(TAG, StringDecoder.decryptString(new byte[]{}, 77));
        setContentView(R.layout.grj);
        adIndex = getIntent().getIntExtra(Base64Decryptor.decodeString(new byte[]{}, 75), -1);
        // Without a valid index there is no ad to show; the return keeps the rest of onCreate from
        // running after finish.
        if (adIndex == -1) {
            AppLog2.logDebugTraced(TAG, StringDecoder.decryptString(new byte[]{}, 61));
            finish();
            return;
        }
        adData = (NativeAd) NativeProxy.getInstance().getValue(adIndex);
        adManager = new TemplateAdManager(this, adData);
        adContainer = findViewById(R.id.uk7);
        bottomContainer = findViewById(R.id.d60);
        countdownView = findViewById(R.id.xwl);
        closeButton = findViewById(R.id.yw_);
        adManager.showAd(new ActivityHost() {
            @Override
            public Activity getActivity() {
                return SplashAdActivity.this;
            }


            @Override
            public void showView(View adView, String desc) {
                ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                // A view with no layout params is given MATCH_PARENT in both directions, so it
                // fills the container.
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                }
                adView.setLayoutParams(layoutParams);
                // Clearing both containers first means that repeated showView calls replace the
                // views instead of stacking them.
                getAdContainer(SplashAdActivity.this).removeAllViews();
                getAdContainer(SplashAdActivity.this).addView(adView);
                getBottomContainer(SplashAdActivity.this).removeAllViews();
                getBottomContainer(SplashAdActivity.this).addView(getAdManager(SplashAdActivity.this).getBottomView());
            }
        });
        // Must come after the findViewById calls, because setupCountdown uses countdownView and
        // closeButton directly.
        setupCountdown();
    }

    public static LinearLayout getAdContainer(SplashAdActivity splashAdActivity) {
        return splashAdActivity.adContainer;
    }

    public static int getAdIndex(SplashAdActivity splashAdActivity) {
        return splashAdActivity.adIndex;
    }

    public static LinearLayout getBottomContainer(SplashAdActivity splashAdActivity) {
        return splashAdActivity.bottomContainer;
    }


    public static ImageView getCloseButton(SplashAdActivity splashAdActivity) {
        return splashAdActivity.closeButton;
    }

    public static CircularCountdownView getCountdownView(SplashAdActivity splashAdActivity) {
        return splashAdActivity.countdownView;
    }
    public static TemplateAdManager getAdManager(SplashAdActivity splashAdActivity) { return splashAdActivity.adManager; }

    /**
     * Returns the value passed in; passing null marks the ad as closed for the click handler.
     */
    public static TemplateAdManager setAdManager(SplashAdActivity splashAdActivity,TemplateAdManager adManager) {
        splashAdActivity.adManager = adManager;
        return adManager;
    }
}
