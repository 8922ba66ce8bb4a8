/*
 * Binds video playback to an Android lifecycle through a VideoPlayerHost found by the service
 * loader and resolved lazily. Each bindLifecycle call attaches a resume observer that asks that
 * host to play the given video whenever the lifecycle resumes. The init blocks read the provider,
 * so the first use of the object already runs the service lookup. Playback callbacks reach the
 * listener through a DelegatingPlayerHost that shares one ObserverHolder with the observer.
 */
package app.service.lifecycle

import androidx.lifecycle.Lifecycle
import com.strings.codec.runtime.StringDecoder
import loader.service.core.ServiceLoader
import text.cipher.TextCipher

object LifecycleBinder {
   private val decodedString: String = TextCipher.decode(byteArrayOf(), 27)
   
   init {
      StringDecoder.decryptString(byteArrayOf(), 30)
   }
   
   private val decodedAltString: String = StringDecoder.decryptString(byteArrayOf(), 99)
   
   init {
      StringDecoder.decryptString(byteArrayOf(), 133)
   }
   
   /**
    * This must stay above the init blocks that read provider: property initializers and init
    * blocks run in source order, so declared lower it would be unset when they run.
    */
   private val providerLazy = lazy { loadProvider() }
   
   val provider: VideoPlayerHost?
      get() {
         return providerLazy.value as VideoPlayerHost?
      }
   
   // Read host values once when the object is initialized.
   init {
      provider?.getSourceUrl()
   }
   
   private val videoTitle: String = provider?.getVideoTitle() ?: ""
   
   init {
      provider?.getVideoType()
   }
   
   private val videoId: String = provider?.getVideoId() ?: ""
   
   fun bindLifecycle(
      lifecycle: Lifecycle,
      videoUrl: String,
      sourceUrl: String,
      activityProvider: ActivityProvider?,
      playIndex: Int,
      listener: PlayerListener
   ) {
      val holder = ObserverHolder()
      val playerHost = DelegatingPlayerHost(holder, listener)
      // This runs on every resume, not just the first, so returning to the screen asks for
      // playback again. When no provider was found, nothing plays.
      val resumeObserver = LifecycleResumeObserver(holder) {
         val provider = provider
         if (provider != null) {
            provider.playVideoAt(videoUrl, sourceUrl, activityProvider, playIndex, playerHost)
         }
         return@LifecycleResumeObserver
      }
      val observer = holder.observer
      if (observer != null) {
         lifecycle.removeObserver(observer)
      }
      holder.observer = resumeObserver
      // If the lifecycle is already resumed, adding the observer delivers onResume right away, so
      // playback starts without waiting for the next resume.
      lifecycle.addObserver(resumeObserver)
   }
   
   private fun loadProvider(): VideoPlayerHost? {
      val loader = ServiceLoader.getServiceLoader(VideoPlayerHost::class.java)
      // Only override the base path when one is given.
      if ("".length != 0) {
         loader.registry.basePath = ""
      }
      return (loader.findFirst() as VideoPlayerHost?)
   }
}
