/*
 * Holds a set of TemplateNode objects built from JSON, indexed by template id, and picks the
 * linked nodes that apply for given parameters. The constructor reads the single wrapping key,
 * then either parses all nodes at once or keeps the raw object and parses it on lookup. The three
 * filter methods walk a node's condition, pre-action or post-action links and resolve names
 * through getNode. They keep the nodes whose expression checkCondition accepts against the node
 * JSON merged with the parameters.
 */
package com.bytedance.sdk.component.template;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.expression.parser.ExpressionParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateTree {


    private JSONObject rawJson;
    private String rootName;
    private String rootType;
    private TemplateNode rootNode;
    private final Map<String, TemplateNode> nodesById = new HashMap<>();
    private boolean lazyParse = false;

    public TemplateTree(JSONObject jsonObject) {
        // Only the first key returned by keys() is used as the root name. An empty object makes
        // keys().next() throw.
        rootName = jsonObject.keys().next();
        JSONObject jsonObject1 = jsonObject.optJSONObject(rootName);
        rootType = jsonObject1.optString(StringDecoder.decryptString(new byte[]{}, 239));
        // A missing lazy flag reads as false, so parsing is eager by default.
        lazyParse = jsonObject1.optBoolean(StringDecoder.decryptString(new byte[]{}, 65));
        if (!lazyParse) {
            parseChildren(jsonObject1);
        } else {
            rawJson = jsonObject1;
        }
    }

    private void parseChildren(JSONObject root) {
        JSONArray nodes = root.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 55));
        // The node array is expected to be present, because optJSONArray returns null when the key
        // is missing.
        int len = nodes.length();
        for (int i = 0; i < len; i++) {
            JSONObject nodeObj = nodes.optJSONObject(i);
            TemplateNode node = new TemplateNode(nodeObj);
            // Nodes are keyed by template id, and a later node with the same id replaces the
            // earlier one in the map.
            nodesById.put(node.getTemplateId(), node);
            String rootId = root.optString(Base64Decryptor.decodeString(new byte[]{}, 9));
            // The root is the node whose id equals the root-id string. If several match, the last
            // one wins; if none match, rootNode keeps its previous value, null on first parse.
            if (node.getTemplateId().equals(rootId)) {
                this.rootNode = node;
            }
        }
    }

    public List<TemplateNode> filterConditionalNodes(TemplateNode parentNode, JSONObject nodeJson, Map<String, Object> params) {
        List<TemplateNode.TemplateLink> conditionLinks = parentNode.getConditions();
        List<TemplateNode> trueChildren = new ArrayList<>();
        for (TemplateNode.TemplateLink link : conditionLinks) {
            if (link == null) {
                continue;
            }
            String conditionExpression = link.getExpression();
            // Unlike collectMatching, the name is resolved only after the condition passes, and
            // the lookup result is added as it is.
            if (checkCondition(conditionExpression, nodeJson, params)) {
                trueChildren.add(getNode(link.getName()));
            }
        }
        return trueChildren;
    }

    public String getRootName() {
        return rootName;
    }

    public List<TemplateNode> filterEnabledNodes(TemplateNode parentNode, JSONObject nodeJson, Map<String, Object> params) {
        List<TemplateNode.TemplateLink> assets = parentNode.getPostActions();
        return collectMatching(nodeJson, params, assets);
    }

    public TemplateNode getNode(String templateName) {
        // In lazy mode the node list is parsed from rawJson on this call, before the lookup.
        if (lazyParse) {
            parseChildren(rawJson);
        }
        return nodesById.get(templateName);
    }

    public TemplateNode getRootNode() {
        if (lazyParse) {
            parseChildren(rawJson);
        }
        return rootNode;
    }

    public List<TemplateNode> filterChildNodes(TemplateNode parentNode, JSONObject nodeJson, Map<String, Object> params) {
        List<TemplateNode.TemplateLink> trueIds = parentNode.getPreActions();
        return collectMatching(nodeJson, params, trueIds);
    }

    /**
     * Null links and links whose name getNode cannot resolve are skipped before any expression is
     * checked, and the nodes that pass keep link order.
     */
    private List<TemplateNode> collectMatching(JSONObject nodeJson, Map<String, Object> params, List<TemplateNode.TemplateLink> allIds) {
        List<TemplateNode> trueChildren = new ArrayList<>();
        if (allIds.isEmpty()) {
            return trueChildren;
        }
        for (TemplateNode.TemplateLink id : allIds) {
            if (id == null) {
                continue;
            }
            TemplateNode child = getNode(id.getName());
            if (child == null) {
                continue;
            }
            String conditionExpression = id.getExpression();
            if (checkCondition(conditionExpression, nodeJson, params)) {
                trueChildren.add(child);
            }
        }
        return trueChildren;
    }

    private static boolean checkCondition(String conditionExpression, JSONObject nodeJson, Map<String, Object> params) {
        // An empty expression or null params counts as satisfied, so a link without a condition
        // always passes.
        if (TextUtils.isEmpty(conditionExpression) || params == null) {
            return true;
        }
        try {
            // Every entry with a non-empty key is written into nodeJson. The caller's object is
            // therefore modified, and a parameter replaces any field of the same name before
            // evaluation.
            Iterator<Map.Entry<String, Object>> itParams = params.entrySet().iterator();
            while (itParams.hasNext()) {
                Map.Entry<String, Object> next = itParams.next();
                String key = next.getKey();
                if (!TextUtils.isEmpty(key)) {
                    nodeJson.put(key, next.getValue());
                }
            }

            // Only an expression wrapped in the expected start and end markers is evaluated. The
            // slice drops two leading characters and one trailing character: a 12-character string
            // keeps indices 2 through 10.
            if (conditionExpression.startsWith(Base64Decryptor.decodeString(new byte[]{}, 13)) &&
                    conditionExpression.endsWith(StringDecoder.decryptString(new byte[]{}, 102))) {
                // The evaluator's result goes through toString and parseBoolean, so only text
                // equal to "true", ignoring case, counts as satisfied.
                return Boolean.parseBoolean(ExpressionParser.parse(conditionExpression.substring(2, conditionExpression.length() - 1)).evaluate(nodeJson).toString());
            }
        } catch (Throwable ignored) {
        }
        // Unwrapped expressions, and any error while merging or evaluating, return false.
        return false;
    }
}
