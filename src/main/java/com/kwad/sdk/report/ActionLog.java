/*
 * Builds one reportable action record as a JSON payload. The payload starts with the client's base
 * metadata and then gets the scene, the page, the event timestamp and a fresh random identifier.
 * toJson and toString both expose that same payload object, so changes made through the toJson
 * result appear in later toString output.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import com.OO.oO.o.OoO;

import java.util.Iterator;
import java.util.UUID;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public final class ActionLog implements JsonConvertible {
    public String actionId;
    public JSONObject payload;

    public ActionLog(String scene, String page, StrategyEvent event) {
        this.payload = new JSONObject();
        // Each record gets its own random UUID, so two actions built from the same event still
        // have distinct identifiers.
        this.actionId = UUID.randomUUID().toString();
        // Needs StrategyManager.init to have stored a ClientInfo first, because getClientInfo
        // returns whatever init assigned.
        JSONObject clientMeta = StrategyManager.getInstance().getClientInfo().getBaseJson();
        Iterator<String> keys = clientMeta.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonHelper.put(payload, key, clientMeta.opt(key));
        }
        // The action fields are written after the client metadata has been copied.
        JsonHelper.putValue(payload, oOoo0O00.oOoo0O00(new byte[]{}, 102), scene);
        JsonHelper.putValue(payload, oOoo0O00.oOoo0O00(new byte[]{}, 46), page);
        JsonHelper.putValue(payload, OoO.oOoo0O00(new byte[]{}, 21), event.timestamp);
        JsonHelper.putValue(payload, oOoo0O00.oOoo0O00(new byte[]{}, 59), actionId);
    }

    @Override
    public final JSONObject toJson() {
        return this.payload;
    }

    @Override
    @NonNull
    public final String toString() {
        return this.payload.toString();
    }
}
