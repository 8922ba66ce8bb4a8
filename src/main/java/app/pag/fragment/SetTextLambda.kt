/*
 * Writes the given text into the binding's textView; binding must be a PagBinding.
 */
package app.pag.fragment

import app.databinding.shape.PagBinding

class SetTextLambda(private val fragment: PagAnimationFragment) {
    suspend operator fun invoke(text: String) {
        val binding = (fragment.binding as PagBinding)
        binding.textView.text = text
    }
}
