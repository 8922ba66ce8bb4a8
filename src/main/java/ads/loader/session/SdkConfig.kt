/*
 * Holds one process-wide set of loader settings: two LiveData holders whose current payloads drive
 * the host and rule lookups, plus mutable host lists, per-key timeouts, callbacks, filters and
 * flags. Lookups read whatever RuleSet providerData holds at call time, so they give false or null
 * until a Resource with a payload has been posted. Most setters and adders return the instance
 * through apply, so calls can be chained.
 */
package ads.loader.session

import androidx.lifecycle.MutableLiveData
import app.ui.layout.card.MessageInfo
import app.ui.layout.card.TaggedValue
import app.page.state.holder.PageState
import app.page.state.holder.Rule
import app.page.state.holder.RuleSet
import app.model.Callback2
import app.model.Filter
import app.model.Resource
import com.strings.codec.runtime.StringDecoder

@Suppress("unused")
class SdkConfig private constructor() {

    companion object {

        const val fallbackTimeout = 5000L
        const val defaultTimeout = 60000L

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance
         * receive the same object.
         */
        private val instanceLazy = lazy { SdkConfig() }

        @JvmStatic
        fun getInstance(): SdkConfig = instanceLazy.value

        @JvmField
        val tag: String = StringDecoder.decrypt(byteArrayOf(), 67)
    }

    val itemData = MutableLiveData<Resource<MessageInfo>>()
    val providerData = MutableLiveData<Resource<RuleSet>>()

    val whitelist = mutableListOf<String>()
    val blacklist = mutableListOf<String>()

    val hosts = mutableListOf<String>()
    private val timeouts = mutableMapOf<String, Long>()

    val callbacks = mutableListOf<Callback2<TaggedValue<PageState>>>()
    val filters = mutableListOf<Filter<Rule, Boolean>>()

    private var enabled = false
    private var verbose: Boolean = false
    private var debug: Boolean = false

    /**
     * Keys with no putTimeout entry fall back to 5000 ms; for example, after putTimeout("a", 800),
     * getTimeout("a") gives 800 and getTimeout("b") gives 5000.
     */
    fun getTimeout(key: String) =
        timeouts[key] ?: fallbackTimeout

    // Every rule currently uses the same timeout.
    fun getItemTimeout(item: Rule) = defaultTimeout

    /**
     * With no provider payload present the host is reported as not allowed rather than passed
     * through.
     */
    fun isAllowed(host: String): Boolean {
        val providers = currentProvider ?: return false
        return providers.matches(host, 0)
    }

    fun getItem(key: String): Rule? {
        val providers = currentProvider ?: return null
        return providers.findRule(key, 0)
    }

    /**
     * Null both when providerData has no value yet and when its Resource carries a null payload.
     */
    val currentProvider: RuleSet?
        get() = providerData.value?.payload

    val currentItem: MessageInfo?
        get() = itemData.value?.payload

    fun getEnabled(): Boolean = enabled

    @Deprecated("use [OpeManager.getInstance().debug]")
    fun getDebug(): Boolean {
        return debug
    }

    fun addHost(host: String) = apply {
        hosts.add(host)
    }

    fun addWhitelist(host: String) = apply {
        whitelist.add(host)
    }

    fun addBlacklist(host: String) = apply {
        blacklist.add(host)
    }

    fun setVerbose(verbose: Boolean) = apply {
        this.verbose = verbose
    }

    fun getVerbose(): Boolean {
        return verbose
    }

    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebug(debug: Boolean) = apply {
        this.debug = debug
    }

    fun setEnabled(enabled: Boolean) = apply {
        this.enabled = enabled
    }

    fun addCallback(callback: Callback2<TaggedValue<PageState>>) = apply {
        callbacks.add(callback)
    }

    /**
     * Unlike the add methods this returns Unit, so it ends a chain; MutableList.remove drops only
     * the first equal entry if a callback was added twice.
     */
    fun removeCallback(callback: Callback2<TaggedValue<PageState>>) {
        callbacks.remove(callback)
    }

    fun addFilter(filter: Filter<Rule, Boolean>) = apply {
        filters.add(filter)
    }

    fun removeFilter(filter: Filter<Rule, Boolean>) {
        filters.remove(filter)
    }

    /**
     * A later call with the same key overwrites the earlier value.
     */
    fun putTimeout(key: String, millis: Long) = apply {
        timeouts[key] = millis
    }
}
