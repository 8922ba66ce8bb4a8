/*
 * Shows a dialog fragment that cannot be cancelled and asks the user to accept or refuse an
 * agreement. It binds an activity-scoped LegalTextViewModel, loads it, and fills two vertical
 * lists: DialogKey sections from ItemListProvider and StyledLabel rows built through
 * AppItemFactory. Accepting needs the checkbox ticked; it then sets RESULT_OK, saves the current
 * time in two stores, starts SessionFacade and dismisses. Refusing reports an event, sets result
 * -2 and dismisses. createBinding must run before onActivityCreated or either click handler,
 * because they all read the lateinit binding.
 */
package app.agreement.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.EventReporter
import app.binding3.KeyValueStore
import app.crypto.Base64Decryptor
import app.databinding.agreement.AdScheduler
import app.databinding.agreement.DialogAgreementBinding
import app.databinding.agreement.ItemAgreementBinding
import app.dialog.rx.CachedViewFragment
import app.prefs.SettingsStore
import app.session.bridge.SessionFacade
import app.startup.base.AppContextHolder
import app.startup.base.ScreenSize
import app.ui.list.adapter.BindingViewHolder
import app.ui.list.adapter.ListDataAdapter
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import FormatPackage.ParamBuilder.StringBuilderHelper
import kotlin.math.roundToInt

class AdManager : CachedViewFragment() {

    private lateinit var binding: DialogAgreementBinding

    /**
     * The view model is scoped to the hosting activity, so other screens of that activity get the
     * same instance. The lazy delegate delays requireActivity() until first use, which happens
     * after attach.
     */
    private val viewModel: LegalTextViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LegalTextViewModel::class.java)
    }

    /**
     * The dialog takes 86% of the screen width, rounded; for example, 1080 px becomes 928.8 and
     * rounds to 929.
     */
    override fun getAvailableWidth(): Int =
        (ScreenSize.getScreenWidth() * 0.86f).roundToInt()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = DialogAgreementBinding.inflate(inflater, container, false)
        // The listeners are attached here because this is where the binding is created.
        binding.btnAgree.setOnClickListener { v -> onConfirmClick(v) }
        binding.btnDisagree.setOnClickListener { v -> onRejectClick(v) }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val trailing = StringDecoder.decode(byteArrayOf(), 108)
        val leading = Base64Decryptor.decode(byteArrayOf(), 119)
        StringBuilderHelper.record(byteArrayOf(), 169, leading, trailing)
        // The binding receives the view model before loadAll is called on it.
        binding.setViewModel(viewModel)
        viewModel.loadAll()

        // LinkMovementMethod makes link spans inside tvContent respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()

        // The source array is empty, so this produces an empty list and rvItems starts with no
        // rows.
        val listItems = arrayOf<String>().map { AppItemFactory.getItem(it) }
        val sections = ItemListProvider.getItems()

        binding.rvSections.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // toMutableList copies the sections, so the adapter holds its own list.
            adapter = SectionAdapter(requireContext(), sections.toMutableList())
        }
        binding.rvItems.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), listItems.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelling off, the back key and taps outside do not close the dialog, so only the
        // two buttons can end it.
        isCancelable = false
    }

    private fun onConfirmClick(v: View) {
        val trailing = StringDecoder.decode(byteArrayOf(), 153)
        val leading = StringDecoder.decode(byteArrayOf(), 133)
        StringBuilderHelper.record(byteArrayOf(), 120, leading, trailing)
        confirmAgreement()
    }

    private fun onRejectClick(v: View) {
        EventReporter.trackEvent(
            Base64Decryptor.decode(byteArrayOf(), 105),
            mapOf(Base64Decryptor.decode(byteArrayOf(), 194) to StringDecoder.decode(byteArrayOf(), 126))
        )
        // -2 cannot be confused with Activity.RESULT_OK, which is -1, so the caller can tell a
        // refusal from an acceptance.
        setResult(-2)
        // Allowing state loss lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss()
    }

    private fun confirmAgreement() {
        // If the box is unchecked, a toast is shown, no result is set and the dialog stays open.
        if (!binding.cbAgree.isChecked) {
            Toast.makeText(requireContext(), AppContextHolder.getString(R.string.yyz), Toast.LENGTH_SHORT).show()
            return
        }
        saveAndDismiss()
    }

    private fun saveAndDismiss() {
        setResult(Activity.RESULT_OK)
        // One timestamp is written to both stores, so they hold the same value.
        val timestamp = System.currentTimeMillis()
        SettingsStore.getInstance().storeLongQuinary(timestamp)
        KeyValueStore.setValue(timestamp)
        // The session is started only after the acceptance time has been saved.
        SessionFacade.init()
        dismissAllowingStateLoss()
    }

    class SectionAdapter(context: Context, data: MutableList<DialogKey>) :
        ListDataAdapter<SectionViewHolder, DialogKey>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
            val binding = AdScheduler.inflate(inflater, parent, false)
            return SectionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
            // A position for which getItem returns null is left unbound.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class SectionViewHolder(binding: AdScheduler) :
        BindingViewHolder<DialogKey, AdScheduler>(binding) {

        override fun bind(item: DialogKey, position: Int) {
            binding.setSection(item)
            // Applying bindings at once means a recycled row shows the new section right away, not
            // the old one until the next frame.
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, data: MutableList<StyledLabel>) :
        ListDataAdapter<ItemViewHolder, StyledLabel>(context, data) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemAgreementBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class ItemViewHolder(binding: ItemAgreementBinding) :
        BindingViewHolder<StyledLabel, ItemAgreementBinding>(binding) {

        override fun bind(item: StyledLabel, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    companion object {
        @JvmStatic
        fun create(): AdManager {
            // The fragment is created with an empty argument bundle.
            val args = Bundle()
            return AdManager().apply { arguments = args }
        }
    }
}
