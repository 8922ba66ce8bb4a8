/*
 * Holds banner ads in lists keyed by slot value and decides which config rules should get a new
 * AdRequestTask. Reads drop full-screen entries, and counting first evicts expanded ones.
 * createLoader and getAdInfo only build tasks for rules that SdkConfig allows and that have
 * neither a ready ad nor cached entries. loadEntry prefers the ready parameters from AdManager3
 * and falls back to the tallest cached entry for cacheable types. One lazily created instance is
 * shared through get().
 */
package app.cache.store

import ad.control.AdManager3
import app.ads.banner.BannerAd
import ad.loader.AdLoader
import app.sdk.ads.core.format.util.AdFormats
import app.sdk.base.platform.logging.logEvent
import ads.loader.session.SdkConfig
import app.sdk.base.platform.state.log.TaggedLogger
import app.page.state.holder.PageState
import app.page.state.holder.Rule
import app.page.state.holder.RuleSet
import app.util.text.crypto.decode.TextDecoder
import app.text.concat.util.ConcatHelper
import com.strings.codec.runtime.StringDecoder

class EntryCache {
    /**
     * Lists are created on first add and only ever emptied here, so a key stays in the map once
     * added.
     */
    private val entriesByKey = mutableMapOf<String, MutableList<BannerAd>>()

    fun addEntry(id: String, item: BannerAd) {
        TaggedLogger.logEvent(
            TextDecoder.decode(byteArrayOf(), 54),
            ConcatHelper.buildWithText(byteArrayOf(), 2, StringBuilder(), id)
        )
        // Duplicates are kept, so adding the same item twice stores it twice.
        val list = entriesByKey.getOrPut(id) { mutableListOf() }
        list.add(item)
    }

    fun removeEntry(id: String, item: BannerAd) {
        val list = entriesByKey[id]
        if (!list.isNullOrEmpty()) {
            // Removes only the first equal item, and a missing key does nothing.
            list.remove(item)
        }
    }

    fun getEntries(id: String): MutableList<BannerAd>? {
        // Returns a new filtered copy, so a caller changing it leaves the cache alone. The result
        // is null for an unknown key and empty when every entry is full-screen.
        return entriesByKey[id]?.filter { !it.isFullScreen() }?.toMutableList()
    }

    fun createLoader(slotId: String): AdLoader? {
        val ruleSet = SdkConfig.instance.ruleSet
        if (ruleSet == null) {
            TaggedLogger.logEvent(
                TextDecoder.decode(byteArrayOf(), 229),
                TextDecoder.decode(byteArrayOf(), 1)
            )
        } else {
            // Kind 2 is the same kind that collectByKind uses for the hosts list.
            val rule = ruleSet.findRule(slotId, 2)
            if (rule == null) {
                TaggedLogger.logEvent(
                    StringDecoder.decode(byteArrayOf(), 250),
                    ConcatHelper.buildWithText(byteArrayOf(), 185, StringBuilder(), slotId)
                )
            } else {
                // isAllowed runs needsRefresh, which evicts expanded entries under rule.value as a
                // side effect.
                if (isAllowed(rule)) {
                    return AdRequestTask(PageState(rule.name), rule)
                }
                TaggedLogger.logEvent(
                    StringDecoder.decode(byteArrayOf(), 113),
                    ConcatHelper.finishWithText(byteArrayOf(), 68, StringBuilder(), slotId)
                )
            }
        }
        return null
    }

    fun loadEntry(adId: Rule): BannerAd? {
        // Readiness is looked up by the rule's name, while the cache fallback below is keyed by
        // its value.
        val baseParam = AdManager3.shared.getReadyParam(adId.name)
        TaggedLogger.logEvent(StringDecoder.decode(byteArrayOf(), 62),
            "${StringDecoder.decode(byteArrayOf(), 162)}${baseParam?.width}${TextDecoder.decode(byteArrayOf(), 70)}${baseParam?.format}${StringDecoder.decode(byteArrayOf(), 39)}${baseParam?.height}"
        )
        var item: BannerAd? = baseParam?.let { BannerAd(adId, it) }

        // The cache is used only when no ready parameters exist and the type is cacheable.
        if (item == null && AdFormats.isCacheable(adId.type)) {
            item = pickBest(adId.value)
        }

        TaggedLogger.logEvent(StringDecoder.decode(byteArrayOf(), 89),
            "${StringDecoder.decode(byteArrayOf(), 253)}${item?.request?.width}${TextDecoder.decode(byteArrayOf(), 98)}${item?.request?.format}${TextDecoder.decode(byteArrayOf(), 196)}${item?.request?.height}"
        )
        return item
    }

