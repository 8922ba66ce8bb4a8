/*
 * Shows a full-screen, transparent, undimmed prompt dialog that asks AdLoader to load content for
 * the message id into its ad container and relays the loader's progress to a caller's callback.
 * The factories store DialogParams in the arguments and attach the listener. onViewCreated either
 * ends early with result -2 or starts loadContent. The loader's events go through handleLoadEvent,
 * which forwards each event and then, by status, hides the spinner and enables cancelling, or
 * dismisses. onDismiss sends one last DEFAULT result unless the listener was already cleared.
 */
package app.dialog.launcher

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import app.databinding.DialogPromptBinding
import app.dialog.rx.CachedViewFragment
import app.feedback.LogHelper
import app.feedback.SystemBarStyler
import app.foreground.LauncherHost
import app.model.Callback2
import app.page.state.holder.LinkStatus
import app.page.state.holder.PageState
import app.tip.layout.LottieTipView
import app.ui.layout.card.TaggedValue
import app.session.hosts.ViewGroupHost
import ads.loader.session.AdLoader
import app.crypto.Base64Decryptor
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import ConstantsTable.ErrorMessages
import FormatPackage.ParamBuilder.StringBuilderHelper

class PromptDialogFragment : CachedViewFragment() {
    private lateinit var binding: DialogPromptBinding
    /**
     * Read lazily from the arguments on first use, so create must have set them before the view is
     * built.
     */
    private val params by lazy { requireArguments().getSerializable(ARG_PARAMS) as DialogParams }
    /**
     * Set only by create and never written to the Bundle, so a fragment rebuilt from saved state
     * starts with no listener. Cleared after the final result so nothing is delivered twice.
     */
    private var listener: Callback2<TaggedValue<PageState>>? = null

    /**
     * Used by findCachedViewById and emptied in onDestroyView so no views outlive their layout.
     */
    val viewCache29: MutableMap<Int, View> = LinkedHashMap()

