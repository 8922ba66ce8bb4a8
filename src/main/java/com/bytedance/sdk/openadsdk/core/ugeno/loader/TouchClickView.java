/*
 * Adds tap detection on top of the inherited template loader. It puts two fields into the template
 * data, one of them a width derived from the ad model, finds a named widget once the tree is
 * ready, and watches raw touches. A down records position and time, then hides the widget and
 * stops its animation. The following up records its position and sends one show report built from
 * both points plus device and display metrics. After that first up, all later touches are ignored.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.layout.UiListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdDisplayInfo;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;
import com.bytedance.sdk.openadsdk.core.report2.AdReporter;
import com.bytedance.sdk.openadsdk.core.report2.AdTracker;
import com.bytedance.sdk.openadsdk.core.util.AdTypeChecker;
import com.bytedance.sdk.openadsdk.core.util.ScreenUtils2;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class TouchClickView extends BaseUgenoRender implements UiListener {

    private BaseWidget node;


    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private long downTime;
    private boolean clicked;

    public TouchClickView(Activity context, ViewGroup container, AdTracker config, AdModel meta, String source, int templateId, MultiProcessState state) {
        super(context, container, config, meta, source, templateId, state);
    }


    /**
     * Treats the width ratio as a percent of the render width and truncates: a width of 1080 with
     * ratio 50 gives 50*1080/100.0 = 540.0, so 540.
     */
    private int getWidthPercent() {
        int i = AdTypeChecker.getRenderWidth(meta);
        int percent = (int) ((meta.getWidthRatio() * i) / 100.0);
        return percent;
    }

    /**
     * Hides the found widget and cancels any running view animation; before onWidgetReady the node
     * is null and nothing happens.
     */
    private void stopAnimation() {
        if (node != null) {
            node.applyVisibility(View.GONE);
            View view = node.getView();
            if (view != null) {
                Animation animation = view.getAnimation();
                if (animation != null) {
                    animation.cancel();
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the widget and cancels its animation after the base class has run its own
        // teardown.
        stopAnimation();
    }

    @Override
    public void onBindData(JSONObject root) {
        // As delegate, this object receives from the loader each touch the loader gets.
        templateLoader.setDelegate(this);


        // A JSON error is only logged, and the data keeps any field put before the error.
        try {
            root.put(Base64Decryptor.decodeString(new byte[]{}, 50), StringDecoder.decryptString(new byte[]{}, 101));
            root.put(StringDecoder.decryptString(new byte[]{}, 0), getWidthPercent());

        } catch (Exception e) {
            Logger2.logError(e);
        }

    }


    @Override
    public void onWidgetReady(BaseWidget<View> root) {
        // The lookup may return null, in which case stopAnimation does nothing.
        node = root.findView(Base64Decryptor.decodeString(new byte[]{}, 183));

    }

    private void reportClick(MotionEvent event) {
        // This guard, together with setting clicked afterwards, allows one report per instance;
        // onTouch also returns early once clicked is true.
        if (!clicked) {

            int refreshRate = ScreenUtils2.getDensityDpi(SdkContext.getContext());
            float density = ScreenUtils2.getDensity(SdkContext.getContext());
            float densityDpi = ScreenUtils2.getDensityDpi(SdkContext.getContext());
            // Packs the down and up coordinates, down time, event time, tool type, device id,
            // scene and display metrics into the report payload; the scene flag is 1 when the SDK
            // manager reports availability, otherwise 2.
            AdDisplayInfo displayInfo = new AdDisplayInfo.Builder()
                    .setDurationMs(downX)
                    .setClickOffsetY(downY)
                    .setHeightRatio(upX)
                    .setWidthRatio(upY)
                    .setDelayMs(downTime)
                    .setTimeoutMs(event.getEventTime())
                    .setRotation(event.getToolType(0))
                    .setMaxCount(event.getDeviceId())
                    .setMinCount(scene)
                    .setSceneId(AdSdkManager.getInstance().isAvailable() ? 1 : 2)
                    .setSizeType(refreshRate)
                    .setScaleY(density)
                    .setScaleX(densityDpi)
                    .build();
            AdReporter.reportAdShow(StringDecoder.decryptString(new byte[]{}, 137), meta, displayInfo, source, true, null, -1, false);

        }

        clicked = true;
    }

    @Override
    public void onTouch(BaseWidget root, MotionEvent event) {
        if (event == null) {
            return;
        }

        if (clicked) {
            return;
        }
        // The action is compared unmasked, so only the first pointer's down and up match;
        // pointer-indexed actions fall to default.
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = event.getDownTime();
                downX = event.getRawX();
                downY = event.getRawY();
                // The widget is hidden as soon as the finger goes down, before the up triggers the
                // report.
                stopAnimation();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();
                // An up with no earlier down reports zero down coordinates and time, since those
                // fields still hold their defaults.
                reportClick(event);
                break;
            default:
                break;
        }
    }
}
