/*
 * Builds a measured layout tree from a JSON template and an ad data object. buildLayoutTree
 * flattens the data, composes the template with the JSON held in the click config's packageName,
 * and walks it recursively. parseChildren handles the structure and createNode turns each node
 * into a LayoutNode whose text and source are looked up in the shared dataSource. After the walk,
 * applySizeConstraints fixes the root size from SizeSpec and screen metrics, and FlexLayout
 * measures the tree. The bindingHelper field is overwritten on each merged node, so one parser
 * instance holds per-walk state.
 */
package com.bytedance.sdk.component.adexpress.dynamic.flex;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.AdFeatureFlags;
import com.bytedance.sdk.component.adexpress.image.DisplayUtils;
import com.bytedance.sdk.component.adexpress.timer.AdRequestConfig;
import com.bytedance.sdk.component.adexpress.cache.db.CacheDbProvider;
import com.bytedance.sdk.component.adexpress.dynamic.model.ClickConfig;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdInfo;
import com.bytedance.sdk.component.adexpress.dynamic.model.JsonFlattener;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.MeasureResult;
import com.bytedance.sdk.component.adexpress.dynamic.model.NodeInfo;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.crypto.Base64Decryptor;
import app.util.strings.builder.StringBuilders;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicTreeParser {

    /**
     * Flattened view of dataJson; fillNodeData, resolveTemplateValue and getDefaultValue all read
     * bound values through it, and buildLayoutTree flattens it before the tree walk starts.
     */
    private JsonFlattener dataSource;

    private JSONObject rootJson;
    private JSONObject dataJson;
    private ClickConfig extraConfig;
    /**
     * Static map from a node type to preset data, filled once in the static block and shared by
     * all instances; createNode applies an entry only when the node's config has no preset data
     * yet.
     */
    private static HashMap<String, String> keyMap = new HashMap<>();

    private SizeSpec sizeSpec;

    private TemplateJsonMerger bindingHelper;

    static {
        keyMap.put(Base64Decryptor.decodeString(new byte[]{}, 65), StringDecoder.decryptString(new byte[]{}, 195));
        keyMap.put(StringDecoder.decryptString(new byte[]{}, 146), Base64Decryptor.decodeString(new byte[]{}, 48));
        keyMap.put(StringDecoder.decryptString(new byte[]{}, 243), Base64Decryptor.decodeString(new byte[]{}, 244));
    }

    /**
     * Requested container size. With a null sizeInfo, width and height stay 0 and fixed stays
     * false.
     */
    public static class SizeSpec {
        public float width;
        public float height;
        public boolean fixed;

        public static SizeSpec fromJson(JSONObject sizeInfo) {
            SizeSpec spec = new SizeSpec();
            if (sizeInfo != null) {
                // optDouble returns NaN for a missing key, and Math.min with NaN stays NaN in
                // applySizeConstraints.
                spec.width = (float) sizeInfo.optDouble(Base64Decryptor.decodeString(new byte[]{}, 181));
                spec.height = (float) sizeInfo.optDouble(Base64Decryptor.decodeString(new byte[]{}, 75));
                spec.fixed = sizeInfo.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 3));
            }
            return spec;
        }
    }

    /**
     * Only stores and parses the inputs; the data is not flattened until buildLayoutTree runs.
     */
    public DynamicTreeParser(JSONObject rootJson, JSONObject dataJson, JSONObject sizeJson, JSONObject clickJson) {
        this.rootJson = rootJson;
        this.dataJson = dataJson;
        this.dataSource = new JsonFlattener(dataJson);
        this.sizeSpec = SizeSpec.fromJson(sizeJson);
        this.extraConfig = ClickConfig.parse(clickJson);
    }

    /**
     * Copies five data values onto the node as attributes and makes it clickable, all or nothing.
     * If any of the first four keys is missing or empty, the node is left untouched. The values
     * come from the data source, not from the node's JSON, so every styled node gets the same
     * values.
     */
    private void fillNodeData(LayoutNode node) {
        if (node == null) {
            return;
        }
        if (dataSource == null) {
            return;
        }
        Object sid = dataSource.getValue(Base64Decryptor.decodeString(new byte[]{}, 51));
        if (sid == null) {
            return;
        }
        String id = String.valueOf(sid);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Object stype = dataSource.getValue(Base64Decryptor.decodeString(new byte[]{}, 221));
        if (stype == null) {
            return;
        }
        String type = String.valueOf(stype);
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Object sfid = dataSource.getValue(Base64Decryptor.decodeString(new byte[]{}, 134));
        if (sfid == null) {
            return;
        }
        String fid = String.valueOf(sfid);
        if (TextUtils.isEmpty(fid)) {
            return;
        }
        Object sv = dataSource.getValue(Base64Decryptor.decodeString(new byte[]{}, 247));
        if (sv == null) {
            return;
        }
        String v = String.valueOf(sv);
        if (TextUtils.isEmpty(v)) {
            return;
        }
        Object svalue = dataSource.getValue(Base64Decryptor.decodeString(new byte[]{}, 40));
        Object sfallback = dataSource.getValue(Base64Decryptor.decodeString(new byte[]{}, 110));
        if (svalue == null && sfallback == null) {
            return;
        }
        // The primary value wins and the fallback is used only when it is null; for example,
        // primary null and fallback 3 gives "3".
        String value = String.valueOf(svalue == null ? sfallback : svalue);
        if (TextUtils.isEmpty(value)) {
            return;
        }
        node.putAttribute(StringDecoder.decryptString(new byte[]{}, 77), id);
        node.putAttribute(StringDecoder.decryptString(new byte[]{}, 249), type);
        node.putAttribute(StringDecoder.decryptString(new byte[]{}, 162), fid);
        node.putAttribute(Base64Decryptor.decodeString(new byte[]{}, 98), v);
        node.putAttribute(Base64Decryptor.decodeString(new byte[]{}, 239), value);
        node.setClickable(true);
    }

    /**
     * Returns the laid-out root node, or null when FlexLayout reports the unmeasurable size. dpi,
     * widthPixels, density, materialMeta and adConfig are only forwarded to FlexLayout.
     */
    public LayoutNode buildLayoutTree(double dpi, int widthPixels, double density, String materialMeta, AdRequestConfig adConfig) {
        dataSource.flatten();

        JSONObject packageJson;
        // When the package string does not parse as JSON, the exception is logged and composition
        // goes on with a null package object.
        try {
            packageJson = new JSONObject(extraConfig.packageName);
        } catch (JSONException e) {
            packageJson = null;
            Logger2.logException(e);
        }

        JSONObject workingRoot = TemplateComposer.compose(rootJson, packageJson);
        LayoutNode rootNode = parseChildren(workingRoot, null);

        // Runs before FlexLayout is created, so the root already carries the resolved width and
        // height when layout starts.
        applySizeConstraints(rootNode);

        FlexLayout layout = new FlexLayout(dpi, widthPixels, density, materialMeta, adConfig);
        FlexLayout.Bounds bounds = new FlexLayout.Bounds();
        bounds.x = sizeSpec.width;
        bounds.height = sizeSpec.height;
        bounds.width = 0;
        layout.setContainerBounds(bounds);
        layout.layout(rootNode, 0, 0);
        layout.clearMeasure();

        MeasureResult frame = layout.frame;
        // 65536 marks a tree that could not be measured
        if (frame.measuredSize == 65536.0F) {
            return null;
        }

        return frame.node;
    }

    /**
     * Works out the root size in dp. The screen width comes from the cached screen config if there
     * is one, otherwise from the device. A non-fixed spec is capped at the screen: width 400 on a
     * 360dp screen gives 360, while a fixed spec keeps 400. A height of 0 skips the height cap,
     * sets height 0 and sets a different biz key than the sized case.
     */
    private void applySizeConstraints(LayoutNode rootNode) {
        if (rootNode == null) {
            return;
        }

        int adx = CacheDbProvider.getInstance().getScreenConfig() != null ?
                CacheDbProvider.getInstance().getScreenConfig().getScreenWidth() : DisplayUtils.getScreenWidth(AdFeatureFlags.getContext());
        int adWidthDp = DisplayUtils.pxToDp(AdFeatureFlags.getContext(), adx);
        float resolvedWidth = sizeSpec.fixed ? sizeSpec.width : Math.min(sizeSpec.width, adWidthDp);

        if (sizeSpec.height == 0) {
            rootNode.setMarginLeft(resolvedWidth);
            rootNode.getNodeInfo().getConfig().setBizKey(Base64Decryptor.decodeString(new byte[]{}, 143));
            rootNode.setHeight(0);
        } else {
            rootNode.setMarginLeft(resolvedWidth);
            int adyDp = DisplayUtils.pxToDp(AdFeatureFlags.getContext(),
                    DisplayUtils.getScreenHeight(AdFeatureFlags.getContext()));
            // Same capping rule as the width, using the device screen height converted to dp.
            float resolvedHeight = sizeSpec.fixed ? sizeSpec.height : Math.min(sizeSpec.height, adyDp);
            rootNode.setHeight(resolvedHeight);
            rootNode.getNodeInfo().getConfig().setBizKey(Base64Decryptor.decodeString(new byte[]{}, 176));
        }
    }

    /**
     * Recursively turns a template JSON node and its descendants into LayoutNodes. The children
     * key holds an array of rows, and each row is an array of node objects. Children are stored
     * both as one flat list and grouped by row. Entries that are not arrays are skipped, and a
     * missing child object gives null, which is added to both lists as is.
     */
    public LayoutNode parseChildren(JSONObject node, LayoutNode root) {
        if (node == null) {
            return null;
        }
        String nodeType = node.optString(Base64Decryptor.decodeString(new byte[]{}, 1));

        // For one node type, the node JSON is replaced by the result of merging it with the click
        // config items for its id. A fresh merger is used per node, and a null merge result keeps
        // the original JSON.
        if (TextUtils.equals(nodeType, Base64Decryptor.decodeString(new byte[]{}, 143))) {
            int nodeId = node.optInt(Base64Decryptor.decodeString(new byte[]{}, 199));
            if (extraConfig != null) {
                bindingHelper = new TemplateJsonMerger();
                JSONObject mergedNode = bindingHelper.mergeTemplate(extraConfig.items, nodeId, node);
                if (mergedNode != null) {
                    node = mergedNode;
                }
            }
        }

        LayoutNode parent = createNode(node);
        parent.setParent(root);
        JSONArray array = node.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 186));
        // A node with no children array gets an explicit null children list and no rows.
        if (array == null) {
            parent.setChildren((List) null);
            return parent;
        }

        ArrayList<LayoutNode> childrenJson = new ArrayList<>();
        ArrayList<List<LayoutNode>> rows = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONArray row = array.optJSONArray(i);
            if (row != null) {
                ArrayList<LayoutNode> childrenRow = new ArrayList<>();
                // For one node type, the count read per row comes from the node config's getZoom
                // value, not from the row's length. If it is larger, for example zoom 3 on a row
                // of 2, the extra reads yield null children.
                int length = TextUtils.equals(nodeType, StringDecoder.decryptString(new byte[]{}, 185)) ? parent.getNodeInfo().getConfig().getZoom() : row.length();
                for (int j = 0; j < length; j++) {
                    JSONObject obj = row.optJSONObject(j);
                    LayoutNode child = parseChildren(obj, parent);
                    // With the feature flag on, children of a parent with a particular info type
                    // take the parent's name as their style name. This is skipped when the name is
                    // empty or equals a given value.
                    if (AdFeatureFlags.isFeatureEnabled() && Base64Decryptor.decodeString(new byte[]{}, 250).equals(parent.getNodeInfo().getType()) && !Base64Decryptor.decodeString(new byte[]{}, 179).equals(parent.getNodeName()) && !TextUtils.isEmpty(parent.getNodeName())) {
                        child.setNodeStyleName(parent.getNodeName());
                    }
                    childrenJson.add(child);
                    childrenRow.add(child);
                }
                rows.add(childrenRow);
            }
        }
        // Lists are set only when non-empty, so a children array holding no row arrays leaves
        // children and rows unset rather than null.
        if (childrenJson.size() > 0) {
            parent.setChildren(childrenJson);
        }
        if (rows.size() > 0) {
            parent.setRows(rows);
        }
        return parent;
    }


    /**
     * Builds one LayoutNode from a node JSON. A node without a style object gets only a name and
     * no NodeInfo. Otherwise, size and margins come from the style object, and NodeInfo carries
     * the type, data, source and extra info. Data and source are then resolved against the data
     * source.
     */
    public LayoutNode createNode(JSONObject nodeJson) {
        LayoutNode node;
        String type = nodeJson.optString(StringDecoder.decryptString(new byte[]{}, 179));
        String name = nodeJson.optString(Base64Decryptor.decodeString(new byte[]{}, 191));
        JSONObject styleJson = nodeJson.optJSONObject(StringDecoder.decryptString(new byte[]{}, 113));
        JsonUtils.mergeConfig(type, styleJson);
        JSONArray tagJsonArray = nodeJson.optJSONArray(StringDecoder.decryptString(new byte[]{}, 205));
        JSONObject firstJson = JsonUtils.getFirstConfig(tagJsonArray);
        // Combines the first entry of the tag array with the style object; the result feeds the
        // resolved config.
        JSONObject defJson = JsonUtils.mergeConfigWithDefault(type, firstJson, styleJson);
        node = new LayoutNode();

        if (TextUtils.isEmpty(name)) {
            // An unnamed node is named by its identity hash code, so names stay distinct only as
            // far as hash codes do.
            node.setName(String.valueOf(node.hashCode()));
        } else {
            node.setName(name);
        }

        if (styleJson != null) {
            fillNodeData(node);

            // optDouble gives NaN for a missing dimension, and that NaN is passed on to the node
            // as is.
            float marginRight = (float) styleJson.optDouble(StringDecoder.decryptString(new byte[]{}, 111));
            node.setMarginRight(marginRight);

            float width = (float) styleJson.optDouble(Base64Decryptor.decodeString(new byte[]{}, 179));
            node.setWidth(width);

            float marginLeft = (float) styleJson.optDouble(StringDecoder.decryptString(new byte[]{}, 47));
            node.setMarginLeft(marginLeft);

            float height = (float) styleJson.optDouble(StringDecoder.decryptString(new byte[]{}, 83));
            node.setHeight(height);

            node.buildIdentifier(styleJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 44)));

            NodeInfo info = new NodeInfo();
            info.setType(type);
            info.setData(styleJson.optString(Base64Decryptor.decodeString(new byte[]{}, 195)));
            info.setSource(styleJson.optString(StringDecoder.decryptString(new byte[]{}, 51)));
            info.setExtraInfo(styleJson.optString(Base64Decryptor.decodeString(new byte[]{}, 141)));

            // Two configs are kept: the one parsed from the style object, and a resolved one
            // parsed from the merged defaults. The style config is used as the resolved config
            // when the defaults parse to null.
            DynamicAdInfo defConfig = DynamicAdInfo.fromJson(styleJson);
            info.setConfig(defConfig);
            DynamicAdInfo config = DynamicAdInfo.fromJson(defJson);
            if (config == null) {
                info.setResolvedConfig(defConfig);
            } else {
                info.setResolvedConfig(config);
            }

            // The text format runs on both configs separately, so each gets its own placeholder
            // substitution.
            applyTextFormat(defConfig);
            applyTextFormat(config);

            // For one type, the style id in the raw data JSON rewrites the type, preset data and
            // data through applyTypeSpecificLayout.
            if (TextUtils.equals(type, StringDecoder.decryptString(new byte[]{}, 137))) {
                JSONObject data = dataJson;
                if (data != null) {
                    int styleId = data.optInt(StringDecoder.decryptString(new byte[]{}, 247));
                    applyTypeSpecificLayout(info, styleId);
                }
            }
            String nodeType = info.getType();
            DynamicAdInfo adConfig = info.getConfig();
            if (keyMap.containsKey(nodeType) && !adConfig.hasPresetData()) {
                adConfig.setPresetData(keyMap.get(nodeType));
            }

            String text;
            // Preset data means info data is shown literally; otherwise info data is treated as a
            // list of data keys and replaced by the first bound value, or "".
            if (adConfig.hasPresetData()) {
                text = info.getData();
            } else {
                text = resolveTemplateValue(info.getData());
            }

            // With the feature flag on, some node types ignore the template data and take their
            // text from fixed data keys.
            if (AdFeatureFlags.isFeatureEnabled()) {
                if (TextUtils.equals(nodeType, StringDecoder.decryptString(new byte[]{}, 208)) || TextUtils.equals(nodeType, Base64Decryptor.decodeString(new byte[]{}, 231))) {
                    text = resolveTemplateValue(StringDecoder.decryptString(new byte[]{}, 176));
                }
                if (TextUtils.equals(nodeType, StringDecoder.decryptString(new byte[]{}, 166))
                        || TextUtils.equals(nodeType, StringDecoder.decryptString(new byte[]{}, 61))
                        || TextUtils.equals(nodeType, StringDecoder.decryptString(new byte[]{}, 157))) {
                    text = resolveTemplateValue(Base64Decryptor.decodeString(new byte[]{}, 108));
                }
                if (Base64Decryptor.decodeString(new byte[]{}, 198).equals(nodeType) && defConfig.isAlternate()) {
                    text = resolveTemplateValue(Base64Decryptor.decodeString(new byte[]{}, 13));
                }
            }

            // For two node types, a non-empty default value is appended to the text after a
            // separator.
            if (!TextUtils.isEmpty(getDefaultValue()) && (TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 176), type) || TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 231), type))) {
                text = StringBuilders.newBuilder(text).append(Base64Decryptor.decodeString(new byte[]{}, 88)).append(getDefaultValue()).toString();
            }
            info.setData(text);

            // The source is always resolved as data keys, so an unbound source becomes "".
            String src = resolveTemplateValue(info.getSource());
            info.setSource(src);

            node.setNodeInfo(info);
        }

        return node;
    }

    /**
     * Rewrites a node's type and preset data from a style id. Ids 5, 15, 50 and 154 share the
     * first branch, and every other id, including 0 for a missing key, takes the default branch.
     * Both branches put the same preset string on the config and the resolved config, and set
     * fallback data only when it is non-empty.
     */
    private void applyTypeSpecificLayout(NodeInfo info, int styleId) {
        switch (styleId) {
            case 5:
            case 15:
            case 50:
            case 154:
                info.setType(StringDecoder.decryptString(new byte[]{}, 173));
                String configString = JsonUtils.getConfigString(StringDecoder.decryptString(new byte[]{}, 100));
                info.getConfig().setPresetData(configString);
                String configValue = JsonUtils.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 151), StringDecoder.decryptString(new byte[]{}, 192));
                if (!TextUtils.isEmpty(configValue)) {
                    info.getConfig().setFallbackData(configValue);
                    info.getResolvedConfig().setFallbackData(configValue);
                }
                info.getResolvedConfig().setPresetData(configString);
                info.setData(configString);
                info.getConfig().applyAlternateStyle();
                break;
            default:
                info.setType(Base64Decryptor.decodeString(new byte[]{}, 188));
                String configString2 = JsonUtils.getConfigString(StringDecoder.decryptString(new byte[]{}, 168));
                DynamicAdInfo cfg = info.getConfig();
                cfg.setPresetData(configString2);
                info.getResolvedConfig().setPresetData(configString2);
                String value2 = JsonUtils.getConfigValue(Base64Decryptor.decodeString(new byte[]{}, 22), StringDecoder.decryptString(new byte[]{}, 228));
                if (!TextUtils.isEmpty(value2)) {
                    cfg.setFallbackData(value2);
                    info.getResolvedConfig().setFallbackData(value2);
                }
                // Option fields are copied only when the config has an options object; otherwise
                // they keep their previous values.
                JSONObject liveJson = cfg.getOptionsJson();
                if (liveJson != null) {
                    cfg.setOptionText(liveJson.optString(StringDecoder.decryptString(new byte[]{}, 73)));
                    cfg.setOptionEnabled(liveJson.optBoolean(Base64Decryptor.decodeString(new byte[]{}, 109)));
                    cfg.setOptionPrimary(liveJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 62)));
                    cfg.setOptionSecondary(liveJson.optInt(StringDecoder.decryptString(new byte[]{}, 255)));
                    cfg.setOptionTertiary(liveJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 125)));
                }
                info.setData(configString2);
                if (configString2 != null) {
                    int indexDot = configString2.lastIndexOf(Base64Decryptor.decodeString(new byte[]{}, 183));
                    // Requires the separator after position 0. For "a.b" the prefix is "a"; a
                    // missing separator or one at the start leaves the extra info unchanged.
                    if (indexDot > 0) {
                        String videoKey = configString2.substring(0, indexDot);
                        JSONObject videoObj = new JSONObject();
                        try {
                            // The two extra-info values are looked up in the data under the prefix
                            // plus two fixed suffixes. A JSONException is logged, and whatever was
                            // put before it is still stored.
                            videoObj.put(StringDecoder.decryptString(new byte[]{}, 125), resolveTemplateValue(videoKey + StringDecoder.decryptString(new byte[]{}, 246)));
                            videoObj.put(Base64Decryptor.decodeString(new byte[]{}, 128), resolveTemplateValue(videoKey + Base64Decryptor.decodeString(new byte[]{}, 229)));
                        } catch (JSONException e) {
                            Logger2.logException(e);
                        }
                        info.setExtraInfo(videoObj.toString());
                    }
                }
                cfg.applyDefaultStyle();
                break;
        }
    }

    // returns the first non-empty bound value among the alternative keys
    private String resolveTemplateValue(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // String.split treats the separator as a regular expression. The keys are tried left to
        // right.
        String[] keys = text.split(StringDecoder.decryptString(new byte[]{}, 48));
        for (String key : keys) {
            if (dataSource.hasKey(key)) {
                String value = String.valueOf(dataSource.getValue(key));
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * Returns "" when there is no data source or no value under its key, so callers only need to
     * test for empty.
     */
    private String getDefaultValue() {
        if (dataSource == null) {
            return "";
        }
        Object value = dataSource.getValue(Base64Decryptor.decodeString(new byte[]{}, 175));
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Resolves the interaction text of a config in place. With the feature flag on, a non-empty
     * entry in extras for the device language replaces the text, with one language code mapped to
     * another before lookup. Then the first placeholder is substituted. Empty text leaves the
     * config unchanged.
     */
    private void applyTextFormat(DynamicAdInfo config) {
        if (config == null) {
            return;
        }
        String content = config.getInteraction();
        if (AdFeatureFlags.isFeatureEnabled()) {

            String language = DisplayUtils.getLanguage(AdFeatureFlags.getContext());
            if (Base64Decryptor.decodeString(new byte[]{}, 138).equals(language)) {
                language = Base64Decryptor.decodeString(new byte[]{}, 9);
            }
            if (!TextUtils.isEmpty(language) && config.getExtras() != null) {
                String countryContent = config.getExtras().optString(language);
                if (!TextUtils.isEmpty(countryContent)) {
                    content = countryContent;
                }
            }
        }
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // replace the placeholder between the two-character markers with its bound value
        int startIndex = content.indexOf(StringDecoder.decryptString(new byte[]{}, 77));
        int endIndex = content.indexOf(Base64Decryptor.decodeString(new byte[]{}, 184));
        if (startIndex >= 0 && endIndex >= 0 && endIndex >= startIndex) {
            // The markers are two characters long. For example, start at 3 and end at 8 gives the
            // key at indexes 5 to 7, and the text resumes at 10. An unbound key removes the
            // placeholder entirely.
            String key = content.substring(startIndex + 2, endIndex);
            String value = resolveTemplateValue(key);
            StringBuilder sb = new StringBuilder();
            sb.append(content.substring(0, startIndex));
            if (!TextUtils.isEmpty(value)) {
                sb.append(value);
            }
            sb.append(content.substring(endIndex + 2));
            config.setInteraction(sb.toString());
        } else {
            // Without a complete marker pair, the chosen text, possibly the language override, is
            // stored unchanged.
            config.setInteraction(content);
        }
    }
}
