/*
 * Carries one wallpaper entry read from JSON, with URL, display text, type, value and category
 * each mapped from its serialized key. Each field defaults to an empty string when the constructor
 * is called without it.
 */
package app.ad.config.model

import com.google.gson.annotations.SerializedName

data class WallpaperItem(
    @SerializedName("wallpaperUrl")
    private var _url: String = "",
    
    @SerializedName("wallpaperText")
    private var _text: String = "",
    
    @SerializedName("type")
    private var _type: String = "",
    
    @SerializedName("value")
    private var _value: String = "",
    
    @SerializedName("category")
    private var _category: String = ""
) {
    /**
     * Every getter and setter reads or replaces its backing field directly, with no validation or
     * trimming.
     */
    fun getUrl(): String = _url
    fun setUrl(url: String) {
        _url = url
    }
    fun getText(): String = _text
    fun setText(text: String) {
        _text = text
    }
    fun getType(): String = _type
    fun setType(type: String) {
        _type = type
    }
    fun getValue(): String = _value
    fun setValue(value: String) {
        _value = value
    }
    fun getCategory(): String = _category
    fun setCategory(category: String) {
        _category = category
    }
}
