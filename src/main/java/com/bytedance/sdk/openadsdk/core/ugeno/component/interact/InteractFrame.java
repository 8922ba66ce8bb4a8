/*
 * Drives a template-based interactive overlay for an ad. It reads a template id, version and
 * display type from the ad's size config, takes the template from the local store or loads it
 * through TemplateUtils, and posts an InteractRenderTask to the container. The task's render
 * callback stores the produced view and express view here through the package setters. The
 * visibleToUser flag and contentView together decide display: the view turns visible only once a
 * view exists and onShown has fired.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;

import com.OO.oO.o.OoO;
import com.bytedance.sdk.openadsdk.api.ad.click.callback.ClickListener;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.AdStyleConfig;
import com.bytedance.sdk.openadsdk.core.report.ViewRectReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.express.ExpressView;

import java.util.HashMap;
import java.util.Map;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public class InteractFrame extends BaseInteractFrame {

    /**
     * Default display type, used until render reads the level from the size config.
     */
    private static final int DISPLAY_TYPE_2 = 2;

    private ExpressView expressView;

    private final ViewRectReporter clickTracker;

    // 是否对用户可见
    private boolean visibleToUser = false;

    private int displayType = DISPLAY_TYPE_2;

    private View contentView;

    public InteractFrame(AdModel adModel, boolean express,
            InteractParams params, InteractReporter reporter) {
        super(adModel, params, reporter);
        this.clickTracker = new ViewRectReporter(adModel);
        this.express = express;
    }

    /**
     * Listener returned by getCallback; onHidden hides the view but keeps the reference, so a
     * later onShown can show it again.
     */
    private final InteractListener callback = new InteractListener() {
        @Override
        public void onShown() {
            visibleToUser = true;
            showContentView();
        }

        @Override
        public void onHidden() {
            visibleToUser = false;
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onVisibilityChanged(boolean vis) {

        }

        @Override
        public void onStatusReport() {
            // Status reporting is skipped entirely when the style config says the version is not
            // supported.
            if (!AdStyleConfig.isVersionSupported()) {
                return;
            }

            if (clickTracker != null) {
                clickTracker.reportAdStatus(adModel);
            }
        }

        @Override
        public void onEnd() {

        }
    };

    public boolean checkAdValid() {
        return AdStyleConfig.hasSizeConfig(adModel);
    }

    @Override
    public boolean handleTouch(int x, int y) {
        // Accepts a touch only if the ad's size config reports the point within its limits.
        return AdStyleConfig.getSizeConfig(adModel).isWithinLimits(x, y);
    }

    /**
     * Clearing the content view makes later showContentView calls do nothing; the express view is
     * recycled only if one was stored.
     */
    public void release() {
        contentView = null;
        if (expressView != null) {
            expressView.recycle();
        }
    }

    @Override
    public InteractListener getCallback() {
        return callback;
    }

    @Override
    public int getRenderType() {
        return 1;
    }

    public void render(ViewGroup mContainer, View mFingerView, boolean isShake) {
        // With no container there is nothing to post to, so a failed result is reported at once
        // with the render type and a code of 100.
        if (mContainer == null) {
            Map<String, Object> extraInfo = new HashMap<>();
            extraInfo.put(OoO.oOoo0O00(new byte[]{}, 250), getRenderType());
            extraInfo.put(oOoo0O00.oOoo0O00(new byte[]{}, 95), 100);
            reporter.reportInteractResult(false, extraInfo);
            return;
        }

        final String templateId = AdStyleConfig.getSizeConfig(adModel).getTitle();
        final String version = AdStyleConfig.getSizeConfig(adModel).getContent();
        displayType = AdStyleConfig.getSizeConfig(adModel).getLevel();

        // 检查本地是否存在模板，若存在直接加载，若不存在加载模板
        JSONObject templateObj = TemplateUtils.getTemplate(templateId, version);
        // A stored template counts only when it has at least one key; an empty object falls
        // through to loading.
        if (templateObj != null && templateObj.length() > 0) {
            // 存在模板直接渲染
            postRender(templateObj, mContainer, mFingerView, isShake);
            return;
        }

        // 加载模板,并渲染
        TemplateUtils.loadTemplate(templateId, version, new TemplateCallback() {
            @Override
            public void onTemplateLoaded(String responseBody) {
                try {
                    // 渲染view
                    JSONObject templateStr = new JSONObject(responseBody);
                    postRender(templateStr, mContainer, mFingerView, isShake);
                } catch (Throwable ignored) {

                }
            }
        });
    }

    /**
     * Posting defers the render to the container's message queue, whichever thread the template
     * arrived on.
     */
    private void postRender(JSONObject templateObj, ViewGroup mContainer, View mFingerView, boolean isShake) {
        mContainer.post(new InteractRenderTask(this, mFingerView, templateObj, mContainer, isShake));
    }

    public void setClickListener(ClickListener callback) {
        clickTracker.setCallback(callback);
    }

    /**
     * Called from onShown and after a successful render; whichever comes second makes the view
     * appear.
     */
    void showContentView() {
        View view = contentView;
        if (view != null && visibleToUser) {
            view.setVisibility(View.VISIBLE);
        }
    }

    View getContentView() {
        return contentView;
    }

    void setContentView(View contentView) {
        this.contentView = contentView;
    }

    ExpressView getExpressView() {
        return expressView;
    }

    void setExpressView(ExpressView expressView) {
        this.expressView = expressView;
    }

    ViewRectReporter getClickTracker() {
        return clickTracker;
    }

    int getDisplayType() {
        return displayType;
    }
}
