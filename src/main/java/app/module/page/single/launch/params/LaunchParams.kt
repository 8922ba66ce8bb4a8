package app.module.page.single.launch.params

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * What a single-fragment page shows: the fragment it hosts (a route or a class name), its title bar, and its
 * colours. [extras] go into the page's intent, where its fragment reads them.
 */
class LaunchParams(
    val fragmentName: String,
    var title: String = "",
    var isCustomViewVisible: Boolean = true,
    var isImageVisible: Boolean = true,
    var imageTint: Int = Color.BLACK,
    var backgroundColor: Int = Color.WHITE,
    val extras: Bundle = Bundle(),
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        fragmentName = parcel.readString() ?: "",
        title = parcel.readString() ?: "",
        isCustomViewVisible = parcel.readInt() != 0,
        isImageVisible = parcel.readInt() != 0,
        imageTint = parcel.readInt(),
        backgroundColor = parcel.readInt(),
        extras = parcel.readBundle(LaunchParams::class.java.classLoader) ?: Bundle(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentName)
        parcel.writeString(title)
        parcel.writeInt(if (isCustomViewVisible) 1 else 0)
        parcel.writeInt(if (isImageVisible) 1 else 0)
        parcel.writeInt(imageTint)
        parcel.writeInt(backgroundColor)
        parcel.writeBundle(extras)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LaunchParams> {
        override fun createFromParcel(parcel: Parcel): LaunchParams = LaunchParams(parcel)

        override fun newArray(size: Int): Array<LaunchParams?> = arrayOfNulls(size)
    }
}
