/*
 * Implements SessionApi mostly by forwarding to shared singletons for remote config, events, sync
 * and caching, plus a lookup step used by several entry points. getEntryCount, buildTask,
 * dispatchEntry and createSession each read the current RuleSet from SdkConfig and look up a
 * PageRule by key. If either the rule set or the rule is missing, they log a warning and report
 * failure instead of throwing. enqueueIfValid checks the key against JobQueue before it reaches
 * dispatchEntry. buildTask and createSession pass the found rule or cached SyncState to an object
 * bound to a slot config or Context.
 */
package app.http.proxy.session

import android.content.Context
import android.text.TextUtils
import app.ads.banner.AdSlotConfig
import app.ads.banner.TaskCallback
import app.bitmap.Prefs
import app.cache.store.AdRequestTask
import app.cache.store.EntryCache
import app.crypto.Base64Decryptor
import app.lifecycle.ContextLifecycleObserver
import app.logging.logEvent
import app.model.Callback2
import app.model.Resource
import app.network.AppContextHolder
import app.page.state.holder.PageRule
import app.page.state.holder.PageState
import app.page.state.holder.ResultStatus
import app.page.state.holder.RuleSet
import app.sdk.core.manager.SdkManager
import app.session.tags.TagHolder
import app.sync.state.SyncState
import app.text.StringAssembler
import app.ui.layout.card.BaseWidget
import app.ui.layout.card.TaggedValue
import ad.control.AdManager3
import ad.control.RemoteConfigManager
import ads.loader.session.JobQueue
import ads.loader.session.SessionApi
import ads.loader.session.SdkConfig
import com.strings.codec.runtime.StringDecoder

class SessionManager : SessionApi {

    /**
     * Reads a stored preference string with an empty default, so an absent entry counts as empty.
     * Asset configs are loaded before the device-info submission is considered.
     */
    override fun ensureSession() {
        val savedValue = Prefs.getString(
            StringDecoder.decryptString(byteArrayOf(), 71),
            Base64Decryptor.decodeString(byteArrayOf(), 66),
            ""
        )
        RemoteConfigManager.instance().loadAssetConfigs(AppContextHolder.instance.getApplication())
        // Only submitted while nothing has been stored yet
        if (TextUtils.isEmpty(savedValue)) {
            RemoteConfigManager.instance().submitDeviceInfo(AppContextHolder.instance.getApplication())
        }
    }


    /**
     * Passes the event name to the shared AdManager3 instance without checking or changing it.
     */
    override fun recordEvent(eventName: String) {
        AdManager3.getShared().reportEvent(eventName)
    }

    /**
     * Returns 0 in three cases: no rule provider, no matching rule, or a cached count that is
     * really zero. A caller cannot tell these apart from the return value alone.
     */
    override fun getEntryCount(key: String): Int {
        val provider: RuleSet? = SdkConfig.Companion.instance.currentProvider
        if (provider == null) {
            TagHolder.warn(
                StringDecoder.decryptString(byteArrayOf(), 152),
                Base64Decryptor.decodeString(byteArrayOf(), 228)
            )
            return 0
        }
        // Every rule lookup in this class passes the same second argument, 0.
        val config: PageRule? = provider.findRule(key, 0)
        if (config == null) {
            TagHolder.warn(
                StringDecoder.decryptString(byteArrayOf(), 99),
                Base64Decryptor.decodeString(byteArrayOf(), 15)
            )
            return 0
        }
        return EntryCache.Companion.instance().countFor(config)
    }

    /**
     * Returns false, with a warning that includes the slot key, when JobQueue's suffix check
     * rejects the key. In that case nothing is dispatched.
     */
    override fun enqueueIfValid(slotKey: String): Boolean {
        if (!JobQueue.Companion.instance().endsWithSuffix(slotKey)) {
            val logSource = StringDecoder.decryptString(byteArrayOf(), 232)
            val builder = StringBuilder()
            StringAssembler.appendDecoded(byteArrayOf(), 28, builder, slotKey)
            TagHolder.warn(
                logSource,
                StringAssembler.toDecodedString(byteArrayOf(), 153, builder)
            )
            return false
        }
        // Results of this dispatch are only logged
        dispatchEntry(
            PageState(slotKey),
            Callback2 { value ->
                TagHolder.logEvent(
                    Base64Decryptor.decodeString(byteArrayOf(), 90),
                    Base64Decryptor.decodeString(byteArrayOf(), 86) + value
                )
            }
        )
        // dispatchEntry's own Boolean is ignored, so true here means only that the key passed the
        // JobQueue check. A missing rule provider or rule still leads to a true return.
        return true
    }

    override fun flush() {
        SdkManager.getInstance().flush()
    }

