/*
 * Holds process-wide static values shared by the config classes. The four key strings are computed
 * once when the class loads, while defaultTimeout and debugEnabled start at 0 and false until some
 * code assigns them.
 */
package com.bytedance.sdk.openadsdk.core.config2;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;

public class GlobalConfig {
  public static String keyFirst = StringDecoder.decryptString(new byte[]{}, 70);
  public static int defaultTimeout;

  public static String keySecond = Base64Decryptor.decodeString(new byte[]{}, 223);
  public static String keyThird = StringDecoder.decryptString(new byte[]{}, 59);
  public static String keyFourth = StringDecoder.decryptString(new byte[]{}, 189);

  public static boolean debugEnabled;
}
