package app.databinding.mapper

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import app.binding.layout.screen.ScreenMetrics
import app.crypto.Base64Decryptor
import app.databinding.shape2.ShapeLayoutBinding
import app.ui.base.BaseDialogFragment
import com.strings.codec.runtime.StringDecoder
import kotlin.math.roundToInt
import org.libpag.PAGFile

class SplashDialog : BaseDialogFragment<ShapeLayoutBinding>() {
    override fun inflateBinding() = ShapeLayoutBinding.inflate(layoutInflater)

    override fun setupDialogContent() {
        binding.animationView.apply {
            visibility = View.VISIBLE
            setComposition(PAGFile.Load(requireContext().assets, StringDecoder.decryptString(byteArrayOf(), 113)))
            setRepeatCount(0)
            play()
        }

        dialog?.window?.apply {
            setLayout(
                ScreenMetrics.INSTANCE.screenWidth / 100 * 95,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350f, resources.displayMetrics).roundToInt()
            )
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.actionText.setOnClickListener {
            val intent = Intent().apply {
                action = Base64Decryptor.decodeString(byteArrayOf(), 106)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            requireContext().startActivity(intent)
            dismiss()
        }
        binding.titleText.setOnClickListener { dismiss() }
    }

    override fun setupViews() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
