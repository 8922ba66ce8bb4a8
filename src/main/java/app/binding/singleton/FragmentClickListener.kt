package app.binding.singleton

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class FragmentClickListener(val host: MenuFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // Fails unless the host is attached to an AppCompatActivity
        host.requireActivity() as AppCompatActivity
    }
}
