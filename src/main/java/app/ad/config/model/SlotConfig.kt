package app.ad.config.model

import com.google.gson.annotations.SerializedName as ooO0OoO_2

data class SlotConfig(

    @ooO0OoO_2("launch_max")
    private var launchMax: Int = 0,

    @ooO0OoO_2("added_max")
    private var addedMax: Int = 0,

    @ooO0OoO_2("slot1")
    private var name: String = "",

    @ooO0OoO_2("slot2")
    private var host: String = "",

    @ooO0OoO_2("slot3")
    private var path: String = "",

    @ooO0OoO_2("slot4")
    private var token: String = "",

    ) {



        fun getPath(): String {
            return path
        }

        fun setPath(path: String) {
            this.path = path
        }

        fun getToken(): String {
            return token
        }

        fun setToken(token: String) {
            this.token = token
        }

        fun getHost(): String {
            return host
        }

        fun setHost(host: String) {
            this.host = host
        }

        fun getDeviceLevel(): Int {
            return launchMax
        }

        fun setDeviceLevel(launchMax: Int) {
            this.launchMax = launchMax
        }

        fun getFanLevel(): Int {
            return addedMax
        }

        fun setFanLevel(addedMax: Int) {
            this.addedMax = addedMax
        }

        fun getGpuTemp(): String {
            return name
        }

        fun setGpuTemp(name: String) {
            this.name = name
        }

}
