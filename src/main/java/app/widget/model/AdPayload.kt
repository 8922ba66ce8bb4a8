/*
 * Describes the Gson shape of an ad attribution response: one optional info object whose string
 * fields are bound to lowercase JSON keys such as spreadurl or planid.
 */
package app.widget.model

import com.google.gson.annotations.SerializedName as FieldKey

class AdPayload {
    @field:FieldKey("info")
    var info: AdInfo2? = null

    class AdInfo2 {
        /**
         * Every field starts as an empty string, so a key that is absent from the JSON leaves an
         * empty string rather than null.
         */
        @field:FieldKey("result")
        var result: String = ""

        @field:FieldKey("spreadurl")
        var spreadUrl: String = ""

        @field:FieldKey("spreadname")
        var spreadName: String = ""

        @field:FieldKey("channel")
        var channel: String = ""

        @field:FieldKey("clicktime")
        var clickTime: String = ""

        @field:FieldKey("ua")
        var ua: String = ""

        @field:FieldKey("uip")
        var uip: String = ""

        @field:FieldKey("planid")
        var planId: String = ""

        @field:FieldKey("groupid")
        var groupId: String = ""

        @field:FieldKey("csite")
        var cSite: String = ""

        @field:FieldKey("ctype")
        var cType: String = ""

        @field:FieldKey("creativeid")
        var creativeId: String = ""

        @field:FieldKey("subchannel")
        var subChannel: String = ""

        @field:FieldKey("planname")
        var planName: String = ""

        @field:FieldKey("groupname")
        var groupName: String = ""

        @field:FieldKey("creativename")
        var creativeName: String = ""

        @field:FieldKey("vid")
        var vid: String = ""

        @field:FieldKey("accountid")
        var accountId: String = ""
    }
}
