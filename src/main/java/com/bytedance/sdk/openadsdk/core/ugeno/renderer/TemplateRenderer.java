/*
 * Loads a template for an ad, renders it into a container, and turns template clicks into SDK
 * actions. load takes the template JSON from the cache or fetches it. render builds the widget
 * tree on the main handler, using the ad model's template data as props, then adds the root view
 * to the container and notifies the render listener. Clicks with repeat count 1 read an action
 * name from the node JSON and either run the shared click handler or pass the view and recorded
 * touch info to the load callback; onTouch fills that touch info.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.renderer;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.widget.FrameLayout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.component.ComponentListener;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.layout.NodeRenderer;
import com.bytedance.adsdk.ugeno.layout.TemplateEnv;
import com.bytedance.adsdk.ugeno.layout.UiListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.config.ClickInfo;
import com.bytedance.sdk.openadsdk.core.fetch.TemplateFetcher;
import com.bytedance.sdk.openadsdk.core.listener.AdLoadCallback;
import com.bytedance.sdk.openadsdk.core.ugeno.TemplateCache;
import com.bytedance.sdk.openadsdk.core.ugeno.listener.RenderListener;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateProps;
import com.bytedance.sdk.openadsdk.core.ugeno.webview.PageWebView;
import com.bytedance.sdk.openadsdk.core.util.ClickHandler;
import com.bytedance.sdk.openadsdk.core.util.EnvReporter;

import app.crypto.Base64Decryptor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TemplateRenderer implements UiListener, ClickListener {
    private Context context;
    private TemplateProps adInfo;
    private ClickInfo clickInfo;
    private RenderListener renderListener;
    private ViewGroup container;
    private BaseWidget node;

    /**
     * Extra parameters placed in the template environment under a fixed key; they are read when
     * render runs, so setParams must come first.
     */
    private Map<String, Object> params;
    /**
     * Set from the ad model in render; release and setDownloadListener pass this field, so before
     * render they pass null.
     */
    private JSONObject data;
    private AdModel meta;
    private AdLoadCallback callback;

    public TemplateRenderer(Context context, ViewGroup container, TemplateProps adInfo, AdModel meta) {
        this.context = context;
        this.container = container;
        this.adInfo = adInfo;
        this.meta = meta;
    }

    public void release() {
        PageWebView.release(data);
    }

    public void setRenderListener(RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        PageWebView.setDownloadListener(data, downloadListener);
    }

    /**
     * A missing ad info fails at once with -1. On a cache hit render runs on the caller's thread;
     * on a miss it runs from the fetch callback, and a fetch failure is also reported as -1.
     */
    public void load() {
        if (adInfo == null) {
            if (renderListener != null) {
                renderListener.onRenderFail(-1);
            }
            return;
        }
        String templateName = adInfo.getTemplateName();
        String templateId = adInfo.getTemplateId();
        JSONObject json = TemplateCache.getInstance().getTemplate(templateName, templateId);
        if (json == null) {
            TemplateFetcher.Callback listener = new TemplateFetcher.Callback() {
                @Override
                public void onSuccess(JSONObject jb) {
                    render(jb);
                }

                @Override
                public void onFailure() {
                    if (renderListener != null) {
                        renderListener.onRenderFail(-1);
                    }
                }
            };
            TemplateFetcher.fetch(adInfo, listener);
        } else {
            render(json);
        }
    }

    /**
     * The argument is the template tree; the props bound to it come from the ad model, not from
     * the argument. Setup runs on the calling thread, while rendering, attachment and listener
     * calls are posted to the main handler, so they finish later even when render is called on the
     * main thread.
     */
    public void render(final JSONObject data) {
        final NodeRenderer renderer = new NodeRenderer(context);

        // Stored in the field that release and setDownloadListener read.
        this.data = meta.getTemplateData();
        final JSONObject props = this.data;

        TemplateEnv params = new TemplateEnv();
        params.setContext(context);
        Map<String, Object> ugParams = new HashMap<>();
        // If setParams was never called, the map holds null under this key.
        ugParams.put(Base64Decryptor.decodeString(new byte[]{}, 88), this.params);
        params.setParams(ugParams);

        renderer.bindTemplate(StringDecoder.decryptString(new byte[]{}, 234), params);
        renderer.setDataBinder(this);
        Handler handler = AdSettings.getMainHandler();

        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null tree is reported as failure -1, and nothing is added to the container.
                TemplateRenderer.this.node = renderer.renderFromData(data);
                if (TemplateRenderer.this.node == null) {
                    if (renderListener != null) {
                        renderListener.onRenderFail(-1);
                    }
                } else {
                    renderer.updateData(props);

                    // The root view is sized by the widget's own width and height specs.
                    TemplateRenderer.this.container.addView(TemplateRenderer.this.node.getView(), new FrameLayout.LayoutParams(TemplateRenderer.this.node.getWidthSpec(), TemplateRenderer.this.node.getHeightSpec()));

                    if (renderListener != null) {
                        renderListener.onRenderSuccess(TemplateRenderer.this.node.getView());
                    }
                }
            }
        });
    }

    @Override
    public void onClick(ConfigNode configNode, ClickListener.EventType type, final ClickListener.Callback callback) {
        if (configNode == null) {
            return;
        }
        // Only a repeat count of exactly 1 leads to an action; the node's JSON carries the action
        // name.
        int count = configNode.getRepeatCount();
        if (count == 1) {
            final JSONObject data = configNode.getJson();
            handleAction(configNode, data);
        }
    }

    private void handleAction(ConfigNode configNode, JSONObject actionData) {
        if (actionData == null) {
            return;
        }
        // optString returns an empty string for a missing key, so nodes without an action stop at
        // the isEmpty check.
        String action = actionData.optString(StringDecoder.decryptString(new byte[]{}, 175));
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Selects the handler by the action name carried in the event payload.
        int type = -1;
        // The hash test narrows the action to one of two names, and equals confirms it; any other
        // action leaves type at -1 and nothing runs.
        int hashCode = action.hashCode();
        if (hashCode != -800853518) {
            if (hashCode == 257906716 && action.equals(Base64Decryptor.decodeString(new byte[]{}, 45))) {
                type = 1;
            }
        } else if (action.equals(StringDecoder.decryptString(new byte[]{}, 170))) {
            type = 0;
        }
        // Type 1 runs the shared click handler on the ad model; type 0 gives the clicked widget's
        // view and the touch info from onTouch to the callback set by setListener.
        if (type == 1) {
            ClickHandler.handle(context, meta);
        } else if (type == 0) {
            if (this.callback != null) {
                this.callback.onClick(configNode.getValue().getView(), this.clickInfo);
            }
        }
    }

    public void setListener(AdLoadCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onEvent(BaseWidget node, String name, ComponentListener.ComponentCallback callback) {

    }

    @Override
    public void onTouch(BaseWidget node, MotionEvent event) {
        clickInfo.setDeviceId(event.getDeviceId());
        clickInfo.setToolType(event.getToolType(0));
        clickInfo.setSource(event.getSource());
        // The masked action drops the pointer index, so a second finger's down arrives as
        // ACTION_POINTER_DOWN and goes to default.
        final int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clickInfo.setTouchX((int) event.getRawX());
                clickInfo.setTouchY((int) event.getRawY());
                clickInfo.setDownX(event.getRawX());
                clickInfo.setDownY(event.getRawY());
                // Down and up times both use wall-clock milliseconds, so their difference gives
                // the press duration.
                clickInfo.setDownTime(System.currentTimeMillis());
                clickInfo.setToolType(event.getToolType(0));
                clickInfo.setDeviceId(event.getDeviceId());
                clickInfo.setSource(event.getSource());
                // Marks that a down was seen; the raw event also goes to the environment reporter.
                clickInfo.setValidTouch(true);
                EnvReporter.feedTouchEvent(event);
                break;

            case MotionEvent.ACTION_MOVE:
                // MOVE keeps the up coordinates at the latest finger position, so they hold a
                // value even when the gesture ends in a cancel, which goes to default.
                clickInfo.setUpX(event.getRawX());
                clickInfo.setUpY(event.getRawY());
                break;

            case MotionEvent.ACTION_UP:
                clickInfo.setUpX(event.getRawX());
                clickInfo.setUpY(event.getRawY());
                clickInfo.setUpTime(System.currentTimeMillis());

                break;
            default:
                break;
        }
    }

    /**
     * Takes effect only if called before render, which reads this field when it builds the
     * template environment.
     */
    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

}
