/*
 * A singleton that builds PromptDialogFragment instances from a message and flags and shows them
 * on a caller-supplied FragmentManager. The convenience launchers fill DialogParams and funnel
 * into one of two show paths. One path hands a TaggedValue<PageResult> callback straight to the
 * fragment. The other wraps a PageState callback in ResultForwarder. Each shown fragment's tag is
 * a decoded prefix followed by the message. Two helpers query or register a message through the
 * instance returned by AdLoader.FACTORY.release(), and the conditional launcher consults
 * SecurityGuard before showing anything.
 */
package app.dialog.launcher

import androidx.fragment.app.FragmentManager
import ads.loader.session.AdLoader
import app.ui.layout.card.TaggedValue
import app.core.common.ads.loader.result.state.PageResult
import app.page.state.holder.PageState
import app.model.Callback2
import app.permission.flow.SecurityGuard
import app.util.text.crypto.decode.TextDecoder

/**
 * 对话框启动器
 */
object DialogLauncher {
    /**
     * JvmField exposes TAG to Java callers as a plain static field rather than through a getter.
     */
    @JvmField
    val TAG: String = TextDecoder.decode(byteArrayOf(), 173)

    var enabled: Boolean = false

    /**
     * 显示对话框，标签为前缀加消息
     */
    fun showLegalDialog(params: PromptDialogFragment.DialogParams, fragmentManager: FragmentManager, listener: Callback2<TaggedValue<PageResult>>) {
        val dialogF = PromptDialogFragment.newInstance(params, listener)
        // The tag ends with the message, so dialogs with different messages get distinct tags on
        // the same manager.
        dialogF.show(fragmentManager, TextDecoder.decode(byteArrayOf(), 37) + params.message)
    }

    /**
     * 按消息和两个开关构建参数并显示对话框(带默认参数)
     */
    fun launchLegalDialog(message: String, fragmentManager: FragmentManager, cancelable: Boolean = true, dismissOnConfirm: Boolean = true, listener: Callback2<TaggedValue<PageResult>>) {
        // The third argument is always false here, while the fourth follows dismissOnConfirm
        // independently of cancelable.
        val params = PromptDialogFragment.DialogParams(
            message, cancelable, false, dismissOnConfirm
        )

        showLegalDialog(params, fragmentManager, listener)
    }

    /**
     * 同一个开关同时用于两个参数
     */
    fun launchLegalDialogWithAutoDismiss(message: String, fragmentManager: FragmentManager, cancelable: Boolean = true, listener: Callback2<TaggedValue<PageResult>>) {
        // cancelable fills both the second and fourth slots, so passing false yields (message,
        // false, false, false).
        val params = PromptDialogFragment.DialogParams(
            message, cancelable, false, cancelable
        )

        showLegalDialog(params, fragmentManager, listener)
    }

    /**
     * 带回调的对话框显示
     */
    fun launchLegalDialogWithResultDispatching(params: PromptDialogFragment.DialogParams, fragmentManager: FragmentManager, resultDispatcher: Callback2<PageState>) {
        // The PageState dispatcher is wrapped in ResultForwarder rather than passed to the
        // fragment directly.
        val dialogF = PromptDialogFragment.newInstance(params,
            PromptDialogFragment.ResultForwarder(resultDispatcher))
        dialogF.show(fragmentManager, TextDecoder.decode(byteArrayOf(), 215) + params.message)
    }

    /**
     * 简化的对话框显示
     */
    fun launchInformationDialog(message: String, fragmentManager: FragmentManager, isCancelable: Boolean = true, resultDispatcher: Callback2<PageState>) {
        val params = PromptDialogFragment.DialogParams(message, isCancelable, false,
            isCancelable)

        launchLegalDialogWithResultDispatching(params, fragmentManager, resultDispatcher)
    }

    /**
     * 通过 AdLoader 查询给定消息
     */
    fun isDialogAlreadyShownByAdLoader(message: String): Boolean {
        return AdLoader.FACTORY.release().hasItems(message)
    }

    /**
     * 有监听器时交给 AdLoader 登记，否则只传入消息
     */
    fun registerDialogWithAdLoader(message: String, listener: Callback2<TaggedValue<PageResult>>? = null) {
        if (listener != null) {
            AdLoader.FACTORY.release().isAdReady(message, listener)
        } else {
            // Without a listener, only the message is passed, and any return value is ignored.
            AdLoader.FACTORY.release().hasCachedAd(message)
        }
    }

    /**
     * 启动器显示对话框(带条件)：环境不安全时直接回调 Blocked
     */
    fun launchLegalDialogIfNeeded(message: String, fragmentManager: FragmentManager, cancelable: Boolean = true, resultDispatcher: Callback2<PageState>) {
        // When the guard reports an unsafe environment, the dispatcher receives Blocked, and no
        // dialog is created or shown.
        if (SecurityGuard.isEnvironmentUnsafe()) {
            resultDispatcher.accept(PageState.Blocked)
            return
        }

        // Past the check, this builds the same params as launchInformationDialog.
        val params = PromptDialogFragment.DialogParams(message, cancelable, false,
            cancelable)

        launchLegalDialogWithResultDispatching(params, fragmentManager, resultDispatcher)
    }
}
