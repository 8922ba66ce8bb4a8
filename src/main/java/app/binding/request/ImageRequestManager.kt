package app.binding.request

/**
 * The image request manager of the app: Glide's.
 */
typealias ImageRequestManager = com.bumptech.glide.RequestManager
