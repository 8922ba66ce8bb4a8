/*
 * Holds the status, result type and error details of a response parsed from JSON. Its checks
 * compare resultType with fixed strings obtained from StringDecoder or Base64Decryptor. Each check
 * is true only when the two are equal under TextUtils.equals, which treats two nulls as equal.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonParseable;

@KsJson
public class BaseResponse extends JsonParseable {

  public int status;
  public String resultType;
  public int errorCode;
  public String errorReason;

  public final boolean isFailed() {

    return TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 57), resultType);
  }

  public final boolean isSecondResultType() {

    return TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 123), resultType);
  }

  public final boolean isThirdResultType() {

    return TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 130), resultType);
  }

  public final boolean isFourthResultType() {

    return TextUtils.equals(Base64Decryptor.decodeString(new byte[]{}, 76), resultType);
  }

  public final boolean isFifthResultType() {

    return TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 63), resultType);
  }

  public final boolean isSixthResultType() {

    return TextUtils.equals(StringDecoder.decryptString(new byte[]{}, 180), resultType);
  }

  // Returns 0 when the error reason is not a number.
  public final int getErrorReasonCode() {

    // The reason is parsed as a long and narrowed to int, so "4294967297" gives 1. Null, empty or
    // non-numeric text, and values beyond the long range, throw NumberFormatException, which is
    // logged before 0 is returned.
    try {
      return (int) Long.parseLong(errorReason);
    } catch (NumberFormatException e) {
      Logger2.printStackTrace(e);
    }
    return 0;
  }
}
