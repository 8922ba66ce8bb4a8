package app.ad.config.model

import com.google.gson.annotations.SerializedName

data class SlotConfig(

    @SerializedName("launch_max")
    private var launchMax: Int = 0,

    @SerializedName("added_max")
    private var addedMax: Int = 0,

    @SerializedName("slot1")
    private var name: String = "",

    @SerializedName("slot2")
    private var host: String = "",

    @SerializedName("slot3")
    private var path: String = "",

    @SerializedName("slot4")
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
