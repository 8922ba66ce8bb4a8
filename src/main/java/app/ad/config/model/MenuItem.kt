package app.ad.config.model

import com.google.gson.annotations.SerializedName as ooO0OoO_2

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
    @ooO0OoO_2("id")
    var id: String = "",

    @ooO0OoO_2("url")
    var url: String = "",

    @ooO0OoO_2("desc")
    var desc: String = "",

    @ooO0OoO_2("label")
    var label: String = "",

    @ooO0OoO_2("action")
    var action: WallpaperItem? = null

)
