/*
 * Ties a broadcast receiver to a lifecycle owner, registering it in onCreate and unregistering it
 * in onDestroy. Each delivered intent is read for integer, boolean and string extras, and those
 * values and helper results from BatteryInfo are formatted as strings and numbers into a new
 * RequestOptions. That object goes to listener once per non-null intent.
 */
package app.battery2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import device.battery.BatteryInfo
import app.request.options.RequestOptions
import app.fragment.LogHelper
import app.crypto.Base64Decryptor
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class BatteryInfoObserver(val context: Context, val listener: (RequestOptions) -> Unit) :
    DefaultLifecycleObserver {

    /**
     * A single instance is kept so that onDestroy unregisters exactly the receiver that onCreate
     * registered; being inner, it reaches the outer context and listener.
     */
    val receiver = BatteryReceiver()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        LogHelper.logMessage(StringDecoder.decryptString(byteArrayOf(), 51))
        context.registerReceiver(
            receiver,
            IntentFilter(StringDecoder.decryptString(byteArrayOf(), 96))
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        LogHelper.logMessage(Base64Decryptor.decodeString(byteArrayOf(), 156))
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on onCreate having run first.
        context.unregisterReceiver(receiver)
    }

    inner class BatteryReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            LogHelper.logMessage(Base64Decryptor.decodeString(byteArrayOf(), 166))
            intent?.let {
                // -1 is the default for a missing extra and is checked before any division.
                val level = it.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 122), -1)
                val rawScale =
                    it.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 243), -1)
                // Charge fraction rounded to two decimals, or -1.0 when it cannot be computed
                val scale: Double = if (level != -1 && rawScale != -1) {
                    val dividend = level.toDouble()
                    val divisor = rawScale.toDouble()
                    if (!dividend.isNaN() && !divisor.isNaN() && !dividend.isInfinite() && !divisor.isInfinite()) {
                        try {
                            // Building the decimals from strings keeps the exact integer values:
                            // level 57 and rawScale 100 give 0.57. A rawScale of 0 makes divide
                            // throw ArithmeticException, which the catch turns into -1.0.
                            BigDecimal(dividend.toString())
                                .divide(BigDecimal(divisor.toString()), 2, RoundingMode.HALF_UP)
                                .toDouble()
                        } catch (e: Exception) {
                            -1.0
                        }
                    } else {
                        -1.0
                    }
                } else {
                    -1.0
                }
                val status = it.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 92), -1)
                val health = it.getIntExtra(Base64Decryptor.decodeString(byteArrayOf(), 188), -1)
                val voltage = it.getIntExtra(Base64Decryptor.decodeString(byteArrayOf(), 95), -1)
                val isPresent = it.getBooleanExtra(StringDecoder.decryptString(byteArrayOf(), 38), false)
                val technology = it.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 191))
                val chargingState = it.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 202), -1)
                val chargePlug = it.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 51), -1)
                val requestOptions = RequestOptions().apply {
                    path = BatteryInfo.getTitle(voltage)
                    fragment = BatteryInfo.getStatusLabel(this@BatteryInfoObserver.context, health)
                    // Scale 0.57 gives "57%"; the -1.0 fallback gives "-100%".
                    host = "${(scale * 100).roundToInt()}%"
                    query = BatteryInfo.getDescription(status)
                    // A null technology extra becomes an empty string.
                    method = "${technology ?: ""}"
                    body = "$isPresent"
                    // Integer division drops the last digit: 25 becomes "2".
                    contentType = "${chargingState / 10}"
                    // Values above 1000 are shown in thousands, so 4200 gives "4.2V" while 900
                    // stays "900V".
                    accept = "${if (chargePlug > 1000) (chargePlug / 1000.0f) else chargePlug}V"
                    // A capacity of 0 falls back to the string resource instead.
                    userAgent = BatteryInfo.getBatteryCapacity(this@BatteryInfoObserver.context).takeIf { it != 0 }?.toString()
                        ?: this@BatteryInfoObserver.context.getString(R.string.qhn)
                    referer = BatteryInfo.getBatteryLevelText(context)
                    this.level = status
                    maxRetries = voltage
                    timeout = level
                }
                // The listener runs synchronously inside onReceive.
                listener(requestOptions)
            }
        }
    }
}
