package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.ui.base2.BindingDialogFragment
import app.main.common.app.Application
import app.binding.layout4.ContentBinding
import com.cxt.swwfksl.R

class ExitDialogFragment : BindingDialogFragment<ContentBinding>(R.layout.o0p) {

    companion object

    override val width: Int
        get() = requireContext().resources.displayMetrics.widthPixels -
                (80 * Application.instance.resources.displayMetrics.density + 0.5f).toInt()

    override val height: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override val gravity: Int
        get() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onContentReady() {
        binding.finishButton.setOnClickListener(FinishAllClickListener(this))
        binding.dismissButton.setOnClickListener(DismissClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 去掉对话框窗口的默认背景
        dialog?.window?.setBackgroundDrawable(null)
    }

}
