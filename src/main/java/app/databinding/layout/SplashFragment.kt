/*
 * Shows a splash screen that plays one animation once and, when it ends, opens the next screen and
 * closes the host activity. A string extra read from the activity's intent picks one of several
 * overlay setups. Each setup sets the status text and starts a looping overlay animation, and some
 * also tint the activity's main page. Only the splash animation has this fragment as its listener,
 * so its end event is the one trigger for navigation. Teardown sends a message through
 * MessageDispatcher and detaches the listener.
 */
package app.databinding.layout

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.crypto.Base64Decryptor
import app.ui.base.BaseFragment
import app.binding.layout.screen.launchFragment
import app.ui.util.MessageDispatcher
import app.databinding.shape.SplashBinding
import com.strings.codec.runtime.StringDecoder
import org.libpag.PAGFile
import org.libpag.PAGView
import app.event.toast.ViewUtils

/**
 * Acts as its own PAGView listener, so the splash animation's callbacks reach openNextScreen
 * without a separate object.
 */
class SplashFragment : BaseFragment<SplashBinding>(), PAGView.PAGViewListener {
  
  companion object {
    @JvmField
    val TAG: String = Base64Decryptor.decryptString(byteArrayOf(), 131)
    @JvmField
    val EXTRA_KEY: String = Base64Decryptor.decryptString(byteArrayOf(), 127)
  }
  
  /**
   * Read lazily on first use, which is the when in setupViews, so the activity must be attached by
   * then. A missing extra gives null, which no branch key equals, so it lands in else.
   */
  private val extra: String? by lazy {
    requireActivity().intent.getStringExtra(StringDecoder.decodeString(byteArrayOf(), 176))
  }
  
  private fun openNextScreen() {
    // The isFinishing check stops a repeated end event, or an activity that is already closing,
    // from launching the next screen a second time.
    if (!requireActivity().isFinishing) {
      // The next screen is launched first and the activity is finished after, so the launch still
      // uses a running activity's context.
      launchFragment(requireContext(), Base64Decryptor.decryptString(byteArrayOf(), 151))
      requireActivity().finish()
    }
  }
  
