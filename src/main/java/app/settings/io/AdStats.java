package app.settings.io;

import android.util.SparseIntArray;

/** How many times each ad slot has been shown in this run of the app. */
public final class AdStats {

    private static final SparseIntArray SHOWS = new SparseIntArray();

    private AdStats() {
    }

    public static synchronized void recordShow(int slotId) {
        SHOWS.put(slotId, SHOWS.get(slotId) + 1);
    }

    public static synchronized int getShowCount(int slotId) {
        return SHOWS.get(slotId);
    }
}
