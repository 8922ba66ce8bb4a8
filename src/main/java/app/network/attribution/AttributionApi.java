package app.network.attribution;

import kotlin.coroutines.Continuation;

import app.widget.model.AdPayload;
import oOO0OOo.oo00000o.o00ooO0O;
import oOO0OOo.oo00000o.oOOo000o_2;

/**
 * 归因查询 API。
 */
public interface AttributionApi {
    @oOOo000o_2("/tkio/attributionquery")
    Object queryAttribution(@o00ooO0O("appkey") String appKey, @o00ooO0O("os") String os, @o00ooO0O("deviceid") String deviceId, @o00ooO0O("imei") String imei, @o00ooO0O("oaid") String oaid, Continuation<? super AdPayload> continuation);
}