  override fun setupViews() {
    binding.splashAnim.apply {
      visibility = View.VISIBLE
      // Loads the composition from the APK assets by a decoded file name. It is set before play is
      // called.
      composition = PAGFile.Load(requireContext().assets,
        Base64Decryptor.decryptString(byteArrayOf(), 226))
      // repeatCount 1 means a single pass, so onAnimationEnd fires when that pass completes and
      // navigation follows.
      repeatCount = 1; play()
    }
    // Only splashAnim gets this listener, so overlayAnim's loops never call back into this
    // fragment.
    binding.splashAnim.addListener(this)
    // The overlay animations use repeatCount 0 and loop until the screen closes
    when (extra) {
      Base64Decryptor.decryptString(byteArrayOf(), 57) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 197))
        // as? yields null if the content view is not a ViewGroup, and getChildAt(0) yields null
        // when it has no children. Either way the tint is skipped and the rest of the branch still
        // runs.
        val rootView = requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup
        val mainPage = rootView?.getChildAt(0)
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, which
        // would end setupViews before the overlay starts.
        mainPage?.let { ViewUtils.applyColor(it, Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 140))) }
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            StringDecoder.decodeString(byteArrayOf(), 231))
          repeatCount = 0; play()
        }
      }
      
      Base64Decryptor.decryptString(byteArrayOf(), 65) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 235))
        val rootView = requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup
        val mainPage = rootView?.getChildAt(0)
        mainPage?.let { ViewUtils.applyColor(it, Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 84))) }
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            Base64Decryptor.decryptString(byteArrayOf(), 185))
          repeatCount = 0; play()
        }
      }
      
      // Unlike the two branches above, this one leaves the main page's color unchanged and only
      // sets the text and the overlay.
      StringDecoder.decodeString(byteArrayOf(), 173) -> {
        binding.statusText.setText(
          StringDecoder.decodeString(byteArrayOf(), 192))
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            StringDecoder.decodeString(byteArrayOf(), 176))
          repeatCount = 0; play()
        }
      }
      
      StringDecoder.decodeString(byteArrayOf(), 147) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 241))
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            Base64Decryptor.decryptString(byteArrayOf(), 215))
          repeatCount = 0; play()
        }
      }
      
      Base64Decryptor.decryptString(byteArrayOf(), 233) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 103))
        val rootView = requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup
        val mainPage = rootView?.getChildAt(0)
        mainPage?.let { ViewUtils.applyColor(it, Color.parseColor(Base64Decryptor.decryptString(byteArrayOf(), 138))) }
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            StringDecoder.decodeString(byteArrayOf(), 112))
          repeatCount = 0; play()
        }
      }
      
      Base64Decryptor.decryptString(byteArrayOf(), 74) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 133))
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            StringDecoder.decodeString(byteArrayOf(), 98))
          repeatCount = 0; play()
        }
      }
      
      StringDecoder.decodeString(byteArrayOf(), 156) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 250))
        val rootView = requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup
        val mainPage = rootView?.getChildAt(0)
        mainPage?.let { ViewUtils.applyColor(it, Color.parseColor(Base64Decryptor.decryptString(byteArrayOf(), 7))) }
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            Base64Decryptor.decryptString(byteArrayOf(), 13))
          repeatCount = 0; play()
        }
      }
      
      Base64Decryptor.decryptString(byteArrayOf(), 123) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 203))
        val rootView = requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup
        val mainPage = rootView?.getChildAt(0)
        mainPage?.let { ViewUtils.applyColor(it, Color.parseColor(StringDecoder.decodeString(byteArrayOf(), 210))) }
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            StringDecoder.decodeString(byteArrayOf(), 56))
          repeatCount = 0; play()
        }
      }
      
      Base64Decryptor.decryptString(byteArrayOf(), 244) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 43))
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            Base64Decryptor.decryptString(byteArrayOf(), 199))
          repeatCount = 0; play()
        }
      }
      
      StringDecoder.decodeString(byteArrayOf(), 245) -> {
        binding.statusText.setText(
          StringDecoder.decodeString(byteArrayOf(), 18))
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            StringDecoder.decodeString(byteArrayOf(), 36))
          repeatCount = 0; play()
        }
      }
      
      StringDecoder.decodeString(byteArrayOf(), 39) -> {
        binding.statusText.setText(
          Base64Decryptor.decryptString(byteArrayOf(), 21))
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            Base64Decryptor.decryptString(byteArrayOf(), 14))
          repeatCount = 0; play()
        }
      }
      
      else -> {
        // The fallback covers both a null and an unmatched extra. Like several named branches, it
        // tints the main page before starting its overlay.
        binding.statusText.setText(
          StringDecoder.decodeString(byteArrayOf(), 57))
        val rootView = requireActivity().findViewById<View>(android.R.id.content) as? ViewGroup
        val mainPage = rootView?.getChildAt(0)
        mainPage?.let { ViewUtils.applyColor(it, Color.parseColor(Base64Decryptor.decryptString(byteArrayOf(), 1))) }
        binding.overlayAnim.apply {
          visibility = View.VISIBLE
          composition = PAGFile.Load(requireContext().assets,
            Base64Decryptor.decryptString(byteArrayOf(), 169))
          repeatCount = 0; play()
        }
      }
    }
  }
  
  /**
   * No listeners are needed beyond the one added in setupViews.
   */
  override fun setupListeners() {}
  /**
   * Returns a fresh binding inflated with this fragment's layoutInflater and not attached to any
   * parent.
   */
  override fun inflateBinding(): SplashBinding {
    return SplashBinding.inflate(layoutInflater)
  }
  
  override fun onAnimationStart(pagView: PAGView) {}
  /**
   * Fires only for splashAnim, once its single pass completes.
   */
  override fun onAnimationEnd(pagView: PAGView) {
    openNextScreen()
  }
  
  override fun onAnimationCancel(pagView: PAGView) {}
  override fun onAnimationRepeat(pagView: PAGView) {}
  override fun onAnimationUpdate(pagView: PAGView) {}
  /**
   * onDestroyView and onDestroy both send the same message and detach the listener, so a teardown
   * that runs both sends the message twice.
   */
  override fun onDestroy() {
    super.onDestroy()
    // 0x186A0 + 10 is 100010. onDestroyView sends the same code, written with lowercase hex.
    MessageDispatcher.sendEmpty(0x186A0 + 10)
    binding.splashAnim.removeListener(this)
  }
  
  override fun onDestroyView() {
    super.onDestroyView()
    MessageDispatcher.sendEmpty(0x186a0 + 10)
    binding.splashAnim.removeListener(this)
  }
}
