/*
 * Runs a timed render sequence for a progress screen by publishing successive RenderOptions
 * snapshots through one state flow. playSequence launches a coroutine that moves the options
 * through the Stroke, ColorReveal, Shadow and NONE render modes, and sets a per-mode image pair
 * before each of the two timed waits. advanceProgress fills those waits and emits a progress value
 * on every tick. Each update copies the flow's current value, so fields set by an earlier step
 * carry over unless a later step overwrites them.
 */
package app.databinding.layout.progress

import android.graphics.Color
import androidx.lifecycle.viewModelScope
import app.crypto.Base64Decryptor
import app.base.viewmodel.BaseViewModel
import app.ui.render.options.PlayMode
import app.ui.render.options.RenderMode
import app.ui.render.options.RenderOptions
import com.strings.codec.runtime.StringDecoder
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class ProgressViewModel : BaseViewModel() {

    /**
     * Holds the current RenderOptions. It starts from the RenderOptions() defaults and is only
     * ever replaced by emitting a copy, never changed in place.
     */
    private val mutableState = MutableStateFlow(RenderOptions())
    /**
     * This is the same flow object as mutableState, so collectors of state receive every emission
     * made in this class.
     */
    val state: MutableStateFlow<RenderOptions> = mutableState

    /**
     * 0.1 * 1000 evaluates to 100.0, so each progress tick waits 100 ms.
     */
    val tickAmount = (0.1 * 1000).toLong()

    // Ticks until targetMs has passed, publishing the elapsed time as a percentage of 5 seconds.
    private suspend fun advanceProgress(targetMs: Long) {
        // elapsed restarts at zero on every call, so progress from one call does not continue from
        // the previous call's last value.
        var elapsed = 0L
        while (elapsed < targetMs) {
            delay(tickAmount)
            elapsed += tickAmount
            // Progress is always measured against 5000 ms, whatever targetMs is. After the first
            // 100 ms tick it is 2, after 3000 ms it is 60, and after 4000 ms it is 80.
            val progress = (elapsed / 5000f * 100).roundToInt()
            mutableState.emit(mutableState.value.copy(progress = progress))
        }
    }

    /**
     * Each call launches its own coroutine in viewModelScope, which is cancelled when the
     * ViewModel is cleared. Two overlapping calls interleave their emissions on the same flow.
     */
    fun playSequence(mode: PlayMode) {
        viewModelScope.launch {
            mutableState.emit(
                state.value.copy(
                    mode = RenderMode.Stroke,
                    isVideo = true
                )
            )

            // This when has no else branch, so any new PlayMode value must get a case here and in
            // the second when below before the code compiles.
            mutableState.emit(
                when (mode) {
                    PlayMode.ImageReveal -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 12),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 165)
                    )

                    PlayMode.InvertReveal -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 243),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 58)
                    )

                    PlayMode.InvertWipe -> state.value.copy(
                        srcImage = Base64Decryptor.decode(byteArrayOf(), 144),
                        imageAnimTarget = Base64Decryptor.decode(byteArrayOf(), 149)
                    )

                    PlayMode.ImageWipe -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 215),
                        imageAnimTarget = Base64Decryptor.decode(byteArrayOf(), 112)
                    )

                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. That would end this coroutine before any later stage is emitted.
                    PlayMode.ImageWipeFader -> state.value.copy(
                        backgroundColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 246)),
                        srcImage = Base64Decryptor.decode(byteArrayOf(), 49),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 47)
                    )

                    PlayMode.ColorFader -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 250),
                        imageAnimTarget = Base64Decryptor.decode(byteArrayOf(), 109)
                    )

                    PlayMode.Gradient -> state.value.copy(
                        srcImage = Base64Decryptor.decode(byteArrayOf(), 200),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 20)
                    )
                }
            )

            // Keeps the Stroke stage for 3000 ms, with progress ending at 60.
            advanceProgress(3000)

            // isPreparing, mask and maskDone change together here. The first stage's image pair
            // stays in the state until the next emit replaces it.
            mutableState.emit(
                state.value.copy(
                    mode = RenderMode.ColorReveal,
                    isPreparing = false,
                    mask = true,
                    maskDone = true
                )
            )

            mutableState.emit(
                when (mode) {
                    PlayMode.ImageReveal -> state.value.copy(
                        srcImage = Base64Decryptor.decode(byteArrayOf(), 45),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 10)
                    )
                    PlayMode.InvertReveal -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 49),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 78)
                    )
                    PlayMode.InvertWipe -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 143),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 118)
                    )
                    PlayMode.ImageWipe -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 98),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 13)
                    )
                    PlayMode.ImageWipeFader -> state.value.copy(
                        srcImage = Base64Decryptor.decode(byteArrayOf(), 14),
                        imageAnimTarget = Base64Decryptor.decode(byteArrayOf(), 251)
                    )
                    PlayMode.ColorFader -> state.value.copy(
                        srcImage = Base64Decryptor.decode(byteArrayOf(), 185),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 20)
                    )
                    PlayMode.Gradient -> state.value.copy(
                        srcImage = StringDecoder.decode(byteArrayOf(), 111),
                        imageAnimTarget = StringDecoder.decode(byteArrayOf(), 80)
                    )
                }
            )

            // This second wait lasts 4000 ms. Progress restarts from 2 and ends at 80.
            advanceProgress(4000)

            mutableState.emit(
                state.value.copy(
                    mode = RenderMode.Shadow,
                    shadow = true,
                    shadowDone = true
                )
            )

            // The Shadow stage stays in place for 500 ms with no progress updates.
            delay(500)

            // Only mode is reset here. srcImage, imageAnimTarget, progress and the flags set above
            // keep their last values.
            mutableState.emit(
                state.value.copy(
                    mode = RenderMode.NONE
                )
            )
        }
    }
}
