package app.tip.layout

import ads.loader.session.view.BaseNativeAdView
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.databinding3.TipLayoutBinding
import app.ui.layout.card.CardItem
import com.cxt.swwfksl.R

class LottieTipView : BaseNativeAdView() {

    private lateinit var binding: TipLayoutBinding

    override val layoutId: Int get() = R.layout.n_z

    override fun getRoot(context: Context, parent: ViewGroup, item: CardItem): View {
        binding = TipLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.lottieView.apply {
            setAnimation(R.raw.vn8)
            repeatCount = ValueAnimator.INFINITE
            playAnimation()
        }
        return binding.root
    }

    override val iconView: ImageView get() = binding.iconView
    override val titleView: TextView get() = binding.titleView
    override val descView: TextView get() = binding.descView
    override val mediaContainer: ViewGroup get() = binding.mediaContainer
    override val closeView: View get() = binding.closeView
    override val logoView: ImageView get() = binding.logoView
}
