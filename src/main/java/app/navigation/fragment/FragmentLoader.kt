/*
 * Produces an Observable that emits one Fragment for a tab entry, or an error explaining why none
 * could be made. load() runs its checks in a fixed order and stops at the first failure: tab type
 * validation, three CacheSettings checks, then the remote AdConfig, then a default AdConfig
 * fallback. The chosen AdConfig either goes through NavigationTask, which builds a video player
 * fragment through an ARouter-resolved VideoNavigator, or through createFragment, which calls the
 * shared FragmentFactoryHolder factory. The reversed, keepAlive and addToBackStack flags only
 * reach the factory path, while owner and allowCache also shape NavigationTask.
 */
package app.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.binding3.CacheFlagManager
import app.binding3.CacheSettings
import app.common.text.ConstantsTable
import app.config.model.AdConfig
import app.config.model.MessageWrapper
import app.config.model.TabConfig
import app.config2.ConfigStore
import app.crypto.Base64Decryptor
import app.logging2.Logger2
import app.startup.base.AppContextHolder
import app.video.nav.VideoNavigator
import com.strings.codec.runtime.StringDecoder
import io.reactivex.rxjava3.core.Observable
import com.alibaba.android.arouter.launcher.ARouter

/**
 * config may be null, in which case the type check and the tab fallback are both skipped and only
 * the remote AdConfig can yield a fragment.
 */
