// Stand-in for org.libpag.PAGComposition of libpag (Tencent PAG animations, which need native libraries): a
// composition of layers; here it only knows how long it plays.
package org.libpag;

public class PAGComposition {
    private final long durationMicros;

    protected PAGComposition(long durationMicros) {
        this.durationMicros = durationMicros;
    }

    /** Duration in microseconds. */
    public long duration() {
        return durationMicros;
    }
}
