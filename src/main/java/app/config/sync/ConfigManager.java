/*
 * Keeps one ConfigManager per app id in a static registry and rebuilds a list of TreeNode objects
 * from a JSON array response. handleResponse logs the input first. If the array is empty it may
 * signal state through EventDispatcher; otherwise, unless locked, it clears and refills the list.
 * parseItems turns each object's item array into NodeItem lists, and parseExtras adds attributes
 * to items whose count is 4. A type 2 response locks out later rebuilds, and every error is
 * printed rather than thrown.
 */
package app.config.sync;

import com.strings.codec.runtime.StringDecoder;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder;
import app.tree.model.TreeNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {

    /**
     * Set true after a non-empty response is parsed while unlocked; nothing in this class resets
     * it.
     */
    public boolean loaded = false;
    /**
     * Rebuilt wholesale by handleResponse. Because it is copy-on-write, a reader iterating it
     * keeps a snapshot while it is cleared and refilled.
     */
    public CopyOnWriteArrayList<TreeNode> listeners = new CopyOnWriteArrayList<>();
    /**
     * Registry keyed by app id, filled through register and read through get.
     */
    public static final HashMap<String, ConfigManager> instances = new HashMap<>();
    /**
     * Once set by a type 2 response, later responses only log; nothing here clears it.
     */
    private boolean locked = false;

    /**
     * Keeps the first instance for each id: register("a", x) followed by register("a", y) leaves x
     * stored.
     */
    public static void register(String appId, ConfigManager dataRepository) {
        if (!instances.containsKey(appId)) {
            instances.put(appId, dataRepository);
        }
    }

    /**
     * Returns null for an id that was never registered.
     */
    public static ConfigManager get(String appId) {
        return instances.get(appId);
    }

    /**
     * Passes the flag to the app's EventDispatcher with a null third argument, and does nothing
     * when getInstance returns null.
     */
    public void updateState(String appId, boolean enabled) {
        EventDispatcher pushListener = EventDispatcher.getInstance(appId);
        if (pushListener != null) {
            pushListener.processRecord(appId, enabled,null);
        }
    }

    public void handleResponse(String appId, JSONArray data, int type) {
        // Builds a debug message from appId, type and the array's text, then logs it before any
        // branching.
        StringBuilder builder = ParamBuilder.StringBuilderHelper.start(appId);
        ParamBuilder.StringBuilderHelper.appendDecoded(new byte[]{}, 101, builder, type);
        String dataStr = builder.append(Base64Decryptor.decodeString(new byte[]{}, 252)).append(data).toString();
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 179), dataStr);
        try {
            // 数据为空时，type 为 1 则更新状态
            if (data.length() <= 0) {
                if (type == 1) {
                    updateState(appId, true);
                }
                // With an empty array of any other type, the list, loaded and locked stay
                // unchanged.
                return;
            }
            if (!locked) {
                // 存储新分类数据
                if (listeners != null && listeners.size() > 0) {
                    // Clearing before the refill means the list holds only this response's nodes.
                    // If a required key is missing midway, the catch leaves it partly filled and
                    // loaded unchanged.
                    listeners.clear();
                }
                for (int i = 0; i < data.length(); i++) {
                    JSONObject catalogObj = data.getJSONObject(i);
                    if (catalogObj != null) {
                        TreeNode localNode = new TreeNode();
                        // getInt, getString and getJSONArray throw when a key is missing, which
                        // aborts the remaining objects.
                        localNode.setPosition(catalogObj.getInt(Base64Decryptor.decodeString(new byte[]{}, 61)));
                        localNode.setDepth(catalogObj.getInt(StringDecoder.decryptString(new byte[]{}, 152)));
                        localNode.setTitle(catalogObj.getString(StringDecoder.decryptString(new byte[]{}, 82)));
                        List<TreeNode.NodeItem> nodeItems = parseItems(catalogObj.getJSONArray(Base64Decryptor.decodeString(new byte[]{}, 195)));
                        localNode.setChildren(nodeItems);
                        // Keeps the raw object on the node alongside the parsed fields.
                        localNode.setJson(catalogObj);
                        listeners.add(localNode);
                    }
                }
                AppLog2.logDebug(StringDecoder.decryptString(new byte[]{}, 230), appId + Base64Decryptor.decodeString(new byte[]{}, 141));
                // 锁定完整数据更新
                if (type == 2) {
                    // The lock is set only after every object parsed, so a failing type 2 response
                    // leaves the list unlocked.
                    locked = true;
                }
                // Reached by any type, not only 1 or 2, once the list is rebuilt.
                loaded = true;
            } else {
                // While locked, the response is logged and discarded.
                AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 39), appId + Base64Decryptor.decodeString(new byte[]{}, 179));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty array or on any error, otherwise the items in input order. Items
     * share collections: count-1 items share one list, items are split by url into two
     * caption-keyed maps, and every item shares two maps this method leaves empty.
     */
    private List<TreeNode.NodeItem> parseItems(JSONArray itemsArray) {
        CopyOnWriteArrayList<TreeNode.NodeItem> nodeItems = null;
        try {
            if (itemsArray.length() > 0) {
                nodeItems = new CopyOnWriteArrayList<>();
                ConcurrentHashMap<String, TreeNode.NodeItem> indexed = new ConcurrentHashMap<>();
                ConcurrentHashMap<String, TreeNode.NodeItem> legacy = new ConcurrentHashMap<>();
                CopyOnWriteArrayList<TreeNode.NodeItem> foldersIndexed = new CopyOnWriteArrayList<>();
                ConcurrentHashMap<String, TreeNode.NodeItem> foldersLegacy = new ConcurrentHashMap<>();
                ConcurrentHashMap<String, TreeNode.NodeItem> searches = new ConcurrentHashMap<>();
                for (int i = 0; i < itemsArray.length(); i++) {
                    JSONObject itemObj = itemsArray.getJSONObject(i);
                    if (itemObj != null) {
                        TreeNode.NodeItem item = new TreeNode.NodeItem();
                        item.setIcon(itemObj.optString(StringDecoder.decryptString(new byte[]{}, 255)));
                        item.setLevel(itemObj.optInt(StringDecoder.decryptString(new byte[]{}, 44)));
                        item.setOrder(itemObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 206)));
                        item.setTier(itemObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 206)));
                        item.setSummary(itemObj.optString(StringDecoder.decryptString(new byte[]{}, 143)));
                        int count = itemObj.optInt(StringDecoder.decryptString(new byte[]{}, 143));
                        item.setCount(count);
                        // Count 4 pulls the extra attribute array before the remaining fields are
                        // read.
                        if (count == 4) {
                            parseExtras(item, itemObj);
                        }
                        String caption = itemObj.optString(StringDecoder.decryptString(new byte[]{}, 6));
                        item.setCaption(caption);
                        item.setHint(itemObj.optString(Base64Decryptor.decodeString(new byte[]{}, 75)));
                        item.setGroup(itemObj.optInt(StringDecoder.decryptString(new byte[]{}, 78)));
                        item.setLabel(itemObj.optString(StringDecoder.decryptString(new byte[]{}, 183)));
                        String url = itemObj.optString(StringDecoder.decryptString(new byte[]{}, 27));
                        item.setUrl(url);
                        item.setKey(itemObj.optString(StringDecoder.decryptString(new byte[]{}, 215)));
                        item.setIndex(itemObj.optInt(StringDecoder.decryptString(new byte[]{}, 140)));
                        item.setHeight(itemObj.optInt(StringDecoder.decryptString(new byte[]{}, 37)));
                        item.setWidth(itemObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 41)));
                        item.setRank(itemObj.optInt(Base64Decryptor.decodeString(new byte[]{}, 255)));
                        if (count == 1) {
                            foldersIndexed.add(item);
                            // After parsing, every count-1 item points at the same list, which
                            // holds all count-1 items.
                            item.setChildren(foldersIndexed);
                        }
                        if (StringDecoder.decryptString(new byte[]{}, 14).equals(url)) {
                            // Duplicate captions overwrite each other: with two items captioned
                            // "x", the map holds the second, though both stay in nodeItems.
                            indexed.put(caption, item);
                            item.setIndexedChildren(indexed);
                        } else {
                            legacy.put(caption, item);
                            item.setPool(legacy);
                        }
                        item.setSubItems(foldersLegacy);
                        item.setChildMap(searches);
                        nodeItems.add(item);
                    }
                }
            }
            return nodeItems;
        } catch (Throwable e) {
            e.printStackTrace();
            // One bad element discards all items, so handleResponse then sets null children on
            // that node.
            return null;
        }
    }

    /**
     * Flattens every key of every object in the array into one map, converting values with
     * String.valueOf, and later objects overwrite earlier ones: [{"a":1},{"a":2}] gives a="2". If
     * the array is absent, optJSONArray returns null, the resulting exception is caught and the
     * item gets no attributes.
     */
    private void parseExtras(TreeNode.NodeItem item, JSONObject itemObj) {
        try {
            JSONArray attrsArray = itemObj.optJSONArray(Base64Decryptor.decodeString(new byte[]{52,89,76,48,107,80,101,110,54,106,70,119,98,106,51,74,56,103,61,61,10}, 140));
            // An empty array leaves the item's attributes unset.
            if (attrsArray.length() > 0) {
                HashMap<String, String> attrs = new HashMap<>();
                for (int i = 0; i < attrsArray.length(); i++) {
                    JSONObject itemExtObj = attrsArray.getJSONObject(i);
                    Iterator<String> keys = itemExtObj.keys();
                    while (keys.hasNext()) {
                        String k = keys.next();
                        attrs.put(k, String.valueOf(itemExtObj.get(k)));
                    }
                }
                item.setAttributes(attrs);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
