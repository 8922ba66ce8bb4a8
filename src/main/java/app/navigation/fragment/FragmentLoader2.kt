/*
 * Turns an optional tab entry into a stream that emits one fragment taken from a video host.
 * loadFragment runs its checks in a fixed order and fails the stream at the first match. Only when
 * all checks pass does it look up a VideoPlayerFactory, pass the entry through the activity's
 * presenter transformer, build a player, and unwrap its fragment.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import app.binding3.CacheSettings
import app.config.model.TabConfig
import app.crypto.Base64Decryptor
import app.model2.ConfigEntry
import com.alibaba.android.arouter.launcher.ARouter as ArouterRouter
import app.startup.base.AppContextHolder
import app.startup.base.CoreActivity
import app.startup.errors.ErrorMessages
import app.logging2.Logger2
import app.video.host.VideoHost
import app.video.host.VideoPlayerFactory
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.core.Observable

class FragmentLoader2(private val transformer: CoreActivity, private val params: TabConfig.TabEntry?) {
    /**
     * Copies sdkAppid, sdkCode and promoteId into a ConfigEntry. Any Throwable is rethrown as a
     * RuntimeException that keeps the cause, so inside map it ends the stream with onError.
     */
    private fun createFragment(videoPlayerFactory: VideoPlayerFactory, loader: FragmentLoader2, tabEntry: TabConfig.TabEntry): VideoHost {
        try {
            return videoPlayerFactory.createPlayer(loader.transformer, ConfigEntry(tabEntry.sdkAppid, tabEntry.sdkCode, tabEntry.promoteId))
        } catch (e: Throwable) {
            throw RuntimeException(Base64Decryptor.decodeString(byteArrayOf(), 129), e)
        }
    }

    /**
     * Rejections return Observable.error rather than throwing, so callers see every failure
     * through onError.
     */
    fun loadFragment(): Observable<Fragment> {
        if (this.params == null) {
            Logger2.log(Base64Decryptor.decodeString(byteArrayOf(), 13))
            return Observable.error(NullPointerException(ErrorMessages.defaultMessage()))
        } else if (this.params.type != Base64Decryptor.decodeString(byteArrayOf(), 103)) {
            Logger2.log(StringDecoder.decryptString(byteArrayOf(), 18) + this.params.type + "]")
            return Observable.error(IllegalStateException(ErrorMessages.defaultMessage()))
        } else if (CacheSettings.isSupported(AppContextHolder.getContext())) {
            // Each CacheSettings branch passes level 4 to its own CacheSettings call and logs the
            // matching ErrorMessages detail before failing.
            CacheSettings.setLevel(4)
            Logger2.log(StringDecoder.decryptString(byteArrayOf(), 145) + ErrorMessages.supportedDetail())
            return Observable.error(IllegalStateException(ErrorMessages.defaultMessage()))
        } else if (CacheSettings.isEnabledFlag()) {
            CacheSettings.reportLevel(4)
            Logger2.log(Base64Decryptor.decodeString(byteArrayOf(), 111) + ErrorMessages.enabledFlagDetail())
            return Observable.error(IllegalStateException(ErrorMessages.defaultMessage()))
        } else if (CacheSettings.isLowMemory()) {
            CacheSettings.clearLevel(4)
            Logger2.log(Base64Decryptor.decodeString(byteArrayOf(), 77) + ErrorMessages.lowMemoryDetail())
            return Observable.error(IllegalStateException(ErrorMessages.defaultMessage()))
        } else {
            // A null navigation result and a result of another type both take the elvis branch.
            val videoFactory = ArouterRouter.getInstance().build(StringDecoder.decryptString(byteArrayOf(), 112)).navigation() as? VideoPlayerFactory ?: return Observable.error(IllegalStateException(StringDecoder.decryptString(byteArrayOf(), 202)))
            // The player is built only after the transformer emits the entry.
            return Observable.just(params).compose(transformer.createPresenter()).map { createFragment(videoFactory, this, it) }.map { extractFragment(it) }
        }
    }

    private fun extractFragment(host: VideoHost): Fragment {
        return host.fragment
    }
}
