/*
 * Sends a NameList to the commercial log pipeline as one standard-type event, built through
 * CommercialEventBuilder's chained setters with a fixed event id and a single fixed tag.
 */
package com.kwad.sdk.inject.monitor;

import com.strings.codec.runtime.StringDecoder;
import com.kwad.sdk.commercial.CommercialEventBuilder;
import com.kwad.sdk.commercial.CommercialLogSender;
import com.kwad.sdk.inject.monitor.model.NameList;
import com.kwai.adclient.kscommerciallogger.model.CommercialLogType;

import app.crypto.Base64Decryptor;

public class CommercialReporter {
    public static final String TAG = StringDecoder.decryptString(new byte[]{}, 154) + CommercialReporter.class.getSimpleName();

    public static void report(NameList nameList) {
        CommercialEventBuilder builder = CommercialEventBuilder.create();
        // The NameList becomes the event message; the event id, tag pair and sample rate are
        // constants, so every report from here carries the same ones.
        CommercialLogSender.report(builder.setEventId(StringDecoder.decryptString(new byte[]{}, 162))
               .setSampleRate(1d)
               .putTag(StringDecoder.decryptString(new byte[]{}, 56), Base64Decryptor.decodeString(new byte[]{}, 242))
               .setMessage(nameList)
               .setLogType(CommercialLogType.STANDARD));
    }
}
