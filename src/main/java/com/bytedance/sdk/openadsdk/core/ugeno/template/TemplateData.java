/*
 * Describes a template as a URL, a version and a list of Resource entries, on top of AdTemplate2,
 * with JSON parsing and writing. Parsing returns null unless both the version and the URL are
 * non-empty (isValid). Resource entries that are not JSON objects are skipped. toJsonString
 * returns null for invalid data or when JSON building fails. The copy constructor takes the URL,
 * version and resources from any AdTemplate2. label is only ever set in this class.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.template.model.AdTemplate2;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateData extends AdTemplate2 {
  /** 从 JSON 字符串构造对象 */
  public static TemplateData fromJsonString2(String input) {
    if (TextUtils.isEmpty(input)) {
      return null;
    }
    try {
      JSONObject jsonObject = new JSONObject(input);
      return fromJson2(jsonObject);
    } catch (JSONException e) {
      Logger2.printStackTrace(e);
      return null;
    }
  }

  /** 从 JSON 对象构造实例 */
  public static TemplateData fromJson2(JSONObject object) {
    if (object == null) {
      return null;
    }
    // Built before validation; an instance missing a URL or version is discarded at the end.
    final TemplateData templateData = new TemplateData();
    templateData.setUrl(object.optString(StringDecoder.decryptString(new byte[]{}, 21)));
    templateData.setVersion(object.optString(StringDecoder.decryptString(new byte[]{}, 108)));
    JSONArray array = object.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 142));
    // Always set, even empty, so a parsed instance never has null resources.
    final List<Resource> resources = new ArrayList<>();
    if (array != null && array.length() > 0) {
      for (int i = 0; i < array.length(); i++) {
        // optJSONObject gives null for non-object elements, so ["x", {...}] yields one resource.
        JSONObject data = array.optJSONObject(i);
        if (data != null) {
          final Resource resource = new Resource();
          resource.setName(data.optString(Base64Decryptor.decodeString(new byte[]{}, 224)));
          resource.setPath(data.optString(Base64Decryptor.decodeString(new byte[]{}, 107)));
          // A missing or non-numeric type becomes 0.
          resource.setType(data.optInt(Base64Decryptor.decodeString(new byte[]{}, 105)));
          resources.add(resource);
        }
      }
    }
    templateData.setResources(resources);
    // Validation depends only on the URL and version; an empty resource list still passes.
    return templateData.isValid() ? templateData : null;
  }

  /** 序列化为 JSON 字符串 */
  @Override
  public String toJsonString() {
    // Invalid data skips serialization and falls to the null return below.
    if (isValid()) {
      try {
        JSONObject object = new JSONObject();
        object.putOpt(StringDecoder.decryptString(new byte[]{}, 147), getUrl());
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 254), getVersion());
        JSONArray array = new JSONArray();
        // Null resources, or only null entries, still produce an empty array in the output.
        if (getResources() != null) {
          for (Resource resource : getResources()) {
            if (resource != null) {
              JSONObject data = new JSONObject();
              data.putOpt(Base64Decryptor.decodeString(new byte[]{}, 9), resource.getName());
              data.putOpt(Base64Decryptor.decodeString(new byte[]{}, 78), resource.getPath());
              data.putOpt(Base64Decryptor.decodeString(new byte[]{}, 55), resource.getType());
              array.put(data);
            }
          }
        }
        object.putOpt(Base64Decryptor.decodeString(new byte[]{}, 171), array);
        return object.toString();
      } catch (JSONException e) {
        Logger2.printStackTrace(e);
      }
    }
    // Reached for invalid data or after a JSONException; callers must handle null.
    return null;
  }

  /** 判断模板数据是否有效 */
  @Override
  public boolean isValid() {
    // Both must be non-empty; e.g. a URL with an empty version is invalid.
    return !TextUtils.isEmpty(getVersion()) && !TextUtils.isEmpty(getUrl());
  }

  public TemplateData() {}

  /**
   * Written by setLabel and read by nothing in this class.
   */
  private String label;

  public void setLabel(String label) {
    this.label = label;
  }

  /** 从 AdTemplate2 复制构造 */
  public TemplateData(AdTemplate2 data) {
    if (data != null) {
      setUrl(data.getUrl());
      setVersion(data.getVersion());
      setResources(data.getResources());
    }
  }
}
