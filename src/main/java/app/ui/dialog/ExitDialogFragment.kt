/*
 * Centered exit dialog whose two text views either finish every tracked activity or only dismiss.
 * Its height wraps content, and the window background is cleared once the activity is created.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.ui.base2.BindingDialogFragment
import app.fragment.AppHolder
import app.binding.layout4.ContentBinding
import com.cxt.swwfksl.R

class ExitDialogFragment : BindingDialogFragment<ContentBinding>(R.layout.o0p) {

    companion object {}

    /**
     * Screen width minus 80dp, rounded; e.g. density 2.0 subtracts 160, so a 1080 px screen gives
     * 920 px.
     */
    override val width: Int
        get() = requireContext().resources.displayMetrics.widthPixels -
                (80 * AppHolder.application.resources.displayMetrics.density + 0.5f).toInt()

    override val height: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    override val gravity: Int
        get() = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it; only the two views do.
        isCancelable = false
    }

    override fun onContentReady() {
        binding.textView1.setOnClickListener(FinishAllClickListener(this))
        binding.textView2.setOnClickListener(DismissClickListener(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 去掉对话框窗口的默认背景
        dialog?.window?.setBackgroundDrawable(null)
    }

}
