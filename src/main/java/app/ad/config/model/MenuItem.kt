package app.ad.config.model

import com.google.gson.annotations.SerializedName

/**
 * 菜单模型
 *
 * 用于映射JSON中的菜单项：
 * {
 *   "id": "...",
 *   "url": "...",
 *   "desc": "...",
 *   "label": "...",
 *   "action": {...} // 可为空
 * }
 */
data class MenuItem(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("url")
    var url: String = "",

    @SerializedName("desc")
    var desc: String = "",

    @SerializedName("label")
    var label: String = "",

    @SerializedName("action")
    var action: WallpaperItem? = null

)
