// Stand-in for com.reyun.solar.engine.infos.SECustomEventModel of Reyun SolarEngine, which no Maven registry serves.
package com.reyun.solar.engine.infos;

import org.json.JSONObject;

/**
 * Keeps an event name and two JSON objects exactly as passed.
 */
public class SECustomEventModel {
    public final String customEventName;
    public final JSONObject customProperties;
    public final JSONObject preProperties;

    public SECustomEventModel(String customEventName, JSONObject customProperties, JSONObject preProperties) {
        this.customEventName = customEventName;
        this.customProperties = customProperties;
        this.preProperties = preProperties;
    }
}
