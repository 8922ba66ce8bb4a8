/*
 * Two exception kinds go through ErrorParams.errorParams, and the single reported value is read
 * back from the map without relying on its key.
 */
package app.config2;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

import network.ApiStatusException;

/** ErrorParams.errorParams: a server status error reports its code, a config error its detail. */
public class ErrorParamsTest {

    @Test
    public void errorKindSelectsTheReportedValue() {
        Map<String, String> status = ErrorParams.errorParams(new ApiStatusException(503, null));
        assertEquals(1, status.size());
        // The status code 503 is reported as its decimal text.
        assertEquals("503", status.values().iterator().next());

        // The number 7 is not what gets reported; the third argument is.
        Map<String, String> config = ErrorParams.errorParams(new RemoteConfigException("m", 7, "no-map"));
        assertEquals("no-map", config.values().iterator().next());
    }
}
