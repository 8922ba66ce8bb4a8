/*
 * Hosts a single fragment chosen by a tag string read from the launch intent. If the tag is
 * missing or matches no fragment, the activity pops its back stack or finishes. requestThen asks
 * PreloadManager to preload under a fixed key and runs the given callback through
 * CallbackListener.
 */
package com.app.ui

import ad.manager.LogSink as AdListener
import android.os.Bundle
import app.core.activity.monitor.AppContextHolder
import app.binding.layout.content.FrameLayoutBinding
import app.binding.layout.screen.findFragment
import app.crypto.Base64Decryptor
import app.dialog.BaseBindingActivity
import app.base.viewmodel.BaseViewModel
import app.page.state.holder.PageState
import app.preload.impl.PreloadManager
import com.strings.codec.runtime.StringDecoder
import com.qq.e.base.IBase
import view.binding.AdMarker

class FragmentHostActivity : BaseBindingActivity<FrameLayoutBinding, BaseViewModel>(), IBase, AdMarker {


  /**
   * Both tags are decoded once, when the companion object is first loaded.
   */
  companion object Defaults {
    @JvmField
    val tagOne: String = Base64Decryptor.decrypt(byteArrayOf(), 235)
    @JvmField
    val tagTwo: String = Base64Decryptor.decrypt(byteArrayOf(), 22)
  }


  /**
   * With no back-stack entries, the activity itself closes.
   */
  private fun popBackOrFinish() {
    if (supportFragmentManager.backStackEntryCount > 0) {
      supportFragmentManager.popBackStack()
    } else {
      finish()
    }
  }

  private fun requestThen(function: () -> Unit) {
    PreloadManager.getInstanceHolder().preload(
      this,
      StringDecoder.decode(byteArrayOf(), 193),
      CallbackListener(function)
    )
  }

  /**
   * The callback can run more than once: after the first load and again after each refresh.
   */
  class CallbackListener(val function: () -> Unit) : AdListener() {
    override fun onAdLoaded(state: PageState) {
      super.onAdLoaded(state)
      function.invoke()
    }

    override fun onAdRefreshed(state: PageState) {
      super.onAdRefreshed(state)
      function.invoke()
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Skipped on recreation, because the fragment manager restores the earlier fragment and adding
    // it again would duplicate it.
    if (savedInstanceState == null) {
      val tag = intent.getStringExtra(Base64Decryptor.decrypt(byteArrayOf(), 251))
      // A null tag and an unknown tag both end in popBackOrFinish; on a fresh start the back stack
      // is empty, so the activity finishes.
      val fragment = if (tag != null) findFragment(this, tag) else null
      if (fragment != null) {
        AppContextHolder.showFragment(
          activity = this@FragmentHostActivity,
          fragment = fragment
        )
      } else {
        this.popBackOrFinish()
      }
    }
  }


  /**
   * Back handling is left entirely to the superclass.
   */
  override fun onBackPressed() {
    super.onBackPressed()
  }


}
