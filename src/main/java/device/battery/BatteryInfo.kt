/*
 * Reads two battery figures and maps integer status codes to display strings. The level text comes
 * from a class loaded by reflection and is formatted through StringBuilderHelper, while the other
 * figure is the average current from the system BatteryManager. Every lookup is wrapped so that a
 * failure yields 0 instead of throwing. The three status mappers share the pattern of a resource
 * string for known codes and a decoded fallback string for any other value, and they read
 * application resources through AppHolder.application, which must already be set.
 */
package device.battery

import android.annotation.SuppressLint
import android.content.Context
import android.os.BatteryManager
import app.crypto.Base64Decryptor
import app.fragment.AppHolder
import com.strings.codec.runtime.StringDecoder
import com.cxt.swwfksl.R
import FormatPackage.ParamBuilder.StringBuilderHelper

object BatteryInfo {

    @SuppressLint("PrivateApi")
    fun getBatteryLevelText(context: Context): String {
        // Instantiates a hidden class by name and reads a numeric value from one of its getters
        val value = try {
            // The class name is decoded at runtime, so a wrong name ends up as
            // ClassNotFoundException in the catch below.
            val clazz = Class.forName(
                Base64Decryptor.decodeString(
                    byteArrayOf(),
                    170
                )
            )
            // The class needs a public constructor that takes a single Context.
            val instance = clazz.getConstructor(Context::class.java).newInstance(context)
            // The getter is looked up with no parameter types, so only a public no-argument method
            // matches.
            val method = clazz.getMethod(Base64Decryptor.decodeString(byteArrayOf(), 128))
            (method.invoke(instance) ?: throw NullPointerException(
                Base64Decryptor.decodeString(
                    byteArrayOf(),
                    37
                )
            )) as Double
        } catch (e: Exception) {
            // Any failure, including a result that is not a Double and fails the cast, falls
            // through to 0.0.
            e.printStackTrace()
            0.0
        }
        // toInt truncates toward zero, so 3000.9 is appended as 3000.
        val builder = StringBuilder().append(value.toInt())
        return StringBuilderHelper.buildString(byteArrayOf(), 64, builder)
    }

    fun getBatteryCapacity(context: Context): Int {
        // The property comes back in an Int, and Int.MIN_VALUE or Int.MAX_VALUE is replaced by 0,
        // as is a failed lookup.
        return try {
            val batteryManager =
                context.getSystemService(StringDecoder.decryptString(byteArrayOf(), 9))
                    ?: throw NullPointerException(
                        Base64Decryptor.decodeString(
                            byteArrayOf(),
                            243
                        )
                    )
            (batteryManager as BatteryManager).getIntProperty(
                BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }.takeIf { it != Int.MIN_VALUE && it != Int.MAX_VALUE } ?: 0
    }

    /**
     * Status codes 1 to 7 each select their own resource, and any other code, including 0 or a
     * negative value, returns the decoded fallback.
     */
    fun getTitle(status: Int): String {
        return when (status) {
            1 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.qhn
            )

            2 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.zt_
            )

            3 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.yj9
            )

            4 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.rpu
            )

            5 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.yyp
            )

            6 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.sp8
            )

            7 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.gzp
            )

            else -> StringDecoder.decryptString(byteArrayOf(), 212)
        }
    }

    /**
     * Only codes 1, 2 and 4 have labels, so code 3 gets the fallback string. Unlike the other
     * mappers, this one reads resources through the given context.
     */
    fun getStatusLabel(context: Context, status: Int): String {
        return when (status) {
            1 -> context.getString(R.string.qn1)
            2 -> context.getString(R.string.f8s)
            4 -> context.getString(R.string.yrd)
            else -> Base64Decryptor.decodeString(byteArrayOf(), 232)
        }
    }

    /**
     * Code 1 uses the same resource, R.string.qhn, as getTitle. Codes above 5 return the fallback
     * here even though getTitle maps 6 and 7.
     */
    fun getDescription(status: Int): String {
        return when (status) {
            1 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.qhn
            )

            2 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.yoy
            )

            3 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.jry
            )

            4 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.sm8
            )

            5 -> StringBuilderHelper.getResourceString(
                byteArrayOf(), 171, AppHolder.application.resources, R.string.gzl
            )

            else -> Base64Decryptor.decodeString(byteArrayOf(), 166)
        }
    }

}
