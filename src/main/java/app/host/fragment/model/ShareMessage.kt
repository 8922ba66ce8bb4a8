/*
 * Share text paired with its channel, read by Gson from the keys text and channel. @Parcelize
 * generates the Parcelable code, so it can be passed between Android components.
 */
package app.host.fragment.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareMessage(
    @SerializedName("text") val textRaw: String,
    @SerializedName("channel") val channelRaw: String
) : Parcelable
