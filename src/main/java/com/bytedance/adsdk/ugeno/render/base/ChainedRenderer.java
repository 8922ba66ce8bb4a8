/*
 * Forms one link in a chain of ClickListener handlers. handle either renders through the
 * subclass's onRender or passes the same three arguments to the next listener, while action calls
 * always go straight to next. Rendering needs setType and setData to have been called and enabled
 * to still be true; busy is stored but not read in this class.
 */
package com.bytedance.adsdk.ugeno.render.base;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.component.ComponentListener;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import org.json.JSONObject;

public abstract class ChainedRenderer implements ClickListener {
    public JSONObject data;

    public ClickListener next;
    public String type;
    public boolean enabled = true, busy = false;

    public ChainedRenderer(ClickListener next) {
        this.next = next;
    }

    public void setBusy(boolean busy){
        this.busy = busy;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * The chain ends silently when there is no next listener, so an unhandled node is simply
     * dropped.
     */
    public void forward(ConfigNode data, ClickListener.Target clip, ClickListener.Listener listener) {
        if (next == null) {
            return;
        }
        next.handle(data, clip, listener);
    }

    public abstract void onRender(ConfigNode data, ClickListener.Target clip, ClickListener.Listener listener);

    public void setType(String type) {
        this.type = type;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // Handled here only when enabled, data is set and the type compares at or above the minimum; otherwise passed down the chain.
    public boolean canRender() {
        // compareTo is a lexicographic String comparison, so a type that sorts before the decoded
        // string never renders here, and a null type is rejected before the comparison runs.
        return enabled && type != null && StringDecoder.decryptString(new byte[]{-29}, 74).compareTo(type) <= 0 && data != null;
    }

    @Override
    public void handle(ConfigNode data, ClickListener.Target clip, ClickListener.Listener listener) {
        if (canRender()) {
            onRender(data, clip, listener);
        } else {
            forward(data, clip, listener);
        }
    }

    /**
     * Action events are never handled by this link itself, whatever canRender returns; they go to
     * next or are dropped.
     */
    @Override
    public void handleAction(BaseWidget widget, String action, ComponentListener.ComponentCallback callback) {
        if (next == null) {
            return;
        }
        next.handleAction(widget, action, callback);
    }
}
