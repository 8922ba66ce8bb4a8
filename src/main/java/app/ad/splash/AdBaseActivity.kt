/*
 * Serves as a base screen for ads: on a fresh start it makes the window immersive, registers with
 * the event dispatcher and subscribes to the default topic, then closes once a matching successful
 * ad action arrives. Subclasses supply onAdComplete, which runs on that action and again from
 * onDestroy, so one screen can see it twice.
 */
package app.ad.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.strings.codec.runtime.StringDecoder
import com.qq.e.base.IOutApp
import app.logging2.Logger2
import app.feedback.SystemBarStyler
import app.events.EventDispatcher
import app.ads.events.listener.AdEventListener
import app.crypto.Base64Decryptor

abstract class AdBaseActivity : AppCompatActivity(), IOutApp, AdEventListener {

    companion object {
        private val tag  = StringDecoder.decryptString(byteArrayOf(),116)
    }

    abstract fun onAdComplete()

    /**
     * Only a success for the one decoded action ends the screen; failures and other actions are
     * ignored.
     */
    override fun onAdAction(isSuccess: Boolean, action: String) {
        if (action == (Base64Decryptor.decodeString(byteArrayOf(), 38)) && isSuccess) {
            onAdComplete()
            finish()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance is not restored; it just closes.
        if (savedInstanceState != null) {
            Logger2.logVerbose(Base64Decryptor.decodeString(byteArrayOf(), 184),StringDecoder.decryptString(byteArrayOf(),83))
            finish()
            return
        }

        SystemBarStyler.setImmersiveMode(window)
        EventDispatcher.getInstance().register(this)
        EventDispatcher.getInstance().subscribe(this, app.ads.events.topics.EventTopics.DEFAULT)
    }

    public override fun onDestroy() {
        EventDispatcher.getInstance().unregister(this)
        onAdComplete()
        super.onDestroy()
    }
}
