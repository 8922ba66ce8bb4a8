/*
 * Final step for failed loads: it records the error on the request, then reports it to callbacks.
 * When a list of requests is waiting on the same pending key, each of them is notified, then the
 * list is emptied and its map entry removed, all while holding the list's lock. When there is no
 * such list, only this request is told.
 */
package com.bytedance.sdk.component.loader;

import com.bytedance.sdk.component.image.ImageCallback;
import com.bytedance.sdk.component.image.core.ErrorResult;
import com.bytedance.sdk.component.image.core.LoadRequest;

import java.util.List;
import java.util.Map;

import app.crypto.Base64Decryptor;

/**
 * 出错
 * 
 */

public class ErrorStep extends PipelineStep {

    private int code;
    private String message;
    private Throwable cause;

    public ErrorStep(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    /**
     * Callbacks are optional; a request without one is skipped without notice.
     */
    private void notifyListener(LoadRequest request) {
        ImageCallback callback = request.callback();
        if(callback != null) {
            callback.onError(code, message, cause);
        }
    }

    @Override
    public void process(LoadRequest request) {
        request.setError(new ErrorResult(code, message, cause));
        String key = request.pendingKey();
        Map<String, List<LoadRequest>> pendingRequests = request.engine().pendingRequests();
        List<LoadRequest> requests = pendingRequests.get(key);
        if(requests == null) {
            notifyListener(request);
        } else {
            synchronized (requests) {
                for(LoadRequest req: requests) {
                    notifyListener(req);
                }
                requests.clear();
                pendingRequests.remove(key);
            }

        }
    }


    @Override
    public String getKind() {
        return Base64Decryptor.decodeString(new byte[]{}, 123);
    }
}
