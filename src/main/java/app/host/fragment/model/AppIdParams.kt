/*
 * A Gson payload holding only the JSON key appid. The key may be absent or null, hence the
 * nullable field.
 */
package app.host.fragment.model

import com.google.gson.annotations.SerializedName

data class AppIdParams(
    @SerializedName("appid") val appIdRaw: String?
)
