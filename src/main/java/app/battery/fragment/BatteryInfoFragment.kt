/*
 * Shows battery details in a list. initViews reads the current battery broadcast through
 * getBatteryInfo, then passes the reported charge level to DurationItemAdapter as its scale, along
 * with seven fixed rows. getBatteryInfo turns the broadcast extras into display strings and codes
 * on a RequestOptions object, using BatteryInfo helpers for the labels. Its failures are caught,
 * so callers always get an object back, though some of its fields may be left at their defaults.
 */
package app.battery.fragment

import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.battery.adapter.DurationItemAdapter
import app.battery.databinding.BatteryInfoBinding
import device.battery.BatteryInfo
import app.request.options.RequestOptions
import app.ui.base2.BindingFragment
import app.binding.mapper7.viewmodel.BatteryViewModel
import app.core.ui.viewmodel.ViewModelBase
import com.cxt.swwfksl.R
import com.strings.codec.runtime.StringDecoder
import app.crypto.Base64Decryptor
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

class BatteryInfoFragment : BindingFragment<BatteryInfoBinding, ViewModelBase>(R.layout.dz6) {

    /**
     * The view model is scoped to this fragment, so each fragment instance gets its own
     * BatteryViewModel.
     */
    override fun createViewModel(): ViewModelBase {
        return ViewModelProvider(this)[BatteryViewModel::class.java]
    }

    override val statusBarLight: Boolean?
        get() = true

    override fun initViews() {
        binding.serviceToggle.setOnClickListener(CloseClickListener(this))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            val durationAdapter = DurationItemAdapter()
            adapter = durationAdapter
            // This is read once while the views are built, and nothing here refreshes it later.
            val batteryInfo = getBatteryInfo(context)

            // timeout holds the raw level extra, so each row's time is that level times the row's
            // Float. For example, level 80 and 9.2 give 736 s, shown as 12 min 16 s. A missing
            // level gives -1, which produces negative times.
            durationAdapter.scale = batteryInfo.timeout
            // Each of the seven rows is a drawable, a decoded label and a per-unit Float, which is
            // the shape DurationItemAdapter casts every item to.
            durationAdapter.setList(
                listOf(
                    Triple(
                        R.drawable.no5,
                        Base64Decryptor.decodeString(byteArrayOf(), 158), 9.2.toFloat()
                    ),
                    Triple(
                        R.drawable.mq6,
                        Base64Decryptor.decodeString(byteArrayOf(), 154), 8.4.toFloat()
                    ),
                    Triple(
                        R.drawable.dbp,
                        Base64Decryptor.decodeString(byteArrayOf(), 132), 9.0.toFloat()
                    ),
                    Triple(R.drawable.m9l, StringDecoder.decryptString(byteArrayOf(), 76), 7.2.toFloat()),
                    Triple(R.drawable.t9h, StringDecoder.decryptString(byteArrayOf(), 135), 9.5.toFloat()),
                    Triple(R.drawable.iwp, Base64Decryptor.decodeString(byteArrayOf(), 120), 5.7.toFloat()),
                    Triple(
                        R.drawable.i7m,
                        StringDecoder.decryptString(byteArrayOf(), 22), 4.6.toFloat()
                    )
                )
            )
        }
    }

    /**
     * 获取当前电池信息的详细属性
     * @param context 上下文
     * @return 包含电池详细信息的 RequestOptions
     */
    fun getBatteryInfo(context: Context): RequestOptions {
        // Fields are filled inside apply, so any field assigned before an exception stays set and
        // the rest keep their defaults.
        return RequestOptions().apply {
            try {
                val intentFilter = IntentFilter(
                    StringDecoder.decryptString(byteArrayOf(), 211)
                )

                // With a null receiver this registers nothing and only returns the current sticky
                // broadcast matching the filter, or null. On null the object is returned unfilled.
                val batteryStatus = context.registerReceiver(null, intentFilter)
                batteryStatus?.let { intent ->
                    val levelValue = intent.getIntExtra(Base64Decryptor.decodeString(byteArrayOf(), 195), -1)
                    val scaleValue = intent.getIntExtra(Base64Decryptor.decodeString(byteArrayOf(), 140), -1)

                    // 电量比例，保留两位小数，无法计算时为 -1
                    var ratio = -1.0
                    // -1 is the fallback for a missing extra, so if either value is missing, ratio
                    // stays at -1.0.
                    if (levelValue != -1 && scaleValue != -1) {
                        val dividend = levelValue.toDouble()
                        val divisor = scaleValue.toDouble()
                        if (!dividend.isNaN() && !divisor.isNaN()
                            && !dividend.isInfinite() && !divisor.isInfinite()
                        ) {
                            try {
                                // Level 57 over scale 100 gives 0.57, rounded to two decimals with
                                // HALF_UP. A zero scale makes divide throw, which is swallowed and
                                // leaves ratio at -1.0.
                                ratio = BigDecimal(dividend.toString())
                                    .divide(BigDecimal(divisor.toString()), 2, RoundingMode.HALF_UP)
                                    .toDouble()
                            } catch (e: Exception) {
                            }
                        }
                    }

                    val typeCode = intent.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 112), -1)
                    val healthCode = intent.getIntExtra(Base64Decryptor.decodeString(byteArrayOf(), 15), -1)
                    val statusCode = intent.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 229), -1)
                    val present = intent.getBooleanExtra(StringDecoder.decryptString(byteArrayOf(), 244), false)
                    val technology = intent.getStringExtra(StringDecoder.decryptString(byteArrayOf(), 161))
                    val temperatureTenths = intent.getIntExtra(StringDecoder.decryptString(byteArrayOf(), 19), -1)
                    val voltageMillis = intent.getIntExtra(Base64Decryptor.decodeString(byteArrayOf(), 101), -1)

                    // A ratio of -1.0 becomes -100.0 here; percent stays 0.0 only if the multiply
                    // throws.
                    var percent = 0.0
                    try {
                        percent = BigDecimal(ratio.toString())
                            .multiply(BigDecimal(100.0.toString()))
                            .toDouble()
                    } catch (e: Exception) {
                    }

                    // 0.57 × 100 = 57.0 gives "57%", while a missing level gives "-100%".
                    host = StringBuilder().append(percent.roundToInt()).append('%').toString()
                    // statusCode is stored both as a title and raw in maxRetries, and typeCode
                    // both raw in level and as a description in query.
                    path = BatteryInfo.getTitle(statusCode)
                    level = typeCode
                    query = BatteryInfo.getDescription(typeCode)
                    maxRetries = statusCode
                    timeout = levelValue
                    fragment = BatteryInfo.getStatusLabel(context, healthCode)
                    method = technology ?: ""
                    body = present.toString()

                    // Integer division truncates, so 253 tenths shows 25 and a missing value of -1
                    // shows 0.
                    contentType = (temperatureTenths / 10).toString()

                    // 大于 1000 时换算为千分之一的小数
                    val voltageValue: Any = if (voltageMillis > 1000) voltageMillis / 1000.0f else voltageMillis
                    // 4200 becomes 4.2f and shows "4.2V". Values of 1000 or less stay an Int, so
                    // 1000 shows "1000V" and a missing value shows "-1V".
                    accept = StringBuilder().append(voltageValue).append('V').toString()
                    userAgent = BatteryInfo.getBatteryCapacity(context).toString()
                    referer = BatteryInfo.getBatteryLevelText(context)
                }
            } catch (e: Exception) {
                // This only logs the exception, and the partly filled object is still returned.
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}
