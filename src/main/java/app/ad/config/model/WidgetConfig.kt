package app.ad.config.model

import com.google.gson.annotations.SerializedName as ooO0OoO_2

data class WidgetConfig(
    @ooO0OoO_2("widget_style")
    private var _widgetStyle: String = "",
    
    @ooO0OoO_2("laun_max")
    private var _launMax: Int = 0,
    
    @ooO0OoO_2("laun_rate")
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
    fun getLaunRate(): Int = _launRate
    fun setLaunRate(launRate: Int) {
        _launRate = launRate
    }
}
