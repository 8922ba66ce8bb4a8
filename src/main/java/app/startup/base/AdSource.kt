package app.startup.base

import app.logging2.Logger2
import io.reactivex.rxjava3.functions.Consumer

/**
 * Global RxJava error handler: errors that no subscriber handled are logged instead of crashing the app.
 */
class AdSource : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger2.logWarningMessage(Logger2.stackTraceToString(throwable))
    }
}