    /**
     * Returns null when the SDK is disabled or has no rule set. Otherwise it returns whatever
     * buildCandidates gives, which can also be null.
     */
    fun getAdInfo(): MutableList<AdLoader>? {
        if (!SdkConfig.instance.enabled) {
            TaggedLogger.logEvent(
                StringDecoder.decode(byteArrayOf(), 132),
                StringDecoder.decode(byteArrayOf(), 9)
            )
        } else {
            val ruleSet = SdkConfig.instance.ruleSet
            if (ruleSet != null) {
                return buildCandidates(ruleSet)
            }
            TaggedLogger.logEvent(
                TextDecoder.decode(byteArrayOf(), 54),
                StringDecoder.decode(byteArrayOf(), 124)
            )
        }

        return null
    }

    /**
     * True when any ad is ready or cached for the rule. Such rules are skipped by buildCandidates
     * and rejected by isAllowed.
     */
    fun needsRefresh(item: Rule): Boolean {
        return totalWeight(item) > 0
    }

    /**
     * For example, a ready ad counts 1 and two non-full-screen cached entries count 2, so the
     * result is 3.
     */
    fun totalWeight(item: Rule): Int {
        val base = isAdReady(item)
        val count = countFor(item)
        val tag = StringDecoder.decode(byteArrayOf(), 254)
        val builder = StringBuilder()
        ConcatHelper.appendNumber(byteArrayOf(), 84, builder, base)
        TaggedLogger.logEvent(tag, ConcatHelper.buildWithNumber(byteArrayOf(), 45, builder, count))
        return base + count
    }

    // kind 1 selects the type list, kind 2 the slot list, any other kind the name list
    private fun collectByKind(set: RuleSet, kind: Int): List<Rule>? {
        val keys = when (kind) {
            1 -> SdkConfig.instance.blacklist
            2 -> SdkConfig.instance.hosts
            else -> SdkConfig.instance.whitelist
        }
        // An empty key list gives null, not an empty list. mapNotNull drops keys that have no
        // matching rule.
        if (keys.isEmpty()) return null
        return keys.mapNotNull { key -> set.findRule(key, kind) }
    }

    private fun buildCandidates(
        set: RuleSet,
    ): MutableList<AdLoader>? {
        // A linked set keeps insertion order (whitelist, blacklist, then hosts) and adds a rule
        // equal to one already gathered only once.
        val merged = mutableSetOf<Rule>()
        collectByKind(set, 0)?.let { merged.addAll(it) }
        collectByKind(set, 1)?.let { merged.addAll(it) }
        collectByKind(set, 2)?.let { merged.addAll(it) }
        // Null means no list produced a rule. An empty list means every rule found already had a
        // ready ad or cached entries.
        if (merged.isEmpty()) return null

        val out = mutableListOf<AdLoader>()
        for (item in merged) {
            if (needsRefresh(item)) continue
            out += AdRequestTask(PageState(item.name), item)
        }
        return out
    }

    private fun pickBest(slotId: String): BannerAd? {
        val entries = getEntries(slotId) ?: return null
        // maxByOrNull returns the first of several entries with equal height.
        return entries.maxByOrNull { it.height }
    }

    private fun countFor(item: Rule): Int {
        // Eviction runs before the count so that expanded entries are not counted.
        evictStale(item.value)
        return getEntries(item.value)?.size ?: 0
    }

    private fun evictStale(id: String) {
        val list = entriesByKey[id] ?: return
        if (list.isEmpty()) return
        // The explicit iterator lets entries be removed during the loop without a
        // ConcurrentModificationException.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isExpanded()) {
                val tag = StringDecoder.decode(byteArrayOf(), 176)
                val builder = StringBuilder()
                ConcatHelper.appendText(byteArrayOf(), 230, builder, id)
                TaggedLogger.logEvent(tag,
                    builder.append(StringDecoder.decode(byteArrayOf(), 252)).append(item.height).toString()
                )
                // The entry is notified through onCleared before it leaves the list.
                item.onCleared()
                iterator.remove()
            }
        }
    }

    private fun isAllowed(item: Rule): Boolean {
        // The checks run in order: the verbose flag off rejects every rule, then rules with ready
        // or cached ads are rejected, then a name on the whitelist or a type on the blacklist
        // accepts, then a value in hosts accepts.
        return when {
            !SdkConfig.instance.verbose -> {
                TaggedLogger.logEvent(
                    StringDecoder.decode(byteArrayOf(), 177),
                    StringDecoder.decode(byteArrayOf(), 0) + item.value
                )
                false
            }

            needsRefresh(item) -> {
                TaggedLogger.logEvent(
                    StringDecoder.decode(byteArrayOf(), 93),
                    TextDecoder.decode(byteArrayOf(), 189) + item.value
                )
                false
            }

            SdkConfig.instance.whitelist.contains(item.name) || SdkConfig.instance.blacklist.contains(
                item.type
            ) -> true

            SdkConfig.instance.hosts.contains(item.value) -> true

            else -> false
        }
    }

    private fun isAdReady(item: Rule): Int {
        // Returned as 1 or 0 so totalWeight can add it to the entry count.
        return if (AdManager3.shared.isADReady(item.name)) 1 else 0
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val instance: EntryCache by lazy {
            EntryCache()
        }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 216)

        @JvmStatic
        fun get(): EntryCache = instance
    }
}
