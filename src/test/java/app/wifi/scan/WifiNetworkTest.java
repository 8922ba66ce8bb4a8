/*
 * Checks the tier edges of getSignalLevel by building networks that differ only in signal
 * strength.
 */
package app.wifi.scan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** WifiNetwork.getSignalLevel: dBm in 10 dB tiers, 1 strongest (above -70) to 5 weakest (-100 and below). */
public class WifiNetworkTest {

    /**
     * Every field but the dBm value is fixed, so the tier depends on the signal alone.
     */
    private static int tierOf(int dbm) {
        return new WifiNetwork("home", "00:11:22:33:44:55", dbm, false, false, "[ESS]", 2412).getSignalLevel();
    }

    @Test
    public void signalTiersSplitAtEachTenDecibels() {
        assertEquals(1, tierOf(-69));
        // -70 already falls in tier 2, so each edge value belongs to the weaker tier; -69 is the
        // weakest value still in tier 1.
        assertEquals(2, tierOf(-70));
        assertEquals(2, tierOf(-79));
        assertEquals(3, tierOf(-80));
        assertEquals(3, tierOf(-89));
        assertEquals(4, tierOf(-90));
        assertEquals(4, tierOf(-99));
        assertEquals(5, tierOf(-100));
    }
}
