package app.ui.support.core.permission

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runs work that needs a runtime permission: at once when the permission is held, otherwise
 * after asking for it through the fragment.
 */
class PermissionHelper private constructor() {

    fun request(fragment: Fragment, permission: String, onGranted: () -> Unit) {
        val context = fragment.context ?: return
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            onGranted()
        } else {
            fragment.requestPermissions(arrayOf(permission), REQUEST_CODE)
        }
    }

    companion object {
        private const val REQUEST_CODE = 0x5e

        @JvmStatic
        val instance: PermissionHelper by lazy { PermissionHelper() }
    }
}
