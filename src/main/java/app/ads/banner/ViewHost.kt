/*
 * ViewHost keeps one AdConfig session and uses that session's parent ViewGroup as the container
 * for ad views. The activity, context and lifecycle owner all come from the session, and the
 * session's activity is preferred over the parent's context. setSession must be called before
 * showView, which throws when there is no parent. release clears overlays from the container,
 * closes the session and drops it.
 */
package app.ads.banner

import ad.control.ActivityHost
import app.logging.logEvent
import ads.loader.session.config.AdConfig
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.view.util.ViewGroupCleaner
import app.crypto.Base64Decryptor
import app.logging.TaggedLogger
import app.session.tags.TagHolder
import app.ui.activity.ActivityLookup
import com.strings.codec.runtime.StringDecoder

class ViewHost : ActivityHost {
    private var session: AdConfig? = null

    private var attachedView: View? = null

    override fun getActivity(): Activity? {
        // When the session has no activity, the activity is looked up from the parent's context
        // instead.
        return session?.activity ?: getParentGroup()?.context?.let { ctx ->
            ActivityLookup.findActivity(ctx)
        }
    }

    fun getContext(): Context? {
        return session?.activity ?: session?.parent?.context
    }

    fun getParentGroup(): ViewGroup? {
        return session?.parent
    }

    fun setSession(session: AdConfig) {
        this.session = session
    }

    fun getSession(): AdConfig? {
        return session
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        val ctx = getContext()
        // Without a session there is no context, so null is returned without a lookup.
        if (ctx == null) return null
        return ActivityLookup.findLifecycleOwner(ctx)
    }

    override fun showView(view: View?, tag : String?) {
        // Both failures throw, and the message ends with the tag in brackets.
        if (view == null) throw Exception(StringDecoder.decode(byteArrayOf(), 241) + tag + "]")
        val parent = getParentGroup()
        if (parent == null) throw Exception(StringDecoder.decode(byteArrayOf(), 95) + tag + "]")

        // Only for this one tag is the container stretched to match its own parent.
        if (tag == Base64Decryptor.decodeString(byteArrayOf(), 164)) {
            parent.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        ViewGroupCleaner.removeOverlayViews(parent)

        // Detach the view from any previous parent before adding it here
        val oldParent = view.parent
        if (oldParent != null && oldParent is ViewGroup) {
            oldParent.removeView(view)
        }

        attachedView = view
        parent.addView(view)
    }

    fun release() {
        TagHolder.logEvent(
            Base64Decryptor.decodeString(byteArrayOf(), 39),
            Base64Decryptor.decodeString(byteArrayOf(), 183)
        )

        getParentGroup()?.let { ViewGroupCleaner.removeOverlayViews(it) }
        // Once the session is nulled, the getters return null and showView throws until setSession
        // is called again.
        session?.close()
        session = null
    }

    companion object {
        /**
         * This exposes tag as a static field to Java callers.
         */
        @JvmField
        val tag = Base64Decryptor.decodeString(byteArrayOf(), 193)
    }
}
