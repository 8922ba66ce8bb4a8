/*
 * Report object for block events: passes the caller's context and type to ReportBase, along with a
 * fixed decoded name and a static tag decoded once at class load.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.core.report.ReportBase;

import app.crypto.Base64Decryptor;

public final class BlockReporter extends ReportBase {

    private static String reportTag = Base64Decryptor.decodeString(new byte[]{}, 132);

    public BlockReporter(@Nullable Context context, int type) {
        super(context, StringDecoder.decryptString(new byte[]{}, 94), type, reportTag);
    }
}
