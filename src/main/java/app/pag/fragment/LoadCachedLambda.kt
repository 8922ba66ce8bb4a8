/*
 * Takes the binding's secondary view and, when the flag is true, loads the PAG asset named by
 * Base64Decryptor. Unlike the primary-view loader, it reads assets through the binding root's
 * context rather than the fragment's.
 */
package app.pag.fragment

import app.crypto.Base64Decryptor
import app.databinding.shape.PagBinding
import org.libpag.PAGFile

class LoadCachedLambda(
    private val fragment: PagAnimationFragment,
) {

    // Loads the animation into the secondary view with caching enabled and plays it once.
    suspend fun runWith(shouldLoadAnimation: Boolean) {
        // This runs before the flag check, so a null or non-PagBinding binding throws even when
        // false is passed.
        val binding = fragment.binding as PagBinding
        val cacheView = binding.views.secondary

        if (shouldLoadAnimation) {
            cacheView.apply {
                this.setComposition(
                    PAGFile.Load(
                        (fragment.binding as PagBinding).root.context.assets,
                        Base64Decryptor.decodeString(byteArrayOf(), 164),
                    ),
                )
                this.setRepeatCount(0)
                this.setCacheEnabled(true)
                this.play()
            }
        }
    }
}
