/*
 * Null-safe helpers: a guarded action, eager-or-skipped LazyValue builders with a resolver, and
 * text fallbacks that treat blank as missing.
 */
package app.async.support

public inline fun <I> I?.runIfMatching(
    predicate: (I) -> Boolean,
    action: (I) -> Unit,
) {
    // Null is checked first, so predicate and action never see null.
    if (this != null && predicate(this))
        action(this)
}

// Skipped when the condition holds, otherwise built right away.
public inline fun <T> createLazyUninitializedIf(
    condition: Boolean,
    crossinline build: () -> T,
): LazyValue<T> = if (condition) Skipped
else Done(build())

// Built right away when the condition holds, otherwise skipped.
public inline fun <T> createLazyInitializedIf(
    condition: Boolean,
    crossinline build: () -> T,
): LazyValue<T> = if (condition) Done(build())
else Skipped

public inline fun <T> resolveLazy(
    value: LazyValue<T>,
    initialize: () -> T,
): T = when (value) {
    is Done<T> -> value.value
    // A Skipped value runs initialize; a Done value returns what it stored.
    Skipped -> initialize()
}

/**
 * Blank counts as missing, so both "  " and null yield default.
 */
public fun stringOrDefault(
    value: String?,
    default: String = "",
): String = if (!value.isNullOrBlank()) value else default

/**
 * Same rule for any CharSequence, which is converted with toString.
 */
public fun CharSequence?.textOrDefault(
    default: String = "",
): String = if (!this.isNullOrBlank()) this.toString()
else default
