/*
 * Holds launch parameters: a URL, two color ints, two flags and a title, each with a default.
 */
package app.launch.params

import android.graphics.Color
import androidx.annotation.ColorInt

data class AdError2(
    var url: String = "",
    @ColorInt var requestCode: Int = Color.WHITE,
    @ColorInt var resultCode: Int = Color.TRANSPARENT,
    var enabled: Boolean = true,
    var visible: Boolean = true,
    var title: String = ""
)