    companion object {
        @JvmField
        val TAG = StringDecoder.decryptString(byteArrayOf(), 5)

        private const val ARG_PARAMS = "params"

        @JvmStatic
        fun create(
            params: DialogParams,
            callback: Callback2<TaggedValue<PageState>>
        ): PromptDialogFragment {
            val frag = PromptDialogFragment()
            frag.arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
            frag.listener = callback
            return frag
        }

        @JvmStatic
        fun createWithTitle(
            title: String,
            isDismissible: Boolean = true,
            listener: Callback2<LinkStatus>
        ): PromptDialogFragment {
            // The one flag sets both cancellability and the initial spinner, so a dismissible
            // prompt starts with the loading view shown. The caller's LinkStatus callback is
            // wrapped so it sees only each event's status.
            return create(
                params = DialogParams(
                    message = title,
                    isCancelable = isDismissible,
                    isFullscreen = false,
                    isLoading = isDismissible
                ),
                callback = ResultForwarder(listener)
            )
        }

        private fun submitInput(frag: PromptDialogFragment, page: PageState) {
            page.setPage(LottieTipView())
            // The pair is added only when both strings are non-null and non-empty. For example,
            // title "a" with subtitle "" adds nothing.
            if (frag.params.title?.isNotEmpty() == true && frag.params.subtitle?.isNotEmpty() == true) {
                page.putParam(frag.params.title.toString(), frag.params.subtitle.toString())
            }
        }

        private fun handleLoadEvent(frag: PromptDialogFragment, event: TaggedValue<PageState>) {
            LogHelper.logWarning(
                Base64Decryptor.decodeString(byteArrayOf(), 37),
                ErrorMessages.logPrefix() + StringDecoder.decryptString(byteArrayOf(), 165) + event
            )
            val activity = frag.activity

            // A null activity fails both checks and falls through. A finishing or destroyed one
            // gets a dismissal instead of the event.
            if (activity?.isFinishing == true || activity?.isDestroyed == true) {
                frag.dismissAllowingStateLoss()
                return
            }

            // The listener receives every event before the status switch, including statuses that
            // have no branch below.
            frag.listener?.accept(event)
            val owner = event.owner
            when (owner) {
                LinkStatus.FINAL -> {
                    if (activity is LauncherHost) {
                        activity.setBusy(false)
                    }
                }
                LinkStatus.INTERMEDIATE -> {
                    frag.binding.loadingView.visibility = View.GONE
                    // Marks the dialog as having reached the intermediate stage, which selects the
                    // status string onDismiss sends. The cancel button is wired only from this
                    // point.
                    frag.params.isDismissed = true
                    frag.setupClickListener()
                }
                LinkStatus.FALLBACK, LinkStatus.UTILITY -> {
                    // Dropping the listener before dismissing keeps onDismiss from sending a
                    // second, DEFAULT result after this one.
                    frag.listener = null
                    frag.dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun getTheme(): Int = R.style.s9r

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        binding = DialogPromptBinding.inflate(inflater, parent, false)
        // Spinner visibility is fixed here from params. Later it is only hidden, on an
        // INTERMEDIATE event.
        if (params.isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
        return binding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0f)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.let {
            // The result carries the original message and LinkStatus.DEFAULT. Through
            // ResultForwarder the caller sees only DEFAULT.
            val status = if (params.isDismissed)
                Base64Decryptor.decodeString(byteArrayOf(), 231) else
                StringDecoder.decryptString(byteArrayOf(), 114)

            val pageState = PageState(params.message)
            val taggedValue = TaggedValue(pageState, LinkStatus.DEFAULT, status)
            it.accept(taggedValue)
        }
        listener = null
    }

    override fun getAvailableWidth(): Int = -1 // MATCH_PARENT
    override fun getLayoutHeight(): Int = -1 // MATCH_PARENT
    override fun getGravity(): Int = 0x31 // Gravity.TOP | Gravity.CENTER_HORIZONTAL
    /**
     * The !! throws if the resource lookup returns null.
     */
    override fun getBackgroundDrawable(): Drawable = ResourcesCompat.getDrawable(resources, android.R.color.transparent, null)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let { SystemBarStyler.setImmersiveMode(it) }

        val msg = params.message
        val canCancel = params.isCancelable

        val tag = Base64Decryptor.decodeString(byteArrayOf(), 103)
        val builder = StringBuilder()
        StringBuilderHelper.appendPrefixed(byteArrayOf(), 87, builder, msg)
        LogHelper.logWarning(
            tag,
            builder.append(StringDecoder.decryptString(byteArrayOf(), 132)).append(canCancel).toString()
        )

        // An empty message id cannot be loaded, so the dialog ends at once with result -2.
        if (msg.isEmpty()) {
            LogHelper.logWarning(
                StringDecoder.decryptString(byteArrayOf(), 56),
                Base64Decryptor.decodeString(byteArrayOf(), 4)
            )
            setResult(-2)
            dismissAllowingStateLoss()
            return
        }

        // A cancelable prompt always loads. A non-cancelable one loads only if the loader already
        // reports items for the message. Otherwise it asks hasCachedAd for that id and ends with
        // -2.
        if (!canCancel && !AdLoader.FACTORY.get().hasItems(msg)) {
            LogHelper.logWarning(
                StringDecoder.decryptString(byteArrayOf(), 10),
                StringDecoder.decryptString(byteArrayOf(), 80)
            )
            AdLoader.FACTORY.get().hasCachedAd(msg)
            setResult(-2)
            dismissAllowingStateLoss()
        } else {
            loadContent(msg)
        }
    }

    private fun setupClickListener() {
        binding.cancelButton.setOnClickListener { onCancelClicked(it) }
    }

    /**
     * Every click is logged, but only a fullscreen prompt closes. Prompts built by createWithTitle
     * have isFullscreen false, so their clicks do nothing more.
     */
    private fun onCancelClicked(v: View) {
        LogHelper.logWarning(
            Base64Decryptor.decodeString(byteArrayOf(), 114),
            Base64Decryptor.decodeString(byteArrayOf(), 254)
        )
        if (params.isFullscreen) {
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun loadContent(contentId: String) {
        // The fragment and its wrapped ad container are handed over, along with two callbacks: one
        // that sets up the page state and one that routes load events through handleLoadEvent.
        AdLoader.FACTORY.get().requestAd(
            contentId,
            ViewGroupHost.wrap(binding.adContainer),
            this,
            { page -> submitInput(this, page) },
            { event -> handleLoadEvent(this, event) }
        )
    }

    override fun clearFindViewByIdCache() {
        viewCache29.clear()
    }

    override fun findCachedViewById(id: Int): View? {
        // Misses are not cached, so an id with no matching view is looked up again on each call
        // and returns null.
        var view = viewCache29[id]
        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                viewCache29[id] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    /**
     * Only the constructor values take part in equals, hashCode, toString and copy. The three body
     * properties are mutable extras set after construction.
     */
    data class DialogParams(
        val message: String,
        val isCancelable: Boolean,
        val isFullscreen: Boolean,
        val isLoading: Boolean
    ) : java.io.Serializable {
        var title: String? = null
        var subtitle: String? = null
        var isDismissed: Boolean = false
    }

    class ResultForwarder(
        private val delegate: Callback2<LinkStatus>
    ) : Callback2<TaggedValue<PageState>> {
        /**
         * Passes on only the event's owner status and drops the page state and tag.
         */
        override fun accept(taggedValue: TaggedValue<PageState>) {
            delegate.accept(taggedValue.owner)
        }
    }
}
