/*
 * Reads and writes an InjectionItem tree as JSON. The tree holds five string fields, a list of
 * string element values and a list of child items. Parsing recurses by calling parseJson on each
 * child, so nested objects become nested InjectionItems. Writing skips null or empty strings but
 * writes both lists without any check.
 */
package com.kwad.sdk.core.json.parser;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.inject.ObjectInjection.InjectionItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FieldInfoJsonParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject object) {
    parseFieldInfo((InjectionItem) model, object);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject object) {
    return toJson((InjectionItem) model, object);
  }

  private static void parseFieldInfo(InjectionItem item, JSONObject object) {
    if (object == null) {
      return;
    }

    // optString returns "" for a missing key, and a JSON null comes back as the text "null". That
    // text is mapped to "", so a real value spelled "null" also becomes "".
    item.type = object.optString(Base64Decryptor.decodeString(new byte[]{}, 199));
    if (JSONObject.NULL.toString().equals(item.type)) {
      item.type = "";
    }

    item.value = object.optString(StringDecoder.decryptString(new byte[]{}, 42));
    if (JSONObject.NULL.toString().equals(item.value)) {
      item.value = "";
    }

    item.elementType = object.optString(Base64Decryptor.decodeString(new byte[]{}, 168));
    if (JSONObject.NULL.toString().equals(item.elementType)) {
      item.elementType = "";
    }

    // A new list replaces the old one on every parse, so earlier contents are dropped even when
    // the array key is absent.
    item.elementValues = new ArrayList<>();
    JSONArray array = object.optJSONArray(StringDecoder.decryptString(new byte[]{}, 32));
    if (array != null) {
      for (int i = 0; i < array.length(); ++i) {
        // Each element must be a JSON string; any other element type makes the cast throw
        // ClassCastException.
        item.elementValues.add((String) array.opt(i));
      }
    }

    item.fieldName = object.optString(StringDecoder.decryptString(new byte[]{}, 211));
    if (JSONObject.NULL.toString().equals(item.fieldName)) {
      item.fieldName = "";
    }

    item.className = object.optString(StringDecoder.decryptString(new byte[]{}, 100));
    if (JSONObject.NULL.toString().equals(item.className)) {
      item.className = "";
    }

    item.children = new ArrayList<>();
    array = object.optJSONArray(Base64Decryptor.decodeString(new byte[]{}, 122));
    if (array != null) {
      for (int i = 0; i < array.length(); ++i) {
        // Each array element yields exactly one new child. The child is filled by its own
        // parseJson and appended in array order.
        InjectionItem child = new InjectionItem();
        child.parseJson(array.optJSONObject(i));
        item.children.add(child);
      }
    }

  }

  private static JSONObject toJson(InjectionItem item, JSONObject object) {
    if (object == null) {
      object = new JSONObject();
    }

    // Null and empty strings are left out, so an unset field produces no key. Parsing the result
    // then gives "" for that field again.
    if (item.type != null && !item.type.equals("")) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 169), item.type);
    }

    if (item.value != null && !item.value.equals("")) {
      JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 65), item.value);
    }

    if (item.elementType != null && !item.elementType.equals("")) {
      JsonUtils.putValue(object, Base64Decryptor.decodeString(new byte[]{}, 142), item.elementType);
    }

    // elementValues is written without the emptiness check used for the strings. children below is
    // handled the same way.
    JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 96), item.elementValues);
    if (item.fieldName != null && !item.fieldName.equals("")) {
      JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 240), item.fieldName);
    }

    if (item.className != null && !item.className.equals("")) {
      JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 30), item.className);
    }

    JsonUtils.putValue(object, StringDecoder.decryptString(new byte[]{}, 140), item.children);
    return object;
  }
}
