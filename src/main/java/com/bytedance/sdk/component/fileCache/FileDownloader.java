/*
 * Downloads one URL into a local file through the request client inherited from BaseRequest,
 * resuming from any partial data left by an earlier attempt. initCacheFiles must run first: it
 * sets cacheFile, the finished file, and tempFile, which holds the bytes received so far. download
 * reports through a DownloadCallback from the client's enqueued call, while execute blocks and
 * returns an AdRequestInfo. Both follow the same path: return a non-empty cacheFile at once,
 * otherwise request from the byte count already in tempFile, check the response headers for resume
 * support and a matching range, stream the body into tempFile, and rename it onto cacheFile once
 * its length matches the expected total.
 */
package com.bytedance.sdk.component.fileCache;

import android.text.TextUtils;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.bytedance.sdk.component.net.request.Call2;
import com.bytedance.sdk.component.net.request.Callback2;
import com.bytedance.sdk.component.net.request.Headers2;
import com.bytedance.sdk.component.net.request.Request2;
import com.bytedance.sdk.component.net.request.RequestConfig;
import com.bytedance.sdk.component.net.request.Response2;
import com.bytedance.sdk.component.network.AdRequestInfo;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.network.utils.NetLogger;
import com.bytedance.sdk.component.utils.Logger2;
import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 下载文件
 */
public class FileDownloader extends BaseRequest {

    /**
     * Final destination; a non-empty file here counts as a finished download and is returned
     * without any network call.
     */
    public File cacheFile;
    /**
     * Partial data; its length is the resume offset sent with the next request, and it is renamed
     * onto cacheFile when complete.
     */
    public File tempFile;

    public FileDownloader(RequestConfig config) {
        super(config);
    }

    /**
     * True only when one response header equals a decoded constant; callers then wrap the body in
     * GZIPInputStream before writing, so the file holds decompressed bytes.
     */
    private static boolean isGzip(Map<String, String> hds) {
        return TextUtils.equals(hds.get(StringDecoder.decryptString(new byte[]{}, 140)),
                Base64Decryptor.decodeString(new byte[]{}, 37));
    }

    /**
     * Decides whether the response continues from the requested offset: true if either of two
     * headers equals its decoded constant, otherwise true only when the value read into range (a
     * second header name is tried when the first is empty) starts with a decoded prefix; a null
     * range gives false.
     */
    private static boolean isPartialContentSupported(Map<String, String> hds) {
        if (TextUtils.equals(hds.get(Base64Decryptor.decodeString(new byte[]{}, 149)),
                StringDecoder.decryptString(new byte[]{}, 141))) {
            return true;
        }

        if (TextUtils.equals(hds.get(StringDecoder.decryptString(new byte[]{}, 246)),
                Base64Decryptor.decodeString(new byte[]{}, 232))) {
            return true;
        }
        String range = hds.get(Base64Decryptor.decodeString(new byte[]{}, 116));
        if (TextUtils.isEmpty(range)) {
            range = hds.get(Base64Decryptor.decodeString(new byte[]{}, 158));
        }
        return range != null && range.startsWith(Base64Decryptor.decodeString(new byte[]{}, 146));
    }

    /**
     * Fallback length used when the body reports none: the value comes from whichever of two
     * header names is present, the first checked first. An absent, empty or unparsable value
     * returns 0, which callers treat as unknown.
     */
    private static long parseContentLength(Map<String, String> hds) {
        String conLen = null;
        if (hds.containsKey(StringDecoder.decryptString(new byte[]{}, 214))) {
            conLen = hds.get(Base64Decryptor.decodeString(new byte[]{}, 180));
        } else if (hds.containsKey(Base64Decryptor.decodeString(new byte[]{}, 132))) {
            conLen = hds.get(Base64Decryptor.decodeString(new byte[]{}, 203));
        }
        if (TextUtils.isEmpty(conLen)) {
            return 0;
        }
        long len = 0;
        if (conLen != null) {
            try {
                len = Long.valueOf(conLen);
            } catch (Throwable ignored) {
            }
        }
        return len;
    }

