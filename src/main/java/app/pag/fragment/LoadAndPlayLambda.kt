/*
 * Drives the primary PAG view from a Boolean flag: true loads the asset named by StringDecoder
 * from the fragment's context assets and starts playback, while false does nothing, not even the
 * binding cast.
 */
package app.pag.fragment

import app.databinding.shape.PagBinding
import com.strings.codec.runtime.StringDecoder
import org.libpag.PAGFile

class LoadAndPlayLambda(
    private val fragment: PagAnimationFragment,
) {
    // Loads the animation into the primary view and plays it once.
    suspend fun runWith(shouldLoadAnimation: Boolean) {
        if (shouldLoadAnimation) {
            // The cast throws if the binding is null or not a PagBinding.
            val binding = fragment.binding as PagBinding
            binding.views.primary.apply {
                this.setComposition(
                    PAGFile.Load(
                        fragment.requireContext().assets,
                        StringDecoder.decryptString(byteArrayOf(), 146),
                    ),
                )
                this.setRepeatCount(0)
                this.play()
            }
        }
    }
}