    /**
     * Each of the three failure points reports failure twice: it calls onResult with a FAILED
     * TaggedValue that includes a decoded reason, and it returns null. On success, onResult is
     * handed to the task and is not called here.
     */
    override fun buildTask(
        pageState: PageState,
        adSlotConfig: AdSlotConfig,
        onResult: Callback2<TaggedValue<PageState>>
    ): TaskCallback? {
        val ruleProvider: RuleSet? = SdkConfig.Companion.instance.currentProvider
        if (ruleProvider == null) {
            TagHolder.warn(
                Base64Decryptor.decodeString(byteArrayOf(), 141),
                StringDecoder.decryptString(byteArrayOf(), 105)
            )
            onResult.accept(
                TaggedValue(
                    pageState,
                    ResultStatus.FAILED,
                    StringDecoder.decryptString(byteArrayOf(), 246)
                )
            )
            return null
        }
        val config: PageRule? =
            ruleProvider.findRule(pageState.getKey(), 0)
        if (config == null) {
            TagHolder.warn(
                Base64Decryptor.decodeString(byteArrayOf(), 250),
                StringAssembler.toDecodedString(
                    byteArrayOf(), 202,
                    StringBuilder().append(StringDecoder.decryptString(byteArrayOf(), 96)).append(pageState.getKey())
                )
            )
            onResult.accept(
                TaggedValue(
                    pageState,
                    ResultStatus.FAILED,
                    StringAssembler.toDecodedString(
                        byteArrayOf(), 238,
                        StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 71)).append(pageState.getKey())
                    )
                )
            )
            return null
        }


        // The task is built before attach is tried. If attach returns false, the task is dropped
        // and the caller gets null plus a FAILED callback.
        val task = LifecycleBoundTask(
            pageState,
            config,
            onResult
        )
        if (!task.attach(adSlotConfig)) {
            TagHolder.warn(
                Base64Decryptor.decodeString(byteArrayOf(), 34),
                StringAssembler.toDecodedString(
                    byteArrayOf(), 202,
                    StringBuilder().append(StringDecoder.decryptString(byteArrayOf(), 47)).append(pageState.getKey())
                )
            )
            onResult.accept(
                TaggedValue(
                    pageState,
                    ResultStatus.FAILED,
                    StringAssembler.toDecodedString(
                        byteArrayOf(), 111,
                        StringBuilder().append(Base64Decryptor.decodeString(byteArrayOf(), 28)).append(pageState.getKey())
                    )
                )
            )
            return null
        }
        return task
    }

    override fun stopSync() {
        SdkManager.getInstance().stopSync()
    }

    /**
     * Uses the same provider and rule checks as buildTask, but signals the outcome as a Boolean
     * instead of a task. This method calls onResult itself only on the two failure paths.
     */
    override fun dispatchEntry(
        pageState: PageState,
        onResult: Callback2<TaggedValue<PageState>>
    ): Boolean {
        val ruleProvider: RuleSet? = SdkConfig.Companion.instance.currentProvider
        if (ruleProvider == null) {
            TagHolder.warn(
                Base64Decryptor.decodeString(byteArrayOf(), 87),
                StringDecoder.decryptString(byteArrayOf(), 117)
            )
            onResult.accept(
                TaggedValue(
                    pageState,
                    ResultStatus.FAILED,
                    Base64Decryptor.decodeString(byteArrayOf(), 33)
                )
            )
            return false
        }
        // The key is read once and reused for both the rule lookup and the two failure messages.
        val key: String = pageState.getKey()
        val config: PageRule? = ruleProvider.findRule(key, 0)
        if (config == null) {
            val logSource = Base64Decryptor.decodeString(byteArrayOf(), 97)
            val builder = StringBuilder()
            StringAssembler.appendDecodedValue(byteArrayOf(), 134, builder, key)
            TagHolder.warn(
                logSource,
                StringAssembler.toDecodedValueString(byteArrayOf(), 48, builder)
            )
            val resultBuilder = StringBuilder()
            StringAssembler.appendDecoded(byteArrayOf(), 11, resultBuilder, key)
            onResult.accept(
                TaggedValue(
                    pageState,
                    ResultStatus.FAILED,
                    StringAssembler.toDecodedString(byteArrayOf(), 167, resultBuilder)
                )
            )
            return false
        }

        // The AdRequestTask is not kept: release() is called on it right after construction, and
        // the callback goes with it.
        AdRequestTask(
            pageState,
            config,
            onResult
        ).release()
        return true
    }

    override fun refreshRemoteConfig() {

        RemoteConfigManager.instance().refreshConfigs()
    }

    override fun startSync() {
        // Starting sync here goes through SdkManager's flushEvents call.
        SdkManager.getInstance().flushEvents()
    }

    /**
     * Returns a status-only Resource with a decoded message when the provider, the rule or the
     * cached SyncState is missing. Otherwise it returns a payload Resource that wraps a
     * ContextLifecycleObserver built from the given Context.
     */
    override fun createSession(
        context: Context,
        placementId: String
    ): Resource<BaseWidget> {
        val provider: RuleSet? = SdkConfig.Companion.instance.currentProvider
        val result: Resource<BaseWidget>? = if (provider == null) {
            Resource.FACTORY.createWithStatus(
                message = StringDecoder.decryptString(byteArrayOf(), 14)
            )
        } else {
            val config: PageRule? = provider.findRule(
                placementId, 0
            )
            if (config == null) {
                // The message for a missing rule contains the placement id, followed by a decoded
                // suffix that is appended before toString.
                val builder = StringBuilder()
                StringAssembler.appendDecoded(byteArrayOf(), 122, builder, placementId)
                Resource.FACTORY.createWithStatus(
                    message = builder.append(StringDecoder.decryptString(byteArrayOf(), 101)).toString()
                )
            } else {
                // The rule is used a second time here, to find a cached SyncState in EntryCache. A
                // rule that exists but has nothing cached still ends in a status Resource.
                val syncState: SyncState? =
                    EntryCache.Companion.instance().findByType(config)
                if (syncState == null) {
                    Resource.FACTORY.createWithStatus(
                        message = StringDecoder.decryptString(byteArrayOf(), 107)
                    )
                } else {
                    val activity = ContextLifecycleObserver(context)
                    // The SyncState is attached before the observer is wrapped, so the returned
                    // payload already has its session.
                    activity.attachSession(syncState)
                    Resource.FACTORY.createWithPayload(activity)
                }
            }
        }
        // Any branch that produced nothing falls back to an error resource
        return result ?: Resource.FACTORY.createWithStatus(
            message = StringDecoder.decryptString(byteArrayOf(), 235)
        )
    }

    companion object {
        @JvmField
        val logTag: String =
            Base64Decryptor.decodeString(byteArrayOf(), 209)
    }
}
