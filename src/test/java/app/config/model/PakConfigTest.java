package app.config.model;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** PakConfig: the check interval comes from "wkInterval" in seconds, 300 when missing, not a number or not positive; read once. */
public class PakConfigTest {

    private static long intervalOf(String json) {
        return new Gson().fromJson(json, PakConfig.class).getIntervalSeconds();
    }

    @Test
    public void intervalFallsBackTo300() {
        assertEquals(1L, intervalOf("{\"wkInterval\":\"1\"}"));
        assertEquals(300L, intervalOf("{}"));
        assertEquals(300L, intervalOf("{\"wkInterval\":\"0\"}"));
    }

    @Test
    public void intervalIsParsedOnceAndKept() {
        PakConfig config = new Gson().fromJson("{\"wkInterval\":\"90\"}", PakConfig.class);
        assertEquals(90L, config.getIntervalSeconds());
        config.setInterval("10");
        assertEquals(90L, config.getIntervalSeconds());
    }
}
