/*
 * Builds a widget tree from template JSON on the main thread, binds property data to it, and
 * reports the outcome to a tracker and a render callback. load sends the work to the main looper;
 * doLoad renders, registers this object as listener and binder, then pushes props. Touches are
 * forwarded to an optional delegate, and clicks with repeat count 1 go to an optional load
 * callback.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.adsdk.ugeno.component.ComponentListener.ComponentCallback;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.layout.NodeRenderer;
import com.bytedance.adsdk.ugeno.layout.UiListener;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.openadsdk.core.AdSettings;
import com.bytedance.sdk.openadsdk.core.report2.AdTracker;
import com.bytedance.sdk.openadsdk.core.ugeno.overlay.RenderCallback;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class TemplateLoader implements UiListener, ClickListener {

    private Context context;
    private AdTracker config;

    private BaseWidget<View> node;
    private LoadCallback loadCallback;
    private String templateName;
    private int templateId;
    private UiListener delegate;

    public TemplateLoader(Context context, AdTracker config, String templateName, int templateId) {
        this.context = context;
        this.config = config;
        this.templateName = templateName;
        this.templateId = templateId;
    }

    /**
     * Runs on the main thread via load. A null render result is a failure: the tracker gets an
     * error, the callback gets -1 with an empty message, and no listeners are attached.
     */
    private void doLoad(JSONObject json, JSONObject props, RenderCallback callback) {
        final NodeRenderer renderer = new NodeRenderer(context);
        node = renderer.renderFromData(json);
        if (node == null) {
            if (config != null) {
                config.reportError(-1, Base64Decryptor.decodeString(new byte[]{}, 132));
            }
            if (callback != null) {
                callback.onFailure(-1, "");
            }
            return;
        }

        // This object is registered before props are pushed, and success is reported only after
        // both steps.
        renderer.setUiListener(this);
        renderer.setDataBinder(this);
        renderer.updateData(props);
        config.reportClose(0L);
        if (callback != null) {
            callback.onSuccess(node);
        }

    }

    public void load(final JSONObject json, final JSONObject props, final RenderCallback callback) {
        // On the main thread rendering is synchronous; otherwise the callback fires later from the
        // posted Runnable.
        if (android.os.Looper.myLooper() == Looper.getMainLooper()) {
            doLoad(json, props, callback);
        } else {
            Handler m = AdSettings.getMainHandler();
            m.post(new Runnable() {
                @Override
                public void run() {
                    doLoad(json, props, callback);
                }
            });
        }
    }

    @Override
    public void onClick(ConfigNode configNode, ClickListener.EventType type, ClickListener.Callback callback) {
        if (configNode == null) {
            return;
        }

        // Only a repeat count of exactly 1 notifies the load callback; other counts are ignored,
        // as is any click when no callback is set.
        int count = configNode.getRepeatCount();
        if (count == 1) {
            if (loadCallback != null) {
                loadCallback.onLoaded(configNode);
            }
        }
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }


    public void setDelegate(UiListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onTouch(BaseWidget node, MotionEvent event) {
        if (delegate != null) {
            delegate.onTouch(node, event);
        }
    }

    @Override
    public void onEvent(BaseWidget node, String name, ComponentCallback callback) {

    }

    /**
     * Receives the clicked node whenever onClick sees a repeat count of 1.
     */
    public interface LoadCallback {
        public void onLoaded(ConfigNode node);
    }
}
