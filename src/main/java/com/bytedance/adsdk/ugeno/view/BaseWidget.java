/*
 * Base of the layout widgets: each instance owns one Android view made by createView, collects
 * attribute strings into typed fields, and later pushes those fields onto the view. bindData
 * resolves each entry of attrs against a JSON data object and passes it to applyProperty, which
 * also feeds the parent's child layout params; event-style attributes become ConfigNode entries in
 * attributeMap. render then applies background, padding, visibility and transforms, wires click,
 * touch and legacy helpers, and binds the state renderers, so it has to run after binding.
 * onAttach and onDetach start and stop animations, renderers and listeners, while onTouch,
 * measure, onDraw and onSizeChanged forward view callbacks to the same helpers.
 */
package com.bytedance.adsdk.ugeno.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.adsdk.ugeno.ImageRequestCallbacks;
import com.bytedance.adsdk.ugeno.WidgetLifecycle;
import com.bytedance.adsdk.ugeno.event.TouchManager;
import com.bytedance.adsdk.ugeno.event.style.StyleHelper;
import com.bytedance.adsdk.ugeno.cy.touch.TouchComponent;
import com.bytedance.adsdk.ugeno.expression.ExpressionResolver;
import com.bytedance.adsdk.ugeno.render.AttributeType;
import com.bytedance.adsdk.ugeno.render.ClickHandler;
import com.bytedance.adsdk.ugeno.layout.ClickListener;
import com.bytedance.adsdk.ugeno.layout.ConfigNode;
import com.bytedance.adsdk.ugeno.render.DataSource;
import com.bytedance.adsdk.ugeno.layout.ElementData;
import com.bytedance.adsdk.ugeno.render.LoadListener;
import com.bytedance.adsdk.ugeno.layout.NodeParser;
import com.bytedance.adsdk.ugeno.render.RenderCallback;
import com.bytedance.adsdk.ugeno.layout.RippleAnimator;
import com.bytedance.adsdk.ugeno.layout.RippleState;
import com.bytedance.adsdk.ugeno.render.StateListener;
import com.bytedance.adsdk.ugeno.render.TouchListener;
import com.bytedance.adsdk.ugeno.render.base.ChainedRenderer;
import com.bytedance.adsdk.ugeno.render.refresh.ClickDetector;
import com.bytedance.adsdk.ugeno.render.refresh.DelayedAction;
import com.bytedance.adsdk.ugeno.render.refresh.LegacyClickHelper;
import com.bytedance.adsdk.ugeno.render.refresh.RefreshTimer;
import com.bytedance.adsdk.ugeno.render.refresh.TextRenderer;
import com.bytedance.adsdk.ugeno.effect.ListRenderer;
import com.bytedance.adsdk.ugeno.effect.RenderParser;
import com.bytedance.adsdk.ugeno.effect.RenderSpec;
import com.bytedance.adsdk.ugeno.effect.RippleView;
import com.bytedance.adsdk.ugeno.effect.SingleRenderer;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.JsonMerger;
import com.bytedance.adsdk.ugeno.util.NumberUtils;
import com.bytedance.adsdk.ugeno.util.ResourceUtils;
import com.bytedance.adsdk.ugeno.util.StyleParser;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

