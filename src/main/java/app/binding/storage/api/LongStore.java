/*
 * Declares named long storage, with a caller-supplied default for reads.
 */
package app.binding.storage.api;

public interface LongStore {

    void setLong(String name, long value);

    long getLong(String name, long defaultValue);
}
