/*
 * Holds one request item: a URL, a JSON payload and byte, count and time metadata that the
 * scheduler reads through the RequestItem interface. An entry is built with its JSON directly, or
 * with a Policy and no JSON, in which case getJson loads the payload on first use through that
 * policy. parse rebuilds an entry from a JSON string, and toJsonString writes url, payload, key,
 * flag, type and count back into one.
 */
package com.bytedance.sdk.component.ei.cache.entry;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.eventlog.api.RequestItem;
import com.bytedance.sdk.component.utils.Logger2;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheEntry implements RequestItem {

    private String url;
    /**
     * Stays null for a policy-built entry until getJson loads it; setJson can replace it at any
     * time.
     */
    public JSONObject json;
    private String name;
    private String key;
    private byte state;
    private byte type;
    private byte flag;
    private int count;
    private long expireTime;
    private long updateTime;
    private long createTime;
    private Policy policy;

    public JsonCacheEntry(String url, JSONObject json) {
        this.url = url;
        this.json = json;
    }

    /**
     * No JSON is kept here; getJson later asks the policy for it by name, and that name is null
     * unless setName was called first.
     */
    public JsonCacheEntry(String url, Policy policy) {
        this.url = url;
        this.policy = policy;
    }


    /**
     * Used only by parse, which fills the fields through the setters.
     */
    private JsonCacheEntry() {
    }

    /**
     * Returns null when the string is not a valid JSON object. Missing keys fall back to 0, "" or
     * null. type and flag are narrowed to byte, so a stored 300 becomes 44. Policy, name, state
     * and times are not restored, so getJson on the result only returns the parsed object.
     */
    public static RequestItem parse(String network) {
        JSONObject cost = null;
        JsonCacheEntry item;
        try {
            cost = new JSONObject(network);
            int type = cost.optInt(Base64Decryptor.decodeString(new byte[]{}, 55));
            int flag = cost.optInt(StringDecoder.decryptString(new byte[]{}, 221));

            item = new JsonCacheEntry();
            item.setType((byte)type);
            item.setFlag((byte)flag);
            item.setJson(cost.optJSONObject(StringDecoder.decryptString(new byte[]{}, 240)));
            item.setUrl(cost.optString(StringDecoder.decryptString(new byte[]{}, 172)));
            item.setKey(cost.optString(StringDecoder.decryptString(new byte[]{}, 48)));
            item.setCount(cost.optInt(Base64Decryptor.decodeString(new byte[]{}, 202)));
        } catch (JSONException e){
            Logger2.logException(e);
            return null;
        }

        return item;
    }

    public String getName() {
        return name;
    }

    @Override
    public byte getFlag() {
        return flag;
    }

    @Override
    public long getCreateTime() {
        return createTime;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public byte getState() {
        return state;
    }

    @Override
    public synchronized JSONObject getJson() {
        if(json == null && policy != null){
            json = policy.load(getName());
        }
        return json;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public Policy getPolicy() {
        return policy;
    }

    @Override
    public String toJsonString() {
        // A null or empty URL yields null rather than a JSON string.
        if(TextUtils.isEmpty(url)) return null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 254), url);
            // getJson here may run the policy load as a side effect.
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 135), getJson());
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 243), getKey());
            jsonObject.put(StringDecoder.decryptString(new byte[]{}, 252), flag);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 25), type);
            jsonObject.put(Base64Decryptor.decodeString(new byte[]{}, 135), count);
        }catch (Throwable e){}

        return jsonObject.toString();
    }

    public void setState(byte state) {
        this.state = state;
    }

    @Override
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void setFlag(byte flag) {
        this.flag = flag;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }
}
