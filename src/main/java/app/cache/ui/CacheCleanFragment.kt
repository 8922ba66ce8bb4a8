/*
 * Drives a cleaning screen that starts or stops a run and reflects its progress. initViews
 * attaches an animator listener and three LiveData observers, then toggles the run held in the
 * fragment-scoped PlaybackViewModel. Progress flows back through durationLive into
 * ProgressObserver, which retargets sizeAnimator. Run state lives in the activity-scoped
 * ItemStateViewModel, which CacheInfoFragment shares, and moves through IDLE, LOADING and DONE.
 * createViewModel must supply that model before viewModelOf casts it.
 */
package app.cache.ui

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.speedtest.ui.ItemStateViewModel
import app.speedtest.ui.PlaybackViewModel
import app.speedtest.ui.SpeedTestStarter
import app.speedtest.ui.StorageOption
import app.ui.base2.BindingFragment
import app.ui.databinding4.LottieFrameBinding
import com.cxt.swwfksl.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CacheCleanFragment : BindingFragment(R.layout.xlm) {

    val playbackViewModel: PlaybackViewModel by viewModels()

    /**
     * Plays 0 to 1 and back once (REVERSE with one repeat); ProgressObserver later replaces its
     * values and shortens its duration.
     */
    val sizeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1_000
        interpolator = AccelerateInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = 1
    }

    /**
     * Scoped to the activity, so fragments using this provider in the same activity share one
     * state holder.
     */
    override fun createViewModel(): ItemStateViewModel {
        return ViewModelProvider(requireActivity()).get(ItemStateViewModel::class.java)
    }

    override fun initViews() {
        sizeAnimator.apply {
            addUpdateListener(ProgressAnimatorListener(this@CacheCleanFragment))
        }

        playbackViewModel.apply {
            // Only the plain state field is reset here; stateLive keeps whatever value it last
            // held.
            viewModelOf(this@CacheCleanFragment).state = StorageOption.IDLE
            val context = (binding as LottieFrameBinding).root.context
            durationLive.observe(viewLifecycleOwner, ProgressObserver(this@CacheCleanFragment, context))
            // Unlike durationLive, this observer and the next are bound to the fragment's own
            // lifecycle, not the view's.
            viewModelOf(this@CacheCleanFragment).stateLive.observe(this@CacheCleanFragment, AdListener(this@CacheCleanFragment))
            countLive.observe(this@CacheCleanFragment, TextValueObserver(this@CacheCleanFragment))

            val owner: LifecycleOwner = viewLifecycleOwner
            // True sets both the field and stateLive to LOADING; false only sets stateLive to
            // DONE, leaving the field unchanged.
            val onLoading: (Boolean) -> Unit = { isLoading ->
                if (isLoading) {
                    viewModelOf(this@CacheCleanFragment).apply {
                        state = StorageOption.LOADING
                        stateLive.value = StorageOption.LOADING
                    }
                } else {
                    viewModelOf(this@CacheCleanFragment).stateLive.value = StorageOption.DONE
                }
            }

            // Toggles the run: starts a new one or stops the current one.
            isRunning = !isRunning
            // Any earlier job is cancelled on both branches before a new run is launched.
            val previousJob: Job? = job
            previousJob?.cancel()
            if (isRunning) {
                viewModelScope.launch(block = SpeedTestStarter(this, owner, onLoading, null)).start()
            } else {
                // Stopping ends through onLoading(false), which sets stateLive to DONE.
                tester?.stop()
                onLoading(false)
            }

        }

    }

    companion object {

        /**
         * Status code that ProgressObserver treats as a size update; any other code shows a toast.
         */
        val NO_ID = 0

        fun viewModelOf(fragment: CacheCleanFragment): ItemStateViewModel {
            return fragment.getViewModel() as ItemStateViewModel
        }

    }

}
