// Stand-in for com.reyun.solar.engine.OnAttributionListener of Reyun SolarEngine, which no Maven registry serves.
package com.reyun.solar.engine;

import org.json.JSONObject;

public interface OnAttributionListener {
    void onAttributionSuccess(JSONObject attribution);

    void onAttributionFail(int errorCode);
}
