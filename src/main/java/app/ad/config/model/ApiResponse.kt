package app.ad.config.model

/**
 * The answer of the Tiwai and material config requests ([app.net.api.ConfigApi]): the config
 * bundle it carries (its Tiwai configs and its materials by page).
 */
class ApiResponse(
    var data: ConfigBundle? = null
)
