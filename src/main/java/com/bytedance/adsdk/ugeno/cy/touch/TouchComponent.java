/*
 * Base type for gesture handlers, plus the factory that builds them from JSON. Factory.create
 * parses a ComponentListener from the source and overrides and picks the concrete class from the
 * component's kind. It then attaches the widget and template and calls bind, which copies the
 * component's attributes, label, kind, tag and group into public fields. Subclasses read those
 * fields in handleEvent and report through callback, which the factory leaves unset until
 * setCallback is called.
 */
package com.bytedance.adsdk.ugeno.cy.touch;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.interaction.ActionCallback;
import com.bytedance.adsdk.ugeno.interaction.ComponentListener;
import com.bytedance.adsdk.ugeno.interaction.DirectIpProbe;
import com.bytedance.adsdk.ugeno.interaction.TouchFactory;
import com.bytedance.adsdk.ugeno.view.BaseWidget;

import app.crypto.Base64Decryptor;

import java.util.Map;

import org.json.JSONObject;

public abstract class TouchComponent {
    public ActionCallback callback;

    public BaseWidget node;

    /**
     * Attribute map from the bound component; subclasses parse their settings from it on each
     * event.
     */
    public Map<String, String> attributes;
    public ComponentListener.ComponentCallback style;

    public String kind;
    public String label;
    public String tag;
    public String group;

    public ComponentListener template;

    public Context context;

    public TouchComponent(Context context) {
        this.context = context;
    }

    public String getTag() {
        return tag;
    }

    public String getLabel() {
        return label;
    }

    public void setNode(BaseWidget node) {
        this.node = node;
    }

    /**
     * Needs setTemplate to have run first, since it reads the template. When the component is
     * null, the copied fields keep their previous values.
     */
    public void bind() {
        style = template.getComponent();

        ComponentListener options = template;
        if (options == null) {
            return;
        }

        ComponentListener.ComponentCallback style = options.getComponent();
        this.style = style;
        if (style == null) {
            return;
        }

        attributes = style.getAttributes();
        label = style.getLabel();
        kind = style.getKind();
        tag = style.getTag();
        group = style.getGroup();
    }

    public void setTemplate(ComponentListener template) {
        this.template = template;
    }

    public void setCallback(ActionCallback callback) {
        this.callback = callback;
    }

    /**
     * The swipe and long-press subclasses cast the first argument to MotionEvent.
     */
    public abstract boolean handleEvent(Object... args);

    public static class Factory {
        /**
         * Returns null when the node or source is null, parsing yields no template, the template
         * has no component, or no factory matches.
         */
        public static TouchComponent create(Context context, BaseWidget node, JSONObject source,
                                            JSONObject overrides) {
            if (node == null || source == null) {
                return null;
            }

            ComponentListener template = ComponentListener.parse(source, overrides);
            if (template == null) {
                return null;
            }

            ComponentListener.ComponentCallback style = template.getComponent();
            if (style == null) {
                return null;
            }

            String kind = style.getKind();
            if (TextUtils.equals(kind, StringDecoder.decryptString(new byte[]{}, 203))) {
                TouchComponent touch = new BuiltInTouch(context);
                touch.setNode(node);
                touch.setTemplate(template);
                touch.bind();
                return touch;
            }

            TouchFactory factory;
            // An empty kind or one specific kind looks the factory up by label; every other kind
            // looks it up by group.
            if (TextUtils.isEmpty(kind) ||
                    TextUtils.equals(kind, Base64Decryptor.decodeString(new byte[]{}, 26))) {
                factory = DirectIpProbe.find(style.getLabel());
            } else {
                factory = DirectIpProbe.find(style.getGroup());
            }

            if (factory == null) {
                return null;
            }

            TouchComponent touch = factory.create(context);
            // Uses the same order as the first branch: node and template must be set before bind,
            // because bind reads the template.
            touch.setNode(node);
            touch.setTemplate(template);
            touch.bind();
            return touch;
        }
    }
}
