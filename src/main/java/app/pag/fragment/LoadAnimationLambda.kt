/*
 * Loads the asset at animPath into the fragment's pagView and starts playback; binding must be a
 * PagBinding, or the cast throws.
 */
package app.pag.fragment

import app.databinding.shape.PagBinding
import org.libpag.PAGFile

class LoadAnimationLambda(private val fragment: PagAnimationFragment) {
    suspend operator fun invoke(animPath: String) {
        val pagView = (fragment.binding as PagBinding).pagView
        pagView.composition = PAGFile.Load(
            fragment.requireContext().assets,
            animPath
        )
        // A repeat count of 0 makes PAGView loop without end.
        pagView.setRepeatCount(0)
        pagView.play()
    }
}
