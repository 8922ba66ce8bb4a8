/*
 * When given true, loads an asset composition into the pag container view, enables caching and
 * plays it looping; false leaves the view unchanged.
 */
package app.pag.fragment

import app.databinding.shape.PagBinding
import com.strings.codec.runtime.StringDecoder
import org.libpag.PAGFile

class PlayAnimationLambda(private val fragment: PagAnimationFragment) {
    suspend operator fun invoke(value: Boolean) {
        val binding = (fragment.binding as PagBinding)
        val pagView = binding.pagContainer.pagContainerView

        if (value) {
            pagView.composition = PAGFile.Load(
                binding.root.context.assets,
                StringDecoder.decryptString(byteArrayOf(), 185)
            )
            pagView.setRepeatCount(0)
            pagView.setCacheEnabled(true)
            pagView.play()
        }
    }
}
