/*
 * Sends commands to DownloadService as Intents: each method puts an integer command code and the
 * URL in the extras and calls startService. The codes are 1 to start with a DownloadRequest, 2 to
 * pause and 4 to pass an action string. Errors from building or sending the Intent never reach the
 * caller.
 */
package com.kwad.sdk.download;

import android.content.Context;
import android.content.Intent;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger2;

import app.crypto.Base64Decryptor;

public final class DownloadLauncher {

    public static void pauseDownload(Context context, String url) {
        // Logs fixed text only; the URL is not logged.
        Logger2.d(Base64Decryptor.decodeString(new byte[]{}, 170), Base64Decryptor.decodeString(new byte[]{}, 12));
        try {
            Intent localIntent = new Intent(context, DownloadService.class);
            localIntent.putExtra(StringDecoder.decryptString(new byte[]{}, 40), 2);
            localIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 50), url);
            // Any exception, for example from startService when the service cannot be started, is
            // caught and dropped with no log.
            context.startService(localIntent);
        } catch (Exception e) {}
    }

    public static void sendDownloadAction(Context context, String url, String action) {
        Logger2.d(StringDecoder.decryptString(new byte[]{}, 198), StringDecoder.decryptString(new byte[]{}, 225));
        try {
            Intent localIntent = new Intent(context, DownloadService.class);
            // Code 4 is the only command that carries an extra action string.
            localIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 59), 4);
            localIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 85), url);
            localIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 211), action);
            context.startService(localIntent);
        } catch (Exception e) {}
    }

    public static void startDownload(Context context, String url, DownloadTask.DownloadRequest request) {
        try {
            Intent localIntent = new Intent(context, DownloadService.class);
            localIntent.putExtra(Base64Decryptor.decodeString(new byte[]{}, 78), 1);
            localIntent.putExtra(StringDecoder.decryptString(new byte[]{}, 111), url);
            // The request travels as an Intent extra, so its type must be one an Intent can carry.
            localIntent.putExtra(StringDecoder.decryptString(new byte[]{}, 252), request);
            context.startService(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
