/*
 * Builds a tree of widgets from a JSON template and binds data to it. render and renderFromData
 * parse the template into a NodeParser and then walk its ParsedNode tree recursively through
 * buildView or buildChildView. Each widget is created by a factory looked up by the node's title.
 * Each attribute expression is resolved against dataJson and fed both to the widget and to the
 * layout params from its parent. render then runs applyProperties over the finished tree to
 * resolve attributes again, attach listeners and render each widget, and updateData repeats the
 * binding and that pass with new data. Node types with no factory are collected for hasMissingType
 * and getMissingTypes.
 */
package com.bytedance.adsdk.ugeno.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.adsdk.ugeno.core.resource.ResourceHolder;
import com.bytedance.adsdk.ugeno.expression.ExpressionResolver;
import com.bytedance.sdk.component.utils.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class NodeRenderer {

    private Context context;
    private NodeParser nodeTree;
    private EventHandler nodeHook;
    private com.bytedance.adsdk.ugeno.render.ClickHandler actionHandler;
    private ClickListener interceptor;
    private UiListener uiListener;
    private RenderTracker trackListener;
    private RenderStateListener renderHook;
    private TemplateDataProvider dataProvider;
    private ViewLifecycleListener lifecycleListener;
    /**
     * Root of the built tree. buildView and buildChildView also assign it for each widget that
     * reaches their end, so it holds the real root only after render, renderFromData or renderNode
     * reassigns it.
     */
    private com.bytedance.adsdk.ugeno.view.BaseWidget<View> rootView;
    private ResourceHolder resourceHolder;
    private float viewWidth;
    private float viewHeight;
    /**
     * Source for every expression resolution. It is set by render, bindTemplate and updateData,
     * and putNodeData writes into it.
     */
    private JSONObject dataJson;
    private JSONObject extraJson;
    private String templateName;

    /**
     * Together with strictMode, forwarded to a ChainedRenderer by setDataBinder as its enabled and
     * busy flags.
     */
    private boolean autoRefresh = true;
    private boolean strictMode = false;

    /**
     * Set on the first factory miss and never cleared, so it and missingTypes accumulate across
     * renders. The list is null until the first miss and keeps duplicates, because each failing
     * node adds its type again.
     */
    private boolean hasMissingType;
    private List<String> missingTypes;

    private NodeProgressListener progressListener;

    public NodeRenderer(Context context) {
        this.context = context;
    }

    /**
     * For dynamic widgets whose action handler carries extra data, this wraps that extra in a new
     * object and stores it in dataJson under a fixed key, so later expression resolution can read
     * it. Any exception is swallowed, including the NullPointerException thrown when dataJson is
     * null.
     */
    private void putNodeData(com.bytedance.adsdk.ugeno.view.BaseWidget view) {
        try {
            if (view.isDynamic()) {
                if (view.getActionHandler() != null && view.getActionHandler().getExtra() != null) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(StringDecoder.decryptString(new byte[]{}, 161), view.getActionHandler().getExtra());
                    dataJson.put(StringDecoder.decryptString(new byte[]{}, 211), jSONObject);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Lighter builder used by renderFromData and renderNode. Compared with buildView it has no
     * fallback type, no data, dynamic flag or resource holder, and no child sorting. Layout params
     * are set only on widgets that reach the end of the method.
     */
    public com.bytedance.adsdk.ugeno.view.BaseWidget<View> buildChildView(NodeParser.ParsedNode node, com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> parent) {
        // Nodes rejected by hasData produce null, and the parent then skips them.
        if (!NodeParser.hasData(node)) {
            return null;
        }
        if (progressListener != null) {
            progressListener.onBuildChildNode(node);
        }
        String type = node.getTitle();
        ResponseBody2 rb = WidgetRegistry.getFactory(type);
        // An unknown type drops this node and its whole subtree, whereas buildView falls back to a
        // replacement type.
        if (rb == null) {
            hasMissingType = true;
            if (missingTypes == null) {
                missingTypes = new ArrayList<>();
            }
            missingTypes.add(type);

            return null;
        }

        com.bytedance.adsdk.ugeno.view.BaseWidget<View> view = rb.create(context);
        if (view == null) {
            return null;
        }

        view.setDescription(ExpressionResolver.resolve(node.getKey(), dataJson));
        view.setIdentifier(type);
        view.setAttrs(node.getAttrs());
        view.setActionHandler(node);
        view.setDataSource(dataProvider);
        // The params come from the parent before the attribute loop, so each resolved attribute
        // can go to both the widget and its layout params.
        com.bytedance.adsdk.ugeno.view.ViewGroupContainer.ChildLayoutParams pp = null;
        if (parent instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {
            view.setParentHolder((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) parent);
            pp = ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) parent).setupViews();
        }

        Iterator<String> keys = node.getAttrs().keys();
        while (keys.hasNext()) {
            String s = keys.next();
            String value = ExpressionResolver.resolve(node.getAttrs().optString(s), dataJson);
            view.applyProperty(s, value);

            if (pp != null) {
                pp.parseAttribute(context, s, value);
            }
        }

        if (view instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {

            List<NodeParser.ParsedNode> children = node.getChildren();
            if (children != null && children.size() > 0) {

                // A container with this identifier expects exactly one child. Any other count is
                // only logged, and all children are still built.
                if (TextUtils.equals(view.getIdentifier(), StringDecoder.decryptString(new byte[]{}, 208))) {
                    if (children.size() != 1) {
                        Logger.warn(StringDecoder.decryptString(new byte[]{}, 176), StringDecoder.decryptString(new byte[]{}, 185));
                    }
                }

                for (NodeParser.ParsedNode child : children) {
                    com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> cv = buildChildView(child, view);
                    // Only children reporting isAutoSize are attached. Others are built and then
                    // discarded.
                    if (cv != null && cv.isAutoSize()) {
                        ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).addChild(cv);
                    }
                }
            } else {
                // A container without own children takes the parser's shared child nodes
                if (TextUtils.equals(view.getIdentifier(), Base64Decryptor.decodeString(new byte[]{}, 182))) {
                    // Reads the parser kept in nodeTree, so this branch relies on render or
                    // renderFromData having set it.
                    List<NodeParser.ParsedNode> cds = nodeTree.getChildNodes();
                    if (cds != null && cds.size() > 0) {
                        for (NodeParser.ParsedNode t : cds) {
                            com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> cv = buildChildView(t, view);

                            if (cv != null && cv.isAutoSize()) {
                                ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).addChild(cv);
                            }
                        }
                    }
                }
                // Containers without their own children return here, before layout params are set
                // and before the rootView assignment.
                return view;
            }

        }

        if (pp != null) {
            view.setLayoutParams(pp.toLayoutParams());
        }

        this.rootView = view;
        return view;
    }

    /**
     * Stores the provider and name. With a non-null provider, dataJson becomes the provider's
     * data; with a null one, the provider is cleared but dataJson is kept.
     */
    public void bindTemplate(String name, TemplateDataProvider dc) {
        this.dataProvider = dc;
        this.templateName = name;
        if (dc != null) {
            this.dataJson = dc.getData();
        }
    }

    public com.bytedance.adsdk.ugeno.view.BaseWidget<View> render(JSONObject j, JSONObject data, JSONObject map) {
        // Assigned first because buildView resolves every attribute against dataJson.
        dataJson = data;

        if (renderHook != null) {
            renderHook.onRenderStart();
        }

        nodeTree = new NodeParser(j, data, map);
        nodeTree.setSize(viewWidth, viewHeight);

        // A fresh holder for each render, given to every widget of this tree by buildView.
        resourceHolder = new ResourceHolder();

        // Keeps a wrapped binder in step with the type of the new template.
        if (interceptor instanceof com.bytedance.adsdk.ugeno.render.base.ChainedRenderer) {
            ((com.bytedance.adsdk.ugeno.render.base.ChainedRenderer) interceptor).setType(nodeTree.getType());
        }
        // The root is built with a null parent, so it gets no layout params from this pass.
        rootView = buildView(nodeTree.createNode(), null);
        if (trackListener != null) {
            // Computed only after building, because buildView feeds recordEvent, which raises the
            // tracker's total. For example, with ratio 0.5 and 4 counted attributes the threshold
            // is 2; the handler is passed only when that result is positive.
            trackListener.computeThreshold();
            if (trackListener.isReady()) {
                trackListener.setHandler(nodeHook);
            }
            trackListener.setTracker(renderHook);
        }

        if (renderHook != null) {
            renderHook.onViewsCreated();
            // Requires the root to have built, since rootView is dereferenced here whenever
            // renderHook is set.
            rootView.setStateListener(renderHook);
            renderHook.onBeforeBind();
        }

        // Second pass over the tree. It resolves attributes again after putNodeData may have
        // extended dataJson, attaches listeners, and renders each widget. After it, listeners
        // receive code 0.
        applyProperties(rootView);
        if (renderHook != null) {
            RenderEvent event = new RenderEvent();
            event.setCode(0);
            event.setWidget(rootView);
            renderHook.onRenderEvent(event);
        }

        return rootView;
    }

    /**
     * Main builder used by render. It substitutes a replacement type for unknown ones, sets the
     * data, dynamic flag and resource holder, reports attributes to trackListener, sorts children,
     * and attaches each child with its own layout params.
     */
    public com.bytedance.adsdk.ugeno.view.BaseWidget<View> buildView(NodeParser.ParsedNode node, com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> parent) {
        if (!NodeParser.hasData(node)) {
            return null;
        }
        if (progressListener != null) {
            progressListener.onBuildNode(node);
        }
        String type = node.getTitle();
        ResponseBody2 rb = WidgetRegistry.getFactory(type);
        if (rb == null) {
            hasMissingType = true;
            if (missingTypes == null) {
                missingTypes = new ArrayList<>();
            }
            missingTypes.add(type);

            // Unregistered type: retry with another registered type
            type = StringDecoder.decryptString(new byte[]{}, 79);
            // The node's title is rewritten so later passes see the replacement type. The factory
            // is looked up by a separately produced name, and if that has no factory either, the
            // node is dropped.
            node.setTitle(type);
            rb = WidgetRegistry.getFactory(StringDecoder.decryptString(new byte[]{}, 47));
            if (rb == null) {
                return null;
            }
        }

        com.bytedance.adsdk.ugeno.view.BaseWidget<View> view = rb.create(context);
        if (view == null) {
            return null;
        }
        JSONObject attrs = node.getAttrs();
        view.setDescription(ExpressionResolver.resolve(node.getKey(), dataJson));
        view.setIdentifier(type);
        view.setAttrs(attrs);
        view.setActionHandler(node);
        view.setData(dataJson);
        // Widgets built without a parser, when buildView is called directly, are always marked
        // dynamic.
        if (nodeTree == null) {
            view.setDynamic(true);
        } else {
            view.setDynamic(nodeTree.isSpecial());
        }

        view.setDataSource(dataProvider);
        view.setResourceHolder(resourceHolder);
        Iterator<String> keys = attrs.keys();
        com.bytedance.adsdk.ugeno.view.ViewGroupContainer.ChildLayoutParams pp = null;

        if (parent instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {
            pp = ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) parent).setupViews();
            view.setParentHolder((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) parent);
        }

        while (keys.hasNext()) {
            String key = keys.next();

            String value = ExpressionResolver.resolve(attrs.optString(key), dataJson);
            view.applyProperty(key, value);

            if (trackListener != null) {
                // Every resolved attribute is offered to the tracker so it can count items before
                // computeThreshold runs.
                trackListener.recordEvent(key, value);
            }
            if (pp != null) {
                pp.parseAttribute(context, key, value);
            }
        }

        // Unlike buildChildView, params are set before the container branch, so containers receive
        // them too.
        if (pp != null) {
            view.setLayoutParams(pp.toLayoutParams());
        }
        if (view instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {
            List<NodeParser.ParsedNode> children = node.getChildren();
            if (null != children && children.size() > 0) {

                if (TextUtils.equals(view.getIdentifier(), StringDecoder.decryptString(new byte[]{}, 200))) {
                    if (children.size() != 1) {
                        Logger.warn(Base64Decryptor.decodeString(new byte[]{}, 69), StringDecoder.decryptString(new byte[]{}, 136));
                    }
                }

                try {
                    // Sorts the node's own children list in place, ascending by an integer
                    // attribute. For example, values 3, 1 and absent become absent (0), 1, 3.
                    // Collections.sort is stable, so equal values keep template order, and any
                    // error leaves building to go on.
                    Collections.sort(children, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            return compareNodes((NodeParser.ParsedNode) o1, (NodeParser.ParsedNode) o2);
                        }

                        public int compareNodes(NodeParser.ParsedNode node1, NodeParser.ParsedNode node2) {
                            // A missing or non-numeric attribute counts as 0.
                            return node1.getAttrs().optInt(Base64Decryptor.decodeString(new byte[]{}, 52), 0) - node2.getAttrs().optInt(StringDecoder.decryptString(new byte[]{}, 246), 0);
                        }
                    });
                } catch (Throwable e) {

                }

                for (NodeParser.ParsedNode child : children) {
                    com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> cv = buildView(child, view);
                    // Children whose isClipToOutline is true are built but not attached.
                    if (cv != null && !cv.isClipToOutline()) {
                        ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).addChild(cv, cv.getLayoutParams());
                    }
                }
            } else {
                // Same fallback to the parser's shared child nodes as in buildChildView, again
                // keeping only isAutoSize children.
                if (TextUtils.equals(view.getIdentifier(), Base64Decryptor.decodeString(new byte[]{}, 88))) {
                    List<NodeParser.ParsedNode> cds = nodeTree.getChildNodes();
                    if (cds != null && cds.size() > 0) {
                        for (NodeParser.ParsedNode t : cds) {
                            com.bytedance.adsdk.ugeno.view.BaseWidget<android.view.View> cv = buildView(t, view);

                            if (cv != null && cv.isAutoSize()) {
                                ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).addChild(cv);
                            }
                        }
                    }
                }
                return view;
            }
        }
        this.rootView = view;
        return view;
    }

    /**
     * The order is onBeforeBind, then swapping the data, bindData over the tree, re-resolving
     * every attribute with applyProperties, and finally a code 0 event. With no rootView the tree
     * steps return at once, but the event is still sent.
     */
    public void updateData(JSONObject data) {
        if (renderHook != null) {
            renderHook.onBeforeBind();
        }
        this.dataJson = data;
        applyDataToNode(rootView, data);
        applyProperties(rootView);
        if (renderHook != null) {
            RenderEvent event = new RenderEvent();
            event.setCode(0);
            event.setWidget(rootView);
            renderHook.onRenderEvent(event);
        }
    }

    /**
     * Walks the widget tree. Each widget's layout params are rebuilt from its parent's setupViews,
     * and listeners are replaced on every call.
     */
    private void applyProperties(com.bytedance.adsdk.ugeno.view.BaseWidget<View> view) {
        if (view == null) {
            return;
        }
        JSONObject attrs = view.getAttrs();
        Iterator<String> keys = attrs.keys();
        com.bytedance.adsdk.ugeno.view.ViewGroupContainer p = view.getParentHolder();
        com.bytedance.adsdk.ugeno.view.ViewGroupContainer.ChildLayoutParams pp = null;
        if (p != null) {
            pp = p.setupViews();
        }
        // Runs before the loop so this widget's own attribute expressions can read the extra that
        // it injects.
        putNodeData(view);
        while (keys.hasNext()) {
            String key = keys.next();
            String value = ExpressionResolver.resolve(attrs.optString(key), dataJson);
            view.applyProperty(key, value);
            if (pp != null) {
                pp.parseAttribute(context, key, value);
            }
        }
        // The click, event and touch listeners are set even when null. The tracker and lifecycle
        // callback are set only when present.
        view.setClickListener(actionHandler);
        view.setEventListener(interceptor);
        view.setTouchListener(uiListener);
        if (trackListener != null) {
            view.setRenderTracker(trackListener);
        }
        if (lifecycleListener != null) {
            view.setRenderCallback(lifecycleListener);
        }
        if (view instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {
            List<com.bytedance.adsdk.ugeno.view.BaseWidget<View>> cds = ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).getChildren();
            if (cds != null && cds.size() > 0) {
                for (com.bytedance.adsdk.ugeno.view.BaseWidget<View> t : cds) {
                    applyProperties(t);
                }
            }
        }
        // Params and render come after the children loop, so children render before their parent.
        if (pp != null) {
            view.setLayoutParams(pp.toLayoutParams());
        }
        view.render();
    }

    public List<String> getMissingTypes() {
        return missingTypes;
    }

    /**
     * Uses the dataJson already held from bindTemplate or an earlier render, and builds with
     * buildChildView. It stops after onViewsCreated, with no applyProperties pass, tracker setup
     * or render events.
     */
    public com.bytedance.adsdk.ugeno.view.BaseWidget<View> renderFromData(JSONObject j) {
        if (renderHook != null) {
            renderHook.onRenderStart();
        }
        NodeParser ns = nodeTree = new NodeParser(j, dataJson);
        if (interceptor instanceof com.bytedance.adsdk.ugeno.render.base.ChainedRenderer) {
            ((com.bytedance.adsdk.ugeno.render.base.ChainedRenderer) interceptor).setType(ns.getType());
        }
        rootView = buildChildView(ns.createNode(), null);
        if (renderHook != null) {
            renderHook.onViewsCreated();
            rootView.setStateListener(renderHook);
        }
        return rootView;
    }

    /**
     * Builds from an already parsed node with no hooks and without touching nodeTree.
     */
    public com.bytedance.adsdk.ugeno.view.BaseWidget<View> renderNode(NodeParser.ParsedNode node) {
        rootView = buildChildView(node, null);
        return rootView;
    }

    /**
     * Resolves attributes again and rebuilds layout params only for widgets that have a parent
     * holder, so the root's own attributes are skipped. It attaches no listeners and does not call
     * render.
     */
    public void refreshProperties(com.bytedance.adsdk.ugeno.view.BaseWidget view) {
        if (view == null) {
            return;
        }
        com.bytedance.adsdk.ugeno.view.ViewGroupContainer p = view.getParentHolder();
        if (p != null) {
            com.bytedance.adsdk.ugeno.view.ViewGroupContainer.ChildLayoutParams pp = p.setupViews();
            Iterator<String> keys = view.getAttrs().keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = ExpressionResolver.resolve(view.getAttrs().optString(key), dataJson);
                view.applyProperty(key, value);
                pp.parseAttribute(context, key, value);
            }
            view.setLayoutParams(pp.toLayoutParams());
        }
        if (view instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {
            List<com.bytedance.adsdk.ugeno.view.BaseWidget<View>> cds = ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).getChildren();
            if (cds != null && cds.size() > 0) {
                for (com.bytedance.adsdk.ugeno.view.BaseWidget<View> t : cds) {
                    refreshProperties(t);
                }
            }
        }

    }

    /**
     * Both branches call bindData. A container binds before its children, giving a pre-order walk.
     */
    public void applyDataToNode(com.bytedance.adsdk.ugeno.view.BaseWidget view, JSONObject data) {
        if (view == null) {
            return;
        }
        if (view instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {
            view.bindData(data);
            List<com.bytedance.adsdk.ugeno.view.BaseWidget<View>> cds = ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).getChildren();
            if (cds != null && cds.size() > 0) {
                for (com.bytedance.adsdk.ugeno.view.BaseWidget<View> t : cds) {
                    applyDataToNode(t, data);
                }
            }
        } else {
            view.bindData(data);
        }
    }

    public void setActionHandler(com.bytedance.adsdk.ugeno.render.ClickHandler actionHandler) {
        this.actionHandler = actionHandler;
    }

    /**
     * Wraps the binder in a ChainedRenderer when the registry has a factory and that factory
     * returns one; otherwise the binder is kept as is. render updates the type again later, so
     * calling this before render is fine.
     */
    public void setDataBinder(ClickListener dataBinder) {
        com.bytedance.adsdk.ugeno.layout.base.ChainedRendererFactory rs = ExpressionRegistry.getInstance().getRendererFactory();
        if (rs == null) {
            this.interceptor = dataBinder;
        } else {
            com.bytedance.adsdk.ugeno.render.base.ChainedRenderer cr = rs.create(dataBinder);
            if (cr == null) {
                this.interceptor = dataBinder;
            } else {
                cr.setData(extraJson);
                cr.setEnabled(autoRefresh);
                cr.setBusy(strictMode);
                if (nodeTree != null) {
                    cr.setType(nodeTree.getType());
                }
                this.interceptor = cr;
            }
        }
    }

    public void setUiListener(UiListener uiListener) {
        this.uiListener = uiListener;
    }

    /**
     * Fires the same event and arguments on every widget in pre-order, parent before children.
     */
    public void setPropertyForTree(com.bytedance.adsdk.ugeno.view.BaseWidget view, String prop, Object... args) {
        if (view == null) {
            return;
        }
        view.fireEvent(prop, args);

        if (view instanceof com.bytedance.adsdk.ugeno.view.ViewGroupContainer) {

            List<com.bytedance.adsdk.ugeno.view.BaseWidget<View>> cds = ((com.bytedance.adsdk.ugeno.view.ViewGroupContainer) view).getChildren();
            if (cds != null && !cds.isEmpty()) {
                for (com.bytedance.adsdk.ugeno.view.BaseWidget<View> t : cds) {
                    setPropertyForTree(t, prop, args);
                }
            }
        }
    }


    public boolean hasMissingType() {
        return hasMissingType;
    }

    public void setProgressListener(NodeProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
