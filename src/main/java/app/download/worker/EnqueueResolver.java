/*
 * Bridges a download worker to a future. When the future adapter attaches its completer, this
 * class wraps the worker and completer in a response callback, reads the download settings from
 * the worker's input data, and starts the download with that callback so the callback can complete
 * the future. The callback object is returned as the future's tag.
 */
package app.download.worker;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;

import com.strings.codec.runtime.StringDecoder;

import java.util.Objects;

import app.crypto.HexDecoder;

public final class EnqueueResolver implements CallbackToFutureAdapter.Resolver {
    public final FileDownloadWorker worker;

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        FileDownloadWorker worker = this.worker;
        Objects.requireNonNull(worker);
        // The callback holds the completer, so the future stays pending until the download reports
        // back through it.
        FileDownloadWorker.ResponseCallback callback = new FileDownloadWorker.ResponseCallback(worker, completer);
        Data inputData = worker.getInputData();
        String url = inputData.getString(HexDecoder.decodeString(new byte[]{}, 158));
        String path = inputData.getString(HexDecoder.decodeString(new byte[]{}, 25));
        // When a key is absent, these defaults apply: not periodic, priority 1, one repeat, work
        // id -1 and retry on failure enabled.
        boolean periodic = inputData.getBoolean(StringDecoder.decryptString(new byte[]{}, 105), false);
        int priority = inputData.getInt(HexDecoder.decodeString(new byte[]{}, 212), 1);
        int repeatCount = inputData.getInt(HexDecoder.decodeString(new byte[]{}, 10), 1);
        long workId = inputData.getLong(StringDecoder.decryptString(new byte[]{}, 163), -1L);
        boolean retryOnFail = inputData.getBoolean(HexDecoder.decodeString(new byte[]{}, 230), true);
        worker.downloadFile(url, path, workId,
                inputData.getString(HexDecoder.decodeString(new byte[]{}, 171)), inputData.getString(StringDecoder.decryptString(new byte[]{}, 216)), periodic,
                retryOnFail, priority, repeatCount, callback);
        return callback;
    }

    public EnqueueResolver(FileDownloadWorker worker) {
        this.worker = worker;
    }
}
