/*
 * Carries a user id and a custom data string, which are collected by the nested Builder's
 * chainable setters and copied into a new instance when build is called; later setter calls on the
 * builder do not change an instance already built.
 */
package com.qq.e.ads.rewardvideo;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class ServerSideVerificationOptions {

  public static final String TRANS_ID = Base64Decryptor.decodeString(new byte[]{}, 78);
  public final JSONObject options = new JSONObject();
  public static final String ACTION = Base64Decryptor.decodeString(new byte[]{}, 203);
  public String userId;
  public String customData;

  /**
   * Private, so instances come only from Builder.build; either value stays null if its setter was
   * never called.
   */
  private ServerSideVerificationOptions(Builder builder) {
    this.customData = builder.customData;
    this.userId = builder.userId;
  }

  public String getCustomData() {
    return customData;
  }

  public JSONObject getOptions() {
    return options;
  }

  public String getUserId() {
    return userId;
  }

  public static class Builder {

    public String customData;

    public String userId;

    public ServerSideVerificationOptions build() {
      return new ServerSideVerificationOptions(this);
    }

    public Builder setCustomData(String customData) {
      this.customData = customData;
      return this;
    }

    public Builder setUserId(String userId) {
      this.userId = userId;
      return this;
    }

  }

}
