/*
 * Wraps one ad slot named by a key and relays its life cycle to a Listener. Creating an item
 * registers it with AdManager2, and load asks that manager for a result code. The item then looks
 * up a matching AdRequest in AdManager by an id built from the key and the stored parameters. At
 * most one request is bound at a time, and the show methods act only while it is bound, its status
 * is below STATUS_ACTIVE and the item is unpaid. The expected order is create, setParams or
 * setParamsWithFlags, setListener, then load. release unregisters the item and drops the listener,
 * so later callbacks are silent.
 */
package ad.control;

import ads.nativead.view.AdData;
import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;
import com.lannelin.AdNative;

public class AgreementItem {
    /**
     * Every callback checks this for null, so events before setListener or after release are
     * dropped.
     */
    private Listener listener = null;
    public String adKey = "";
    private AdRequest request = null;
    private int typeCode;
    private int subType;
    private int channel;
    private int position;
    private int flags;
    /**
     * Holds the last value returned by loadAD; it starts at -1, the same value load treats as its
     * first failure code.
     */
    private int loadResult = -1;
    /**
     * Never reset, so logState calls closeAD at most once per item.
     */
    private boolean closed = false;
    /**
     * Makes onRequestResult act only once; release does not clear it.
     */
    private boolean handled = false;
    /**
     * Set only after a show method passes its checks; logState closes the ad only when this is
     * true.
     */
    private boolean requested = false;
    /**
     * Set by handlePay and never cleared; both show methods return at once while it is true.
     */
    private boolean paid = false;

    private AgreementItem() {}

    /**
     * Registration lets AdManager2 reach this item until release removes it; outside code gets
     * instances only through create.
     */
    private AgreementItem(String key) {
        adKey = key;
        AdManager2.getInstance().addRender(this);
    }

    /**
     * Reports onFail only, without the onResult(false) that load sends on failure.
     */
    public void fail(EventPayload payload) {
        if (listener != null) {
            listener.onFail(payload);
        }
    }

