/*
 * Callback that shows an ExitDialogFragment, with an empty argument Bundle, on the host
 * MenuFragment's child fragment manager under a decoded tag.
 */
package app.binding.singleton

import android.os.Bundle
import app.ui.dialog.ExitDialogFragment
import runtime.text.codec.core.impl.ByteStringDecoder

class ShowSheetAction(val host: MenuFragment) : () -> Unit {
    override fun invoke() {
        val fragmentManager = host.childFragmentManager
        val bundle = Bundle()
        val dialog = ExitDialogFragment()
        dialog.arguments = bundle
        dialog.show(fragmentManager, ByteStringDecoder.decode(byteArrayOf(), 176))
    }
}
