/*
 * Shows a title that, when clicked, resets the shared run state to IDLE and asks the lifecycle
 * provider to play a video in the current activity.
 */
package app.cache.ui

import androidx.lifecycle.ViewModelProvider
import app.service.lifecycle.ActivityHost
import app.service.lifecycle.LifecycleBinder
import app.speedtest.ui.ItemStateViewModel
import app.speedtest.ui.StorageOption
import app.ui.base2.BindingFragment
import app.ui.databinding4.TextBinding
import app.ui.helpers.UiUtils
import com.cxt.swwfksl.R

class CacheInfoFragment : BindingFragment(R.layout.ajj) {

    override fun createViewModel(): ItemStateViewModel {
        return ViewModelProvider(requireActivity()).get(ItemStateViewModel::class.java)
    }

    override fun initViews() {
        val binding = binding as TextBinding
        UiUtils.setClickAction(binding.titleText) { view ->
            (getViewModel() as ItemStateViewModel).stateLive.value = StorageOption.IDLE
            val activityHost = ActivityHost(requireActivity())
            val agreementItem = AgreementItem()
            // If provider is null nothing plays, though the state reset above has already
            // happened.
            LifecycleBinder.instance.provider?.playVideo(LifecycleBinder.videoId, LifecycleBinder.prefix, activityHost, null, agreementItem)
        }
    }

    companion object {

        val NO_ID = 0

    }

}
