/*
 * A mutable holder of name, page and value strings that Gson maps to the JSON keys "n", "p" and
 * "v". Each field starts as "" and toString joins the three with decoded separators, ending in
 * ']'.
 */
package app.binding.params;

import com.strings.codec.runtime.StringDecoder;

import com.google.gson.annotations.SerializedName;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

/**
 * 数据参数封装类
 */
public final class ParamHolder {

  /**
   * The JSON key comes from the annotation and not from the field name, so renaming a field keeps
   * the wire format. The setters store null as given, with no check.
   */
  @SerializedName("n")
  private String name = "";

  @SerializedName("p")
  private String page = "";

  @SerializedName("v")
  private String value = "";


  public final void setName(final String name) {
    this.name = name;
  }

  public final void setPage(final String page) {
    this.page = page;
  }

  public final void setValue(final String value) {
    this.value = value;
  }

  public final String getName() {
    return name;
  }

  public final String getPage() {
    return page;
  }

  public final String getValue() {
    return value;
  }


  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(StringDecoder.decryptString(new byte[]{}, 26))
        .append(name).append(Base64Decryptor.decodeString(new byte[]{}, 52))
        .append(page).append(Base64Decryptor.decodeString(new byte[]{}, 224));
    // The helper appends value and then the closing ']' to the builder and returns the text.
    return StringBuilderHelper.appendAndBuild(stringBuilder, value, ']');
  }
}
