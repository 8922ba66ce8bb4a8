package app.ui.render.options

import android.graphics.Color

/**
 * The animation sequence a progress page plays. [code] is the value passed in the launching
 * intent; [color] is the background of the page opened when the sequence ends.
 */
enum class PlayMode(val code: Int, val color: Int) {
    ImageReveal(0, Color.WHITE),
    InvertReveal(1, Color.WHITE),
    InvertWipe(2, Color.WHITE),
    ImageWipe(3, Color.WHITE),
    ImageWipeFader(4, Color.WHITE),
    ColorFader(5, Color.WHITE),
    Gradient(6, Color.BLACK);

    companion object {
        /** Played when the intent names no known mode. */
        @JvmField
        val Default = ImageReveal

        /** The sequence of the signal page, which opens its next page on its own background. */
        @JvmField
        val SignalConfig = Gradient
    }
}
