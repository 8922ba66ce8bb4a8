package app.binding.request

import android.app.Application
import com.bumptech.glide.Glide

object ImageRequestManagerFactory {
    /** The image request manager tied to the application's lifecycle. */
    @JvmStatic
    fun create(application: Application): ImageRequestManager = Glide.with(application)
}
