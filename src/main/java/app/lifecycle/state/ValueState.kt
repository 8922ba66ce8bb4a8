/*
 * Pairs a value with a load outcome: success, failure, loading or error. Each subclass fixes the
 * three flags so that at most one is true, and loading leaves all three false.
 */
package app.lifecycle.state

sealed class ValueState<T>(val value: T?, val message: String?) {
    abstract val isSuccess: Boolean
    abstract val isFailure: Boolean
    abstract val isError: Boolean

    /**
     * Checks only nullness, so a success holding null reports no value.
     */
    open fun hasValue(): Boolean = value != null

    class ValueSuccess<T>(value: T) : ValueState<T>(value, null) {
        override val isSuccess: Boolean = true
        override val isFailure: Boolean = false
        override val isError: Boolean = false
    }

    class ValueFailure<T>(value: T? = null) : ValueState<T>(value, null) {
        override val isSuccess: Boolean = false
        override val isFailure: Boolean = true
        override val isError: Boolean = false
    }

    class ValueLoading<T>(value: T) : ValueState<T>(value, null) {
        override val isSuccess: Boolean = false
        override val isFailure: Boolean = false
        override val isError: Boolean = false
    }

    /**
     * Only ValueError carries a message; the other subclasses pass null.
     */
    class ValueError<T>(message: String, value: T? = null): ValueState<T>(value, message) {
        override val isSuccess: Boolean = false
        override val isFailure: Boolean = false
        override val isError: Boolean = true
    }
}
