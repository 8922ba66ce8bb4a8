/*
 * Gson-mapped pair holding a rank string and its delay string.
 */
package app.config2

import com.google.gson.annotations.SerializedName as FieldKey

data class RankDelay(
  @field:FieldKey("rank") val rank: String,
  @field:FieldKey("delay") val delay: String
)
