/*
 * Adds three probe results out of latency order and sorts them with Collections.sort, which uses
 * IpProbeResult's own ordering, then checks ascending latency.
 */
package com.kwad.sdk.ip.direct;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** IpProbeResult: probed IPs sort by latency, the fastest first (as the direct-IP choice takes them). */
public class IpProbeResultTest {

    private static IpProbeResult probe(String ip, float latency) {
        IpProbeResult result = new IpProbeResult(ip);
        result.setLatency(latency);
        return result;
    }

    @Test
    public void sortsFastestFirst() {
        List<IpProbeResult> results = new ArrayList<>();
        results.add(probe("slow", 250f));
        results.add(probe("fast", 12f));
        // The fractional latency of 80.5 shows that float values are compared, placing it between
        // 12 and 250.
        results.add(probe("middle", 80.5f));
        Collections.sort(results);
        assertEquals("fast", results.get(0).getIp());
        assertEquals("middle", results.get(1).getIp());
        assertEquals("slow", results.get(2).getIp());
    }
}
