/*
 * Binds a status text to live data from an activity-scoped view model and, on tap, either opens a
 * page or sends the user to a system settings screen for this app, depending on whether the app
 * may modify system settings. The result launcher is created in onAttach, before the fragment
 * starts, as the Activity Result API requires. Its callback checks the grant again and then opens
 * the same page or shows a toast.
 */
package app.ui.status

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModelProvider
import app.binding.mapper7.viewmodel.ViewModelBase
import app.binding.mapper8.viewmodel.SettingsViewModel
import app.databinding.WriteSettingsBinding
import guard.strings.cipher.core.impl.StringCipher
import app.fragment.AppHolder
import app.ui.base2.BindingFragment
import app.ui.helpers.UiUtils
import app.ui.time.TimeUtils
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R

/**
 * Fragment that shows a status text and requests the permission to modify system settings.
 */
class WriteSettingsFragment : BindingFragment<WriteSettingsBinding>(R.layout.mry) {

    // Settings launcher for write settings permission
    lateinit var settingsLauncher: androidx.activity.result.ActivityResultLauncher<Intent>

    // Called when the user comes back from the permission screen
    private val settingsResultCallback: (ActivityResult) -> Unit = {
        if (canWriteSettings()) {
            // The grant is now present, so this takes the same path as a tap with the grant
            // already held.
            openWriteSettings()
        } else {
            // The user came back without granting, so only a toast is shown and nothing is
            // retried.
            UiUtils.showToast(AppHolder.application.resources.getString(R.string.q6s))
        }
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Registering here sets the lateinit launcher before initViews can use it; reading it
        // earlier would throw.
        settingsLauncher = registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            settingsResultCallback
        )
    }

    /**
     * Returns the view model scoped to the activity.
     */
    override fun createViewModel(): ViewModelBase {
        // Scoping to the activity lets fragments of the same activity share one SettingsViewModel
        // instance.
        return ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
    }

    /**
     * Initialize views and set up listeners.
     */
    override fun initViews() {
        (viewModel as SettingsViewModel).attach(lifecycle, requireContext())
        (viewModel as SettingsViewModel).statusLiveData.observe(this, StatusTextObserver(this))
        UiUtils.setClickAction(binding.statusText) {
            // While this flag is true, a tap only shows a toast and skips both the permission
            // check and any launch.
            if (TimeUtils.isCacheFresh) {
                UiUtils.showToast(AppHolder.application.resources.getString(R.string.uk6))
                return@setClickAction
            }

            // Check current permission status
            if (canWriteSettings()) {
                // Permission granted
                openWriteSettings()
            } else {
                // Permission missing - request it
                val context = requireContext()
                // The data URI is the decoded prefix followed by this app's package name, so the
                // screen opened is for this app.
                settingsLauncher.launch(
                    Intent(
                        StringDecoder.decode(byteArrayOf(), 244),
                        Uri.parse(StringCipher.decode(byteArrayOf(), 48) + context.packageName)
                    )
                )
            }
        }
    }

    private fun canWriteSettings(): Boolean {
        // Queried on every tap and on every return, so a grant or revoke made elsewhere is seen at
        // once.
        return Settings.System.canWrite(requireContext())
    }

    private fun openWriteSettings() {
        UiUtils.launchPage(requireActivity(), StringDecoder.decode(byteArrayOf(), 117))
    }

    companion object {
        const val NONE: Int = 0
    }
}
