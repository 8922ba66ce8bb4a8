package app.async.support

/** A [LazyValue] built right away: it holds its value. */
public class Done<out T>(public val value: T) : LazyValue<T>() {
    /** The value it holds. */
    public fun execute(): T = value
}

/** A [LazyValue] left to be built when it is resolved. */
public object Skipped : LazyValue<Nothing>()
