/*
 * Holds two on/off switches as ints, both on by default, and writes them to JSON under keys from
 * Base64Decryptor.
 */
package com.bytedance.sdk.openadsdk.core.config;

import app.crypto.Base64Decryptor;

import com.bytedance.sdk.component.utils.Logger2;

import org.json.JSONObject;

public class SwitchState {
    public JSONObject toJson() {
        JSONObject output = new JSONObject();
        try {
            output.put(Base64Decryptor.decodeString(new byte[]{}, 136), wifiSwitch);
            output.put(Base64Decryptor.decodeString(new byte[]{}, 108), mobileSwitch);
        } catch (Exception e) {
            // On a failed put, the error is logged and any entries already added are still
            // returned.
            Logger2.log(e.toString());
        }
        return output;
    }

    /**
     * The isOn methods treat only the exact value 1 as on, so 0, 2 and -1 all read as off.
     */
    public int wifiSwitch = 1;
    public int mobileSwitch = 1;

    public void setMobileSwitch(int mobileSwitch) {
        this.mobileSwitch = mobileSwitch;
    }

    public void setWifiSwitch(int wifiSwitch) {
        this.wifiSwitch = wifiSwitch;
    }

    public boolean isMobileSwitchOn() {
        return mobileSwitch == 1;
    }

    public boolean isWifiSwitchOn() {
        return wifiSwitch == 1;
    }
}
