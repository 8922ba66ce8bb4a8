/*
 * Keeps per-request objects keyed by request id and turns lifecycle events into calls on the
 * AdRequest they concern. Results are stored by deliverResult and dropped again by handleResponse
 * and handleComplete, with each change logged along with the map size. Two fields carry state
 * between calls: handleStart sets the finished flag that handleResponse checks, and handleUpdate
 * records the request type that getItem checks before clearing that flag. Most handlers return at
 * once on a null request.
 */
package app.ui.handler2;

import android.util.SparseArray;

import app.bitmap.AppLog2;
import ad.control.AdRequest;
import ad.control.EventPayload;
import ads.nativead.view.NativeAd;
import app.support.logging.format.LogBuilderHelper;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

public class BaseEventHandler {

    /**
     * Stored results keyed by request id; a second put with the same id replaces the earlier
     * object.
     */
    private SparseArray<Object> items;

    private String logTag;

    /**
     * Set by handleStart and cleared by getItem; while false, handleResponse for one fixed request
     * type reports an error.
     */
    private boolean finished;

    /**
     * Starts empty and is changed only by handleUpdate.
     */
    private String currentType;

    public BaseEventHandler() {
        super();
        this.logTag = BaseEventHandler.class.getSimpleName();
        this.finished = false;
        this.currentType = "";
        this.items = new SparseArray<Object>();
    }

    /**
     * Stores the object under the request id, then logs the class name, the id and the new entry
     * count.
     */
    public void putItem(int rid, Object obj) {

        this.items.put(rid, obj);
        StringBuilder builder = new StringBuilder();
        builder.append(this.getClass().getSimpleName());
        LogBuilderHelper.appendDecoded(new byte[] {  }, 213, builder, rid);
        AppLog2.logDebugTraced(this.logTag, builder.append(StringDecoder.decryptString(new byte[] {  }, 121)).append(this.items.size()).toString());

    }


    /**
     * Removes the entry if present and logs the remaining count; when nothing is stored for the
     * id, the id itself is the number logged. Example: removing id 7 from a map of three entries
     * logs 2, while removing an absent id 7 logs 7.
     */
    public void removeItem(int rid) {

        StringBuilder builder;
        if (this.items != null && this.items.get(rid) != null) {
            this.items.remove(rid);
            builder = new StringBuilder();
            builder.append(this.getClass().getSimpleName());
            LogBuilderHelper.appendDecodedEntry(new byte[] {  }, 211, builder, rid);
            builder.append(StringDecoder.decryptString(new byte[] {  }, 133));
            rid = this.items.size();
        }
        else {
            builder = new StringBuilder();
            builder.append(this.getClass().getSimpleName());
            builder.append(Base64Decryptor.decodeString(new byte[] {  }, 101));
        }
        // appends the number to the message and logs it under the tag
        LogBuilderHelper.logWithNumber(builder, rid, this.logTag);

    }


    /**
     * Stores a non-null result under the request id, then tells the request its delivery is
     * finished, so a null result still completes delivery but leaves no entry.
     */
    public void deliverResult(AdRequest adParam, Object result) {
        if (adParam == null) {
            return;
        }
        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + Base64Decryptor.decodeString(new byte[] {  }, 29));

        if (result != null) {
            this.putItem(adParam.getRequestId(), result);
        }

        adParam.finishDelivery();
    }


    /**
     * Only logs and marks the request empty; stored items are left untouched.
     */
    public void handleEmpty(AdRequest adParam) {
        if (adParam == null) {
            return;
        }
        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + Base64Decryptor.decodeString(new byte[] {  }, 163));

        adParam.markEmpty();
    }


    /**
     * Reading an item can reset the finished flag when the type last seen by handleUpdate matches
     * a fixed value, so a later handleResponse may report an error until handleStart runs again.
     */
    public Object getItem(int rid) {

        if(this.currentType.equals(StringDecoder.decryptString(new byte[] {  }, 7))){
            this.finished = false;
        }
        return (this.items != null) ? this.items.get(rid) : null;
    }


    public void handleStart(AdRequest adParam) {
        if (adParam == null) {
            return;
        }
        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + StringDecoder.decryptString(new byte[] {  }, 184));

        adParam.markStarted();
        // Recorded so handleResponse can tell that the start step ran before the response.
        this.finished = true;
    }


    /**
     * Takes the request from the native ad and attaches the ad to it; an ad without a request is
     * ignored.
     */
    public void handleRequest(NativeAd nativeAd) {
        AdRequest adParam = nativeAd.getAdParam();
        if (adParam == null) {
            return;
        }
        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + StringDecoder.decryptString(new byte[] {  }, 224));

        adParam.attachView(nativeAd);
    }


    public void handleRetry(AdRequest adParam) {
        if (adParam == null) {
            return;
        }
        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + Base64Decryptor.decodeString(new byte[] {  }, 75));

        adParam.retry();
    }


    /**
     * For one fixed request type, reports an error unless handleStart has run; any other type is
     * marked started here instead. Either way the request is then finished and its stored item
     * removed.
     */
    public void handleResponse(AdRequest adParam) {
        if (adParam == null) {
            return;
        }
        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + StringDecoder.decryptString(new byte[] {  }, 28));

        String requestType;

        requestType = adParam.getType();
        if(StringDecoder.decryptString(new byte[] {  }, 159).equals(requestType)){
            if (!this.finished) {
                adParam.reportError(Base64Decryptor.decodeString(new byte[] {  }, 235), StringDecoder.decryptString(new byte[] {  }, 38));
            }

        }
        else {
            adParam.markStarted();

        }

        // The request is finished even when no item was stored; removeItem then only logs the
        // missing id.
        adParam.finish();

        int rid;

        rid = adParam.getRequestId();
        this.removeItem(rid);
    }


    public void handleUpdate(AdRequest adParam) {
        if (adParam == null) {
            return;
        }

        // Saved before the refresh so a later getItem sees this request's type.
        this.currentType = adParam.getType();

        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + Base64Decryptor.decodeString(new byte[] {  }, 90));

        adParam.refresh();
    }


    /**
     * Drops the stored item before attaching the event; the only log line comes from removeItem.
     */
    public void handleComplete(AdRequest adParam, EventPayload event) {
        if (adParam == null) {
            return;
        }

        int rid;

        rid = adParam.getRequestId();
        this.removeItem(rid);

        adParam.attachEvent(event);
    }


    /**
     * Logs the event's URL and referrer, then attaches the event to the request before dispatching
     * it by category and action type.
     */
    public void handleAction(AdRequest adParam, EventPayload event) {
        if (adParam == null) {
            return;
        }
        AppLog2.logDebugTraced(this.logTag, this.getClass().getSimpleName() + StringDecoder.decryptString(new byte[] {  }, 120) + event.getUrl() + Base64Decryptor.decodeString(new byte[] {  }, 230) + event.getReferrer());

        adParam.attachEvent(event);
        adParam.dispatch(event.getCategory(), event.actionType);
    }


}
