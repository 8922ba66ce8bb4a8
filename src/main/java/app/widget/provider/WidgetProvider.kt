package app.widget.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews

/**
 * A home-screen widget of the app: the key the widget router finds it by, its name, and the views it shows.
 * On each update every instance of the widget gets the views of [buildRemoteViews].
 */
abstract class WidgetProvider : AppWidgetProvider() {

    abstract val key: String

    abstract fun getName(): String

    abstract fun createPendingIntent(context: Context): PendingIntent?

    abstract fun buildRemoteViews(context: Context): RemoteViews

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetManager.updateAppWidget(appWidgetIds, buildRemoteViews(context))
    }
}
