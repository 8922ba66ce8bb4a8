package app.core.base.switcher

/**
 * Switches between printers: the one registered last, or else a default one created on first use.
 */
abstract class PrinterSwitcher<T> {

    @Volatile
    private var printer: T? = null

    private val defaultPrinter: T by lazy { createDefaultPrinter() }

    protected abstract fun createDefaultPrinter(): T

    fun register(printer: T) {
        this.printer = printer
    }

    fun currentPrinter(): T = printer ?: defaultPrinter
}
