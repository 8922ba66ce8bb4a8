package app.download.callback;

import io.reactivex.rxjava3.core.Observable;

import oOO0OOo.oo00000o.o0oo0o0o;
import oOO0OOo.oo00000o.oOOo000o_2;
import oOO0OOo.oo00000o.ooO00oOO;

import okhttp3.ResponseBody;

public interface DownloadService2 {

    @o0oo0o0o
    @oOOo000o_2
    Observable<ResponseBody> fetchBody(@ooO00oOO String url);
}
