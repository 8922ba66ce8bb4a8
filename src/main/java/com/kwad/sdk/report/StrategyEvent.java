/*
 * Describes one reportable occurrence, identified by scene, page and keyword and built fluently
 * through create() and the with* setters. StrategyManager fills in the ratio from the matching
 * rule before it hands the event on. toJson writes the ratio, its rounded reciprocal, the
 * timestamp and the three identifying strings.
 */
package com.kwad.sdk.report;

import com.OO.oO.o.OoO;

import app.crypto.oOoo0O00;

import org.json.JSONObject;

public final class StrategyEvent implements JsonConvertible {
    public String keyword;
    public String page;
    public double ratio;
    public String scene;
    /**
     * The time is captured when the event is created, not when it is dispatched. Events queued
     * before init therefore keep their original time.
     */
    public long timestamp = System.currentTimeMillis();

    public static StrategyEvent create() {
        return new StrategyEvent();
    }

    public final StrategyEvent withKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public final StrategyEvent withPage(String page) {
        this.page = page;
        return this;
    }

    public final StrategyEvent withRatio(double ratio) {
        this.ratio = ratio;
        return this;
    }

    public final StrategyEvent withScene(String scene) {
        this.scene = scene;
        return this;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonHelper.put(jSONObject, oOoo0O00.oOoo0O00(new byte[]{}, 218), this.ratio);
        // invertRatio turns the sampling ratio into a whole count. For example, 0.25 gives 4 and
        // 0.3 gives 3.33, which rounds to 3. A ratio of 0 makes BigDecimal.divide throw
        // ArithmeticException, and dispatch only sets ratios from rules whose ratio is above 0.
        JsonHelper.put(jSONObject, oOoo0O00.oOoo0O00(new byte[]{}, 99), Utils.invertRatio(this.ratio));
        JsonHelper.putValue(jSONObject, oOoo0O00.oOoo0O00(new byte[]{}, 17), this.timestamp);
        JsonHelper.putValue(jSONObject, OoO.oOoo0O00(new byte[]{}, 0), this.scene);
        JsonHelper.putValue(jSONObject, OoO.oOoo0O00(new byte[]{}, 21), this.page);
        JsonHelper.putValue(jSONObject, OoO.oOoo0O00(new byte[]{}, 20), this.keyword);
        return jSONObject;
    }
}
