package app.supply;

/**
 * Represents a value supplier.
 *
 * @param <T> Any type which the supplier is supplying.
 */
public interface ValueHolder<T> {
    /**
     * This method is used to get the value.
     *
     * @return Value.
     */
    T get();
}
