/*
 * Parses the reporting strategy, which is a report interval plus an ordered list of rules, each
 * parsed by StrategyRule. StrategyManager walks these rules in list order and uses the first one
 * that matches, so the order of the JSON array matters.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import com.OO.oO.o.OoO;

import java.util.ArrayList;
import java.util.List;

import app.crypto.oOoo0O00;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StrategyConfig implements JsonConvertible {
    public List<StrategyRule> rules;
    public long intervalTime;

    public final long getIntervalTime() {
        // An explicit zero or negative interval falls back to 5000 here, the same value parseJson
        // uses when the key is absent.
        return this.intervalTime > 0 ? this.intervalTime : 5000;
    }

    public final void parseJson(@Nullable JSONObject jSONObject) {
        // The interval is read as an int and widened to long, so values beyond the int range
        // cannot be represented.
        this.intervalTime = jSONObject.optInt(oOoo0O00.oOoo0O00(new byte[]{}, 219), 5000);
        this.rules = new ArrayList();
        JSONArray ruleArray = jSONObject.optJSONArray(OoO.oOoo0O00(new byte[]{}, 48));
        if (ruleArray != null) {
            for (int i = 0; i < ruleArray.length(); i++) {
                StrategyRule strategyRule = new StrategyRule();
                // A null array element still adds a rule object. StrategyRule.parseJson returns
                // early on null, leaving that rule's ratio, mode and filters at their defaults.
                strategyRule.parseJson(ruleArray.optJSONObject(i));
                this.rules.add(strategyRule);
            }
        }
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }
}
