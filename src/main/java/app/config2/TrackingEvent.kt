/*
 * Gson-mapped tracking record whose counters are checked against decoded reference strings and
 * whose actType is read as an integer.
 */
package app.config2

import app.crypto.Base64Decryptor
import com.google.gson.annotations.SerializedName as FieldKey
import com.strings.codec.runtime.StringDecoder

data class TrackingEvent(
  @field:FieldKey("atCtr") var atCounter: String? = null,
  @field:FieldKey("atTime") var atTime: Long = 0L,
  @field:FieldKey("reportCtr") var reportCounter: String? = Base64Decryptor.decodeString(byteArrayOf(), 242),
  @field:FieldKey("actType") var actType: String = Base64Decryptor.decodeString(byteArrayOf(), 225),
  @field:FieldKey("sfCtr") var sfCounter: String? = StringDecoder.decryptString(byteArrayOf(), 239),
  @field:FieldKey("scit") var scit: String? = Base64Decryptor.decodeString(byteArrayOf(), 252)
) {
  fun isReportCounterDefault(): Boolean = reportCounter == StringDecoder.decryptString(byteArrayOf(), 213)

  fun isAtCounterDefault(): Boolean = atCounter == StringDecoder.decryptString(byteArrayOf(), 236)

  // Falls back to 0 when actType is not a number.
  fun getActTypeAsInt(): Int {
    return try {
      // Parses in base 10, so "42" gives 42, while "4.2" or a value outside the Int range throws
      // and yields 0.
      actType.toInt()
    } catch (e: Exception) {
      0
    }
  }
}
