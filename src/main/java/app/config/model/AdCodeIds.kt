package app.config.model

import com.google.gson.annotations.SerializedName as ooO0OoO_2

class AdCodeIds {
    @ooO0OoO_2("interstitialCodeId")
    var interstitialCodeId: String = ""

    @ooO0OoO_2("preAdCodeId")
    var preAdCodeId: String = ""

    @ooO0OoO_2("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @ooO0OoO_2("bannerCodeId")
    var bannerCodeId: String = ""

    @ooO0OoO_2("minAdCodeId")
    var minAdCodeId: String = ""

    @ooO0OoO_2("sdkAppid")
    var sdkAppid: String = ""
}
