/*
 * Writes LogInfo records to Android logcat, mapping the numeric level to a logcat priority. The
 * constructor immediately logs one level-1 record, built from an EventData's app id, the current
 * thread name and a prefixed message.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;

import app.crypto.Base64Decryptor;

public class LogcatProcessor implements ILogProcessor {

    public LogcatProcessor(EventData data) {
        // Level 1 matches no case in onLog, so this record goes out through Log.d.
        onLog(LogInfo.builder()
                .appId(data.appId)
                .level(1)
                .thread(Thread.currentThread().getName())
                .message(LogMessageBuilder.create(StringDecoder.decryptString(new byte[]{}, 181)).append(data.message).toString())
                .build());
    }

    @Override
    public void onLog(LogInfo log) {
        // Levels 3, 4 and 5 also pass the record's throwable. Levels 4 and 5 share the error
        // branch. Any other level, including 0 and 1, falls to debug.
        switch (log.getLevel()) {
            case 2:
                Log.i(Base64Decryptor.decodeString(new byte[]{}, 168), log.toLiteString());
                break;
            case 3:
                Log.w(StringDecoder.decryptString(new byte[]{}, 95), log.toLiteString(), log.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(StringDecoder.decryptString(new byte[]{}, 41), log.toLiteString(), log.getThrowable());
                break;
            default:
                Log.d(StringDecoder.decryptString(new byte[]{}, 57), log.toLiteString());
                break;
        }
    }
}