    /**
     * Clears both cached and partial data so the next attempt starts from offset 0; each delete is
     * guarded on its own so a failure on cacheFile still lets tempFile be removed.
     */
    private void deleteFiles() {
        try {
            cacheFile.delete();
        } catch (Throwable ignored) {
        }
        try {
            tempFile.delete();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Must precede download or execute, which otherwise fail at once. A regular file occupying
     * targetDir is deleted so the directory can be created. tempFile is fileName plus a decoded
     * suffix in the same directory, so the final renameTo stays within one directory.
     */
    public void initCacheFiles(String targetDir, String fileName) {
        final File dstFile = new File(targetDir);
        if (dstFile.isFile()) {
            dstFile.delete();
        }
        if (!dstFile.exists()) {
            dstFile.mkdirs();
        }
        cacheFile = new File(targetDir, fileName);
        tempFile = new File(targetDir, StringBuilderHelper.appendDecodedAndBuild(new byte[]{}, 138, StringBuilderHelper.newBuilder(fileName)));
    }


    /**
     * Missing files or URL give onFailure. A non-empty cacheFile gives an immediate onSuccess with
     * status 200 and no request, but only when callback is non-null; with a null callback a
     * request is still made.
     */
    public void download(final DownloadCallback callback) {
        if (cacheFile == null || tempFile == null) {
            if (callback != null) {
                callback.onFailure(this, new IOException(Base64Decryptor.decodeString(new byte[]{}, 86)));
            }
            return;
        }
        if (cacheFile.exists() && cacheFile.length() != 0 && callback != null) {
            long start = System.currentTimeMillis();
            AdRequestInfo info = new AdRequestInfo(true, 200, Base64Decryptor.decodeString(new byte[]{}, 231),
                    null, null, start, start);
            info.setFile(cacheFile);
            callback.onSuccess(this, info);
            return;
        }
        // File.length() is 0 for a missing file, so a first download asks from offset 0; the clamp
        // keeps the offset non-negative.
        long length = tempFile.length();
        if (length < 0) {
            length = 0;
        }

        Request2.RequestBuilder requestBuilder = new Request2.RequestBuilder();
        requestBuilder.setTag(getRequestTag());
        // The header value is a decoded prefix, the offset and a decoded suffix; a 1000-byte temp
        // file puts 1000 into it.
        addHeader(Base64Decryptor.decodeString(new byte[]{}, 239), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 159))
                .append(length)
                .append(Base64Decryptor.decodeString(new byte[]{}, 241))
                .toString());
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(this, new IOException(StringDecoder.decryptString(new byte[]{}, 160)));
            return;
        }

        try {
            requestBuilder.setUrl(url);
        } catch (IllegalArgumentException e) {
            callback.onFailure(this, new IOException(StringDecoder.decryptString(new byte[]{}, 213)));
            return;
        }

