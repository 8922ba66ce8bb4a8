/*
 * Sealed, covariant result type that resolveLazy unwraps or recomputes.
 */
package app.async.support

public sealed class LazyValue<out T>
