package app.ui.util.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 权限检查工具类
 */
object PermissionChecker {

    /**
     * 获取第一个未授予的权限
     */
    fun firstDeniedPermission(
        context: Context,
        permissions: Array<String>
    ): String = permissions.filter { permission ->
        ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
    }.firstOrNull().orEmpty()
}
