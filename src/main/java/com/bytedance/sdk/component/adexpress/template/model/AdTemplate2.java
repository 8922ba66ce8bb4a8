/*
 * Models an ad template: url, version and name, a list of typed resources, optional metadata with
 * title, description and key/value params, and named child templates of the same type. fromJson
 * builds a template from JSON, recursing into children, and returns null unless the result is
 * valid. toJson writes the same shape back. A template is valid only when name, version and url
 * are all non-empty, and fromJson drops children that fail this test. Children live in a
 * ConcurrentHashMap, so the map can be read while it is being filled.
 */
package com.bytedance.sdk.component.adexpress.template.model;

import android.text.TextUtils;
import android.util.Pair;

import com.strings.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTemplate2 {
    private Metadata metadata;
    private String version;
    private List<Resource> resources;
    private String url;
    private String name;
    /**
     * Keyed by the child's name in the JSON children object; values are never null, since
     * ConcurrentHashMap rejects nulls and fromJson skips invalid children.
     */
    private Map<String, AdTemplate2> children = new ConcurrentHashMap();

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // putOpt skips null values, so unset url, version or name fields are left out of the
            // output.
            json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 117), getUrl());
            json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 59), getVersion());
            json.putOpt(StringDecoder.decryptString(new byte[]{}, 191), getName());
            
            JSONArray resourcesArray = new JSONArray();
            if (getResources() != null) {
                for (Resource resource : getResources()) {
                    JSONObject item = new JSONObject();
                    item.putOpt(Base64Decryptor.decodeString(new byte[]{}, 163), resource.getName());
                    item.putOpt(Base64Decryptor.decodeString(new byte[]{}, 52), resource.getPath());
                    item.putOpt(StringDecoder.decryptString(new byte[]{}, 120), resource.getType());
                    resourcesArray.put(item);
                }
            }
            // The resources array is always written, as an empty array when there are none.
            json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 26), resourcesArray);
            
            // The children object is added only when at least one child was written; each child is
            // serialized by a recursive toJson call.
            if (!children.isEmpty()) {
                JSONObject childrenJson = new JSONObject();
                boolean hasChildren = false;
                
                for (String key : children.keySet()) {
                    AdTemplate2 child = children.get(key);
                    if (child != null) {
                        JSONObject childJson = child.toJson();
                        childrenJson.put(key, childJson);
                        hasChildren = true;
                    }
                }
                
                if (hasChildren) {
                    json.put(Base64Decryptor.decodeString(new byte[]{}, 195), childrenJson);
                }
            }
            
            Metadata meta = getMetadata();
            if (meta != null) {
                JSONObject metaJson = new JSONObject();
                // Title and description go through Metadata's static readers. The params object is
                // always present and is left empty when params is null.
                metaJson.put(StringDecoder.decryptString(new byte[]{}, 177), Metadata.getDescription(meta));
                metaJson.put(Base64Decryptor.decodeString(new byte[]{}, 54), Metadata.getTitle(meta));
                
                JSONObject paramsJson = new JSONObject();
                List<Pair<String, String>> extraParams = meta.getParams();
                if (extraParams != null) {
                    for (Pair<String, String> param : extraParams) {
                        paramsJson.put(param.first, param.second);
                    }
                }
                
                metaJson.put(StringDecoder.decryptString(new byte[]{}, 48), paramsJson);
                json.putOpt(Base64Decryptor.decodeString(new byte[]{}, 80), metaJson);
            }
            
            return json;
        } catch (Throwable e) {
            return null;
        }
    }

    public Map<String, AdTemplate2> getChildren() {
        return children;
    }

    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, and optString gives "" for missing keys, so
        // any missing field makes the template invalid.
        return !TextUtils.isEmpty(getName()) && !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getUrl());
    }

    public List<Resource> getResources() {
        // Created on first access so that callers always get a list, never null.
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    public static AdTemplate2 fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        
        AdTemplate2 template = new AdTemplate2();
        // optString yields "" for missing keys, so a missing field surfaces later at the isValid
        // check, not as an exception.
        template.setUrl(json.optString(StringDecoder.decryptString(new byte[]{}, 24)));
        template.setVersion(json.optString(Base64Decryptor.decodeString(new byte[]{}, 16)));
        template.setName(json.optString(Base64Decryptor.decodeString(new byte[]{}, 57)));
        
        JSONArray resourcesArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 55));
        List<Resource> resourceList = new ArrayList<>();
        if (resourcesArray != null && resourcesArray.length() > 0) {
            for (int i = 0; i < resourcesArray.length(); i++) {
                JSONObject resourceJson = resourcesArray.optJSONObject(i);
                Resource resource = new Resource();
                resource.setName(resourceJson.optString(StringDecoder.decryptString(new byte[]{}, 178)));
                resource.setPath(resourceJson.optString(Base64Decryptor.decodeString(new byte[]{}, 1)));
                // optInt defaults to 0 when the type key is absent or not numeric.
                resource.setType(resourceJson.optInt(Base64Decryptor.decodeString(new byte[]{}, 84)));
                resourceList.add(resource);
            }
        }
        template.setResources(resourceList);
        
        try {
            // Each child is parsed recursively and invalid ones are skipped. An exception here is
            // caught, so the parent keeps the children read so far.
            JSONObject childrenJson = json.optJSONObject(StringDecoder.decryptString(new byte[]{}, 105));
            if (childrenJson != null) {
                Iterator<String> keys = childrenJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject childJson = childrenJson.optJSONObject(key);
                    AdTemplate2 childTemplate = fromJson(childJson);
                    if (childTemplate != null) {
                        template.getChildren().put(key, childTemplate);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        
        // Metadata is built only when the JSON holds the checked key and the metadata object can
        // be read.
        if (json.has(StringDecoder.decryptString(new byte[]{}, 190))) {
            JSONObject metaJson = json.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 209));
            if (metaJson != null) {
                Metadata metadata = new Metadata();
                metadata.setDescription(metaJson.optString(StringDecoder.decryptString(new byte[]{}, 81)));
                metadata.setTitle(metaJson.optString(Base64Decryptor.decodeString(new byte[]{}, 150)));
                
                JSONObject paramsJson = metaJson.optJSONObject(Base64Decryptor.decodeString(new byte[]{}, 12));
                if (paramsJson != null) {
                    Iterator<String> paramKeys = paramsJson.keys();
                    List<Pair<String, String>> paramList = new ArrayList<>();
                    while (paramKeys.hasNext()) {
                        String key = paramKeys.next();
                        // optString turns non-string values into their string form, so params
                        // always end up as string pairs, in the JSONObject's key order.
                        String value = paramsJson.optString(key);
                        paramList.add(new Pair(key, value));
                    }
                    metadata.setParams(paramList);
                }
                
                template.setMetadata(metadata);
            }
        }
        
        // Validity is checked only after the full tree is built, so an invalid root discards its
        // parsed children and metadata as well.
        return template.isValid() ? template : null;
    }

    public String getUrl() {
        return url;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    /**
     * Returns null for an invalid template or when toJson fails.
     */
    public String toJsonString() {
        if (isValid()) {
            JSONObject json = toJson();
            if (json != null) {
                return json.toString();
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A null string or malformed JSON gives null, the same as an invalid template.
     */
    public static AdTemplate2 fromJsonString(String jsonString) {
        if (jsonString == null) {
            return null;
        }
        
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return fromJson(jsonObject);
        } catch (Exception e) {
            return null;
        }
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setResources(List<Resource> resources) {
        // A null list is stored as an empty one, keeping getResources non-null.
        if (resources == null) {
            resources = new ArrayList<>();
        }
        this.resources = resources;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class Resource {
        private String name;
        private String path;
        private int type;

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Resource) {
                if (name != null && name.equals((((Resource) o).getName()))) {
                    if (path != null && path.equals(((Resource) o).getPath())) {
                        return true;
                    }
                }
                return false;
            }
            return super.equals(o);
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static class Metadata {
        private String title;
        private String description;
        private List<Pair<String, String>> params;

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Static readers that take the metadata explicitly; a null argument throws
         * NullPointerException.
         */
        public static String getTitle(Metadata metadata) {
            return metadata.title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setParams(List<Pair<String, String>> params) {
            this.params = params;
        }

        public static String getDescription(Metadata metadata) {
            return metadata.description;
        }

        public List<Pair<String, String>> getParams() {
            return params;
        }
    }
}
