/*
 * Holds one layout entry: a widget, a repeat count and its JSON config, plus links to a parent
 * node and a following node, so that nodes can be chained through next. All state is set and read
 * through plain setters and getters.
 */
package com.bytedance.adsdk.ugeno.layout;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ConfigNode {

    private BaseWidget value;
    private int repeatCount;
    private JSONObject json;

    /**
     * Only setParent writes parent, and this class has no getter that reads it back.
     */
    private ConfigNode parent;
    private ConfigNode next;

    public JSONObject getJson() {
        return json;
    }

    public ConfigNode getNext() {
        return next;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    @Override
    public String toString() {
        // Joins decoded label strings with the widget, the repeat count and the JSON, then closes
        // with a brace.
        return new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 4)).append(value)
                .append(Base64Decryptor.decodeString(new byte[]{}, 159)).append(repeatCount).append(StringDecoder.decryptString(new byte[]{}, 94)).append(json).append('}').toString();
    }

    public BaseWidget getValue() {
        return value;
    }

    public void setParent(ConfigNode parent) {
        this.parent = parent;
    }

    public void setValue(BaseWidget value) {
        this.value = value;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setNext(ConfigNode next) {
        this.next = next;
    }
}
