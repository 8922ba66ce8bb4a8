package app.config2

import app.json.core.data.FieldKey

data class RankDelay(
  @field:FieldKey("rank") val rank: String,
  @field:FieldKey("delay") val delay: String
)
