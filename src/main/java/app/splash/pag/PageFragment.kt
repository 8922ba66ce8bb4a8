/*
 * Shows a list of results from a local network scan driven by the status stored in SettingsStore.
 * onViewCreated attaches the adapter to the recycler view, logs the status, then runs the scan on
 * the IO dispatcher and hands each result to the adapter on the main thread. onDestroy posts an
 * empty message with code 100010 through MessageDispatcher. addLoadListener registers a preload
 * callback that runs a given function on load or refresh.
 */
package app.splash.pag

import android.os.Bundle
import android.view.View
import ad.manager.LogSink
import app.preload.impl.PreloadManager
import androidx.lifecycle.lifecycleScope
import com.strings.codec.runtime.StringDecoder
import app.databinding.shape.FragmentPageBinding
import app.device.identity.hardware.id.WifiHelper
import app.dialog.BaseBindingFragment
import app.base.viewmodel.BaseViewModel
import app.prefs.SettingsStore
import app.logging2.Logger2
import app.page.state.holder.PageState
import app.status.adapter.StatusAdapter
import app.ui.util.MessageDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageFragment : BaseBindingFragment<FragmentPageBinding, BaseViewModel>() {


    /**
     * Created on first use in onViewCreated and kept per fragment instance, not per view.
     */
    private val adapter by lazy { StatusAdapter() }



    override fun onDestroy() {
        super.onDestroy()
        // Posts code 100010 with no payload after the superclass teardown has run.
        MessageDispatcher.sendEmpty(100010)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Initialize List
        binding.recyclerView.adapter = adapter
        
        // Initial Data
        val status = SettingsStore.instance.selectedStatus
        Logger2.logNoticeLegacy(StringDecoder.decodeString(byteArrayOf(), 133), StringDecoder.decodeString(byteArrayOf(), 121) + status)
        
        // Running in lifecycleScope ties the scan to the fragment's lifecycle, so it is cancelled
        // when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            WifiHelper.scanLocalNetwork(status) { subnet ->
                launch(Dispatchers.Main) {
                    // Each result is moved to the main dispatcher because adapter changes must
                    // happen on the UI thread; this launch is a child of the IO coroutine and is
                    // cancelled with it.
                    adapter.addData(subnet)
                }
            }
        }
    }

    /**
     * Requests a preload for this fragment under a fixed key and calls function after the
     * LogSink's own handling of both the first load and each refresh.
     */
    private fun addLoadListener(function: () -> Unit) {
        PreloadManager.getInstance().preload(this, StringDecoder.decodeString(byteArrayOf(), 142), object :
            LogSink() {
            override fun onAdLoaded(entity: PageState) {
                super.onAdLoaded(entity)
                function()
            }

            override fun onAdRefreshed(entity: PageState) {
                super.onAdRefreshed(entity)
                function()
            }
        })
    }

    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val SELECTED_TEXT = com.strings.codec.runtime.StringDecoder.decodeString(byteArrayOf(), 248)
    }

}
