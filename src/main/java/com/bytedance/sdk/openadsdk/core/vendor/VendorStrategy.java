/*
 * A single shared instance holds an integer state plus a start and end time, and decides that
 * state from a JSON vendor config matched against the device's manufacturer and brand. getState
 * fills an unset state lazily from AdConfigStore, or from whether a config exists, and setState
 * writes changes back there. resolveState hands the config and the current state to PreloadTask or
 * PreloadHandler when a listed device name matches.
 */
package com.bytedance.sdk.openadsdk.core.vendor;

import android.os.Build;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache2.AdConfigStore;
import com.bytedance.sdk.openadsdk.core.preload.PreloadHandler;
import com.bytedance.sdk.openadsdk.core.preload.PreloadTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class VendorStrategy {

  /**
   * -1 means unset; getState replaces it on first read.
   */
  private volatile int state = -1;
  private volatile long startTime = 0;
  private volatile long endTime = 0;
  private static VendorStrategy instance = new VendorStrategy();

  private VendorStrategy() {
  }

  public static VendorStrategy getInstance() {
    return instance;
  }

  public boolean isAllowed() {
    // Reads the field directly, so this returns false while the state is still -1, without the
    // lazy load done in getState.
    return state == 0 || state == 3;
  }

  public long getEndTime() {
    return endTime;
  }

  public void resolveState() {
    JSONObject config = SdkContext.get().getVendorConfig();
    // There is no early return here: both match checks reject a null config, so control reaches
    // the final else, which sets 1 again.
    if (config == null) {
      state = 1;
    }

    if (containsMatchingManufacturer(config)) {
      // The field is passed as it stands and may still be -1 if getState has not run yet.
      new PreloadTask().tryPreload(config, state);
    } else if (containsMatchingBrand(config)) {
      new PreloadHandler().maybePreload(config, state);
    } else {
      state = 1;
    }
  }

  public long getStartTime() {
    return startTime;
  }

  // Falls back to the persisted state, or derives one from whether a config exists.
  public int getState() {
    if (!AdSdkManager.getInstance().isEnabled()) {
      // This 0 is returned but never stored in the field.
      return 0;
    }
    if (state == -1) {
      int code = AdConfigStore.getInstance().getStoredTimeout();
      // -1 from the store means nothing was persisted; any other code is adopted unchanged.
      if (code == -1) {
        if (SdkContext.get().getVendorConfig() == null) {
          state = 1;
        } else {
          state = 2;
        }
      } else {
        state = code;
      }
    }
    return state;
  }

  public boolean containsMatchingBrand(JSONObject config) {
    if (config == null) {
      return false;
    }
    JSONArray channelList = config.optJSONArray(StringDecoder.decryptString(new byte[]{}, 162));
    if (channelList == null || channelList.length() == 0) {
      return false;
    }
    for (int idx = 0; idx < channelList.length(); idx++) {
      if (isDeviceMatch(channelList.optString(idx))) {
        return true;
      }
    }
    return false;
  }

  public void setTimes(long startTime, long endTime) {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  /**
   * Compares case-insensitively against either Build value, so target "abc" matches manufacturer
   * "ABC" even when the brand differs.
   */
  public boolean isDeviceMatch(String targetDevice) {
    String manufacturer = Build.MANUFACTURER;
    String brand = Build.BRAND;
    if (manufacturer != null && brand != null) {
      return manufacturer.equalsIgnoreCase(targetDevice) || brand.equalsIgnoreCase(targetDevice);
    }
    if (manufacturer != null) {
      return manufacturer.equalsIgnoreCase(targetDevice);
    }
    if (brand != null) {
      return brand.equalsIgnoreCase(targetDevice);
    }
    return false;
  }

  public void setState(int state) {
    int oldState = this.state;
    // Only a change is written to AdConfigStore, so setting the same state again causes no write.
    if (oldState != state) {
      AdConfigStore.getInstance().setAdTimeout(state);
    }
    this.state = state;
  }

  public boolean containsMatchingManufacturer(JSONObject config) {
    if (config == null) {
      return false;
    }
    JSONArray channelList = config.optJSONArray(StringDecoder.decryptString(new byte[]{}, 179));
    if (channelList == null || channelList.length() == 0) {
      return false;
    }
    for (int idx = 0; idx < channelList.length(); idx++) {
      if (isDeviceMatch(channelList.optString(idx))) {
        return true;
      }
    }
    return false;
  }
}