    /**
     * 加载广告
     */
    public void load() {
        loadResult = AdManager2.getInstance().loadAD(adKey);
        if (loadResult < 0) {
            // Built from the key and all five parameters, which default to 0 when unset; flags
            // stays 0 if only setParams was called.
            String requestId = AdNative.vOfvPYTywIjyC(adKey, channel, position, typeCode, subType, flags);
            AdRequest r = AdManager.getInstance().getRequest(requestId);
            // A found request whose code is not 1 is settled through onRequestResult instead of
            // being reported as a failure.
            if (r != null && r.getCode() != 1) {
                onRequestResult(r);
                return;
            }
            EventPayload payload;
            // Codes -1 to -5 each map to a fixed pair of strings; any other negative value, for
            // example -7, makes the payload's first field the text "-7".
            if (loadResult == -1) {
                payload = new EventPayload(Base64Decryptor.decodeString (new byte[]{}, 228), Base64Decryptor.decodeString (new byte[]{}, 23), "", "");
            } else if (loadResult == -2) {
                payload = new EventPayload(Base64Decryptor.decodeString (new byte[]{}, 3), Base64Decryptor.decodeString (new byte[]{}, 189), "", "");
            } else if (loadResult == -3) {
                payload = new EventPayload(StringDecoder.decryptString(new byte[]{}, 88), StringDecoder.decryptString(new byte[]{}, 232), "", "");
            } else if (loadResult == -4) {
                payload = new EventPayload(Base64Decryptor.decodeString (new byte[]{}, 191), StringDecoder.decryptString(new byte[]{}, 74), "", "");
            } else if (loadResult == -5) {
                payload = new EventPayload(StringDecoder.decryptString(new byte[]{}, 195), Base64Decryptor.decodeString (new byte[]{}, 250), "", "");
            } else {
                payload = new EventPayload(loadResult + "", "", "", "");
            }
            if (listener != null) {
                listener.onFail(payload);
                listener.onResult(false);
            }
        } else {
            String requestId = AdNative.vOfvPYTywIjyC(adKey, channel, position, typeCode, subType, flags);
            AdRequest r = AdManager.getInstance().getRequest(requestId);
            // On success, a found request with a code other than 1 suppresses onReady, so onReady
            // fires only when no request is found or its code is 1.
            if (r != null && r.getCode() != 1) {
                return;
            }
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    /**
     * 点击
     */
    public void click() {
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * 展示
     */
    public void show() {
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * 加载完成
     */
    public void onRequest(AdRequest r) {
        // Binds only the first non-null request and sends onLoaded once. It does not set handled,
        // so onRequestResult can still report onResult later.
        if (request == null && r != null) {
            bindRequest(r);
            // onLoaded
            if (listener != null) {
                listener.onLoaded();
            }
        }
    }

    /**
     * 创建item
     */
    public static AgreementItem create(String key) {
        return new AgreementItem(key);
    }

    /**
     * 初始化参数
     */
    public void setParams(int typeCode, int subType, int channel, int position) {
        this.typeCode = typeCode;
        this.subType = subType;
        this.channel = channel;
        this.position = position;
    }

    public void setParamsWithFlags(int typeCode, int subType, int channel, int position, int flags) {
        this.typeCode = typeCode;
        this.subType = subType;
        this.channel = channel;
        this.position = position;
        this.flags = flags;
    }

    /**
     * 展示广告
     */
    public void showWithHost(ActivityHost activityHost) {
        // bindRequest sets status 1, which passes the STATUS_ACTIVE test. A null host logs and
        // returns, leaving requested false.
        if (paid) {
            return;
        }
        if (request != null && request.getStatus() < AdRequest.STATUS_ACTIVE) {
            if (activityHost == null) {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 175), Base64Decryptor.decodeString (new byte[]{}, 205));
                return;
            }
            // Set before showing so logState knows to close; each parameter is sent as decimal
            // text, for example channel 3 becomes "3".
            requested = true;
            request.putParam(StringDecoder.decryptString(new byte[]{}, 43), typeCode + "");
            request.putParam(Base64Decryptor.decodeString (new byte[]{}, 168), subType + "");
            request.putParam(StringDecoder.decryptString(new byte[]{}, 31), channel + "");
            request.putParam(Base64Decryptor.decodeString (new byte[]{}, 2), position + "");
            AdManager.getInstance().show(request, activityHost);
        } else {
            AppLog2.logDebug2(Base64Decryptor.decodeString (new byte[]{}, 25), StringDecoder.decryptString(new byte[]{}, 152));
        }
    }

    /**
     * 标记后不再展示，并执行回调
     */
    public void handlePay(ActionListener callback) {
        // The callback must be non-null; paid is set first, so a show started from onPrimary
        // returns early.
        paid = true;
        callback.onPrimary();
    }

    public AdData getAdData() {
        // Passes the bound request, which is null before binding and after release.
        return AdManager.getInstance().getAdData(request);
    }

    /**
     * Binds only when nothing is bound, then stamps the key code, the ad key and status 1 on r. r
     * is dereferenced, so callers must pass non-null.
     */
    public void bindRequest(AdRequest r) {
        if (request == null) {
            request = r;
            request.setKeyCode(getKeyCode());
            request.setAdKey(adKey);
            request.setStatus(1);
        }
    }

    public void destroy() {
        release();
    }

    /**
     * 实例化广告展示的回调接口
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 广告加载结果回调
     */
    public void onRequestResult(AdRequest r) {
        if (handled) {
            return;
        }
        // Only the first call gets past this point; onResult is true when any request is bound,
        // including one bound earlier by onRequest.
        handled = true;
        if (r != null && request == null) {
            bindRequest(r);
            // onLoaded
            if (listener != null) {
                listener.onLoaded();
            }
        }
        if (listener != null) {
            listener.onResult(request != null);
        }
    }

    public void close() {
        // Notified before destroy, because release nulls the listener.
        if (listener != null) {
            listener.onClose();
        }
        destroy();
    }

    public void dismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public AdRequest getRequest() {
        return request;
    }

    public void release() {
        // Resets the request's status to 0 before dropping it. Because request becomes null,
        // bindRequest can bind again, but handled stays set.
        AdManager2.getInstance().removeRender(this);
        if (request != null) {
            request.setStatus(0);
        }
        request = null;
        listener = null;
    }

    public boolean isActive() {
        // Uses the same test as both show methods.
        return request != null && request.getStatus() < AdRequest.STATUS_ACTIVE;
    }

    public boolean isRequested() {
        return requested;
    }

    public String getAdKey() {
        return adKey;
    }

    public void showWithUrl(String url, ActivityHost activityHost) {
        if (paid) {
            return;
        }
        if (request != null && request.getStatus() < AdRequest.STATUS_ACTIVE) {
            if (activityHost == null) {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 115), Base64Decryptor.decodeString (new byte[]{}, 184));
                return;
            }
            requested = true;
            // Unlike showWithHost, this replaces the ad key that bindRequest stamped on the
            // request with url before showing.
            request.setAdKey(url);
            request.putParam(StringDecoder.decryptString(new byte[]{}, 225), typeCode + "");
            request.putParam(Base64Decryptor.decodeString (new byte[]{}, 172), subType + "");
            request.putParam(Base64Decryptor.decodeString (new byte[]{}, 236), channel + "");
            request.putParam(Base64Decryptor.decodeString (new byte[]{}, 130), position + "");
            AdManager.getInstance().show(request, activityHost);
        } else {
            AppLog2.logDebug2(Base64Decryptor.decodeString (new byte[]{}, 215), Base64Decryptor.decodeString (new byte[]{}, 66));
        }
    }

    public void logState() {
        String log = StringDecoder.decryptString(new byte[]{}, 18) + requested + StringDecoder.decryptString(new byte[]{}, 139) + closed;
        AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 156), log);
        // Closes through AdManager2 only after a show was started, and only once.
        if (requested && !closed) {
            closed = true;
            AdManager2.getInstance().closeAD(this);
        }
    }

    public void notifyEvent(EventPayload payload) {
        if (listener != null) {
            listener.onEvent(payload);
        }
    }

    public String getKeyCode() {
        // Recomputed from adKey on each call; bindRequest stores the result on the request.
        return AdNative.uaEYvAMqsdKpam(adKey);
    }

    public int getLoadResult() {
        return loadResult;
    }

    /**
     * In load failure, onFail comes before onResult(false); in onRequestResult, onLoaded comes
     * before onResult(true) when a request is newly bound.
     */
    public interface Listener {
        /**
         * 广告加载失败
         */
        void onFail(EventPayload payload);

        void onLoaded();

        /**
         * 广告事件
         */
        void onEvent(EventPayload payload);

        /**
         * 点击
         */
        void onClick();

        /**
         * 关闭
         */
        void onClose();

        void onDismiss();

        void onShow();

        void onReady();

        void onResult(boolean result);
    }
}
