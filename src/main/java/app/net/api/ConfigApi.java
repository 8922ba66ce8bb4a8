package app.net.api;

import kotlin.coroutines.Continuation;

import app.ad.config.model.ApiResponse;
import oOO0OOo.oo00000o.O00O00OO_2;
import oOO0OOo.oo00000o.o00ooO0O;
import oOO0OOo.oo00000o.oOOo000o_2;

public interface ConfigApi {
    @O00O00OO_2("/z/wzAwardConfig/tiwaiConfig")
    Object fetchTiwaiConfig(@o00ooO0O("value") String str, Continuation<? super ApiResponse> continuation);

    @oOOo000o_2("z/wzAwardConfig/materialConfig")
    Object fetchMaterialConfig(@o00ooO0O("value") String str, Continuation<? super ApiResponse> continuation);
}
