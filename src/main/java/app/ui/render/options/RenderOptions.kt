/*
 * Holds one immutable snapshot of render and playback settings as a data class, so callers change
 * it by copy() with named arguments and compare snapshots by value through the generated equals.
 * Every property has a default, so RenderOptions() alone is valid: Fill mode, visible, preparing,
 * with zero progress.
 */
package app.ui.render.options

import app.ui.pag.play.progress.state.Event
import app.ui.pag.play.progress.state.PlaySequenceAction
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
    val footer: String? = null,
    val isVideo: Boolean = false,
    val isPreparing: Boolean = true,
    val srcImage: String? = null,
    val imageAnimTarget: String? = null,
    val backgroundColor: Int? = null,
    val mask: Boolean = false,
    val maskDone: Boolean = false,
    val shadow: Boolean = false,
    val shadowDone: Boolean = false,
    // Elapsed share of the sequence in percent (0..100)
    val progress: Int = 0,
    val showMessage: String = "",
    val isPlaying: Boolean? = null,
    val playMode: PlayMode? = null,
    val pagPath: String? = null,
    val isPagLoaded: Boolean? = null,
    val playingMode: PlayMode? = null,
    val eventAction: Event<PlaySequenceAction>? = null
)
