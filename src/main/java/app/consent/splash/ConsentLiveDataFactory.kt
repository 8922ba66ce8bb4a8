/*
 * Builds an agreement item whose flow is fed by a LiveData that a coroutine fills in once the
 * activity is resumed. A failed debuggability check, or an account type that differs from the
 * expected value, completes it at once with true. Otherwise it starts the wallpaper flow and
 * relays that flow's result.
 */
package app.consent.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import app.config.api.response.SessionRepository
import app.crypto.Base64Decryptor
import app.root.check.RootDetector
import app.wallpaper.state.WallpaperController
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ConsentLiveDataFactory(
    private val activity: FragmentActivity,
    private val helper: TimedLoadHelper
) : () -> AgreementItem {

    override fun invoke(): AgreementItem {
        val liveData = MutableLiveData<Boolean>()

        // Suspends while the activity is below resumed, so the checks and the wallpaper start wait
        // for the screen.
        activity.lifecycleScope.launchWhenResumed {
            if (!RootDetector.isNotDebuggable()) {
                liveData.value = true
            } else {
                val profile = SessionRepository.instance.current()
                    .account()
                if (profile?.type() != StringDecoder.decode(byteArrayOf(), 67)) {
                    helper.logger()
                        .log(Base64Decryptor.decode(byteArrayOf(), 188))
                    liveData.value = true
                } else {
                    MainScope().launch {
                        WallpaperController.startWallpaper(activity)
                        // Every non-null value is forwarded and handled, so the item may see more
                        // than one emission; the observer ends with the activity.
                        WallpaperController.wallpaperSetLiveData.observe(activity) { ready ->
                            if (ready != null) {
                                liveData.value = ready
                                WallpaperController.handleWallpaperResult(activity)
                            }
                        }
                    }
                }
            }
        }

        // LiveData keeps its latest value, so a collector that starts after it was set still
        // receives it.
        val asFlow = liveData.asFlow()
        return AgreementItem(
            StringDecoder.decode(byteArrayOf(), 62),
            -1L,
            true,
            asFlow
        )
    }
}
