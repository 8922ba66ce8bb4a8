/*
 * Provides a frame container widget whose view is a UGFrameLayout bound back to this widget, plus
 * a playback hook. dispatchProgress reads a JSON list of timed entries from attribute 12. When the
 * current position equals an entry's trigger time and its event matches, the entry's target view
 * under the parent widget is made visible.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.qv;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.container.BaseFrameView;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class FrameComponent extends BaseFrameView {

    @Override
    public void render() {
        super.render();
    }

    public FrameComponent(Context theContext) {
        super(theContext);
    }

    @Override
    public UGFrameLayout createView() {
        return notifyBind();
    }

    public UGFrameLayout notifyBind() {
        UGFrameLayout view = new UGFrameLayout(context);
        // Binding the layout to this widget lets the view call back into it.
        view.bindWidget(this);
        return view;
    }

    // Shows the configured view once playback reaches the configured time.
    public void dispatchProgress(long curPos, long totalDuration) {
        if (hasAttribute(12)) {
            ConfigNode property = attributeMap.get(12);
            if (property == null) {
                return;
            }
            JSONObject json = property.getJson();
            if (json == null) {
                return;
            }


            json.optString(Base64Decryptor.decrypt(new byte[]{}, 14));
            JSONArray array = json.optJSONArray(Base64Decryptor.decrypt(new byte[]{}, 102));
            // An absent or empty array ends the call; entries that are not JSON objects are
            // skipped one by one.
            if (array == null || array.length() <= 0) {
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                if (obj == null) {
                    continue;
                }
                String event = obj.optString(StringDecoder.decode(new byte[]{}, 106));
                // The configured value is multiplied by 1000 and then capped at the total
                // duration; for example 5 becomes 5000, and with a 4000 total it becomes 4000, so
                // the entry still fires at the end.
                int triggerTime = obj.optInt(Base64Decryptor.decrypt(new byte[]{}, 200)) * 1000;
                if (triggerTime > totalDuration) {
                    triggerTime = (int) totalDuration;
                }


                // The match uses exact equality, so an entry fires only when a progress call lands
                // on exactly that position value.
                if (curPos == triggerTime && TextUtils.equals(event, StringDecoder.decode(new byte[]{}, 220))) {
                    BaseWidget parent = resolveParent(this);
                    String targetId = obj.optString(StringDecoder.decode(new byte[]{}, 244));
                    if (parent != null) {
                        parent.findView(targetId).applyVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
