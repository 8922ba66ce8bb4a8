package app.model.message

/**
 * A server answer: its [code], its [message] and the [data] it carries.
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val message: String? = null,
    val data: T? = null,
) {
    companion object Factory {
        private const val CODE_OK = 200
        private const val CODE_ERROR = -1

        fun <T> success(data: T): ApiResponse<T> = ApiResponse(CODE_OK, null, data)

        fun <T> error(message: String): ApiResponse<T> = ApiResponse(CODE_ERROR, message, null)
    }
}
