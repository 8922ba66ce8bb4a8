// Stand-in for org.libpag.PAGComposition of libpag (Tencent's PAG animation library, which renders through native
// libraries): a composition of the given size and duration.
package org.libpag;

public class PAGComposition {

    private final int width;
    private final int height;
    private final long duration;

    protected PAGComposition(int width, int height, long duration) {
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** Duration in microseconds. */
    public long duration() {
        return duration;
    }
}
