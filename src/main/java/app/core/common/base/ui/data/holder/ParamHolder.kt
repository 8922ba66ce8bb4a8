package app.core.common.base.ui.data.holder

/**
 * Parameters handed from the code that opens a page to the page it opens, by key, within the process.
 */
object ParamHolder {

    private val params: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())

    @JvmStatic
    fun getInstance(): MutableMap<String, Any?> = params
}
