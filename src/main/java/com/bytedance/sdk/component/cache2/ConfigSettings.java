/*
 * Mutable holder for parsed config values, whose field initializers serve as the defaults that
 * parseConfig keeps for absent keys. toString gives a one-line summary used in ConfigLoader's log
 * messages.
 */
package com.bytedance.sdk.component.cache2;

import com.strings.codec.runtime.StringDecoder;

import java.util.Map;

import app.crypto.Base64Decryptor;

public class ConfigSettings {

  public boolean enabled = false;
  public boolean allowReuse = true;
  /**
   * Null means the key was absent, and an empty map means it was present but empty; only the keys
   * carry meaning, since every value is 0.
   */
  public Map<String, Integer> whitelist = null;
  public Map<String, String> extras = null;

  public int maxRetries = 10;
  public int minInterval = 1;
  public int retryCount = 1;

  public int maxSize = 10;
  public int threadCount = 1;
  public int batchSize = 1;

  public int ttlSeconds = 900;
  public int expireSeconds = 120;

  public String endpoint = null;
  public int flags = 0;
  public long lastUpdate = 0;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 201)).append(enabled);
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 61)).append(allowReuse);
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 176)).append(whitelist != null ? whitelist.size() : 0);
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 0)).append(extras != null ? extras.size() : 0);
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 208)).append(maxRetries);
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 174)).append(minInterval);
    sb.append(StringDecoder.decryptString(new byte[]{}, 156)).append(retryCount);
    sb.append(StringDecoder.decryptString(new byte[]{}, 58)).append(maxSize);
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 121)).append(threadCount);
    sb.append(Base64Decryptor.decodeString(new byte[]{}, 231)).append(batchSize);
    sb.append(StringDecoder.decryptString(new byte[]{}, 143)).append(ttlSeconds);
    sb.append(StringDecoder.decryptString(new byte[]{}, 81)).append(expireSeconds);
    sb.append(StringDecoder.decryptString(new byte[]{}, 138)).append(endpoint);
    return sb.toString();
  }
}
