package app.binding.params;

import com.strings.codec.runtime.StringDecoder;

import app.serialization.annotation.field.FieldKey;
import app.crypto.Base64Decryptor;
import app.util.strings.builder.StringBuilderUtils;

/**
 * 数据参数封装类
 */
public final class ParamHolder {

  @FieldKey("n")
  private String name = "";

  @FieldKey("p")
  private String page = "";

  @FieldKey("v")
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
    return StringBuilderUtils.appendAndBuild(stringBuilder, value, ']');
  }
}
