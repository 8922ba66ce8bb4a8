package app.ui.render.options

import com.OO.oO.o.OoO

data class RenderOptions(
    val mode: RenderMode = RenderMode.Fill,
    val label: String? = null,
    val visible: Boolean = true,
    val expanded: Boolean = false,
    val selected: Boolean = false,
    val locked: Boolean = false,
    val hidden: Boolean = false,
    val sticky: Boolean = false,
    val title: String? = null,
    val subtitle: String? = null,
    val prefix: String? = null,
    val color: String = app.crypto.oOoo0O00.oOoo0O00(byteArrayOf(), 162),
    val fontFamily: String = app.crypto.oOoo0O00.oOoo0O00(byteArrayOf(), 164),
    val tag: String = OoO.oOoo0O00(byteArrayOf(), 81),
    val level: Int = 0,
    val maxLines: Int? = null,
    val footer: String? = null
)
