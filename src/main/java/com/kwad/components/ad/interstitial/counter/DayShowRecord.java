/*
 * A JSON-mappable record pairing a last show timestamp, -1 until set, with a show count starting
 * at zero; its static dateFormat is built from a decoded pattern.
 */
package com.kwad.components.ad.interstitial.counter;

import com.strings.codec.runtime.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonParseable;

import java.text.SimpleDateFormat;

@KsJson
public class DayShowRecord extends JsonParseable {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decryptString(new byte[]{}, 80));
    public long lastShowTime = -1L;
    public int showCount = 0;
}