class FragmentLoader constructor(
    private val config: TabConfig.TabEntry?,
    val owner: LifecycleOwner,
    val allowCache: Boolean,
    val reversed: Boolean,
    val keepAlive: Boolean = false,
    val addToBackStack: Boolean = false,
) {
    fun load(): Observable<Fragment> {
        config?.let {
            val type = it.type
            // Fails only when the type is null or empty and also differs from the decoded
            // constant, so both conditions must hold.
            if (type.isNullOrEmpty() && it.type != Base64Decryptor.decodeString(ByteArray(0), 173)) {
                Logger2.logWarningMessage(StringDecoder.decryptString(ByteArray(0), 29) + it.type + "]")
                return Observable.error(IllegalStateException(ConstantsTable.ErrorMessages.errorMessage()))
            }
        }
        // Each of these three checks calls a CacheSettings method with level 13 before logging and
        // returning the shared error, so that state change happens even though loading is
        // abandoned.
        if (CacheSettings.isSupported(AppContextHolder.getContext())) {
            CacheSettings.setLevel(13)
            Logger2.logWarningMessage(StringDecoder.decryptString(ByteArray(0), 245) + ConstantsTable.ErrorMessages.supportMessage())
            return Observable.error(IllegalStateException(ConstantsTable.ErrorMessages.errorMessage()))
        }
        if (CacheSettings.isEnabledFlag()) {
            CacheSettings.reportLevel(13)
            Logger2.logWarningMessage(Base64Decryptor.decodeString(ByteArray(0), 69) + ConstantsTable.ErrorMessages.levelMessage())
            return Observable.error(IllegalStateException(ConstantsTable.ErrorMessages.errorMessage()))
        }
        if (CacheSettings.isLowMemory()) {
            CacheSettings.clearLevel(13)
            Logger2.logWarningMessage(Base64Decryptor.decodeString(ByteArray(0), 85) + ConstantsTable.ErrorMessages.cacheMessage())
            return Observable.error(IllegalStateException(ConstantsTable.ErrorMessages.errorMessage()))
        }
        // A remote AdConfig decides the result only when its sdkType is non-empty; a null target
        // or an empty sdkType falls through to the tab-based fallback below.
        val target = findTarget()
        target?.let { ad ->
            val sdk = ad.sdkType
            if (!sdk.isNullOrEmpty()) {
                // isSdkTypeTwo is tested first, so an AdConfig flagged as both two and three takes
                // the navigation path.
                return if (ad.isSdkTypeTwo) {
                    NavigationTask(owner, MessageWrapper(ad), allowCache).navigate()
                } else if (ad.isSdkTypeThree) {
                    createFragment(ad, allowCache)
                } else {
                    createFragment(ad, allowCache)
                }
            }
        }
        config?.let {
            val defaultSdk = it.sdkType
            // Fall back to a default ad config when the tab names an SDK or has the fallback type
            if (!defaultSdk.isNullOrEmpty() || it.type == Base64Decryptor.decodeString(ByteArray(0), 250)) {
                Logger2.logInfoMessage(Base64Decryptor.decodeString(ByteArray(0), 234))
                // Only sdkType is set here; every other field keeps the AdConfig defaults.
                val fallback = AdConfig()
                fallback.sdkType = Base64Decryptor.decodeString(ByteArray(0), 84)
                return createFragment(fallback, allowCache)
            }
        }
        // When no remote AdConfig exists, target?.sdkType becomes the text null inside the
        // message.
        return Observable.error(IllegalStateException(Base64Decryptor.decodeString(ByteArray(0), 36) + target?.sdkType + ']'))
    }

    /**
     * Returns null both when there is no remote config and when it carries no adConfig.
     */
    fun findTarget(): AdConfig? {
        return ConfigStore.getRemoteConfig()?.adConfig
    }

    private fun createFragment(ad: AdConfig, cache: Boolean): Observable<Fragment> {
        // A failing factory is treated the same as a missing fragment
        val fragment = try {
            // The factory receives 0 when reversed and 1 otherwise, and addToBackStack is copied
            // into the config's ready flag. A null factory yields a null fragment, ending in the
            // same error as a thrown exception.
            FragmentFactoryHolder.factory?.apply(if (reversed) 0 else 1,
                FragmentFactoryHolder.FragmentConfig(ad, cache, keepAlive).apply { ready = addToBackStack }
            )
        } catch (e: Exception) {
            null
        }
        return if (fragment != null) {
            Observable.just(fragment)
        } else {
            Observable.error(IllegalStateException(Base64Decryptor.decodeString(ByteArray(0), 226) + reversed))
        }
    }

    /**
     * Runs the video navigation path for one MessageWrapper, tying the resulting player to owner's
     * lifecycle.
     */
    class NavigationTask constructor(
        val owner: LifecycleOwner,
        private val args: MessageWrapper,
        private val allowCache: Boolean,
    ) {
        fun navigate(): Observable<Fragment> {
            Logger2.getLogger(Base64Decryptor.decodeString(ByteArray(0), 16)).logNoticeLegacy(StringDecoder.decryptString(ByteArray(0), 89) + args)
            
            // A route that resolves to null or to something other than a VideoNavigator ends in an
            // error before any video is launched.
            val nav = (ARouter.getInstance().build(Base64Decryptor.decodeString(ByteArray(0), 136)).navigation() as? VideoNavigator) 
                ?: return Observable.error(IllegalStateException(StringDecoder.decryptString(ByteArray(0), 207)))
            
            // The cached flag comes from CacheFlagManager, not from allowCache.
            nav.launchVideo(
                AppContextHolder.getContext(),
                args.btnText,
                args.msgType,
                args.msgId,
                CacheFlagManager.isCached()
            )

            return nav.createPlayerFactory(
                args.loadingMsg,
                args.finishMsg,
                args.text2,
                args.icon1,
                args.text1,
                args.per,
            ).apply {
                // The player factory is bound to owner before observeFragment is called.
                bindLifecycle(owner)
            }.observeFragment().let {
                // allowCache only decides whether each emitted fragment is passed through
                // wrapFragment; without it fragments pass through unchanged.
                if (allowCache) {
                    it.map { fragment -> applyInterceptor(nav, fragment) }
                } else {
                    it
                }
            }
        }

        private fun applyInterceptor(o: VideoNavigator, fragment: Fragment): Fragment {
            return o.wrapFragment(fragment)
        }
    }
}
