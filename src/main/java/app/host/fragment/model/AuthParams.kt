/*
 * A Gson payload with an optional appid and a code declared non-null.
 */
package app.host.fragment.model

import com.google.gson.annotations.SerializedName

data class AuthParams(
    @SerializedName("appid") val appIdRaw: String?,
    @SerializedName("code") val codeRaw: String
)
