/*
 * Builds a screen that preloads ads, shows three rows about the current Wi-Fi connection, and on
 * close opens another screen before finishing the activity. setupViews starts an ad preload into
 * binding.adContainer and turns the activity's first content child white. It then fills each row
 * with a decoded label plus a value from WifiHelper.getConnectionInfo2(), and an icon picked by
 * ConnectivityHelper.isDefaultConnected(). onDestroy sends message 100010 through
 * MessageDispatcher, and a per-id view cache lives only as long as the fragment's view.
 */
package app.splash.pag

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.binding.layout.screen.launchFragment
import app.crypto.Base64Decryptor
import app.databinding.shape.ShapeBindingBase
import app.device.identity.hardware.id.WifiHelper
import app.location.settings.ConnectivityHelper
import app.page.state.holder.PageState
import app.preload.AdListener
import app.preload.impl.PreloadManager
import app.session.hosts.forViewGroup
import app.splash.config.SignalConfig
import app.ui.base.BaseFragment
import app.ui.util.MessageDispatcher
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R

class WifiSignalFragment : BaseFragment<ShapeBindingBase>() {

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decryptString(byteArrayOf(), 125)
    }

    /**
     * The callback runs on every onAdLoaded and every onAdRefreshed, so a single preload can call
     * it more than once.
     */
    private fun runWithCallback(callback: () -> Unit) {
        PreloadManager.instance.preload(
            this,
            StringDecoder.decryptString(
                byteArrayOf(),
                246
            ),
            object : AdListener() {
                override fun onAdLoaded(pageState: PageState) {
                    super.onAdLoaded(pageState)
                    callback()
                }

                override fun onAdRefreshed(pageState: PageState) {
                    super.onAdRefreshed(pageState)
                    callback()
                }
            }
        )
    }

    override fun inflateBinding(): ShapeBindingBase {
        return ShapeBindingBase.inflate(layoutInflater)
    }


    override fun setupViews() {
        val preloadKey = StringDecoder.decryptString(byteArrayOf(), 27)
        // Passes null and a bare AdListener, so nothing here reacts to this preload's outcome.
        PreloadManager.instance.preloadWithCallbacks(
            this,
            preloadKey,
            binding.adContainer.forViewGroup(),
            null,
            AdListener()
        )
        (requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup)
            ?.getChildAt(0)
            ?.setBackgroundColor(Color.WHITE)
        val ssidRow = binding.ssidRow
        // When the connection info or its ssid is null, the row is left untouched and keeps
        // whatever text and image the layout gives it.
        val ssidValue = WifiHelper.getConnectionInfo2()?.ssid
        if (ssidValue != null) {
            ssidRow.textView.text = Base64Decryptor.decodeString(
                byteArrayOf(),
                137
            ) + ssidValue
            // Each row uses the same rule: y3s while the default network is connected, f7n
            // otherwise.
            val rssi = if (ConnectivityHelper.isDefaultConnected()) {
                R.drawable.y3s
            } else {
                R.drawable.f7n
            }
            ssidRow.imageView.setImageResource(rssi)
        }
        val rssiRow = binding.rssiRow
        // Each row calls getConnectionInfo2() again, so the rows may show values from separate
        // reads.
        val levelValue = WifiHelper.getConnectionInfo2()?.getRssi()
        if (levelValue != null) {
            rssiRow.textView.text =
                StringDecoder.decryptString(byteArrayOf(), 226) + levelValue
            val rssi = if (ConnectivityHelper.isDefaultConnected()) {
                R.drawable.y3s
            } else {
                R.drawable.f7n
            }
            rssiRow.imageView.setImageResource(rssi)
        }
        val levelRow = binding.levelRow
        val rssiValue = WifiHelper.getConnectionInfo2()?.getRssi()
        if (rssiValue != null) {
            levelRow.textView.text =
                Base64Decryptor.decodeString(byteArrayOf(), 212) + rssiValue
            val rssi = if (ConnectivityHelper.isDefaultConnected()) {
                R.drawable.y3s
            } else {
                R.drawable.f7n
            }
            levelRow.imageView.setImageResource(rssi)
        }
        binding.closeButton.setOnClickListener {
            launchFragment(
                requireContext(),
                StringDecoder.decryptString(
                    byteArrayOf(),
                    135
                ),
                StringDecoder.decryptString(
                    byteArrayOf(),
                    114
                ),
                callback = {
                    it.extras.putInt(
                        Base64Decryptor.decodeString(byteArrayOf(), 97),
                        SignalConfig.currentLevel()
                    )
                }
            )
            // Runs after launchFragment, so the new screen is requested before this activity
            // closes.
            requireActivity().finish()
        }
    }

    override fun setupListeners() {
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageDispatcher.sendEmpty(100010)
    }

    @JvmField
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Clearing here stops the cache from handing back views from a destroyed hierarchy once the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewCached(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The non-local return exits findViewCached with null when there is no view or no
            // match, so nothing is cached for that id and a later call looks it up again.
            view?.findViewById(id) ?: return null
        }
    }
}
