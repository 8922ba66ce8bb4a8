/*
 * Base for home-screen widgets that show an icon chosen by a subclass and open the app's launcher
 * activity when tapped. buildRemoteViews sets the icon and asks createPendingIntent for the tap
 * action. If no launcher activity is found, an error is logged under the widget key and the icon
 * is left without a click handler.
 */
package app.widget.base

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.startup.base.AppContextHolder
import app.crypto.Base64Decryptor
import app.lifecycle.coroutines.DeviceStateHelper
import app.databinding.generated.EventLogger
import app.widget.pin.PinWidgetManager
import app.widget.provider.WidgetProvider
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R

abstract class BaseWidgetProvider : WidgetProvider() {

    override val key: String = StringDecoder.decryptString(byteArrayOf(), 81)

    abstract fun getIconResId(): Int

    override fun createPendingIntent(context: Context): PendingIntent? {
        // The launcher activity is found with the context from AppContextHolder, not with the
        // context passed in, which is still used to build the Intent.
        val launcherClass = DeviceStateHelper.findLauncherActivity(AppContextHolder.getContext())
        if (launcherClass == null) {
            EventLogger.logErrorMessage(
                key,
                Base64Decryptor.decodeString(byteArrayOf(), 37),
            )
            return null
        }
        val intent = Intent(context, launcherClass).apply {
                // NEW_TASK is needed because the activity starts from outside an activity context,
                // and CLEAR_TASK clears any existing task so the app opens fresh.
                this@apply.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // The system shares PendingIntents whose intents and request codes match, so the request
        // code comes from PinWidgetManager. On a match, FLAG_UPDATE_CURRENT replaces the stored
        // intent's extras, and FLAG_IMMUTABLE stops other apps from changing it.
        return PendingIntent.getActivity(
            context,
            PinWidgetManager.getInstance().nextRequestCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun buildRemoteViews(context: Context): RemoteViews {
        return RemoteViews(context.packageName, R.layout.nji).apply {
            // The same view ID receives both the subclass icon and the click intent, so tapping
            // the icon opens the launcher activity.
            setImageViewResource(R.id.u9_, getIconResId())
            val launchIntent = createPendingIntent(context)
            if (launchIntent != null) {
                setOnClickPendingIntent(R.id.u9_, launchIntent)
            }
        }
    }
}
