/*
 * Derives one Boolean usable state from several app-wide LiveData sources and reacts to it. A
 * lazily built MediatorLiveData observes the scheduler, the launcher flag, profile data, cache
 * flags and an optional player provider. Each emission from any of them reruns updateStatus, which
 * publishes a new value only when the result differs. The mediator starts with the value from
 * checkUsable. start() must be called for anything to observe the state: each value goes to the
 * launcher's activity flag, and a false value triggers a one-time settings reload before the
 * listener and scheduler start.
 */
package app.monitor.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.binding3.AppLauncher
import app.binding3.EventReporter
import app.config.api.response.SessionRepository
import app.config.fetch.SessionCacheManager
import app.crypto.Base64Decryptor
import app.deeplink.RouteRegistry
import app.livedata.observeValues
import app.logging2.Logger2
import app.util.text.LogText
import app.throttle.prefs.UpdateScheduler
import app.ui.binding.player.PlayerProvider
import app.ui.binding.settings.SettingsProvider
import com.strings.codec.runtime.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

object StatusMonitor {
    /**
     * Guards initOnce so the settings reload runs at most once per process, even if false is
     * published repeatedly.
     */
    private val initialized = AtomicBoolean(false)

    private val sessionLazy = lazy {
        // Resolved on first access of session, and null when the registry yields nothing; in that
        // case its source is not added and the session check is skipped.
        RouteRegistry.navigate(StringDecoder.decode(byteArrayOf(), 94)) as PlayerProvider?
    }

    private val statusLazy = lazy {
        MediatorLiveData<Boolean>().apply {
            val updateLogic: Observer<Any> = Observer { updateStatus(this) }

            addSource(UpdateScheduler.updateState, updateLogic)
            addSource(AppLauncher.appInfoHolder.flagLive(), updateLogic)
            addSource(SessionRepository.instance.profileData, updateLogic)
            addSource(SessionCacheManager.cacheAbsentFlag, updateLogic)

            // The cache and the session are checked only once, when the mediator is first built,
            // so a cache that appears later is never added as a source.
            SessionCacheManager.cache?.let { cache ->
                addSource(cache.liveFlag(), updateLogic)
            }

            session?.let { sessionUtil ->
                addSource(sessionUtil.status, updateLogic)
            }

            // Seeds the state before any source emits, using only the scheduler's enabled flag and
            // the cache block check rather than the full rule in updateStatus.
            value = checkUsable()
        }
    }

    @JvmField
    val CONSTANT_TEXT = StringDecoder.decode(byteArrayOf(), 184)

    val statusData: LiveData<Boolean>
        get() = statusLazy.value

    private fun applyState(isUsable: Boolean) {
        // Only a false value starts the one-time reload; the activity flag is set for every value.
        if (!isUsable) initOnce()

        AppLauncher.setActivityFlag(isUsable)
    }

    private fun checkUsable(): Boolean {
        val autoUpdate = UpdateScheduler.isEnabled()

        // Usable when auto update is enabled or the cache is not blocked; for example, disabled
        // and blocked gives false.
        val isUsable = autoUpdate || !SessionCacheManager.isBlocked()

        val builder = StringBuilder()
        LogText.appendLabeled(byteArrayOf(), 224, builder, isUsable)
        Logger2.logDebugMessage(
            builder.append(StringDecoder.decode(byteArrayOf(), 14))
                .append(UpdateScheduler.isEnabled())
                .append(StringDecoder.decode(byteArrayOf(), 220))
                .append(!SessionCacheManager.isBlocked())
                .append(']')
                .toString()
        )

        return isUsable
    }

    private fun initOnce() {
        // compareAndSet lets exactly one caller through, even when several threads reach this
        // point.
        if (initialized.compareAndSet(false, true)) {
            Logger2.logDebugMessage(
                StringDecoder.decode(byteArrayOf(), 140)
            )

            (RouteRegistry.navigate(
                StringDecoder.decode(byteArrayOf(), 227)
            ) as SettingsProvider?)?.featureBinding?.reload()
        }
    }

    // Recomputes the combined state from all sources and publishes it only when it changes.
    @Synchronized
    private fun updateStatus(resultLiveData: MediatorLiveData<Boolean>) {
        // A null update state counts like false, so an unset state still yields true.
        val autoUpdate = UpdateScheduler.updateState.value != true

        // True only when the flag holds false; null and true both give false.
        val iapAvailable = AppLauncher.appInfoHolder.flagLive().value != null &&
                AppLauncher.appInfoHolder.flagLive().value != true

        val cacheAllowed = SessionRepository.instance.profileData.value != null &&
                (SessionRepository.instance.cachedAccount?.isActive() != true)

        val cacheExpired = SessionCacheManager.isBlocked()

        val iapActive = SessionCacheManager.cache?.liveFlag()?.value == true

        // When session is null the comparison is false, so loggedOut becomes true.
        val notLoggedIn = session?.count == 2

        val loggedOut = !notLoggedIn

        // All six conditions must hold for the inactive state. For example, with the cache not
        // blocked, isActive is false and finalState is true.
        val isActive = autoUpdate && cacheExpired && !iapActive && loggedOut && iapAvailable && cacheAllowed
        val finalState = !isActive

        val log = Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 236))
        log.log(
            StringDecoder.decode(byteArrayOf(), 179) + isActive +
                    StringDecoder.decode(byteArrayOf(), 196) + autoUpdate +
                    StringDecoder.decode(byteArrayOf(), 115) + cacheExpired +
                    Base64Decryptor.decodeString(byteArrayOf(), 17) + !iapActive +
                    Base64Decryptor.decodeString(byteArrayOf(), 122) + loggedOut +
                    StringDecoder.decode(byteArrayOf(), 174) + iapAvailable +
                    Base64Decryptor.decodeString(byteArrayOf(), 170) + cacheAllowed
        )

        // Skipping equal values keeps observers from firing again and reports the event only on a
        // change to false.
        if (statusData.value != finalState) {
            if (!finalState)
                EventReporter.trackEvent(
                    Base64Decryptor.decodeString(byteArrayOf(), 121),
                    mapOf(Base64Decryptor.decodeString(byteArrayOf(), 174) to AppLauncher.appInfoHolder.info())
                )
            resultLiveData.value = finalState
        }

        Logger2.logDebugMessage(
            Base64Decryptor.decodeString(byteArrayOf(), 251) +
                    finalState
        )
    }

    fun start() {
        statusData.observeValues {
            Logger2.getLogger(Base64Decryptor.decodeString(byteArrayOf(), 30))
                .log(Base64Decryptor.decodeString(byteArrayOf(), 9) + it)
            applyState(it)
            !it
        }
        SessionCacheManager.registerListener()
        UpdateScheduler.start()
    }

    private val session get() = sessionLazy.value
}
