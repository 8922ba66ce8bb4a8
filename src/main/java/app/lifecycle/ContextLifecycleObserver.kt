/*
 * Ties a banner ad session to the lifecycle of the owner found from the context. attachSession
 * binds the session's request and config, enables the session, registers this observer and a
 * listener with the ad manager, and only then stores the session; dismiss removes the observer and
 * clears the session. The listener logs each ad event and passes those that map to a link status
 * on to reportEvent.
 */
package app.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ads.banner.AdEvent
import app.ads.banner.BannerAd
import app.crypto.Base64Decryptor
import app.host.fragment.prefs.PreferenceStore
import app.log.tagged.TaggedLogger
import app.logging.logEvent
import app.page.state.holder.LinkStatus
import app.session.tags.TagHolder
import FormatPackage.ParamBuilder.StringBuilderHelper
import app.ui.activity.ActivityLookup
import app.ui.layout.card.BaseWidget
import ad.control.AdManager3
import com.strings.codec.runtime.StringDecoder

class ContextLifecycleObserver(val context: Context) : BaseWidget(context), LifecycleObserver {

    companion object {
        @JvmField
        val TAG2: String = Base64Decryptor.decodeString(byteArrayOf(), 69)
    }

    private var session: BannerAd? = null

    override fun render() {
        // Before a successful attachSession, or after dismiss, the session is null and render does
        // nothing.
        val s = session ?: return
        s.isEnabled()
    }

    private fun findLifecycleOwner(): LifecycleOwner? =
        ActivityLookup.findLifecycleOwner(context)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TagHolder.logEvent(StringDecoder.decryptString(byteArrayOf(), 67),
            StringDecoder.decryptString(byteArrayOf(), 207))
        // compareAndSet means DESTROYED is reported at most once, even if onDestroy runs again.
        if (dismissed.compareAndSet(false, true)) {
            reportEvent(LinkStatus.DESTROYED, "")
        }
    }

    override fun dismiss() {
        findLifecycleOwner()?.lifecycle?.removeObserver(this)
        session?.onCleared()
        session = null
    }

    fun attachSession(session: BannerAd): Boolean {
        // Any exception makes this return false. The session field is assigned last, so a failed
        // attach keeps the previous value, but steps already done, such as adding the observer,
        // are not undone.
        try {
            val link = session.getRequest()
            val owner = findLifecycleOwner()
            val listener = SessionListener(link.getName())
            bind(link, session.createConfig(context, link.getName(), owner, listener))
            session.setEnabled(true)
            // If no owner is found, nothing here observes destruction.
            owner?.lifecycle?.addObserver(this)
            AdManager3.getShared().registerCallbackById(session.getConfig(), listener)
            this.session = session
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    inner class SessionListener(name: String) : TaggedLogger(name) {
        override fun transitionTo(event: AdEvent, state: String) {
            super.transitionTo(event, state)
            val tag = StringDecoder.decryptString(byteArrayOf(), 142)
            val builder = StringBuilder()
                .append(Base64Decryptor.decodeString(byteArrayOf(), 156)).append(event)
            PreferenceStore.logEvent(tag, StringBuilderHelper.formatTimer(byteArrayOf(), 140, builder, state))
            // Events with no matching link status are only logged.
            val status = event.toLinkStatus() ?: return
            reportEvent(status, state)
        }
    }
}
