/*
 * Shows a non-cancelable agreement dialog. The primary button accepts only when the checkbox is
 * ticked, and the secondary button declines. createBinding inflates the layout, keeps it in
 * binding5 and wires both buttons through companion helpers. onActivityCreated then attaches the
 * activity-scoped AgreementViewModel, loads it and makes the title and subtitle links clickable.
 * Accepting reports an event, sets result -1, stores one timestamp in two stores, initializes
 * SessionFacade and dismisses. Declining reports an event, sets result -2 and dismisses.
 * createBinding must run before onActivityCreated or any click, because those read binding5.
 */
package app.agreement.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import kotlin.math.roundToInt
import app.dialog.rx.CachedViewFragment
import app.startup.base.AppContextHolder
import app.startup.base.ScreenSize
import app.session.bridge.SessionFacade
import app.binding3.EventReporter
import app.binding3.KeyValueStore
import app.crypto.Base64Decryptor
import FormatPackage.ParamBuilder
import app.open.core.databinding.DetailBinding
import app.prefs.SettingsStore

class AgreementDialog2 : CachedViewFragment() {
    /**
     * Scoped to the hosting activity, so this instance is shared with anything else in that
     * activity that requests it the same way. It is created on first access, which needs the
     * fragment to be attached.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(AgreementViewModel::class.java)
    }
    private lateinit var binding5: DetailBinding

    private fun confirmAgreement() {
        // An unticked box only shows the toast, leaving the dialog open with no result set.
        if (!binding5.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), AppContextHolder.getString(R.string.yyz), Toast.LENGTH_SHORT).show()
            return
        }
        acceptAndDismiss()
    }

    private fun acceptAndDismiss() {
        EventReporter.trackEvent(StringDecoder.decryptString(byteArrayOf(), 154), mapOf(Base64Decryptor.decodeString(byteArrayOf(), 226) to Base64Decryptor.decodeString(byteArrayOf(), 209)))
        setResult(-1)
        // A single reading goes to both stores, so they hold the identical value.
        val now = System.currentTimeMillis()
        SettingsStore.getInstanceLazy().storeLongQuinary(now)
        KeyValueStore.setValue(now)
        SessionFacade.init()
        // Dismisses even if the host's state was already saved, instead of throwing.
        dismissAllowingStateLoss()
    }

    override fun getAvailableWidth(): Int = run {
        // The dialog takes 86% of the screen width; for example, 1080 px gives 928.8, which rounds
        // to 929.
        val value = (ScreenSize.getScreenWidth() * 0.86f)
        val rounded = value.roundToInt()
        rounded
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding = DetailBinding.inflate(inflater, container, false).also { binding5 = it; it.primaryButton.setOnClickListener { view -> onAcceptClicked(this@AgreementDialog2, view) }; it.secondaryButton.setOnClickListener { view -> onDeclineClicked(this@AgreementDialog2, view) } }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding5.viewModel = viewModel
        viewModel.loadAll()
        binding5.subtitleView.movementMethod = LinkMovementMethod.getInstance()
        binding5.titleView.movementMethod = LinkMovementMethod.getInstance()
        val trailingPart = StringDecoder.decryptString(byteArrayOf(), 225)
        val leadingPart = StringDecoder.decryptString(byteArrayOf(), 201)
        // The formatted result is not kept or used.
        ParamBuilder.StringBuilderHelper.format(byteArrayOf(), 223, leadingPart, trailingPart)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps can't close the dialog, so only the two buttons end it.
        isCancelable = false
    }

    companion object {
        @JvmStatic fun newInstance(): AgreementDialog2 = AgreementDialog2().apply { arguments = Bundle() }

        private fun onAcceptClicked(dialog: AgreementDialog2, view: View) { dialog.confirmAgreement() }

        private fun onDeclineClicked(dialog: AgreementDialog2, view: View) {
            EventReporter.trackEvent(Base64Decryptor.decodeString(byteArrayOf(), 76), mapOf(Base64Decryptor.decodeString(byteArrayOf(), 97) to Base64Decryptor.decodeString(byteArrayOf(), 9)))
            dialog.setResult(-2)
            dialog.dismissAllowingStateLoss()
        }
    }
}
