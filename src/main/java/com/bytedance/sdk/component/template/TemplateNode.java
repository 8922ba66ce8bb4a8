/*
 * Parses one template node from JSON into an id, a priority, a type, a string attribute map and
 * three lists of TemplateLink pairs: conditions, pre-actions and post-actions. Each link pairs a
 * target name with an expression string. parse runs from the constructor and only appends to the
 * collections. Calling it again on the same node therefore adds links and attributes, while the
 * scalar fields are overwritten.
 */
package com.bytedance.sdk.component.template;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateNode {

    /**
     * Values are read with optString, so non-string JSON values are stored in their string form,
     * and a repeated key overwrites the earlier value.
     */
    private final Map<String, String> attributes = new HashMap<>();
    private List<TemplateLink> conditions = new ArrayList<>();
    private final List<TemplateLink> preActions = new ArrayList<>();
    private final List<TemplateLink> postActions = new ArrayList<>();
    private String type;
    private String templateId;
    private int priority;

    public TemplateNode(JSONObject objectNode) {
        parse(objectNode);
    }

    public List<TemplateLink> getPreActions() {
        return preActions;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<TemplateLink> getConditions() {
        return conditions;
    }

    public String getType() {
        return type;
    }

    public String getTemplateId() {
        return templateId;
    }

    public List<TemplateLink> getPostActions() {
        return postActions;
    }

    public void parse(JSONObject objectNode) {
        // A null object leaves every field at its default: empty collections, null strings and
        // priority 0.
        if (objectNode == null) {
            return;
        }
        // optString returns an empty string, not null, for an absent key, so after parsing a
        // non-null object getTemplateId is non-null. TemplateTree relies on this when it calls
        // equals.
        templateId = objectNode.optString(StringDecoder.decryptString(new byte[]{}, 92));
        priority = objectNode.optInt(StringDecoder.decryptString(new byte[]{}, 69));
        type = objectNode.optString(Base64Decryptor.decodeString(new byte[]{}, 94));

        JSONObject attributesNode = objectNode.optJSONObject(StringDecoder.decryptString(new byte[]{}, 220));
        // A missing attribute object is replaced by an empty one, so the key loop below runs zero
        // times.
        if (attributesNode == null) {
            attributesNode = new JSONObject();
        }
        Iterator<String> it = attributesNode.keys();
        while (it.hasNext()) {
            String attrKey = it.next();
            String attr = attributesNode.optString(attrKey);
            attributes.put(attrKey, attr);
        }

        JSONArray conditionsNode = objectNode.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 92));
        // Conditions come from an array of objects or, only when that array is absent, from a
        // single object. When the array is present, the single form is never consulted.
        if (conditionsNode != null) {
            for (int i = 0; i < conditionsNode.length(); i++) {
                JSONObject conditionObj = conditionsNode.optJSONObject(i);
                // Array entries that are not objects are skipped, so the list can be shorter than
                // the array.
                if (conditionObj != null) {
                    // Each link takes its name from one key and its expression from another, and
                    // missing keys give empty strings.
                    TemplateLink templateLink = new TemplateLink(conditionObj.optString(Base64Decryptor.decodeString(new byte[]{}, 249)),
                            conditionObj.optString(StringDecoder.decryptString(new byte[]{}, 205)));
                    conditions.add(templateLink);
                }
            }
        } else {
            JSONObject conditionObj = objectNode.optJSONObject(StringDecoder.decryptString(new byte[]{}, 53));
            if (null != conditionObj) {
                TemplateLink templateLink = new TemplateLink(conditionObj.optString(Base64Decryptor.decodeString(new byte[]{}, 56)), conditionObj.optString(StringDecoder.decryptString(new byte[]{}, 204)));
                conditions.add(templateLink);
            }
        }

        // 连接关系
        JSONObject joinsNode = objectNode.optJSONObject(StringDecoder.decryptString(new byte[]{}, 220));
        // A missing join container falls back to an empty one, which leaves preActions and
        // postActions empty instead of failing.
        if (joinsNode == null) {
            joinsNode = new JSONObject();
        }
        JSONArray innerJoinsNode = joinsNode.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 148));
        if (innerJoinsNode == null) {
            innerJoinsNode = new JSONArray();
        }
        // Links keep array order. For an array of three entries whose middle entry is a number,
        // preActions gains two links.
        for (int i = 0; i < innerJoinsNode.length(); i++) {
            JSONObject action = innerJoinsNode.optJSONObject(i);
            if (action != null) {
                TemplateLink templateLink = new TemplateLink(action.optString(StringDecoder.decryptString(new byte[]{}, 77)),
                        action.optString(StringDecoder.decryptString(new byte[]{}, 206)));
                preActions.add(templateLink);
            }
        }
        JSONArray outerJoinsNode = joinsNode.optJSONArray(StringDecoder.decryptString(new byte[]{}, 191));
        if (outerJoinsNode == null) {
            outerJoinsNode = new JSONArray();
        }
        for (int i = 0; i < outerJoinsNode.length(); i++) {
            JSONObject action = outerJoinsNode.optJSONObject(i);
            if (action != null) {
                TemplateLink templateLink = new TemplateLink(
                        action.optString(Base64Decryptor.decodeString(new byte[]{}, 237)),
                        action.optString(StringDecoder.decryptString(new byte[]{}, 87)));
                postActions.add(templateLink);
            }
        }
    }

    /**
     * Pairs a target node name with an expression string. TemplateTree looks up the name with
     * getNode and passes the expression to checkCondition.
     */
    public static class TemplateLink {
        private String name;
        private String expression;

        /**
         * The first argument becomes the value returned by getName.
         */
        public TemplateLink(String targetID, String expression) {
            this.name = targetID;
            this.expression = expression;
        }

        public String getExpression() {
            return expression;
        }

        public String getName() {
            return name;
        }
    }


}
