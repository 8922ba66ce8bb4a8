/*
 * Carries seven device-state flags as ints, where 0 means not set, 1 on and 2 off, and converts
 * them to and from JSON. The constructor fills developerMode from a Settings.Secure value read
 * through the given Context. The other fields come from boolean setters mapped through
 * toStateValue, or from JSON via parseJson. toJson writes all seven fields and then runs the base
 * class's afterToJson hook.
 */
package com.kwad.sdk.response.model;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParseable;

import org.json.JSONObject;

public final class DeviceStateResponse extends JsonParseable implements JsonModel {
    /**
     * Defaults of 0 mark a state that was never set, distinct from the 1 and 2 that toStateValue
     * produces.
     */
    public int wifiState = 0;
    public int gpsState = 0;
    public int bluetoothState = 0;
    public int airplaneState = 0;
    public int developerMode = 0;
    public int mockLocationState = 0;
    public int accessibilityState = 0;

    public DeviceStateResponse(Context context) {
        // A null Context leaves developerMode at 0.
        if (null != context) {
            try {
                // A stored value above 0 maps to 1, while 0 or the fallback for a missing setting
                // maps to 2; any exception leaves the field at 0.
                setDeveloperMode((Settings.Secure.getInt(context.getContentResolver(),
                        StringDecoder.decryptString(new byte[]{


                        }, 108), 0) > 0));
            } catch (Throwable e) {

            }
        }

    }

    // 1 表示开启，2 表示关闭
    private static int toStateValue(boolean state) {
        int ret = 2;
        if (state) {
            ret = 1;
        }
        return ret;
    }

    private void parseFields(DeviceStateResponse deviceState, JSONObject json) {
        // A null object leaves every field as it was.
        if (json == null) {
            return;
        }

        // optInt without a fallback returns 0 for a missing or non-numeric key, so absent states
        // read back as not set.
        deviceState.wifiState = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 58));
        deviceState.gpsState = json.optInt(Base64Decryptor.decodeString(new byte[]{


        }, 130));
        deviceState.bluetoothState = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 125));
        deviceState.airplaneState = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 208));
        deviceState.developerMode = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 84));
        deviceState.mockLocationState = json.optInt(StringDecoder.decryptString(new byte[]{


        }, 89));
        deviceState.accessibilityState = json.optInt(Base64Decryptor.decodeString(new byte[]{


        }, 105));
        super.afterParseJson(json);
    }

    private static JSONObject fillJson(DeviceStateResponse deviceState, JSONObject json) {
        // Each field is written as its stored int, including 0 for states never set.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{


        }, 166), deviceState.wifiState);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 61), deviceState.gpsState);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 9), deviceState.bluetoothState);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 9), deviceState.airplaneState);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{


        }, 186), deviceState.developerMode);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decryptString(new byte[]{


        }, 0), deviceState.mockLocationState);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64Decryptor.decodeString(new byte[]{


        }, 165), deviceState.accessibilityState);
        return json;
    }

    public final void setWifiState(boolean enable) {
        wifiState = toStateValue(enable);
    }

    public final void setGpsState(boolean enable) {
        gpsState = toStateValue(enable);
    }

    public final void setBluetoothState(boolean enable) {
        bluetoothState = toStateValue(enable);
    }

    /**
     * Private, and the constructor is its only caller.
     */
    private void setDeveloperMode(boolean enable) {
        developerMode = toStateValue(enable);
    }

    public final void setMockLocationState(boolean enable) {
        mockLocationState = toStateValue(enable);
    }

    public final void setAccessibilityState(boolean enable) {
        accessibilityState = toStateValue(enable);
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        parseFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public final JSONObject toJson() {
        // afterToJson receives the object after all seven fields have been written.
        JSONObject json = fillJson(this, new JSONObject());
        super.afterToJson(json);
        return json;
    }

}
