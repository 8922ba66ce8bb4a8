/*
 * Parses a JSON layout description into an ElementData holding a name, label, weight, offset,
 * duration and a list of ElementStyle children, each child parsed from one element of a JSON
 * array. fromJsonString and fromJson both end in fromJsonWithParent, which fills the top-level
 * fields and hands each array element to ElementStyle.fromJson. Some values may be expressions
 * (duration, interval, padding entries and one color), so they are resolved against the widget's
 * data through ExpressionResolver before conversion, and the widget passed in must already hold
 * that data. For some child types, sizes are converted from dp to pixels using the context of the
 * widget's view.
 */
package com.bytedance.adsdk.ugeno.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.adsdk.ugeno.expression.ExpressionResolver;
import com.bytedance.adsdk.ugeno.util.DensityUtils;
import com.bytedance.adsdk.ugeno.util.JsonMerger;
import com.bytedance.adsdk.ugeno.util.NumberUtils;
import com.bytedance.adsdk.ugeno.util.StyleParser;
import com.bytedance.adsdk.ugeno.view.BaseWidget;
import com.bytedance.sdk.component.utils.Logger2;

import java.util.ArrayList;
import java.util.List;

import app.crypto.Base64Decryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElementData {
  private String name;
  private String label;
  private float weight;
  private long duration;
  private List<ElementStyle> children;
  private long offset;

  public long getDuration() {
    return duration;
  }

  public List<ElementStyle> getChildren() {
    return children;
  }

  public long getOffset() {
    return offset;
  }

  public float getWeight() {
    return weight;
  }

  public String getName() {
    return name;
  }

  public String getLabel() {
    return label;
  }

  public void setDuration(long duration) {
    this.duration = duration;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setWeight(float weight) {
    this.weight = weight;
  }

  public void setChildren(List<ElementStyle> children) {
    this.children = children;
  }

  public void setOffset(long offset) {
    this.offset = offset;
  }

  /**
   * Returns null for a null or empty string, and also when the text is not valid JSON; the parse
   * error is logged rather than thrown, so callers must handle a null result.
   */
  public static ElementData fromJsonString(String str, BaseWidget baseWidgetImpl) {
    if (TextUtils.isEmpty(str)) {
      return null;
    }
    try {
      JSONObject object = new JSONObject(str);
      return fromJson(object, baseWidgetImpl);
    } catch (JSONException e) {
      Logger2.logException(e);
    }
    return null;
  }

  public static ElementData fromJson(JSONObject json, BaseWidget baseWidgetImpl) {
    return fromJsonWithParent(json, null, baseWidgetImpl);
  }

  /**
   * When parentJson is given, it is merged into every child object before that child is parsed, so
   * children can inherit shared keys; through fromJson it is null and children are parsed as
   * written. A null json gives null, and children stays null rather than becoming an empty list
   * when the array key is absent.
   */
  public static ElementData fromJsonWithParent(JSONObject json, JSONObject parentJson, BaseWidget baseWidgetImpl) {
    if (json == null) {
      return null;
    }
    ElementData elementData = new ElementData();
    elementData.setName(json.optString(Base64Decryptor.decodeString(new byte[]{}, 29)));
    String weight = json.optString(Base64Decryptor.decodeString(new byte[]{}, 94));
    // A marker string maps to -1 and anything else goes through Float.parseFloat. So "2.5" gives
    // 2.5, while a missing key (optString returns "") or "abc" throws and falls back to 0.
    if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 97), weight)) {
      elementData.setWeight(-1f);
    } else {
      try {
        elementData.setWeight(Float.parseFloat(weight));
      } catch (NumberFormatException ignored) {
        elementData.setWeight(0);
      }
    }
    // optLong with a default of 0 covers an offset that is missing or not numeric.
    elementData.setOffset(json.optLong(Base64Decryptor.decodeString(new byte[]{}, 76), 0));
    // The duration text may be an expression: it is resolved against the widget's data, then
    // converted, and gives 0 if the result is not a number. getData is called on baseWidgetImpl
    // without a check, so it must not be null.
    long duration = NumberUtils.toLong(ExpressionResolver.resolve(json.optString(Base64Decryptor.decodeString(new byte[]{}, 125)), baseWidgetImpl.getData()), 0L);
    elementData.setDuration(duration);
    elementData.setLabel(json.optString(StringDecoder.decryptString(new byte[]{}, 98)));
    JSONArray jsonArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 21));
    if (jsonArray != null) {
      List<ElementStyle> list = new ArrayList<>();
      for (int i = 0; i < jsonArray.length(); i++) {
        // optJSONObject yields null for an element that is not an object; ElementStyle.fromJson
        // then returns null, and a null entry is added to the list.
        JSONObject jsonObject = jsonArray.optJSONObject(i);
        if (parentJson != null) {
          JsonMerger.merge(parentJson, jsonObject);
        }
        ElementStyle elementStyle = ElementStyle.fromJson(jsonObject, baseWidgetImpl);
        list.add(elementStyle);
      }
      elementData.setChildren(list);
    }
    return elementData;
  }

  /**
   * Strings are resolved as expressions against data and parsed with a 0 default, a Double is
   * returned as is, and Long and Integer are widened, so a Long 7 gives 7.0. Any other type,
   * including null or Boolean, yields 0.
   */
  public static double toNumber(Object obj, JSONObject data) {
    if (obj instanceof String) {
      return NumberUtils.toDouble(ExpressionResolver.resolve((String) obj, data), 0d);
    }
    if (obj instanceof Double) {
      return (double) obj;
    }
    if (obj instanceof Long) {
      return ((Long) obj).doubleValue();
    }
    if (obj instanceof Integer) {
      return ((Integer) obj).doubleValue();
    }
    return 0;
  }


  /**
   * One child entry of an ElementData, filled only by fromJson; which JSON keys feed margin and
   * height depends on type.
   */
  public static class ElementStyle {
    private String type;
    private String bindName;
    private String content;
    private String tag;
    private float width;
    private float height;
    private long interval;
    private float margin;
    private long timestamp;
    /**
     * One value per entry of the padding array. Entries are in pixels for the two dp-converted
     * types when a context exists, and raw numbers otherwise; the field stays null when the array
     * is absent or empty.
     */
    private float[] padding;

    public float getMargin() {
      return margin;
    }

    public String getBindName() {
      return bindName;
    }

    public String getType() {
      return type;
    }

    public String getContent() {
      return content;
    }

    public long getInterval() {
      return interval;
    }

    public float getWidth() {
      return width;
    }

    public float[] getPadding() {
      return padding;
    }

    public String getTag() {
      return tag;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public float getHeight() {
      return height;
    }

    public void setHeight(float height) {
      this.height = height;
    }

    public void setBindName(String bindName) {
      this.bindName = bindName;
    }

    public void setInterval(long interval) {
      this.interval = interval;
    }

    public void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
    }

    public void setTag(String tag) {
      this.tag = tag;
    }

    public void setType(String type) {
      this.type = type;
    }

    public void setWidth(float width) {
      this.width = width;
    }

    public void setMargin(float margin) {
      this.margin = margin;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setPadding(float[] padding) {
      this.padding = padding;
    }


    public static ElementStyle fromJson(JSONObject json, BaseWidget baseWidget) {
      if (json == null) {
        return null;
      }
      ElementStyle elementStyle = new ElementStyle();
      elementStyle.setTimestamp(json.optLong(Base64Decryptor.decodeString(new byte[]{}, 168)));
      String w = json.optString(Base64Decryptor.decodeString(new byte[]{}, 110));
      // Same rule as the parent weight: the marker string gives -1, a parseable number is kept,
      // and a missing or non-numeric value gives 0.
      if (TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 72), w)) {
        elementStyle.setWidth(-1);
      } else {
        try {
          elementStyle.setWidth(Float.parseFloat(w));
        } catch (NumberFormatException ignored) {
          elementStyle.setWidth(0);
        }
      }
      elementStyle.setContent(json.optString(StringDecoder.decryptString(new byte[]{}, 42)));
      elementStyle.setType(json.optString(StringDecoder.decryptString(new byte[]{}, 248)));
      // tag is read only for one specific type; for every other type it stays null.
      if (TextUtils.equals(elementStyle.getType(), Base64Decryptor.decodeString(new byte[]{}, 208))) {
        elementStyle.setTag(json.optString(Base64Decryptor.decodeString(new byte[]{}, 17)));
      }
      // The context comes from the widget's view because dp conversion needs it. Without a view it
      // stays null, and the dp-based branches below are skipped in favour of raw values.
      Context context = null;
      View widget = baseWidget.getView();if(widget!=null){context=widget.getContext();}
      // For this type, margin and height receive two parsed color ints instead of sizes; the
      // second color text is first resolved as an expression against the widget data.
      if (TextUtils.equals(elementStyle.getType(), Base64Decryptor.decodeString(new byte[]{}, 227))) {
        String resolved = ExpressionResolver.resolve(json.optString(StringDecoder.decryptString(new byte[]{}, 136)), baseWidget.getData());
        int w1 = StyleParser.parseColor(json.optString(StringDecoder.decryptString(new byte[]{}, 157)));
        int h1 = StyleParser.parseColor(resolved);
        elementStyle.setMargin(w1);
        elementStyle.setHeight(h1);
      } else if ((TextUtils.equals(elementStyle.getType(), StringDecoder.decryptString(new byte[]{}, 25))
              || TextUtils.equals(elementStyle.getType(), StringDecoder.decryptString(new byte[]{}, 9)))
              && context!=null) {
        // Any failure during dp conversion only logs a message and leaves margin and height at 0.
        try {
          float margin = DensityUtils.dpToPx(context, (float) json.optDouble(StringDecoder.decryptString(new byte[]{}, 220)));
          float h1 = DensityUtils.dpToPx(context, (float) json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 107)));
          elementStyle.setMargin(margin);
          elementStyle.setHeight(h1);
        }catch (Exception e){
          Logger2.log(StringDecoder.decryptString(new byte[]{}, 33), Base64Decryptor.decodeString(new byte[]{}, 172));
        }
      } else {
        // Other types, and the dp types when there is no context, store the raw numbers; a missing
        // key gives NaN, since that is optDouble's default.
        elementStyle.setMargin((float) json.optDouble(Base64Decryptor.decodeString(new byte[]{}, 216)));
        elementStyle.setHeight((float) json.optDouble(StringDecoder.decryptString(new byte[]{}, 234)));
      }
      elementStyle.setBindName(json.optString(StringDecoder.decryptString(new byte[]{}, 112)));
      // Interval follows the same resolve-then-convert path as duration, with 0 for a non-numeric
      // result.
      long interval = NumberUtils.toLong(ExpressionResolver.resolve(json.optString(Base64Decryptor.decodeString(new byte[]{}, 185)), baseWidget.getData()), 0L);
      elementStyle.setInterval(interval);
      JSONArray jsonArray = json.optJSONArray(StringDecoder.decryptString(new byte[]{}, 235));
      // An absent or empty array leaves padding null.
      if (jsonArray != null && jsonArray.length() > 0) {
        float[] paddingStyles = new float[jsonArray.length()];
        if((TextUtils.equals(elementStyle.getType(),StringDecoder.decryptString(new byte[]{},100))
                || TextUtils.equals(elementStyle.getType(),Base64Decryptor.decodeString(new byte[]{},95)))
                &&context!=null){
          for(int i=0;i<jsonArray.length();i++){
            // optString turns every entry into a string, so toNumber always takes its expression
            // path; an entry 4 becomes "4" and then 4.0 before dp conversion.
            paddingStyles[i]= DensityUtils.dpToPx(context,(float)ElementData.toNumber(jsonArray.optString(i),baseWidget.getData()));
          }
        }else {
          for (int i = 0; i < jsonArray.length(); i++) {
            paddingStyles[i] = (float) ElementData.toNumber(jsonArray.optString(i), baseWidget.getData());
          }
        }
        elementStyle.setPadding(paddingStyles);
      }
      return elementStyle;
    }

  }

}
