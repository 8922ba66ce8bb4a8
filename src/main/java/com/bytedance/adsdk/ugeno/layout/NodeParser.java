/*
 * Builds a tree of ParsedNode objects from a JSON layout description. The constructor picks out a
 * root node object, an optional map of named child definitions, a parser-wide type and label, and
 * a special flag. createNode then walks the root recursively through parseNode; when special is
 * set it first wraps the result in a synthetic root whose attributes combine fixed values, the
 * size from setSize and values read from the template JSON. parseNode copies each node's fields
 * into attributes, resolves child references against the children map and merges data-source
 * entries into nodes of one particular type, so setSize must come before createNode to affect the
 * wrapper.
 */
package com.bytedance.adsdk.ugeno.layout;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.expression.ExpressionResolver;
import com.bytedance.adsdk.ugeno.util.JsonMerger;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NodeParser {
    /**
     * Root node definition chosen by the constructor; buildNode parses it, and a null value makes
     * the non-special result null.
     */
    private JSONObject nodeJson;
    /**
     * Map from key to node definition, read by getChildNodes and by parseNode when a child is
     * referenced by key instead of given inline.
     */
    private JSONObject childrenJson;
    /**
     * Set only by the constructor; switches buildNode to the wrapped form and changes how
     * parseNode titles nodes of one type.
     */
    private boolean special;
    private String type;
    private String label;
    private JSONObject templateJson;
    /**
     * Wrapper size from setSize; the default of 0 means the size attributes are left out.
     */
    private float width;
    private float height;
    private JSONObject dataSource;

    /**
     * Passes no data source, so mergeItems returns at once for every node.
     */
    public NodeParser(JSONObject data, JSONObject tj) {
        this(data, tj, null);
    }

    public NodeParser(JSONObject data, JSONObject tj, JSONObject ds) {
        // On null input every field keeps its default, so createNode later returns null because
        // special is false and parseNode returns null for a null object.
        if (data == null) {
            return;
        }

        // Which key the root object comes from depends on whether a particular key is present in
        // the input.
        if (data.has(StringDecoder.decryptString(new byte[]{}, 121))) {
            nodeJson = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 129));
        } else {
            nodeJson = data.optJSONObject(StringDecoder.decryptString(new byte[]{}, 128));
        }

        childrenJson = data.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 94));
        JSONObject node = null;
        if (data.has(Base64Decryptor.decodeString(new byte[]{}, 253))) {
            node = data.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 16));
        } else {
            node = data.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 74));
        }
        // The type and label come from this nested object; without it, type and label stay null
        // unless the marker key below is present.
        if (node != null) {
            // A marker key in the input turns on special mode, and the type then falls back to a
            // fixed constant when the object gives an empty string.
            if (data.has(Base64Decryptor.decodeString(new byte[]{}, 214))) {
                this.special = true;
                this.type = node.optString(StringDecoder.decryptString(new byte[]{}, 9));
                if (TextUtils.isEmpty(this.type)) {
                    this.type = StringDecoder.decryptString(new byte[]{}, 136);
                }
            } else {
                this.type = node.optString(Base64Decryptor.decodeString(new byte[]{}, 112));
            }
            // The label is read only when its key exists, otherwise it stays null; parseNode
            // stamps this same label on every node as its tag.
            if (node.has(Base64Decryptor.decodeString(new byte[]{}, 13))) {
                label = node.optString(StringDecoder.decryptString(new byte[]{}, 118));
            }
        } else {
            // Even with no nested object, the marker key still enables special mode with a fixed
            // type.
            if (data.has(StringDecoder.decryptString(new byte[]{}, 250))) {
                this.type = StringDecoder.decryptString(new byte[]{}, 105);
                this.special = true;
            }
        }
        templateJson = tj;
        dataSource = ds;
    }

    public ParsedNode createNode() {
        return buildNode();
    }

    /**
     * Either returns the parsed root directly, or in special mode returns a wrapper whose single
     * child is the parsed root with its parent pointing back to the wrapper.
     */
    private ParsedNode buildNode() {
        ParsedNode viewNode;
        if (!isSpecial()) {
            viewNode = parseNode(nodeJson, null);
        } else {
            // Fixed attributes for the wrapper are written first so the template values read later
            // can replace some of them.
            JSONObject attrs = new JSONObject();
            try {
                attrs.put(StringDecoder.decryptString(new byte[]{}, 126), StringDecoder.decryptString(new byte[]{}, 137));
                attrs.put(StringDecoder.decryptString(new byte[]{}, 86), StringDecoder.decryptString(new byte[]{}, 252));
                attrs.put(StringDecoder.decryptString(new byte[]{}, 228), Base64Decryptor.decodeString(new byte[]{}, 103));
                attrs.put(Base64Decryptor.decodeString(new byte[]{}, 161), false);
                attrs.put(Base64Decryptor.decodeString(new byte[]{}, 152), StringDecoder.decryptString(new byte[]{}, 69));
                attrs.put(Base64Decryptor.decodeString(new byte[]{}, 81), Base64Decryptor.decodeString(new byte[]{}, 232));
                // Only a positive width is stored, so calling setSize with 0 or a negative value
                // leaves the attribute unset.
                if (width > 0) {
                    attrs.put(Base64Decryptor.decodeString(new byte[]{}, 100), width);
                }
                if (height > 0) {
                    attrs.put(Base64Decryptor.decodeString(new byte[]{}, 129), height);
                }
                // The template value is itself a JSON string; it is parsed here and, for each
                // checked number that is positive, an int replaces the attribute; for example a
                // checked value of 320 overwrites the string put earlier under the same key.
                String templateValue = templateJson.optString(StringDecoder.decryptString(new byte[]{}, 139));
                if (!TextUtils.isEmpty(templateValue)) {
                    JSONObject object = new JSONObject(templateValue);
                    if (object.optInt(Base64Decryptor.decodeString(new byte[]{}, 56)) > 0) {
                        attrs.put(StringDecoder.decryptString(new byte[]{}, 228), object.optInt(StringDecoder.decryptString(new byte[]{}, 107)));
                    }
                    if (object.optInt(Base64Decryptor.decodeString(new byte[]{}, 96)) > 0) {
                        attrs.put(StringDecoder.decryptString(new byte[]{}, 192), object.optInt(Base64Decryptor.decodeString(new byte[]{}, 38)));
                    }
                }
            } catch (JSONException ignored) {

            }
            // A JSONException above only stops filling attrs; the wrapper is still built with
            // whatever attributes were already put.
            viewNode = new ParsedNode();
            ParsedNode.setTitleOf(viewNode, StringDecoder.decryptString(new byte[]{}, 163));
            ParsedNode.setKey(viewNode, StringDecoder.decryptString(new byte[]{}, 137));
            ParsedNode.setAttrs(viewNode, attrs);
            ParsedNode.setParent(viewNode, null);
            ParsedNode.setKind(viewNode, type);
            ParsedNode.setTag(viewNode, label);
            viewNode.appendChild(parseNode(nodeJson, viewNode));
        }
        return viewNode;
    }

    /**
     * True only for a non-null node that has an attribute object, which every node built by this
     * class has.
     */
    public static boolean hasData(ParsedNode node) {
        return node != null && ParsedNode.getAttrsOf(node) != null;
    }

    /**
     * parseNode stores this result as the child's enabled flag; a null node or null attributes
     * give false.
     */
    public boolean isVisible(ParsedNode node) {
        if (node == null)
            return false;
        JSONObject attrs = node.getAttrs();
        if (attrs == null)
            return false;
        return TextUtils.equals(attrs.optString(StringDecoder.decryptString(new byte[]{}, 182)), StringDecoder.decryptString(new byte[]{}, 89));
    }

    /**
     * parseNode stores this result as the child's expanded flag, with the same null handling as
     * isVisible.
     */
    public boolean isHidden(ParsedNode node) {
        if (node == null) {
            return false;
        }
        JSONObject attrs = node.getAttrs();
        if (attrs == null) {
            return false;
        }
        return TextUtils.equals(attrs.optString(Base64Decryptor.decodeString(new byte[]{}, 211)), StringDecoder.decryptString(new byte[]{}, 22));
    }

    /**
     * Decides whether parseNode appends a child at the end instead of inserting it at its computed
     * position.
     */
    public boolean isGroup(ParsedNode node) {
        if (node == null) {
            return false;
        }
        JSONObject attrs = node.getAttrs();
        if (attrs == null)
            return false;
        return TextUtils.equals(attrs.optString(Base64Decryptor.decodeString(new byte[]{}, 68)), StringDecoder.decryptString(new byte[]{}, 57));
    }

    /**
     * Read only when buildNode builds the special wrapper, so it must be called before createNode.
     */
    public void setSize(float w, float h) {
        width = w;
        height = h;
    }

    public String getType() {
        return type;
    }

    public boolean isSpecial() {
        return special;
    }

    /**
     * Returns null when there is no children map; otherwise each entry is parsed as its own root
     * with no parent, in the map's key order, and entries that are not objects are dropped.
     */
    public List<ParsedNode> getChildNodes() {
        if (childrenJson == null) {
            return null;
        }
        ArrayList<ParsedNode> children = new ArrayList<>();
        Iterator<String> iterator = childrenJson.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            JSONObject object = childrenJson.optJSONObject(key);
            ParsedNode node = parseNode(object, null);
            if (node != null) {
                children.add(node);
            }
        }
        return children;
    }

    /**
     * 根据 Json 对象构建节点，并递归解析其子节点
     */
    private ParsedNode parseNode(JSONObject data, ParsedNode parent) {
        if (data == null)
            return null;
        String type;
        // The node's own type is read from one of two keys depending on which is present; unlike
        // the parser-wide type it sets the title.
        if (data.has(Base64Decryptor.decodeString(new byte[]{}, 180))) {
            type = data.optString(StringDecoder.decryptString(new byte[]{}, 62));
        } else {
            type = data.optString(StringDecoder.decryptString(new byte[]{}, 80));
        }

        String key = data.optString(Base64Decryptor.decodeString(new byte[]{}, 37));
        // Every top-level field except one excluded key is copied into a fresh attribute object,
        // so the node's attributes mirror its JSON definition.
        JSONObject attrs = new JSONObject();
        Iterator<String> iterator = data.keys();
        while (iterator.hasNext()) {
            String name = iterator.next();
            if (!TextUtils.equals(name, StringDecoder.decryptString(new byte[]{}, 159))) {
                try {
                    // A failing put is logged and that key is skipped while the rest are still
                    // copied.
                    attrs.put(name, data.opt(name));
                } catch (JSONException e) {
                    Logger2.logError(e);
                }
            }
        }
        ParsedNode node = new ParsedNode();
        ParsedNode.setKey(node, key);
        // In special mode nodes of one particular type get a suffix added to their title.
        if (special && TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 93), type)) {
            ParsedNode.setTitleOf(node, type + StringDecoder.decryptString(new byte[]{}, 50));
        } else {
            ParsedNode.setTitleOf(node, type);
        }

        ParsedNode.setAttrs(node, attrs);
        ParsedNode.setParent(node, parent);
        // Kind and tag come from the parser-wide fields, so every node in one tree shares them.
        ParsedNode.setKind(node, this.type);
        ParsedNode.setTag(node, label);
        if (attrs.has(Base64Decryptor.decodeString(new byte[]{}, 92))) {
            ParsedNode.setExtra(node, attrs.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 102)));
        }
        // mergeItems runs after attrs was copied, so a key it newly adds to data does not appear
        // in attrs, while an array already in data is the same object and shows the appended
        // entry.
        if (TextUtils.equals(type, Base64Decryptor.decodeString(new byte[]{}, 30))) {
            mergeItems(data, ParsedNode.getAttrsOf(node));
        }
        JSONArray childArray = data.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 93));
        if (childArray != null && childArray.length() > 0) {
            int itemCount = 0;
            int index = 0;
            while (index < childArray.length()) {
                JSONObject item = childArray.optJSONObject(index);
                String itemType;
                // The item type is read from the parent object, not from the item, so it is the
                // same for every child in this loop.
                if (data.has(StringDecoder.decryptString(new byte[]{}, 138))) {
                    itemType = data.optString(Base64Decryptor.decodeString(new byte[]{}, 35));
                } else {
                    itemType = data.optString(Base64Decryptor.decodeString(new byte[]{}, 214));
                }
                // The child's key may be an expression and is resolved against the template JSON
                // before lookup.
                String itemKey = ExpressionResolver.resolve(item.optString(StringDecoder.decryptString(new byte[]{}, 157)), templateJson);
                ParsedNode childNode;
                // For this item type the child definition is fetched from the children map by
                // resolved key; a missing map or key yields a null child.
                if (TextUtils.equals(itemType, Base64Decryptor.decodeString(new byte[]{}, 53))) {
                    if (childrenJson == null) {
                        childNode = null;
                    } else {
                        item = childrenJson.optJSONObject(itemKey);
                        childNode = parseNode(item, node);
                    }
                } else {
                    childNode = parseNode(item, node);
                }
                if (childNode != null) {
                    childNode.setEnabled(isVisible(childNode));
                    childNode.setExpanded(isHidden(childNode));
                }
                // isGroup 的节点追加到末尾，其余节点按原下标减去已追加或跳过的数量插入
                if (isGroup(childNode)) {
                    itemCount++;
                    node.addChild(childNode);
                } else if (childNode != null) {
                    // index minus itemCount equals the number of non-group children placed so far,
                    // so these keep their order ahead of all group children; for children A, G
                    // (group), null, B the list goes A, then A G, then stays, then B is inserted
                    // at 3 minus 2 = 1, giving A B G.
                    node.insertChild(index - itemCount, childNode);
                } else {
                    // A null child is counted so later insert positions do not run past the list
                    // size.
                    itemCount++;
                }
                index++;
            }
        }
        return node;
    }

    /**
     * 添加数据源 json 数据
     */
    private void mergeItems(JSONObject data, JSONObject attrs) {
        // Nothing is merged without a data source; the data-source entry is chosen by a key named
        // in the node's attributes.
        if (dataSource == null || attrs == null) {
            return;
        }
        String sourceKey = attrs.optString(StringDecoder.decryptString(new byte[]{}, 12));
        try {
            String json = dataSource.optString(sourceKey);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            // A malformed JSON string throws here, is logged, and nothing is written back.
            JSONObject src = new JSONObject(json);
            JSONObject overrides = attrs.optJSONObject(StringDecoder.decryptString(new byte[]{}, 128));
            // Only when the attributes carry an overrides object is the parsed entry changed and
            // added to data; otherwise it is discarded.
            if (overrides != null) {
                Iterator<String> iterator = overrides.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = overrides.opt(key);
                    // For one key, when the source already has the target array, an array override
                    // is combined through JsonMerger and a non-array value is ignored; any other
                    // key simply overwrites the source value.
                    if (TextUtils.equals(key, Base64Decryptor.decodeString(new byte[]{}, 212)) && src.has(StringDecoder.decryptString(new byte[]{}, 245))) {
                        if (value instanceof JSONArray) {
                            JSONArray existingArray = src.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 49));
                            JsonMerger.merge(existingArray, (JSONArray) value);
                        }
                    } else {
                        src.put(key, value);
                    }
                }
                // The merged entry is appended to the input's existing array or to a new one, and
                // the new array is stored only when the input lacks the checked key.
                JSONArray array = data.optJSONArray(StringDecoder.decryptString(new byte[]{}, 7));
                if (array == null) {
                    array = new JSONArray();
                }
                array.put(src);
                if (!data.has(StringDecoder.decryptString(new byte[]{}, 197))) {
                    data.put(StringDecoder.decryptString(new byte[]{}, 25), array);
                }
            }
        } catch (JSONException e) {
            Logger2.logError(e);
        }
    }

    /**
     * Plain holder for one parsed node; the static setters return the value they assign, and the
     * child list is created lazily, so getChildren returns null until a child is added.
     */
    public static class ParsedNode {
        private String key;
        private String title;
        private String kind;
        private String tag;
        private JSONObject attrs;
        private JSONObject extra;
        private boolean expanded;
        private boolean enabled;
        private LinkedList<ParsedNode> children;
        private ParsedNode parent;

        public String getKey() {
            return key;
        }

        public static String setKey(ParsedNode instance, String value) {
            instance.key = value;
            return value;
        }

        public static JSONObject setExtra(ParsedNode instance, JSONObject value) {
            instance.extra = value;
            return value;
        }

        public static JSONObject setAttrs(ParsedNode instance, JSONObject value) {
            instance.attrs = value;
            return value;
        }

        public static ParsedNode setParent(ParsedNode instance, ParsedNode value) {
            instance.parent = value;
            return value;
        }

        public static String setTitleOf(ParsedNode instance, String value) {
            instance.title = value;
            return value;
        }

        public static JSONObject getAttrsOf(ParsedNode instance) {
            return instance.attrs;
        }

        public void setEnabled(boolean value) {
            enabled = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String value) {
            title = value;
        }

        public String getKind() {
            return kind;
        }

        public static String setKind(ParsedNode instance, String value) {
            instance.kind = value;
            return value;
        }

        public static String setTag(ParsedNode instance, String value) {
            instance.tag = value;
            return value;
        }

        public JSONObject getExtra() {
            return extra;
        }

        public JSONObject getAttrs() {
            return attrs;
        }

        public void addChild(ParsedNode child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            // Same end-of-list effect as appendChild, since LinkedList add also appends at the
            // tail.
            children.addLast(child);
        }

        public void appendChild(ParsedNode child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(child);
        }

        public void insertChild(int position, ParsedNode child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            // LinkedList throws IndexOutOfBoundsException for a position above the current size;
            // parseNode's counting keeps the position within range.
            children.add(position, child);
        }

        public List<ParsedNode> getChildren() {
            return children;
        }

        public void setExpanded(boolean value) {
            expanded = value;
        }

        @Override
        public String toString() {
            // Shows only the key and title, enough to identify a node in logs.
            return Base64Decryptor.decodeString(new byte[]{}, 205) + key + '\'' +
                    Base64Decryptor.decodeString(new byte[]{}, 124) + title + '\'' +
                    '}';
        }

    }
}
