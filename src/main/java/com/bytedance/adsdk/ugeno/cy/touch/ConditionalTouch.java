/*
 * Fires the bound action when a named state node reports a change, but only if this component's
 * configured state equals one fixed value or is unset. handleEvent registers the component as a
 * listener on the state node it finds through the parent widget. After that, onStateChanged and
 * refresh run the same check and dispatch.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.state.StateListener;
import com.bytedance.adsdk.ugeno.state.StateNode;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.crypto.Base64Decryptor;

public class ConditionalTouch extends TouchComponent implements StateListener {
    /**
     * Holds the required state, read from the attributes on each handleEvent; null or empty means
     * there is no condition.
     */
    private String state;

    public ConditionalTouch(Context context) {
        super(context);
    }

    @Override
    public void onStateChanged() {
        if (TextUtils.equals(state, Base64Decryptor.decodeString(new byte[]{}, 183))
                || TextUtils.isEmpty(state)) {
            if (callback != null) {
                callback.dispatch(node, label, template.getData());
            }
        }
    }

    @Override
    public boolean handleEvent(Object... args) {
        if (attributes != null && attributes.size() > 0) {
            String componentLable = attributes.get(Base64Decryptor.decodeString(new byte[]{}, 201));
            state = attributes.get(StringDecoder.decryptString(new byte[]{}, 166));

            if (TextUtils.isEmpty(componentLable)) {
                return false;
            }

            BaseWidget parent = node.resolveParent(node);
            if (parent == null) {
                return false;
            }

            StateNode body = parent.findStateView(componentLable).findState(componentLable);
            if (body != null) {
                body.addListener(this);
            }
        }
        // Always returns false, because registering the listener is a side effect and never
        // consumes the event.
        return false;
    }

    @Override
    public void refresh() {
        if (TextUtils.equals(state, StringDecoder.decryptString(new byte[]{}, 110)) ||
                TextUtils.isEmpty(state)) {
            if (callback != null) {
                callback.dispatch(node, label, template.getData());
            }
        }
    }
}
