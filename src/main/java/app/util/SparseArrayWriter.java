package app.util;

import android.util.SparseArray;

/**
 * Writes the header of a bridge call into its argument array.
 */
public final class SparseArrayWriter {

    private SparseArrayWriter() {
    }

    /** Puts the event id under {@code eventKey} and the expected result class under {@code resultKey}. */
    public static void putPair(int eventId, SparseArray<Object> array, int eventKey, int resultKey, Class<?> resultType) {
        array.put(eventKey, eventId);
        array.put(resultKey, resultType);
    }
}
