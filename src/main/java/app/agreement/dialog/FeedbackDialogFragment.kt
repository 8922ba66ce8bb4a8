/*
 * A blocking dialog shows legal text from an activity-scoped view model and two vertical lists,
 * and records whether the user agrees. Agreeing plays an animation, waits 500 ms, sets result -1,
 * stores the current time, initializes the session facade and dismisses. Declining reports an
 * event, sets result -2 and dismisses. binding3 is assigned in createBinding, which must run
 * before onActivityCreated and the click handlers read it.
 */
package app.agreement.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding3.EventReporter
import app.binding3.KeyValueStore
import app.crypto.Base64Decryptor
import app.databinding.AdScheduler
import app.databinding.FragmentFeedbackBinding
import app.databinding.ItemAgreementBinding
import app.dialog.rx.CachedViewFragment
import app.logging.TraceLogger
import app.databinding.ToastHelper
import app.session.bridge.SessionFacade
import app.startup.base.ScreenSize
import app.ui.list.adapter.BindingViewHolder
import app.ui.list.adapter.ListDataAdapter
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class FeedbackDialogFragment : CachedViewFragment() {

    private lateinit var binding3: FragmentFeedbackBinding
    /**
     * Scoped to the activity, so other fragments of that activity share this instance; it is first
     * created when onActivityCreated touches it.
     */
    private val viewModel: LegalTextViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(LegalTextViewModel::class.java)
    }

    /**
     * The dialog takes 86% of the screen width, rounded; a 1080 px screen gives 928.8, so 929.
     */
    override fun getAvailableWidth(): Int {
        val w = ScreenSize.getScreenWidth() * 0.86f
        return w.roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding3 = FragmentFeedbackBinding.inflate(inflater, group, false)
        // The handlers receive this fragment explicitly and act on it rather than on the clicked
        // view.
        binding3.agreeButton.setOnClickListener { v -> onFirstButtonClick(this, v) }
        binding3.disagreeButton.setOnClickListener { v -> onSecondButtonClick(this, v) }
        return binding3
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val message = Base64Decryptor.decodeString(ByteArray(0), 71)
        val tag = StringDecoder.decryptString(ByteArray(0), 57)
        TraceLogger.logLifecycle(ByteArray(0), 19, tag, message)

        // The view model is bound before loading starts, so the bound views reflect data as
        // loadAll produces it.
        binding3.setViewModel(viewModel)
        viewModel.loadAll()
        // Without this movement method, link spans in the text would render but not respond to
        // taps.
        binding3.contentText.movementMethod = LinkMovementMethod.getInstance()

        val keys = arrayOf("", "")
        // Builds one StyledLabel per key, keeping the key order.
        val items = keys.map { k -> AppItemFactory.getItem(k) }

        val dialogKeys = ItemListProvider.getItems()
        binding3.keyList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Each adapter gets its own mutable copy of the list it shows.
        binding3.keyList.adapter = ItemAdapter(requireContext(), dialogKeys.toMutableList())

        binding3.labelList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding3.labelList.adapter = TextAdapter(requireContext(), items.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so the user has to use one of the
        // two buttons.
        this.isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun playAnimationThenDismiss() {
        // Runs on the main thread because it touches views; the 500 ms delay lets the animation be
        // seen before the dialog closes.
        fragmentScope().launch(Dispatchers.Main) {
            binding3.animationView.playAnimation()
            delay(500)
            recordAndDismiss()
        }
    }

    private fun recordAndDismiss() {
        // -1 marks agreement; the same timestamp goes to both stores so they hold one value.
        setResult(-1)
        val now = System.currentTimeMillis()
        ToastHelper.SettingsStore.getInstance().storeLongQuinary(now)
        KeyValueStore.setValue(now)
        SessionFacade.init()
        // Allowing state loss avoids an exception when state was already saved, for example if the
        // activity went to the background during the delay.
        dismissAllowingStateLoss()
    }

    class TextViewHolder(binding: ItemAgreementBinding) :
        BindingViewHolder<StyledLabel, ItemAgreementBinding>(binding) {
        override fun bind(item: StyledLabel, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class TextAdapter(context: Context, data: List<StyledLabel>) :
        ListDataAdapter<TextViewHolder, StyledLabel>(context, data) {
        override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
            // A position whose item is null is left unbound.
            getItem(position)?.let { holder.bind(it, position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            val b = ItemAgreementBinding.inflate(inflater, parent, false)
            return TextViewHolder(b)
        }
    }

    class ItemViewHolder(binding: AdScheduler) :
        BindingViewHolder<DialogKey, AdScheduler>(binding) {
        override fun bind(item: DialogKey, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    class ItemAdapter(context: Context, data: List<DialogKey>) :
        ListDataAdapter<ItemViewHolder, DialogKey>(context, data) {
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Same null handling as TextAdapter, for DialogKey rows.
            getItem(position)?.let { holder.bind(it, position) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val b = AdScheduler.inflate(inflater, parent, false)
            return ItemViewHolder(b)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): FeedbackDialogFragment {
            val args = Bundle().apply {
            }
            // The arguments bundle is empty; the fragment reads nothing from it.
            return FeedbackDialogFragment().apply { arguments = args }
        }
    }

    private fun onFirstButtonClick(fragment: FeedbackDialogFragment, view: View) {
        val message = Base64Decryptor.decodeString(ByteArray(0), 168)
        val tag = Base64Decryptor.decodeString(ByteArray(0), 17)
        TraceLogger.logAction(ByteArray(0), 31, tag, message)
        fragment.playAnimationThenDismiss()
    }

    private fun onSecondButtonClick(fragment: FeedbackDialogFragment, view: View) {
        EventReporter.trackEvent(
            StringDecoder.decryptString(ByteArray(0), 56),
            mapOf(
                Base64Decryptor.decodeString(ByteArray(0), 0) to
                        StringDecoder.decryptString(ByteArray(0), 41)
            )
        )

        // -2 marks refusal; unlike agreement, no timestamp is stored and the session is not
        // initialized.
        fragment.setResult(-2)
        fragment.dismissAllowingStateLoss()
    }
}
