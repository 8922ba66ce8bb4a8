package app.ui.common.core.navigation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.app.Activity
import app.module.page.single.launch.params.LaunchParams
import com.plugin.SingleFragmentActivity

/**
 * Opens [fragmentName] (a route or a fragment class) in a page of its own, with the given background colour and
 * tint of the back arrow; [configure] fills the page's parameters (and the extras its fragment reads).
 */
fun Context.openActivity(
    fragmentName: String,
    backgroundColor: Int = Color.WHITE,
    imageTint: Int = Color.BLACK,
    configure: (LaunchParams) -> Unit = {},
) {
    val params = LaunchParams(fragmentName, backgroundColor = backgroundColor, imageTint = imageTint)
    configure(params)
    val intent = Intent(this, SingleFragmentActivity::class.java)
        .putExtra(SingleFragmentActivity.KEY_PARAMS, params)
        .putExtras(params.extras)
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}
