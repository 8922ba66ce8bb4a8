/*
 * Holds widget settings mapped from the keys widget_style, laun_max and laun_rate. Built without
 * them, they default to an empty style, 0 and 100, and setters can change all three.
 */
package app.ad.config.model

import com.google.gson.annotations.SerializedName

data class WidgetConfig(
    @SerializedName("widget_style")
    private var _widgetStyle: String = "",
    
    @SerializedName("laun_max")
    private var _launMax: Int = 0,
    
    @SerializedName("laun_rate")
    private var _launRate: Int = 100
) {
    fun getWidgetStyle(): String = _widgetStyle
    fun setWidgetStyle(widgetStyle: String) {
        _widgetStyle = widgetStyle
    }
    fun getLaunMax(): Int = _launMax
    fun setLaunMax(launMax: Int) {
        _launMax = launMax
    }
    /**
     * Any Int is accepted here, since no range check is applied.
     */
    fun getLaunRate(): Int = _launRate
    fun setLaunRate(launRate: Int) {
        _launRate = launRate
    }
}
