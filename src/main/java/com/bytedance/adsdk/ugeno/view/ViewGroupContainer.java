/*
 * Wraps an Android ViewGroup as a widget that owns an ordered list of child widgets and attaches
 * each child's view to its own view. The three find methods check this node first and then the
 * children in insertion order, delegating to each child's own finder, so the first match in
 * depth-first order wins. ChildLayoutParams, created per call by setupViews, collects layout
 * attributes parsed from name and expression strings and converts width, height and margins into
 * MarginLayoutParams.
 */
package com.bytedance.adsdk.ugeno.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.util.DensityUtils;

import app.crypto.Base64Decryptor;

import java.util.ArrayList;
import java.util.List;

public class ViewGroupContainer<E extends ViewGroup> extends BaseWidget<E> {
    /**
     * Kept in the order children were added, which fixes the search order of the find methods; it
     * may hold widgets whose view was null when they were added.
     */
    public List<BaseWidget<View>> children = new ArrayList<>();

    public ViewGroupContainer(Context context) {
        // Delegates with a null parent.
        this(context, null);
    }

    /**
     * Returns a new params object bound to this container on every call; nothing is cached.
     */
    public ChildLayoutParams setupViews() {
        return new ChildLayoutParams(this);
    }

    @Override
    public BaseWidget findByState(String s) {
        // An empty or null state skips the self check but still searches every child.
        if (!TextUtils.isEmpty(s)) {
            if (findState(s) != null) {
                return this;
            }
        }
        for (BaseWidget<View> child : children) {
            if (child != null) {
                // The first non-null result is returned at once, and later children are not
                // visited.
                BaseWidget<View> result = child.findStateView(s);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    @Override
    public void render() {
        super.render();
    }

    public List<BaseWidget<View>> getChildren() {
        return children;
    }

    /**
     * The child is recorded even when it has no view yet; a present view is appended through
     * ViewGroup.addView without params, and the cast holds because E extends ViewGroup.
     */
    public void addChild(BaseWidget child) {
        if (child == null) {
            return;
        }
        children.add(child);
        View chView = child.getView();
        if (chView != null) {
            ((ViewGroup) view).addView(chView);
        }
    }

    public ViewGroupContainer(Context context, ViewGroupContainer parent) {
        super(context, parent);
    }

    @Override
    public BaseWidget findByIdentifier(String identifier) {
        if (!TextUtils.isEmpty(identifier)) {
            // Only an exact, non-empty match against this node's identifier returns this node; a
            // null or empty identifier is still passed to every child.
            if (TextUtils.equals(identifier, this.identifier)) {
                return this;
            }
        }
        for (BaseWidget<View> child : children) {
            if (child != null) {
                BaseWidget<View> result = child.findComponent(identifier);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Same as the one-argument addChild, except that the given params go to ViewGroup.addView when
     * the view is attached.
     */
    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        if (child == null) {
            return;
        }
        children.add(child);
        View chView = child.getView();
        if (chView != null) {
            ((ViewGroup) view).addView(chView, params);
        }
    }

    @Override
    public BaseWidget findByDescription(String description) {
        if (!TextUtils.isEmpty(description)) {
            // Matches this node's description with TextUtils.equals before searching children
            // through findView.
            if (TextUtils.equals(description, this.description)) {
                return this;
            }
        }
        for (BaseWidget<View> child : children) {
            if (child != null) {
                BaseWidget<View> result = child.findView(description);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Holds raw layout values as floats, plus flags recording which optional attributes were set,
     * so that unset margins can fall back to defaultMargin.
     */
    public static class ChildLayoutParams {
        /**
         * Starts as WRAP_CONTENT (-2) stored as a float; parseAttribute may replace it with
         * MATCH_PARENT (-1) or a parsed dimension.
         */
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float defaultMargin;
        public float leftMargin;
        public float rightMargin;
        public float topMargin;
        public float bottomMargin;
        public float padding;
        public float minHeight = 0.0F;
        public float weight;
        public float cornerRadius;
        public float offset = 0.0F;
        public float maxWidth;
        public float maxHeight;
        /**
         * parseAttribute only ever sets these flags to true, once the matching attribute has been
         * parsed.
         */
        public boolean hasLeft, hasRight, hasTop, hasBottom, hasWeight, hasPadding, hasCorner, hasMaxWidth, hasMaxHeight;
        public ViewGroup.LayoutParams params;
        public ViewGroupContainer parent;

        public ChildLayoutParams(ViewGroupContainer viewGroupContainer) {
            this.parent = viewGroupContainer;
        }

        @Override
        public String toString() {
            // Lists width, height, the margins and params; padding, weight, corner radius and the
            // max fields are left out.
            return StringDecoder.decryptString(new byte[]{}, 46) + width +
                    StringDecoder.decryptString(new byte[]{}, 51) + height +
                    StringDecoder.decryptString(new byte[]{}, 232) + defaultMargin +
                    StringDecoder.decryptString(new byte[]{}, 31) + leftMargin +
                    StringDecoder.decryptString(new byte[]{}, 101) + rightMargin +
                    StringDecoder.decryptString(new byte[]{}, 195) + topMargin +
                    StringDecoder.decryptString(new byte[]{}, 229) + bottomMargin +
                    StringDecoder.decryptString(new byte[]{}, 43) + params +
                    '}';
        }

        /**
         * Compares the name against a fixed set of decoded attribute names and stores the parsed
         * value in the matching field. An empty name returns early, and an unknown name is
         * ignored. Dimensions go through DensityUtils.parseDimension with the given context.
         */
        public void parseAttribute(Context context, String name, String expression) {
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 18))) {
                // Two keyword values map to the LayoutParams constants, and any other expression
                // is parsed as a dimension.
                if (TextUtils.equals(expression, Base64Decryptor.decodeString(new byte[]{}, 184))) {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (TextUtils.equals(expression, StringDecoder.decryptString(new byte[]{}, 51))) {
                    this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    this.width = DensityUtils.parseDimension(context, expression);
                }
            } else if (name.equals(StringDecoder.decryptString(new byte[]{}, 47))) {
                if (TextUtils.equals(expression, Base64Decryptor.decodeString(new byte[]{}, 222))) {
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (TextUtils.equals(expression, Base64Decryptor.decodeString(new byte[]{}, 3))) {
                    this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    this.height = DensityUtils.parseDimension(context, expression);
                }
            } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 32))) {
                // minHeight and offset have no flag, so a parsed zero cannot be told apart from an
                // attribute that was never set.
                this.minHeight = DensityUtils.parseDimension(context, expression);
            } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 66))) {
                this.offset = DensityUtils.parseDimension(context, expression);
            } else if (name.equals(StringDecoder.decryptString(new byte[]{}, 53))) {
                // The shared margin needs no flag because it only serves as the fallback for sides
                // whose flag stays false.
                this.defaultMargin = DensityUtils.parseDimension(context, expression);
            } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 113))) {
                this.leftMargin = DensityUtils.parseDimension(context, expression);
                this.hasLeft = true;
            } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 148))) {
                this.rightMargin = DensityUtils.parseDimension(context, expression);
                this.hasRight = true;
            } else if (name.equals(StringDecoder.decryptString(new byte[]{}, 246))) {
                this.topMargin = DensityUtils.parseDimension(context, expression);
                this.hasTop = true;
            } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 97))) {
                this.bottomMargin = DensityUtils.parseDimension(context, expression);
                this.hasBottom = true;
            } else if (name.equals(StringDecoder.decryptString(new byte[]{}, 19))) {
                this.weight = DensityUtils.parseDimension(context, expression);
                this.hasWeight = true;
            } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 214))) {
                this.maxWidth = DensityUtils.parseDimension(context, expression);
                this.hasMaxWidth = true;
            } else if (name.equals(Base64Decryptor.decodeString(new byte[]{}, 111))) {
                this.padding = DensityUtils.parseDimension(context, expression);
                this.hasPadding = true;
            } else if (name.equals(StringDecoder.decryptString(new byte[]{}, 205))) {
                this.cornerRadius = DensityUtils.parseDimension(context, expression);
                this.hasCorner = true;
            } else if (name.equals(StringDecoder.decryptString(new byte[]{}, 29))) {
                this.maxHeight = DensityUtils.parseDimension(context, expression);
                this.hasMaxHeight = true;
            }
        }

        // Each side falls back to defaultMargin unless it was set explicitly.
        public ViewGroup.LayoutParams toLayoutParams() {
            // The int casts truncate toward zero, so 12.7 becomes 12, while -1.0 and -2.0 keep
            // their LayoutParams meaning.
            ViewGroup.MarginLayoutParams margins = new ViewGroup.MarginLayoutParams((int) width, (int) height);
            // With defaultMargin 8 and only leftMargin set to 4, the result has left 4 and right,
            // top and bottom 8.
            margins.leftMargin = (int) (this.hasLeft ? this.leftMargin : this.defaultMargin);
            margins.rightMargin = (int) (this.hasRight ? this.rightMargin : this.defaultMargin);
            margins.topMargin = (int) (this.hasTop ? this.topMargin : this.defaultMargin);
            margins.bottomMargin = (int) (this.hasBottom ? this.bottomMargin : this.defaultMargin);
            // Padding, weight, corner radius, minHeight, offset and the max sizes are not applied
            // to the returned params.
            return margins;
        }
    }
}
