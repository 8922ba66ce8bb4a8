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
  @Override public String getUid() {
    return "";
  }
  @Override public String getToken() {
    return "";
  }
  @Override public String getImei() {
    return "";
  }
  @Override public String getAndroidId() {
    return "";
  }
  @Override public String getMac() {
    return "";
  }
  @Override public String getModel() {
    return "";
  }
  @Override public String getBrand() {
    return "";
  }
}
