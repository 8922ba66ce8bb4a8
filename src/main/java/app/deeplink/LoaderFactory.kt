package app.deeplink

import android.content.Context

/** Opens the file at [path] (a local path or a file:// uri) in an app that shows it. */
interface LoaderFactory {
    fun initialize(context: Context, path: String)
}