        prepareRequest(requestBuilder);
        Request2 request2 = requestBuilder.get().build();
        // Captured because the callback runs later; every resume check below uses the offset the
        // request was sent with, not the file's length at callback time.
        final long finalFrom = length;
        client.createCall(request2).enqueue(new Callback2() {
            @Override
            public void onFailure(Call2 call2, IOException e) {
                // A transport failure deletes both files, so the next attempt downloads from
                // offset 0 instead of resuming.
                if (callback != null) {
                    callback.onFailure(FileDownloader.this, e);
                }
                deleteFiles();
            }

            @Override
            public void onResponse(Call2 call2, Response2 response) throws IOException {
                if (callback != null) {
                    // Headers are copied into a plain map read by the helper parsers and stored in
                    // AdRequestInfo; when a name repeats, the later value replaces the earlier
                    // one.
                    Map<String, String> hmp = new HashMap<>();
                    if (response != null) {
                        Headers2 hds = response.headers();
                        if (hds != null) {
                            int clen = hds.size();
                            for (int i = 0; i < clen; i++) {
                                hmp.put(hds.name(i), hds.value(i));
                            }
                        }
                        AdRequestInfo info = new AdRequestInfo(response.isSuccessful(), response.code(),
                                response.message(), hmp, null,
                                response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                        if (response.isSuccessful()) {


                            // The body length covers only this response's bytes; when it is zero
                            // or negative the header fallback is tried, which may still give 0.
                            long contentLength = response.body().contentLength();
                            if (contentLength <= 0) {
                                contentLength = parseContentLength(hmp);
                            }
                            boolean continueAvailable = isPartialContentSupported(hmp);
                            boolean cachable = false;
                            if (continueAvailable) {
                                // On resume the expected total is offset plus remaining bytes:
                                // finalFrom 1000 and a 500-byte body give 1500.
                                contentLength += finalFrom;
                                String range = hmp.get(StringDecoder.decryptString(new byte[]{}, 162));

                                if (!TextUtils.isEmpty(range)) {
                                    String checkRange = new StringBuilder( //返回的范围是否无效或不一致
                                            Base64Decryptor.decodeString(new byte[]{}, 11)).append(finalFrom).append(Base64Decryptor.decodeString(new byte[]{}, 246)).append(contentLength - 1).toString();
                                    // With that example checkRange is a decoded prefix, 1000, a
                                    // decoded separator and 1499. If the server's range value does
                                    // not contain this text the partial data cannot be matched to
                                    // the response, so both files are deleted and the message
                                    // carries the expected value, the received one and the temp
                                    // path.
                                    if (TextUtils.indexOf(range, checkRange) == -1) {
                                        deleteFiles();
                                        StringBuilder message = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 203));
                                        message.append(checkRange);
                                        StringBuilderHelper.appendDecoded(new byte[]{}, 188, message, range);
                                        message.append(Base64Decryptor.decodeString(new byte[]{}, 102)).append(tempFile);
                                        callback.onFailure(FileDownloader.this, new IOException(
                                                StringBuilderHelper.appendDecodedAndBuild(new byte[]{}, 33, message)));
                                        return;
                                    }
                                }
                            }
                            // The temp file may already be complete, for example an empty body
                            // with offset 1500 gives contentLength 1500 equal to the temp size; it
                            // is then renamed without reading the body.
                            if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                                if (tempFile.renameTo(cacheFile)) {
                                    cachable = true;
                                }
                                if (cachable) {
                                    info.setFile(cacheFile);
                                    callback.onSuccess(FileDownloader.this, info);
                                    return;
                                }
                                // A failed rename keeps tempFile, so a later attempt can retry the
                                // rename.
                                callback.onFailure(FileDownloader.this, new IOException(StringDecoder.decryptString(new byte[]{}, 67)));
                                return;
                            }

                            RandomAccessFile rfd = null;
                            long pos = 0;
                            int bufferIndex = 0;
                            byte[] buffer = new byte[1024 * 16];
                            try {
                                // Opened in a decoded mode. On resume writing continues at
                                // finalFrom; otherwise the file is truncated so a full body
                                // replaces stale bytes. If opening fails, pos stays 0 and the
                                // first write throws inside the loop below, which reports
                                // onFailure.
                                rfd = new RandomAccessFile(tempFile, Base64Decryptor.decodeString(new byte[]{}, 70));
                                if (continueAvailable) {
                                    rfd.seek(finalFrom);
                                    pos = finalFrom;
                                } else {
                                    rfd.setLength(0);
                                }
                            } catch (Throwable e) {
                                pos = 0;
                            }

                            InputStream in = null;
                            long total = 0;
                            try {
                                in = response.body().byteStream();
                                if (isGzip(hmp)) {
                                    if (!(in instanceof GZIPInputStream)) {
                                        in = new GZIPInputStream(in);
                                    }
                                }
                                int len = 0;
                                // Each read fills the free part of the 16 KiB buffer. It is
                                // flushed when total is a multiple of 16384, which is when the
                                // buffer is full, or when total reaches the expected remaining
                                // count. For 40000 remaining bytes writes happen at 16384, 32768
                                // and 40000.
                                while ((len = in.read(buffer, bufferIndex, buffer.length - bufferIndex)) != -1) {
                                    bufferIndex += len;
                                    total += len;
                                    if (total % buffer.length == 0 || total == contentLength - finalFrom) {
                                        rfd.seek(pos);
                                        rfd.write(buffer, 0, bufferIndex);
                                        pos = pos + bufferIndex;
                                        bufferIndex = 0;
                                    }
                                }
                                // write what is still buffered
                                if (bufferIndex != 0) {
                                    rfd.seek(pos);
                                    rfd.write(buffer, 0, bufferIndex);
                                }
                                // Without resume there is no expected total to trust, so the
                                // written size becomes the target and any non-empty file is
                                // accepted.
                                if (!continueAvailable) {
                                    contentLength = tempFile.length();
                                }
                                if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                                    if (tempFile.renameTo(cacheFile)) {
                                        info.setFile(cacheFile);
                                        callback.onSuccess(FileDownloader.this, info);
                                    } else {
                                        callback.onFailure(FileDownloader.this, new IOException(StringDecoder.decryptString(new byte[]{}, 100)));
                                    }
                                } else {
                                    // Appends whether the file size equals contentLength; true can
                                    // only appear here when the expected total was 0.
                                    callback.onFailure(FileDownloader.this, new IOException(
                                            new StringBuilder(StringDecoder.decryptString(new byte[]{}, 245))
                                                    .append(tempFile.length() == contentLength).toString()));
                                }
                            } catch (Throwable e) {
                                // Read, unzip or write errors keep resumable partial data for a
                                // later request, but delete both files when the response was a
                                // full download.
                                Logger2.e(e);
                                callback.onFailure(FileDownloader.this, new IOException(e.getMessage()));
                                if (!continueAvailable) {
                                    deleteFiles();
                                }
                            } finally {
                                // Streams are closed on every path; errors while closing,
                                // including when rfd was never opened, are ignored.
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (Throwable e) {
                                    }
                                }
                                try {
                                    rfd.close();
                                } catch (Throwable e) {
                                }
                            }


                        } else {
                            // Non-successful HTTP responses reach onSuccess with info built from
                            // response.isSuccessful(), false here, and the body is not read;
                            // callers must check info to tell them apart.
                            callback.onSuccess(FileDownloader.this, info);
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocking form of download. Returns null when the files are unset or the URL is empty,
     * otherwise an AdRequestInfo: success with cacheFile set, or failure with a code: -8 invalid
     * URL, -2 no response, -7 range mismatch, -6 or -5 rename failure, -4 size mismatch, -3 read
     * or write error, -1 IOException from the call; an unsuccessful HTTP reply keeps its own code.
     */
    @Override
    public AdRequestInfo execute() {
        if (cacheFile == null || tempFile == null) {
            return null;
        }
        if (cacheFile.exists() && cacheFile.length() != 0) {
            long start = System.currentTimeMillis();
            AdRequestInfo info = new AdRequestInfo(true, 200, StringDecoder.decryptString(new byte[]{}, 122),
                    null, null, start, start);
            info.setFile(cacheFile);
            return info;
        }
        long length = tempFile.length();
        if (length < 0) {
            length = 0;
        }

        Request2.RequestBuilder requestBuilder = new Request2.RequestBuilder();
        requestBuilder.setTag(getRequestTag());
        addHeader(StringDecoder.decryptString(new byte[]{}, 207), new StringBuilder(StringDecoder.decryptString(new byte[]{}, 126))
                .append(length)
                .append(Base64Decryptor.decodeString(new byte[]{}, 137))
                .toString());

        // Default message, logged for an empty URL and reused for the -6 result.
        String errMsg = StringDecoder.decryptString(new byte[]{}, 89);
        if (TextUtils.isEmpty(url)) { //没有地址
            Logger2.w(Base64Decryptor.decodeString(new byte[]{}, 38), errMsg);
            return null;
        }
        try {
            requestBuilder.setUrl(url);
        } catch (IllegalArgumentException e) { //地址无效
            errMsg = Base64Decryptor.decodeString(new byte[]{}, 92);
            Logger2.w(StringDecoder.decryptString(new byte[]{}, 97), errMsg);
            return new AdRequestInfo(false, -8, errMsg, null, null, 0, 0);
        }
        prepareRequest(requestBuilder);

        Request2 request2 = requestBuilder.get().build();
        Response2 response;
        Map<String, String> hmp;
        AdRequestInfo info;
        long contentLength;
        boolean continueAvailable;
        boolean cachable = false;

        try {
            // Runs the call on the current thread; an IOException here or while reading the
            // response deletes both files and yields code -1.
            response = client.createCall(request2).execute();

            if (response == null || !response.isSuccessful()) {
                int code = response == null ? -2 : response.code();
                String msg = response == null ? StringDecoder.decryptString(new byte[]{}, 242) : response.message();
                return new AdRequestInfo(false, code, msg, null, null, 0, 0);
            }
            hmp = new HashMap<>();
            Headers2 hds = response.headers();
            if (hds != null) {
                int clen = hds.size();
                for (int i = 0; i < clen; i++) {
                    hmp.put(hds.name(i), hds.value(i));
                }
            }
            info = new AdRequestInfo(response.isSuccessful(), response.code(),
                    response.message(), hmp, null,
                    response.sentRequestAtMillis(), response.receivedResponseAtMillis());

            contentLength = response.body().contentLength();
            if (contentLength <= 0) {
                contentLength = parseContentLength(hmp);
            }
            // Offset used for the expected total and the range check; the seek below uses length,
            // measured before the request was sent.
            long loadedLen = tempFile.length(); //已加载了多少
            continueAvailable = isPartialContentSupported(hmp);
            if (continueAvailable) {
                // Same arithmetic as download: 1000 bytes on disk plus a 500-byte body give 1500,
                // and the range value must contain the prefix, 1000, the separator and 1499.
                contentLength += loadedLen;
                String range = hmp.get(Base64Decryptor.decodeString(new byte[]{}, 54));

                if (!TextUtils.isEmpty(range)) {
                    String checkRange = new StringBuilder( //返回的范围是否无效或不一致
                            Base64Decryptor.decodeString(new byte[]{}, 241)).append(loadedLen).append(Base64Decryptor.decodeString(new byte[]{}, 253)).append(contentLength - 1).toString();
                    // A range that does not match the offset means the partial data cannot be
                    // continued, so both files are deleted before returning -7.
                    if (TextUtils.indexOf(range, checkRange) == -1) {
                        NetLogger.log(Base64Decryptor.decodeString(new byte[]{}, 60), Base64Decryptor.decodeString(new byte[]{}, 225)
                                .concat(checkRange).concat(Base64Decryptor.decodeString(new byte[]{}, 219)).concat(range)
                                .concat(StringDecoder.decryptString(new byte[]{}, 10))
                                .concat(tempFile.toString()).concat(Base64Decryptor.decodeString(new byte[]{}, 98)));
                        deleteFiles();
                        return new AdRequestInfo(false, -7,
                                StringDecoder.decryptString(new byte[]{}, 248), null, null, 0, 0);
                    }
                }
            }

            // Already complete, for example an empty body with the whole file on disk; the rename
            // is tried without reading the body.
            if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                if (tempFile.renameTo(cacheFile)) {
                    cachable = true;
                }
                if (cachable) {
                    info.setFile(cacheFile);
                    return info;
                }
                NetLogger.log(StringDecoder.decryptString(new byte[]{}, 95), Base64Decryptor.decodeString(new byte[]{}, 216));
                return new AdRequestInfo(false, -6,
                        StringDecoder.decryptString(new byte[]{}, 89), null, null, 0, 0);
            }
        } catch (IOException e1) {
            Logger2.e(e1);
            deleteFiles();
            return new AdRequestInfo(false, -1, e1.getMessage(), null, null, 0, 0);
        }

        RandomAccessFile rfd = null;
        long pos = 0;
        int bufferIndex = 0;
        byte[] buffer = new byte[1024 * 16];
        try {
            // Same open, seek and truncate rule as download, with length as the offset; if opening
            // fails the first write throws and yields -3.
            rfd = new RandomAccessFile(tempFile, Base64Decryptor.decodeString(new byte[]{}, 157));
            if (continueAvailable) {
                rfd.seek(length);
                pos = length;
            } else {
                rfd.setLength(0);
            }
        } catch (Throwable e) {
            pos = 0;
        }

        InputStream in = null;
        long total = 0;
        boolean succes = false;
        try {
            in = response.body().byteStream();
            if (isGzip(hmp)) {
                if (!(in instanceof GZIPInputStream)) {
                    in = new GZIPInputStream(in);
                }
            }
            int len = 0;
            while ((len = in.read(buffer, bufferIndex, buffer.length - bufferIndex)) != -1) {
                bufferIndex += len;
                total += len;
                // Flushes when the 16 KiB buffer fills or when total reaches contentLength -
                // length, the bytes this response should carry.
                if (total % buffer.length == 0 || total == contentLength - length) {
                    rfd.seek(pos);
                    rfd.write(buffer, 0, bufferIndex);
                    pos = pos + bufferIndex;
                    bufferIndex = 0;
                }
            }
            // len is -1 when the loop ends, so this always runs; a zero bufferIndex writes
            // nothing.
            if (len != 0) {
                rfd.seek(pos);
                rfd.write(buffer, 0, bufferIndex);
            }

            // Besides the non-resumable case, a resume from an empty temp file also takes the
            // written size as the target, so any non-empty file passes.
            if (!continueAvailable || length == 0) {
                contentLength = tempFile.length();
            }
            if (contentLength > 0 && tempFile.exists() && tempFile.length() == contentLength) {
                if (tempFile.renameTo(cacheFile)) {
                    cachable = true;
                }
                if (cachable) {
                    info.setFile(cacheFile);
                    succes = true;
                } else {
                    errMsg = Base64Decryptor.decodeString(new byte[]{}, 72);
                    return new AdRequestInfo(false, -5, errMsg, null, null, 0, 0);
                }
            }
            // succes is set only after a successful rename, so a size mismatch or a zero expected
            // total ends with code -4.
            if (succes) {
                return info;
            } else {
                errMsg = new StringBuilder(Base64Decryptor.decodeString(new byte[]{}, 205)).append(tempFile.length() == contentLength).toString();
                NetLogger.log(Base64Decryptor.decodeString(new byte[]{}, 115), errMsg);
                return new AdRequestInfo(false, -4, errMsg, null, null, 0, 0);
            }
        } catch (Throwable e) {
            // Exceptions from reading, unzipping or writing return -3; partial data is kept only
            // when the response continued from the offset.
            errMsg = StringDecoder.decryptString(new byte[]{}, 180);
            Logger2.e(e);
            if (!continueAvailable) {
                deleteFiles();
            }
            return new AdRequestInfo(false, -3, errMsg, null, null, 0, 0);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                }
            }

            try {
                rfd.close();
            } catch (Throwable e) {
            }
        }

    }
}