/** 布局组件基类 */
public abstract class BaseWidget<T extends View>
        implements View.OnTouchListener, WidgetLifecycle, ClickListener.StateCallback, ClickListener.ActionCallback {

    /**
     * Width in pixels or a layout constant: -1 and -2 are the values of ViewGroup.LayoutParams
     * MATCH_PARENT and WRAP_CONTENT, so the default is wrap-content; applySize truncates it to int
     * before handing it to setWidth.
     */
    public float widthSpec = -2.0F;
    /**
     * Height in the same encoding as widthSpec, with -2 (wrap-content) as default; applySize
     * passes it to setHeight.
     */
    public float heightSpec = -2.0F;
    /**
     * Width divided by height; measure only uses it when above zero, so the default 0 leaves
     * measurement unchanged, while 2.0 makes a 400 px wide widget 200 px tall.
     */
    public float aspectRatio;
    /**
     * Shared margin; the per-side margins below are only meant to win when their hasXxxMargin flag
     * was set by applyProperty.
     */
    public float margin;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;
    public float bottomMargin;
    /**
     * Shared padding that applyPadding uses for each side whose hasXxxPadding flag is still false.
     */
    public float padding;
    public float leftPadding;
    public float rightPadding;
    public float topPadding;
    public float bottomPadding;

    /**
     * Event-style attribute nodes keyed by the int from AttributeType.getType; render, setupViews,
     * notifyBind, onTouch and onAttach look entries up by fixed keys such as 1, 3, 4, 9, 10, 17,
     * 18 and 22.
     */
    public Map<Integer, ConfigNode> attributeMap;

    // 数据上下文
    public DataSource dataSource;

    /**
     * Visibility constant applied in render and setupViews; the visibility attribute only changes
     * it for recognized values and otherwise keeps the previous one.
     */
    public int visibility = View.VISIBLE;
    public float offset = 0.0F;
    public float scale = 1.0F;
    public int backgroundColor;
    /**
     * Radius for each corner whose side flag (hasTopRadius and so on) is false; applyCornerRadii
     * mixes it with the per-side radii.
     */
    public float defaultRadius;
    public float leftRadius;
    public float topRadius;
    public float rightRadius;
    public float bottomRadius;
    /**
     * Stroke width in pixels; applyStroke truncates it to int for the line width but uses the
     * float value for dash and gap lengths.
     */
    public float strokeWidth;
    public int strokeColor;
    /**
     * Chooses the pattern in applyStroke: two specific values give dashed outlines with different
     * dash lengths, any other value gives a solid line.
     */
    public String borderStyle = Base64Decryptor.decodeString(new byte[]{}, 245);
    public String backgroundImage;
    /**
     * Filled by parseScaleType, which falls back to FIT_XY for names it does not recognize.
     */
    public ImageView.ScaleType scaleType;
    /**
     * Cleared only when the matching attribute equals one specific string; any other value sets it
     * back to true.
     */
    public boolean autoSize = true;

    /**
     * Created once in the constructor through createView; the base createView returns null, so
     * most methods here need a subclass that overrides it.
     */
    public T view;
    public String identifier;
    public String description;
    /**
     * Size passed to the legacy text renderer in setupViews; parseAttribute refreshes it from
     * type-3 attribute JSON and resets it to 12 when the resolved text isn't a number.
     */
    private float textSize = 12.0F;

    private String bindKey;

    public boolean hasLeftMargin;
    public boolean hasRightMargin;
    public boolean hasTopMargin;
    public boolean hasBottomMargin;
    public boolean hasPadding;
    public boolean hasLeftPadding;
    public boolean hasRightPadding;
    public boolean hasTopPadding;
    public boolean hasBottomPadding;

    public Context context;

    /**
     * When true, setWidth and setHeight resize through ResizableContainer instead of layout
     * params, and bindData nests extraData inside an extra wrapper object.
     */
    public boolean dynamic;

    /**
     * Containing widget; bindData asks it for child layout params and resolveParent climbs through
     * this link.
     */
    public ViewGroupContainer<ViewGroup> parentHolder;

    /**
     * Outermost container found by resolveParent, stored by onAction so it can search the whole
     * tree for a target widget to hide.
     */
    public ViewGroupContainer<ViewGroup> parentComponent;
    public boolean hasTopRadius;
    public boolean hasLeftRadius;
    public boolean hasRightRadius;
    public boolean hasBottomRadius;
    public boolean blurEnabled;
    public JSONObject data;
    public JSONObject attrs;
    /**
     * When set and its kind is empty, setupViews sends taps to clickListener instead of the
     * attribute-1 event.
     */
    public NodeParser.ParsedNode actionHandler;
    /**
     * Wall-clock milliseconds of the latest onAttach, read back through getLastUpdateTime.
     */
    private long lastUpdateTime;

    // 位移
    private boolean hasTranslationX;
    private boolean hasTranslationY;
    /**
     * Translation in pixels, converted from dp in applyProperty; applyTransforms sets it only when
     * the matching has flag is true, so an absent attribute leaves the view's translation
     * untouched.
     */
    public float translationX = 0.0F;
    public float translationY = 0.0F;

    // 缩放
    private boolean scaleXEnabled;
    private boolean scaleYEnabled;
    /**
     * Scale factors, each applied only when its enabled flag is set; a single-axis value that
     * fails to parse becomes 0, which collapses that axis.
     */
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;

    private boolean hasRotation;
    /**
     * Angle from one rotation attribute, applied in applyTransforms when hasRotation is set;
     * rotation below is applied after it and wins when non-zero.
     */
    public float rotationAngle = 0.0F;

    // 3D 旋转
    private boolean rotateXEnabled;
    private boolean rotateYEnabled;
    /**
     * Degrees around the X and Y axes; applyTransforms applies rotationY with its sign flipped.
     */
    public float rotationX = 0.0F;
    public float rotationY = 0.0F;

    /**
     * Applied whenever non-zero, both in setupViews and at the end of applyTransforms, so it
     * overrides rotationAngle when both are present.
     */
    public float rotation = 0.0F;

    private boolean alphaEnabled;
    /**
     * Opacity applied only when alphaEnabled; an unparsable value falls back to 1 (fully opaque).
     */
    public float alpha = 1.0F;

    /**
     * When false, the click listeners installed by setupViews ignore taps; the anonymous listeners
     * read it through the static canRender accessor.
     */
    private boolean canRender = true;

    /**
     * Set by any width attribute, including the match and wrap keywords, and makes measure derive
     * the height from the width.
     */
    private boolean widthFixed = false;

    /**
     * Set by any height attribute; measure only uses it to derive width when widthFixed is false.
     */
    private boolean heightFixed = false;

    /**
     * Receives every touch event in onTouch before any consuming helper runs.
     */
    public TouchListener touchListener;

    /**
     * Target of all attribute-driven events; most wiring in setupViews, notifyBind and onTouch is
     * skipped while it is null, and parseAttribute chooses how to store nodes by its type.
     */
    public ClickListener eventListener;

    public LoadListener loadListener;

    /**
     * Blur radius; a parsed value above zero also sets blurEnabled, and it is truncated to int
     * when the bitmap is blurred.
     */
    public float blurRadius;

    /**
     * Set on the first onLayout seen while a stateListener is registered; measuredOnce, layoutDone
     * and bindingDone follow the same once-only pattern for measure, onLayoutDone and onBind.
     */
    private boolean layoutFlag;

    /**
     * Single drawable made in the constructor and reused by applySolidColor and applyGradient,
     * which is why both reset its shape and colors every time.
     */
    private GradientDrawable background;

    public boolean useGradient;

    public StyleParser.GradientSpec gradientConfig;

    /**
     * Parsed animation description; onAttach builds a fresh RippleAnimator from it on every
     * attach.
     */
    private ElementData animationConfig;

    /**
     * Animator from the latest onAttach; onDetach cancels it, drawRipple and onSizeChanged forward
     * to it.
     */
    private RippleAnimator animationHelper;

    public float shadowRadius;

    public TouchManager touchHandler;

    public SingleRenderer singleStateHolder;

    /**
     * Becomes true in setupViews when attributes 4 and 1 are both present and is never reset, so
     * later ClickDetector instances also get true.
     */
    private boolean clickableFlag;
    /**
     * Selects how attribute 1 is handled: false installs an OnClickListener in setupViews, true
     * builds a LegacyClickHelper that onTouch consults instead.
     */
    private boolean legacyMode;
    @Deprecated
    private TextRenderer.Handle legacyPlayer;
    @Deprecated
    private ClickDetector legacyTouchHelper;
    @Deprecated
    private RefreshTimer legacyGestureHelper;
    @Deprecated
    private DelayedAction legacyStateHelper;
    /**
     * Renderer for a list of state specs; it is created only when the parsed list is non-empty.
     */
    public ListRenderer multiStateHolder;

    /** 取反后传给父布局的 setClipChildren */
    private boolean clipChildren = true;

    /**
     * Receives taps when actionHandler is set with an empty kind.
     */
    public ClickHandler clickListener;
    /**
     * Its presence enables the once-only flags in onBind, onLayout, measure and onLayoutDone and
     * it receives attach, detach and state changes.
     */
    private StateListener stateListener;

    @Deprecated
    private LegacyClickHelper legacyClickHandler;

    private boolean clipToOutline;

    /**
     * JSON built from its attribute; bindData copies it into data under a fixed key.
     */
    private JSONObject extraData;
    /**
     * Last params passed to setLayoutParams, kept so applySize can reapply them before resizing.
     */
    public ViewGroup.LayoutParams layoutParams;
    private String backgroundStr;
    /**
     * Read from data by readCustomFlag and passed into ClickDetector construction and touch
     * handling.
     */
    private boolean customized = false;

    private boolean measuredOnce;

    /**
     * Set whenever a scale type attribute is parsed, even when the value falls back to FIT_XY.
     */
    public boolean hasScaleType;

    public float shineAngle;
    private boolean layoutDone;

    private StyleHelper styleHelper;

    private boolean bindingDone;

    /**
     * Builds a widget without a parent container.
     */
    public BaseWidget(Context context) {
        this(context, null);
    }

    /**
     * The fields and the background drawable are set before createView, so an override can use
     * them; subclass field initializers have not run yet at that point because this constructor
     * runs first.
     */
    public BaseWidget(Context context, ViewGroupContainer<ViewGroup> parent) {
        this.context = context;
        parentHolder = parent;
        attributeMap = new HashMap<>();
        background = new GradientDrawable();
        view = createView();
    }

    /**
     * Only checks the key, not the stored node; a null attributeMap counts as no attribute.
     */
    public boolean hasAttribute(int prio) {
        Map<Integer, ConfigNode> attributeMap = this.attributeMap;
        return attributeMap != null && attributeMap.containsKey(prio);
    }

    /**
     * Maps the scale type string by matching hashCode first and confirming with equals, then
     * turning the match index into an ImageView constant; any mismatch keeps index -1 and yields
     * FIT_XY. The result is also written to the scaleType field.
     */
    private ImageView.ScaleType parseScaleType(String scaleTypeStr) {
        int index = -1;
        switch (scaleTypeStr.hashCode()) {
            case 3062416:
                if (scaleTypeStr.equals(StringDecoder.decryptString(new byte[]{}, 9))) {
                    index = 1;
                }
                break;
            case 101393:
                if (scaleTypeStr.equals(StringDecoder.decryptString(new byte[]{}, 225))) {
                    index = 0;
                }
                break;
            case -1364013995:
                if (scaleTypeStr.equals(StringDecoder.decryptString(new byte[]{}, 1))) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                scaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 1:
                scaleType = ImageView.ScaleType.CENTER_CROP;
                break;
            case 2:
                scaleType = ImageView.ScaleType.CENTER;
                break;
            default:
                scaleType = ImageView.ScaleType.FIT_XY;
                break;
        }
        return scaleType;
    }

    /**
     * Checks the single state renderer by name first, then searches the list renderer; returns
     * null when neither holds a match.
     */
    public SingleRenderer findState(String stateName) {
        if (singleStateHolder != null && TextUtils.equals(stateName, singleStateHolder.getName())) {
            return singleStateHolder;
        } else if (multiStateHolder != null) {
            return multiStateHolder.findByName(stateName);
        }
        return null;
    }

    public void setAttrs(JSONObject attrs) {
        this.attrs = attrs;
    }

    public BaseWidget<T> findView(String description) {
        return findByDescription(description);
    }

    /**
     * Returns null for an empty id or when no touch manager exists; fireEvent treats null as
     * nothing to do.
     */
    public List<TouchComponent> findTouchComponents(String id) {
        if (!TextUtils.isEmpty(id) && touchHandler != null) {
            return touchHandler.findComponents(id);
        }
        return null;
    }

    public void setDynamic(boolean dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * setColor on the shared drawable replaces any gradient colors a previous applyGradient left
     * there; radii and stroke are reapplied since they are part of the same drawable.
     */
    public void applySolidColor(int color) {
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(color);
        applyCornerRadii();
        applyStroke();
        view.setBackground(background);
    }

    @Override
    public void onBind() {
        // Only records that binding happened, and only while a stateListener is registered.
        if (stateListener != null && !bindingDone) {
            bindingDone = true;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void render() {
        // Every value applied here comes from fields that applyProperty filled, so render has to
        // follow bindData.
        applyBackground();
        applyPadding();
        applyVisibility(visibility);
        applyTransforms();
        setupViews();
        // The touch manager is set up, started and refreshed before the state renderers bind, and
        // finish is only called after them.
        if (touchHandler != null) {
            touchHandler.setup();
            touchHandler.start();
            touchHandler.refresh();
        }
        // Registering this widget as touch listener routes every event through onTouch, which
        // decides which helper consumes it.
        view.setOnTouchListener(this);
        applyDescription();
        // When the view has not been added to a parent yet, the clip setting is skipped entirely.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            // The flag is inverted: the default true calls setClipChildren(false), letting the
            // child draw outside the parent's bounds.
            parent.setClipChildren(!clipChildren);
        }
        if (singleStateHolder != null) {
            singleStateHolder.bind();
        }
        if (multiStateHolder != null) {
            multiStateHolder.bind();
        }
        if (touchHandler != null) {
            touchHandler.finish();
        }
        // The attribute-22 event fires last, after backgrounds, listeners and renderers are all in
        // place.
        if (eventListener != null && hasAttribute(22)) {
            eventListener.onEvent(attributeMap.get(22), this, this);
        }
    }

    /**
     * Each side value covers both radii of one corner: top feeds top-left, right feeds top-right,
     * bottom feeds bottom-right, left feeds bottom-left. With defaultRadius 8 and only topRadius
     * 16 set, the array is {16,16,8,8,8,8,8,8}.
     */
    private void applyCornerRadii() {
        final float tr = hasTopRadius ? topRadius : defaultRadius;
        final float rr = hasRightRadius ? rightRadius : defaultRadius;
        final float lr = hasLeftRadius ? leftRadius : defaultRadius;
        final float br = hasBottomRadius ? bottomRadius : defaultRadius;

        // GradientDrawable.setCornerRadii 要求一个8元素的数组: [左上x, 左上y, 右上x, 右上y, 右下x, 右下y, 左下x, 左下y]
        final float[] radii = {tr, tr, rr, rr, br, br, lr, lr};
        background.setCornerRadii(radii);
    }

    /**
     * Dashed patterns scale with the width: with strokeWidth 2 the first style draws 6 px dashes
     * with 2 px gaps, the second 1 px dashes with 2 px gaps; a width of 2.7 is drawn 2 px thick.
     */
    private void applyStroke() {
        if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 229), borderStyle)) {
            background.setStroke((int) strokeWidth, strokeColor, 3.0F * strokeWidth, strokeWidth);
        } else if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 247), borderStyle)) {
            background.setStroke((int) strokeWidth, strokeColor, strokeWidth / 2.0F, strokeWidth);
        } else {
            background.setStroke((int) strokeWidth, strokeColor);
        }
    }

    @Deprecated
    private void setupViews() {
        // Visibility is set directly here, while render already applied it through
        // applyVisibility, which may go through a ResizableContainer parent.
        view.setVisibility(visibility);

        if (rotation != 0.0F) {
            view.setRotation(rotation);
        }
        // A click handler with an empty kind takes priority; attribute 1 is only wired as an
        // OnClickListener when there is none and legacyMode is off.
        if (actionHandler != null && TextUtils.isEmpty(actionHandler.getKind())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null && canRender(BaseWidget.this)) {
                        clickListener.onClick(BaseWidget.this);
                    }
                }
            });
        } else if (hasAttribute(1) && !legacyMode) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null && canRender(BaseWidget.this)) {
                        eventListener.onEvent(attributeMap.get(1), BaseWidget.this, BaseWidget.this);
                    }
                }
            });
        }
        // The ClickDetector is only built while an event listener exists; onTouch uses it only
        // under the same condition.
        if (eventListener != null && hasAttribute(4)) {
            if (hasAttribute(1)) {
                clickableFlag = true;
                // With both attributes present the detector gets both nodes and the clickable flag
                // is forced to true.
                legacyTouchHelper = new ClickDetector(context, attributeMap.get(4),
                    attributeMap.get(1), clickableFlag, isCustomized());
            } else {
                legacyTouchHelper = new ClickDetector(context, attributeMap.get(4),
                    clickableFlag, isCustomized());
            }
        }

        if (eventListener != null && hasAttribute(1) && legacyMode) {
            // In legacy mode attribute 1 is handled through onTouch by this helper instead of an
            // OnClickListener.
            legacyClickHandler = new LegacyClickHelper(context, attributeMap.get(1));
        }
        // notifyBind fires the attribute-18 event here, before the text renderer and timers below
        // are created.
        notifyBind();
        if (eventListener != null && hasAttribute(3)) {
            // When the registry has no text renderer, attribute 3 produces no player and no event.
            TextRenderer adapter = ExpressionRegistry.getInstance().getTextRenderer();
            if (adapter != null) {
                // Any player from an earlier render is stopped before its handle is replaced, so
                // repeated renders don't leave an old one running.
                if (legacyPlayer != null) {
                    legacyPlayer.stop();
                }
                legacyPlayer = adapter.create(context, this);
                legacyPlayer.setTextSize(textSize);
                legacyPlayer.start();
                legacyPlayer.setListener(new TextRenderer.Listener() {
                    @Override
                    public void onState(int state) {
                        // The player is stopped on the first callback whatever the state; the
                        // attribute-3 event fires only for state 1, while the view is shown and a
                        // listener still exists.
                        getLegacyPlayer(BaseWidget.this).stop();
                        if (!view.isShown()) {
                            return;
                        }
                        if (eventListener == null) {
                            return;
                        }
                        if (state == 1) {
                            eventListener.onEvent(attributeMap.get(3), BaseWidget.this, BaseWidget.this);
                        }
                    }
                });
            }
        }
        if (eventListener != null && hasAttribute(9)) {
            // Created here but started in onAttach, and only if attribute 9 is still present then.
            legacyGestureHelper = new RefreshTimer(context, attributeMap.get(9), this);
            legacyGestureHelper.setListener(eventListener);
        }
        if (hasAttribute(10)) {
            // Built whenever attribute 10 exists, even without an event listener, in which case it
            // receives a null listener; onAttach schedules it.
            legacyStateHelper = new DelayedAction(context, attributeMap.get(10), this);
            legacyStateHelper.setListener(eventListener);
        }
    }

    /**
     * Fires the attribute-18 event only when a listener and a non-null node exist; the node's JSON
     * is updated first so the listener sees the resolved value.
     */
    private void notifyBind() {
        if (eventListener == null) {
            return;
        }
        if (!hasAttribute(18)) {
            return;
        }
        ConfigNode node = attributeMap.get(18);
        if (node == null) {
            return;
        }
        JSONObject json = node.getJson();
        if (json != null) {
            // A missing key yields an empty string, which is still passed to ExpressionResolver.
            String key = json.optString(Base64Decryptor.decodeString(new byte[]{}, 235));
            try {
                // The resolved value is written into the node's own JSON under a second key; a
                // JSONException from put is swallowed and the event still fires.
                json.put(StringDecoder.decryptString(new byte[]{}, 190), ExpressionResolver.resolve(key, data));
            } catch (JSONException ignored) {
            }
        }
        eventListener.onEvent(node, this, this);
    }

    /**
     * Static accessor used by the anonymous click listeners in setupViews to read the private
     * render gate.
     */
    public static boolean canRender(BaseWidget widget) {
        return widget.canRender;
    }

    /**
     * Static accessor that lets the text renderer callback reach the current player handle, not
     * the one captured at creation.
     */
    public static TextRenderer.Handle getLegacyPlayer(BaseWidget widget) {
        return widget.legacyPlayer;
    }

    /** 创建组件对应的 View，子类覆写 */
    public T createView() {
        return null;
    }

    @Override
    public void onAttach() {
        // A new RippleAnimator is made on every attach, so animations restart each time the widget
        // is attached again.
        if (animationConfig != null) {
            animationHelper = new RippleAnimator(view, animationConfig);
            animationHelper.startAnimations();
        }
        if (singleStateHolder != null) {
            singleStateHolder.start();
        }
        if (multiStateHolder != null) {
            multiStateHolder.start();
        }
        if (stateListener != null) {
            stateListener.attach();
        }
        if (touchHandler != null) {
            touchHandler.attach();
        }
        // The legacy timers only run when their attribute is still present, even though the
        // helpers were created earlier in setupViews.
        if (legacyStateHelper != null && hasAttribute(10)) {
            legacyStateHelper.schedule();
        }
        if (legacyGestureHelper != null && hasAttribute(9)) {
            legacyGestureHelper.start();
        }
        if (legacyTouchHelper != null) {
            legacyTouchHelper.scheduleEnable();
        }
        // Records the attach time, which getLastUpdateTime returns.
        this.lastUpdateTime = System.currentTimeMillis();
    }

    public float getScaleX() {
        return scaleX;
    }

    @Override
    public void onDetach() {
        // Cancels the animator, stops the state renderers and stateListener, and stops the text
        // player so its callback cannot fire an event while detached.
        if (animationHelper != null) {
            animationHelper.cancelAnimations();
        }
        if (singleStateHolder != null) {
            singleStateHolder.stop();
        }
        if (multiStateHolder != null) {
            multiStateHolder.stop();
        }
        if (stateListener != null) {
            stateListener.detach();
        }
        if (legacyPlayer != null) {
            legacyPlayer.stop();
        }
    }

    public boolean isCustomized() {
        return customized;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isClipToOutline() {
        return clipToOutline;
    }

    public void loadImage() {
        // onStart fires before the request, so a listener always sees start before success or
        // failure.
        if (loadListener != null) {
            loadListener.onStart();
        }
        // The loader reads dataSource and backgroundImage as they are at call time; the callback
        // reports the same backgroundImage field.
        ExpressionRegistry.getInstance().getImageLoader().load(dataSource, backgroundImage,
            new ImageRequestCallbacks.Listener() {
                @Override
                public void onResult(final Bitmap bitmap) {
                    // A null bitmap reports failure and leaves the current background unchanged.
                    if (bitmap == null) {
                        if (loadListener != null) {
                            loadListener.onFailure(BaseWidget.this, backgroundImage);
                        }
                        return;
                    }
                    // Success is reported before blurring, so onSuccess fires even when blurring
                    // later fails and no background is set.
                    if (loadListener != null) {
                        loadListener.onSuccess(BaseWidget.this, backgroundImage);
                    }
                    if (blurEnabled) {
                        // If blurring returns null the method returns without setting any
                        // background, unlike applyBackground, which falls back to the raw bitmap.
                        final Bitmap blurredBitmap = DensityUtils.blurBitmap(context, bitmap, (int) blurRadius);
                        if (blurredBitmap != null) {
                            DensityUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    BaseWidget.this.setBackgroundDrawable(new BitmapDrawable(blurredBitmap));
                                }
                            });
                        }
                        return;
                    }
                    // The drawable is installed through DensityUtils.runOnMainThread rather than
                    // directly inside the loader callback.
                    DensityUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseWidget.this.setBackgroundDrawable(new BitmapDrawable(bitmap));
                        }
                    });
                }
            });
    }

    public String getDescription() {
        return description;
    }

    public void applyPadding() {
        // Each side uses its own value when flagged, else the shared padding; with padding 10 and
        // only leftPadding 4 flagged the view gets (4, 10, 10, 10), and 7.9 is truncated to 7.
        float finalLeftPadding = hasLeftPadding ? leftPadding : padding;
        float finalRightPadding = hasRightPadding ? rightPadding : padding;
        float finalTopPadding = hasTopPadding ? topPadding : padding;
        float finalBottomPadding = hasBottomPadding ? bottomPadding : padding;
        view.setPadding((int) finalLeftPadding, (int) finalTopPadding, (int) finalRightPadding, (int) finalBottomPadding);
    }

    public boolean hasAspectRatio() {
        // Zero and negative ratios count as no ratio, matching the check in measure.
        return aspectRatio > 0.0F;
    }

    private boolean parseClipChildren(String value) {
        // Empty input keeps the default true; only one specific value turns clipping off, and
        // render inverts the result before passing it to the parent.
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return !TextUtils.equals(value, Base64Decryptor.decodeString(new byte[]{}, 58));
    }

    public void setData(JSONObject data) {
        // Unlike bindData, this stores the data without re-applying attributes; data must be
        // non-null because readCustomFlag reads from it.
        this.data = data;
        readCustomFlag();
    }

    public void bindData(JSONObject data) {
        // readCustomFlag dereferences data, so null data fails here before attrs is checked.
        this.data = data;
        readCustomFlag();
        if (attrs == null) {
            return;
        }
        Iterator<String> iter = attrs.keys();

        // Layout params come from the parent container so layout-only keys such as margins or
        // weights are parsed by it, not by this widget.
        ViewGroupContainer.ChildLayoutParams params = null;
        ViewGroupContainer<ViewGroup> parentHolder = this.parentHolder;
        if (parentHolder instanceof ViewGroupContainer) {
            params = parentHolder.setupViews();
        }
        while (iter.hasNext()) {
            final String key = iter.next();
            // Each raw attribute string is resolved against the new data before it is applied, so
            // the same attrs can be rebound to different data.
            final String resolvedValue = ExpressionResolver.resolve(this.attrs.optString(key), data);
            applyProperty(key, resolvedValue);
            if (params != null) {
                // The same key and resolved value also go to the parent's params, letting one
                // attribute affect both the widget and its layout in the parent.
                params.parseAttribute(context, key, resolvedValue);
            }
        }

        if (params != null) {
            // Params are applied once after all keys, so later keys can still change them.
            setLayoutParams(params.toLayoutParams());
        }
        if (this.extraData != null && this.data != null) {
            try {
                // In dynamic mode extraData is wrapped in a new object placed under one key;
                // otherwise it is stored directly under another key of data.
                if (isDynamic()) {
                    final JSONObject packedData = new JSONObject();
                    packedData.put(StringDecoder.decryptString(new byte[]{}, 144), this.extraData);
                    this.data.put(Base64Decryptor.decodeString(new byte[]{}, 82), packedData);
                } else {
                    this.data.put(StringDecoder.decryptString(new byte[]{}, 217), this.extraData);
                }
            } catch (JSONException e) {
                Logger2.logError(e);
            }
        }
    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public JSONObject getData() {
        return data;
    }

    public void applyGradient(StyleParser.GradientSpec config) {
        // A null config leaves the background as it was.
        if (config == null) {
            return;
        }
        background.setShape(GradientDrawable.RECTANGLE);
        background.setOrientation(config.orientation);
        // The stops overload of setColors exists from API 29; older versions get only the colors,
        // spaced evenly across the gradient.
        if (Build.VERSION.SDK_INT >= 29) {
            background.setColors(config.colors, config.stops);
        } else {
            background.setColors(config.colors);
        }

        applyCornerRadii();
        applyStroke();
        view.setBackground(background);
    }

    public float getDefaultRadius() {
        return defaultRadius;
    }

    public StyleHelper getStyleHelper() {
        return styleHelper;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The press and release hooks run before any listener sees the event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onPress();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onRelease();
                break;
            default:
                break;
        }
        // The general touch listener sees every event, whichever helper consumes it afterwards.
        if (touchListener != null) {
            touchListener.onTouch(this, event);
        }
        // The attribute-17 event fires on ACTION_DOWN only, before any consuming helper runs.
        if (hasAttribute(17) && event.getAction() == MotionEvent.ACTION_DOWN && eventListener != null) {
            eventListener.onEvent(attributeMap.get(17), this, this);
        }
        // Helpers are tried in order legacy click helper, ClickDetector, touch manager; only the
        // first that applies decides the return value. Returning false lets the view's own
        // onTouchEvent run, which is what triggers the OnClickListener set in setupViews.
        if (hasAttribute(1) && legacyMode && eventListener != null
            && legacyClickHandler != null) {
            return legacyClickHandler.onTouch(eventListener, this, event);
        }
        if (eventListener != null && legacyTouchHelper != null) {
            return legacyTouchHelper.onTouch(eventListener, this, event, isCustomized());
        }
        if (touchHandler != null) {
            return touchHandler.dispatchTouch(event);
        }
        return false;
    }

    /**
     * Empty hook for subclasses, called on ACTION_DOWN.
     */
    public void onPress() {
    }

    /**
     * Empty hook for subclasses, called on ACTION_UP and ACTION_CANCEL.
     */
    public void onRelease() {
    }

    public float getRipple() {
        // Ripple, stretch, rub-in and shine values come from the view only when it is a
        // RippleView; any other view reports 0.
        if (view instanceof RippleView) {
            return ((RippleView) view).getRipple();
        }
        return 0.0F;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getStretch() {
        if (view instanceof RippleView) {
            return ((RippleView) view).getStretch();
        }
        return 0.0F;
    }

    public float getRubIn() {
        if (view instanceof RippleView) {
            return ((RippleView) view).getRubIn();
        }
        return 0.0F;
    }

    public float getShine() {
        if (view instanceof RippleView) {
            return ((RippleView) view).getShine();
        }
        return 0.0F;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRotation() {
        return rotation;
    }

    public T getView() {
        return view;
    }

    public NodeParser.ParsedNode getActionHandler() {
        return actionHandler;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public float getTranslationX() {
        return translationX;
    }

    public float getTranslationY() {
        return translationY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotationY() {
        return rotationY;
    }

    /** 背景：纯色、渐变、本地资源图或网络图片 */
    public void applyBackground() {
        String source = backgroundImage;
        // Without an image the background is a gradient when the last color attribute parsed as
        // one, else the solid backgroundColor.
        if (TextUtils.isEmpty(source)) {
            if (useGradient) {
                applyGradient(gradientConfig);
                return;
            }
            background.setColor(backgroundColor);
            applySolidColor(backgroundColor);
            return;
        }
        // Sources with a specific prefix are treated as local raw resources; everything else goes
        // through the image loader.
        if (source.startsWith(Base64Decryptor.decodeString(new byte[]{}, 158))) {
            // The prefix is removed with replace, which strips it wherever it occurs in the
            // string, leaving the resource name passed to ResourceUtils.findId.
            String id = source.replace(Base64Decryptor.decodeString(new byte[]{}, 190), "");
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // Blurred images decode as ARGB_4444, others as RGB_565, which has no alpha
                // channel.
                opt.inPreferredConfig = blurEnabled ? Bitmap.Config.ARGB_4444 : Bitmap.Config.RGB_565;
                opt.inPurgeable = true;
                opt.inInputShareable = true;
                Bitmap bitmap = BitmapFactory.decodeStream(context.getResources().openRawResource(ResourceUtils.findId(context, id)), null, opt);
                BitmapDrawable drawable;
                if (blurEnabled) {
                    Bitmap blurredBitmap = DensityUtils.blurBitmap(context, bitmap, (int) blurRadius);
                    // A failed blur falls back to the unblurred bitmap here, so a local resource
                    // always yields some drawable.
                    if (blurredBitmap != null) {
                        drawable = new BitmapDrawable(context.getResources(), blurredBitmap);
                    } else {
                        // 如果模糊失败，则使用原始图像
                        drawable = new BitmapDrawable(context.getResources(), bitmap);
                    }
                } else {
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                }
                setBackgroundDrawable(drawable);
            } catch (Throwable e) {
            }
            return;
        }
        // Network or loader-backed images are fetched asynchronously; the background changes only
        // when the callback delivers a bitmap.
        loadImage();
    }

    public JSONObject getAttrs() {
        return attrs;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getWidthSpec() {
        // Truncates to int: 120.7 becomes 120, while -1 and -2 stay the match-parent and
        // wrap-content constants.
        return (int) widthSpec;
    }

    public int getHeightSpec() {
        return (int) heightSpec;
    }

    public float getRotationX() {
        return rotationX;
    }

    public ViewGroupContainer getParentHolder() {
        return parentHolder;
    }

    public void parseAttribute(String key, String value) {
        // Empty values and a missing map are skipped silently.
        if (TextUtils.isEmpty(value) || attributeMap == null) {
            return;
        }
        try {
            // The attribute name is mapped to its integer type, which becomes the key in
            // attributeMap and is also stored on the node.
            final int prio = AttributeType.fromName(key).getType();
            ConfigNode node = new ConfigNode();
            node.setRepeatCount(prio);
            node.setValue(this);
            final JSONObject object = new JSONObject(value);
            // Type 3 (the text renderer event in setupViews) also carries a text size, resolved
            // against the current data; a non-numeric result resets textSize to 12.
            if (prio == 3) {
                final String text = object.optString(StringDecoder.decryptString(new byte[]{}, 203));
                try {
                    textSize = Float.parseFloat(ExpressionResolver.resolve(text, data));
                } catch (NumberFormatException e) {
                    textSize = 12.0F;
                }
            }
            // Unless eventListener is a ChainedRenderer that can render, nodes are built through
            // putAttribute with their optional linked nodes; eventListener therefore has to be set
            // before attributes are parsed.
            if (!(eventListener instanceof ChainedRenderer)) {
                putAttribute(prio, object, node);
                return;
            }
            final ChainedRenderer renderer = (ChainedRenderer) eventListener;
            if (!renderer.canRender()) {
                putAttribute(prio, object, node);
                return;
            }
            // For a renderer that can render, only the raw JSON is stored, without next or parent
            // nodes.
            node.setJson(object);
            attributeMap.put(prio, node);
        } catch (JSONException ignored) {
        }
    }

    @Deprecated
    public void putAttribute(int prio, JSONObject jsonObject, ConfigNode node) {
        // Optional nested objects under two keys become a next node and a parent node, each bound
        // to this widget; absent keys leave those links unset.
        JSONObject nextObject = jsonObject.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 39));
        if (nextObject != null) {
            ConfigNode next = new ConfigNode();
            next.setJson(nextObject);
            next.setValue(this);
            node.setNext(next);
        }
        JSONObject parentObject = jsonObject.optJSONObject(StringDecoder.decryptString(new byte[]{}, 36));
        if (parentObject != null) {
            ConfigNode next = new ConfigNode();
            next.setJson(parentObject);
            next.setValue(this);
            node.setParent(next);
        }
        node.setJson(jsonObject);
        // A later attribute of the same type replaces the earlier node.
        attributeMap.put(prio, node);
    }

    /**
     * 处理单个属性。
     *
     * @param key   属性的键
     * @param value 经过表达式解析后的值
     */
    public void applyProperty(String key, String value) {
        // An empty key is ignored before any hashing.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Starts at 15 because one key's case breaks out of the label without assigning; every
        // other match sets its own index.
        int index = 15;
        // hashCode narrows to one case, equals confirms it, and a confirmed match leaves the block
        // with break matched, skipping the reset to -1 below.
        matched:
        {
            switch (key.hashCode()) {
                case -1964681502:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 122))) {
                        index = 18;
                        break matched;
                    }
                    break;
                case -1901681170:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 47))) {
                        index = 57;
                        break matched;
                    }
                    break;
                case -1721943862:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 252))) {
                        index = 33;
                        break matched;
                    }
                    break;
                case -1721943861:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 230))) {
                        index = 34;
                        break matched;
                    }
                    break;
                case -1501175880:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 152))) {
                        index = 11;
                        break matched;
                    }
                    break;
                case -1375815020:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 240))) {
                        index = 66;
                        break matched;
                    }
                    break;
                case -1351184668:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 61))) {
                        index = 54;
                        break matched;
                    }
                    break;
                case -1337252761:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 109))) {
                        index = 46;
                        break matched;
                    }
                    break;
                case -1337126126:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 254))) {
                        index = 48;
                        break matched;
                    }
                    break;
                case -1336288090:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 56))) {
                        index = 52;
                        break matched;
                    }
                    break;
                case -1335874424:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 128))) {
                        index = 47;
                        break matched;
                    }
                    break;
                case -1332194002:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 212))) {
                        index = 16;
                        break matched;
                    }
                    break;
                case -1291329255:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 171))) {
                        index = 60;
                        break matched;
                    }
                    break;
                case -1267206133:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 103))) {
                        index = 41;
                        break matched;
                    }
                    break;
                case -1228066334:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 203))) {
                        index = 21;
                        break matched;
                    }
                    break;
                case -1221029593:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 247))) {
                        index = 3;
                        break matched;
                    }
                    break;
                case -1081309778:
                    // This case assigns 5 before comparing, but a failed comparison still reaches
                    // the reset to -1, so only an exact match keeps 5.
                    index = 5;
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 103))) {
                        break matched;
                    }
                    break;
                case -1044792121:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 14))) {
                        index = 9;
                        break matched;
                    }
                    break;
                case -1013407967:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 169))) {
                        index = 56;
                        break matched;
                    }
                    break;
                case -933876756:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 175))) {
                        index = 27;
                        break matched;
                    }
                    break;
                case -925180581:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 128))) {
                        index = 38;
                        break matched;
                    }
                    break;
                case -908189618:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 122))) {
                        index = 36;
                        break matched;
                    }
                    break;
                case -908189617:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 9))) {
                        index = 37;
                        break matched;
                    }
                    break;
                case -806339567:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 139))) {
                        index = 10;
                        break matched;
                    }
                    break;
                case -681357156:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 195))) {
                        index = 59;
                        break matched;
                    }
                    break;
                case -289173127:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 48))) {
                        index = 8;
                        break matched;
                    }
                    break;
                case -133587431:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 130))) {
                        index = 67;
                        break matched;
                    }
                    break;
                case 3355:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 50))) {
                        index = 0;
                        break matched;
                    }
                    break;
                case 3176990:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 251))) {
                        index = 42;
                        break matched;
                    }
                    break;
                case 3373707:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 68))) {
                        index = 1;
                        break matched;
                    }
                    break;
                case 87811796:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 154))) {
                        index = 29;
                        break matched;
                    }
                    break;
                case 90130308:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 244))) {
                        index = 13;
                        break matched;
                    }
                    break;
                case 94750088:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 13))) {
                        index = 30;
                        break matched;
                    }
                    break;
                case 105871684:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 129))) {
                        index = 44;
                        break matched;
                    }
                    break;
                case 108285963:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 149))) {
                        index = 31;
                        break matched;
                    }
                    break;
                case 109250890:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 36))) {
                        index = 35;
                        break matched;
                    }
                    break;
                case 113126854:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 164))) {
                        index = 2;
                        break matched;
                    }
                    break;
                case 202355100:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 194))) {
                        index = 14;
                        break matched;
                    }
                    break;
                case 314070383:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 252))) {
                        index = 64;
                        break matched;
                    }
                    break;
                case 320386138:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 91))) {
                        index = 53;
                        break matched;
                    }
                    break;
                case 333432965:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 77))) {
                        index = 23;
                        break matched;
                    }
                    break;
                case 529642498:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 107))) {
                        index = 61;
                        break matched;
                    }
                    break;
                case 581268560:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 24))) {
                        index = 20;
                        break matched;
                    }
                    break;
                case 588239831:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 141))) {
                        index = 22;
                        break matched;
                    }
                    break;
                case 713848971:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 76))) {
                        index = 12;
                        break matched;
                    }
                    break;
                case 722830999:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 194))) {
                        index = 24;
                        break matched;
                    }
                    break;
                case 737768677:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 47))) {
                        index = 65;
                        break matched;
                    }
                    break;
                case 741115130:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 50))) {
                        index = 25;
                        break matched;
                    }
                    break;
                case 843948038:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 180))) {
                        index = 49;
                        break matched;
                    }
                    break;
                case 975087886:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 248))) {
                        index = 7;
                        break matched;
                    }
                    break;
                case 1052832078:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 192))) {
                        index = 32;
                        break matched;
                    }
                    break;
                case 1087723621:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 75))) {
                        index = 55;
                        break matched;
                    }
                    break;
                case 1118509956:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 41))) {
                        index = 63;
                        break matched;
                    }
                    break;
                case 1151851515:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 198))) {
                        index = 58;
                        break matched;
                    }
                    break;
                case 1158381436:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 6))) {
                        index = 51;
                        break matched;
                    }
                    break;
                case 1287124693:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 246))) {
                        index = 17;
                        break matched;
                    }
                    break;
                case 1292595405:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 104))) {
                        index = 26;
                        break matched;
                    }
                    break;
                case 1301532860:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 75))) {
                        index = 28;
                        break matched;
                    }
                    break;
                case 1349188574:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 12))) {
                        index = 19;
                        break matched;
                    }
                    break;
                case 1384173149:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 104))) {
                        index = 39;
                        break matched;
                    }
                    break;
                case 1384173150:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 62))) {
                        index = 40;
                        break matched;
                    }
                    break;
                case 1384173151:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 147))) {
                        index = 43;
                        break matched;
                    }
                    break;
                case 1490730380:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 15))) {
                        index = 50;
                        break matched;
                    }
                    break;
                case 1671308008:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 136))) {
                        index = 62;
                        break matched;
                    }
                    break;
                case 1685004456:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 34))) {
                        index = 45;
                        break matched;
                    }
                    break;
                case 1941332754:
                    if (key.equals(StringDecoder.decryptString(new byte[]{}, 159))) {
                        index = 4;
                        break matched;
                    }
                    break;
                case 1970934485:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 181))) {
                        index = 6;
                        break matched;
                    }
                    break;
                case 1997542747:
                    if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 31))) {
                        break matched;
                    }
                    break;
                default:
                    break;
            }
            // Reached when no case confirmed a match; -1 falls to the default branch, so unknown
            // keys are ignored.
            index = -1;
        }
        switch (index) {
            case 0:
                // Stored as the description used by findByDescription and applyDescription.
                description = value;
                break;
            case 1:
                identifier = value;
                return;
            case 2:
                // Two keyword values map to the match-parent and wrap-content constants; anything
                // else is parsed as a dimension. widthFixed is set in every branch.
                if (TextUtils.equals(value, StringDecoder.decryptString(new byte[]{}, 97))) {
                    widthSpec = -1.0F;
                } else if (TextUtils.equals(value, Base64Decryptor.decodeString(new byte[]{}, 69))) {
                    widthSpec = -2.0F;
                } else {
                    widthSpec = DensityUtils.parseDimension(context, value);
                }
                widthFixed = true;
                return;
            case 3:
                if (TextUtils.equals(value, Base64Decryptor.decodeString(new byte[]{}, 148))) {
                    heightSpec = -1.0F;
                } else if (TextUtils.equals(value, StringDecoder.decryptString(new byte[]{}, 22))) {
                    heightSpec = -2.0F;
                } else {
                    heightSpec = DensityUtils.parseDimension(context, value);
                }
                heightFixed = true;
                return;
            case 4:
                // Unrecognized visibility values keep the previous value, which is still pushed to
                // the view.
                if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 233), value)) {
                    visibility = View.VISIBLE;
                } else if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 54), value)) {
                    visibility = View.INVISIBLE;
                } else if (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 66), value)
                    || TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 134), value)) {
                    visibility = View.GONE;
                }
                view.setVisibility(visibility);
                return;
            case 5:
                margin = DensityUtils.parseDimension(context, value);
                return;
            case 6:
                leftMargin = DensityUtils.parseDimension(context, value);
                hasLeftMargin = true;
                return;
            case 7:
                rightMargin = DensityUtils.parseDimension(context, value);
                hasRightMargin = true;
                return;
            case 8:
                topMargin = DensityUtils.parseDimension(context, value);
                hasTopMargin = true;
                return;
            case 9:
                bottomMargin = DensityUtils.parseDimension(context, value);
                hasBottomMargin = true;
                return;
            case 10:
                padding = DensityUtils.parseDimension(context, value);
                hasPadding = true;
                return;
            case 11:
                leftPadding = DensityUtils.parseDimension(context, value);
                hasLeftPadding = true;
                return;
            case 12:
                rightPadding = DensityUtils.parseDimension(context, value);
                hasRightPadding = true;
                return;
            case 13:
                topPadding = DensityUtils.parseDimension(context, value);
                hasTopPadding = true;
                return;
            case 14:
                bottomPadding = DensityUtils.parseDimension(context, value);
                hasBottomPadding = true;
                return;
            case 15:
                // Only one specific value turns auto size off.
                autoSize = !TextUtils.equals(value, StringDecoder.decryptString(new byte[]{}, 66));
                return;
            case 16:
            case 17:
                // A gradient string switches the background to gradient mode; a plain color parses
                // with 0 (transparent) as fallback and turns gradient mode off, so the last color
                // attribute decides.
                if (StyleParser.isGradient(value)) {
                    useGradient = true;
                    gradientConfig = StyleParser.parseGradient(value);
                    return;
                }
                backgroundColor = StyleParser.parseColor(value, 0);
                useGradient = false;
                return;
            case 18:
                // Values that do not parse as a boolean keep rendering enabled.
                canRender = NumberUtils.parseBoolean(value, true);
                return;
            case 19:
                defaultRadius = DensityUtils.parseDimension(context, value);
                return;
            case 20:
                leftRadius = DensityUtils.parseDimension(context, value);
                hasLeftRadius = true;
                return;
            case 21:
                topRadius = DensityUtils.parseDimension(context, value);
                hasTopRadius = true;
                return;
            case 22:
                bottomRadius = DensityUtils.parseDimension(context, value);
                hasBottomRadius = true;
                return;
            case 23:
                rightRadius = DensityUtils.parseDimension(context, value);
                hasRightRadius = true;
                return;
            case 24:
                // Parsed without an explicit fallback, unlike the background color.
                strokeColor = StyleParser.parseColor(value);
                return;
            case 25:
                strokeWidth = DensityUtils.parseDimension(context, value);
                return;
            case 26:
            case 27:
                // Either of two keys sets the image; applyBackground later decides between local
                // resource and loader.
                backgroundImage = value;
                return;
            case 28:
                hasScaleType = true;
                scaleType = parseScaleType(value);
                return;
            case 29:
                // Blur is only enabled for a radius above zero; zero or unparsable values leave
                // blurEnabled as it was.
                if ((blurRadius = NumberUtils.parseFloat(value, 0.0F)) > 0.0F) {
                    blurEnabled = true;
                    return;
                }
                break;
            case 30:
                backgroundStr = value;
                return;
            case 31:
                aspectRatio = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 32: {
                hasTranslationX = true;
                hasTranslationY = true;
                // Two offsets are read from one value and converted from dp to pixels; the parsed
                // array needs at least two entries.
                float[] offsets = RenderParser.parseFloats(value);
                translationX = DensityUtils.dpToPx(context, offsets[0]);
                translationY = DensityUtils.dpToPx(context, offsets[1]);
                return;
            }
            case 33:
                hasTranslationX = true;
                translationX = DensityUtils.dpToPx(context, NumberUtils.parseFloat(value, 0.0F));
                return;
            case 34:
                hasTranslationY = true;
                translationY = DensityUtils.dpToPx(context, NumberUtils.parseFloat(value, 0.0F));
                return;
            case 35: {
                scaleXEnabled = true;
                scaleYEnabled = true;
                // Both scale factors come from one value; like translation, the parsed array needs
                // two entries.
                float[] scales = RenderParser.parseFloats(value);
                scaleX = scales[0];
                scaleY = scales[1];
                return;
            }
            case 36:
                scaleXEnabled = true;
                scaleX = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 37:
                scaleYEnabled = true;
                scaleY = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 38:
                hasRotation = true;
                rotationAngle = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 39:
                rotateXEnabled = true;
                rotationX = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 40:
                rotateYEnabled = true;
                rotationY = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 41:
                alphaEnabled = true;
                // Unlike the other numeric transforms, alpha falls back to 1 so bad input keeps
                // the view visible.
                alpha = NumberUtils.parseFloat(value, 1.0F);
                return;
            case 42:
                // Merged into a fresh object; bindData copies it into data after all attributes
                // are applied.
                extraData = JsonMerger.merge(value, (JSONObject) null);
                return;
            case 43:
                rotation = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
                // These keys are event attributes and become ConfigNode entries through
                // parseAttribute instead of fields.
                parseAttribute(key, value);
                return;
            case 58:
                // Parsed now; the animator itself is created on each onAttach.
                animationConfig = ElementData.fromJsonString(value, this);
                return;
            case 59:
                bindKey = value;
                return;
            case 60:
                // Replaces any earlier touch manager; render sets it up and onAttach attaches it.
                touchHandler = TouchManager.create(this, value);
                return;
            case 61:
                clipChildren = parseClipChildren(value);
                return;
            case 62:
                clipToOutline = NumberUtils.parseBoolean(value, false);
                return;
            case 63:
                try {
                    // The spec is resolved against the current data, so this key needs data to be
                    // set first; invalid JSON is logged and no renderer is created.
                    RenderSpec spec = RenderParser.parseRender(new JSONObject(value), data);
                    singleStateHolder = new SingleRenderer(context, this, spec);
                    return;
                } catch (JSONException e) {
                    Logger2.logError(e);
                    return;
                }
            case 64: {
                List<RenderSpec> specList = RenderParser.parseRenderList(value, data);
                // An empty or null list leaves any earlier list renderer in place.
                if (specList != null && !specList.isEmpty()) {
                    multiStateHolder = new ListRenderer(context, this, specList);
                    return;
                }
                break;
            }
            case 65:
                borderStyle = value;
                return;
            case 66:
                shineAngle = NumberUtils.parseFloat(value, 0.0F);
                return;
            case 67:
                shadowRadius = NumberUtils.parseFloat(value, 0.0F);
                break;
            default:
                break;
        }
    }

    public void readCustomFlag() {
        // Data must be non-null; a missing key reads as false.
        customized = data.optBoolean(StringDecoder.decryptString(new byte[]{}, 118), false);
    }

    public void stopLegacyHelper() {
        // Resets only the ClickDetector; nothing happens when it was never created.
        if (legacyTouchHelper != null) {
            legacyTouchHelper.reset();
        }
    }

    /** 向上查找最外层的容器组件 */
    public BaseWidget resolveParent(BaseWidget widget) {
        // Climbs parentHolder links recursively until it reaches a ViewGroupContainer whose own
        // parentHolder is null, and returns that top container.
        if (widget.getParentHolder() == null && widget instanceof ViewGroupContainer) {
            return widget;
        }
        return resolveParent(widget.getParentHolder());
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onLayout(int left, int top, int right, int bottom) {
        // Only records the first layout while a stateListener is registered.
        if (stateListener != null && !layoutFlag) {
            layoutFlag = true;
        }
    }

    /**
     * 按宽高比修正测量规格。
     *
     * @return [widthMeasureSpec, heightMeasureSpec]
     */
    @Override
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width wins when both sides are fixed. With the width spec at 300 px and aspectRatio 1.5
        // the height becomes exactly 200 px; with only the height fixed at 200 px it becomes
        // exactly 300 px wide. The int cast truncates, so 100 / 3.0 gives 33.
        if (aspectRatio > 0.0F) {
            if (widthFixed) {
                int width = View.MeasureSpec.getSize(widthMeasureSpec);
                if (aspectRatio != 0.0F) {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width / aspectRatio),
                        View.MeasureSpec.EXACTLY);
                }
            } else if (heightFixed) {
                int height = View.MeasureSpec.getSize(heightMeasureSpec);
                if (aspectRatio != 0.0F) {
                    widthMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (height * aspectRatio),
                        View.MeasureSpec.EXACTLY);
                }
            }
        }

        // Records only the first measure seen while a stateListener is registered.
        if (stateListener != null && !measuredOnce) {
            measuredOnce = true;
        }
        // Returns the possibly adjusted specs; the caller is expected to pass them on to the real
        // measure.
        return new int[]{widthMeasureSpec, heightMeasureSpec};
    }

    public ClickListener getListener() {
        return eventListener;
    }

    public void setParentHolder(ViewGroupContainer parentHolder) {
        this.parentHolder = parentHolder;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void drawRipple(Canvas canvas, RippleState rippleState) {
        if (animationHelper != null) {
            animationHelper.drawRipple(canvas, rippleState);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (singleStateHolder != null) {
            singleStateHolder.draw(canvas);
        }
        if (multiStateHolder != null) {
            multiStateHolder.draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (animationHelper != null) {
            animationHelper.setCenter(w, h);
        }
        if (singleStateHolder != null) {
            singleStateHolder.layout(w, h);
        }
        if (multiStateHolder != null) {
            multiStateHolder.layout(w, h);
        }
    }

    public void setWidth(int width) {
        // In dynamic mode the view resizes itself if it is a ResizableContainer, otherwise the
        // parent resizes it; with neither, the width is not applied at all.
        if (isDynamic()) {
            if (view instanceof ResizableContainer) {
                ((ResizableContainer) view).setWidth(width);
                return;
            }
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent instanceof ResizableContainer) {
                ((ResizableContainer) parent).setChildWidth(view, width);
            }
            return;
        }
        // The static path needs existing layout params on the view; it edits them in place and
        // sets them again so layout is requested.
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public BaseWidget<T> findByState(String state) {
        // Returns this widget when either state renderer holds the named state, otherwise null.
        if (findState(state) != null) {
            return this;
        }
        return null;
    }

    public void setEventListener(ClickListener listener) {
        this.eventListener = listener;
    }

    @Override
    public void onLayoutDone() {
        if (stateListener != null && !layoutDone) {
            layoutDone = true;
        }
    }

    public BaseWidget<T> findStateView(String state) {
        return findByState(state);
    }

    public BaseWidget<T> findComponent(String id) {
        return findByIdentifier(id);
    }

    public BaseWidget<T> findByDescription(String name) {
        // An empty description never matches, so a null or empty name cannot find a widget without
        // a description.
        if (!TextUtils.isEmpty(description) && TextUtils.equals(description, name)) {
            return this;
        }
        return null;
    }

    public void setHeight(int height) {
        // Same routing as setWidth: a resizable view or resizable parent in dynamic mode,
        // otherwise layout params edited in place.
        if (isDynamic()) {
            if (view instanceof ResizableContainer) {
                ((ResizableContainer) view).setHeight(height);
                return;
            }
            final ViewGroup parent = (ViewGroup) view.getParent();
            if (parent instanceof ResizableContainer) {
                ((ResizableContainer) parent).setChildHeight(view, height);
            }
            return;
        }
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public BaseWidget<T> findByIdentifier(String id) {
        // An empty identifier never matches.
        if (!TextUtils.isEmpty(identifier) && TextUtils.equals(identifier, id)) {
            return this;
        }
        return null;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onStateChanged(boolean isChecked) {
        // Forwards the checked state to the state listener; nothing happens without one.
        if (stateListener != null) {
            stateListener.changeState(isChecked);
        }
    }

    @Override
    public void onAction(ConfigNode node) {
        if (node != null && node.getJson() != null) {
            // Any action first stops the legacy text player, even when the action kind is not
            // handled below.
            if (legacyPlayer != null) {
                legacyPlayer.stop();
            }
            // Only one action kind is handled: it hides this widget and, when a target name is
            // given, the widget with that description anywhere under the outermost container.
            if (TextUtils.equals(node.getJson().optString(Base64Decryptor.decodeString(new byte[]{}, 89)),
                    Base64Decryptor.decodeString(new byte[]{}, 39))) {
                final String target = node.getJson().optString(Base64Decryptor.decodeString(new byte[]{}, 218));
                applyVisibility(View.GONE);
                // The cast assumes resolveParent returns a container, which its recursion only
                // stops at.
                parentComponent = (ViewGroupContainer) resolveParent(this);
                if (!TextUtils.isEmpty(target)) {
                    BaseWidget container = parentComponent;
                    if (container != null) {
                        // findView matches by description, so the target value names a
                        // description, not an identifier.
                        final BaseWidget targetComponent = container.findView(target);
                        if (targetComponent != null) {
                            targetComponent.applyVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public void setStyleHelper(StyleHelper styleHelper) {
        this.styleHelper = styleHelper;
    }

    public void applyVisibility(int visibility) {
        // A ResizableContainer parent handles the change itself; otherwise visibility is set on
        // the view directly. The parent is looked up on every call, so the route can change once
        // the view is added to a parent.
        final ViewGroup parent = (ViewGroup) view.getParent();
        if (parent instanceof ResizableContainer) {
            ((ResizableContainer) parent).setChildVisibility(view, visibility);
            return;
        }
        view.setVisibility(visibility);
    }

    private void applyDescription() {
        // StringBuilder.append of a null description appends the text null, which then becomes the
        // content description.
        StringBuilder description = new StringBuilder().append(this.description);
        view.setContentDescription(description);
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private void applyTransforms() {
        // Each transform is applied only when its flag is set, so absent attributes keep whatever
        // values the view already has.
        if (hasTranslationX) {
            view.setTranslationX(translationX);
        }
        if (hasTranslationY) {
            view.setTranslationY(translationY);
        }
        if (scaleXEnabled) {
            view.setScaleX(scaleX);
        }
        if (scaleYEnabled) {
            view.setScaleY(scaleY);
        }
        if (hasRotation) {
            view.setRotation(rotationAngle);
        }
        if (rotateXEnabled) {
            view.setRotationX(rotationX);
        }
        if (rotateYEnabled) {
            // Y 轴旋转取负值
            view.setRotationY(-rotationY);
        }
        if (alphaEnabled) {
            view.setAlpha(alpha);
        }
        // Applied after rotationAngle, so a non-zero rotation overrides it.
        if (rotation != 0.0F) {
            view.setRotation(rotation);
        }

        // 旋转时加大相机距离
        if (hasRotation || rotateXEnabled || rotateYEnabled) {
            // Only the flagged rotations trigger this; a rotation set through the rotation field
            // alone keeps the default camera distance.
            view.setCameraDistance(10000.0F);
        }
    }

    public void addCallbackHolder(RenderCallback rcs) {
        // Dropped silently when no touch manager exists.
        if (touchHandler != null) {
            touchHandler.addCallback(rcs);
        }
    }

    public void fireEvent(String id, Object... args) {
        // Every component registered for the id gets this widget's touch manager as template
        // before it handles the arguments; an empty id or no manager does nothing.
        final List<TouchComponent> result = findTouchComponents(id);
        if (result != null && !result.isEmpty()) {
            for (final TouchComponent tc : result) {
                tc.setTemplate(this.touchHandler);
                tc.handleEvent(args);
            }
        }
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // The params are stored even when there is no view, so applySize can reapply them later.
        if (view != null) {
            view.setLayoutParams(params);
        }
        this.layoutParams = params;
    }

    public void applySize(boolean updateWidth, boolean updateHeight) {
        // Reapplies the stored params, then optionally overrides width and height with the
        // truncated specs; nothing happens without a view.
        if (view != null) {
            setLayoutParams(layoutParams);
            if (updateWidth) {
                setWidth((int) widthSpec);
            }
            if (updateHeight) {
                setHeight((int) heightSpec);
            }
        }
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return this.layoutParams;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        // Replaces the whole background, including the shared GradientDrawable used for colors and
        // gradients.
        view.setBackground(drawable);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setLegacyMode(boolean legacyMode) {
        // Must be set before render, since setupViews reads it when choosing the click wiring.
        this.legacyMode = legacyMode;
    }

    public void setClickListener(ClickHandler clickListener) {
        this.clickListener = clickListener;
    }

    public void setActionHandler(NodeParser.ParsedNode actionHandler) {
        this.actionHandler = actionHandler;
    }

    public com.bytedance.adsdk.ugeno.core.resource.ResourceHolder resourceHolder;

    public com.bytedance.adsdk.ugeno.layout.RenderTracker renderTracker;

    public com.bytedance.adsdk.ugeno.layout.ViewLifecycleListener renderCallback;

    public void setResourceHolder(com.bytedance.adsdk.ugeno.core.resource.ResourceHolder resourceHolder) {
        this.resourceHolder = resourceHolder;
    }

    public void setRenderTracker(com.bytedance.adsdk.ugeno.layout.RenderTracker renderTracker) {
        this.renderTracker = renderTracker;
    }

    public void setRenderCallback(com.bytedance.adsdk.ugeno.layout.ViewLifecycleListener renderCallback) {
        this.renderCallback = renderCallback;
    }
}
