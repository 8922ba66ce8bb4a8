/*
 * Implements Session with every getter returning an empty string, so a caller holding this object
 * always gets non-null text for all identity, device, token and feature values.
 */
package app.autosize.config.lazy;

import app.model.Session;

public final class EmptyAppInfo implements Session {
  @Override public String getAppId() {
    return "";
  }
  @Override public String getChannel() {
    return "";
  }
  @Override public String getOaid() {
    return "";
  }
  @Override public String getVersion() {
    return "";
  }
  @Override public String getUserId() {
    return "";
  }
  @Override public String getUserToken() {
    return "";
  }
  @Override public String getDeviceModel() {
    return "";
  }
  @Override public String getOsVersion() {
    return "";
  }
  @Override public String getFeatureValue() {
    return "";
  }
  /**
   * Returns the same empty value as getIdentifier, so neither identifier is preferred over the
   * other here.
   */
  @Override public String getBestIdentifier() {
    return "";
  }
  @Override public String getIdentifier() {
    return "";
  }
}
