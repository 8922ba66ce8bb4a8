/*
 * Mutable holder for a touch's source label, defaulted at construction, and coordinates.
 */
package com.kwad.sdk.commercial.model;

import com.strings.codec.runtime.StringDecoder;

public class TouchInfo {
    public String touchSource = StringDecoder.decode(new byte[]{}, 59);
    public double touchX;
    public double touchY;
}
