package app.config.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * AdConfig as parsed from the remote config: the news-ad numbers come as text and fall back to
 * interval 3, font 1 and first ad 1 when missing or not whole numbers; the news-ad switch is on only for "1".
 */
public class AdConfigTest {

    private static AdConfig parse(String json) {
        return new Gson().fromJson(json, AdConfig.class);
    }

    @Test
    public void newsAdNumbersAreReadFromTextWithFallbacks() {
        AdConfig set = parse("{\"newsAdInterval\":\"5\",\"newsFont\":\"2\",\"newsFirstAd\":\"0\"}");
        assertEquals(5, set.getNewsAdIntervalAsInt());
        assertEquals(2, set.getNewsFontAsInt());
        assertEquals(0, set.getNewsFirstAdAsInt());

        AdConfig bad = parse("{\"newsAdInterval\":\"five\",\"newsFont\":\"1.5\",\"newsFirstAd\":\"\"}");
        assertEquals(3, bad.getNewsAdIntervalAsInt());
        assertEquals(1, bad.getNewsFontAsInt());
        assertEquals(1, bad.getNewsFirstAdAsInt());
    }

    @Test
    public void newsAdSwitchIsOnOnlyForOne() {
        assertTrue(parse("{\"useNewsAd\":\"1\"}").isUseNewsAd());
        assertFalse(parse("{\"useNewsAd\":\"0\"}").isUseNewsAd());
        assertFalse(parse("{\"useNewsAd\":\"2\"}").isUseNewsAd());
        assertFalse(parse("{\"useNewsAd\":\"yes\"}").isUseNewsAd());
    }
}
