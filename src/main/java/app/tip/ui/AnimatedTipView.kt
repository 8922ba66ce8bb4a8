package app.tip.ui

import android.app.Activity
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import app.dialog.InflatedOverlay
import com.cxt.swwfksl.R

class AnimatedTipView(activity: Activity) : InflatedOverlay(activity, R.layout.t3p) {

    private val messageView: TextView = view.findViewById<TextView>(R.id.dws)!!
    private val iconView: ImageView = view.findViewById<ImageView>(R.id.o14)!!
    private val fadeAnimation: Animation = AnimationUtils.loadAnimation(activity, R.anim.aa6)

    var suppressed: Boolean = false

    fun showMessage(msg: String?) {
        if (suppressed) return
        if (msg.isNullOrEmpty()) return
        if (!isVisible()) {
            iconView.startAnimation(fadeAnimation)
            super.show()
        }
        messageView.text = msg
    }

    override fun hide() {
        if (suppressed) return
        iconView.clearAnimation()
        super.hide()
    }

    fun update(msg: String) {
        if (isVisible()) messageView.text = msg
    }
}
