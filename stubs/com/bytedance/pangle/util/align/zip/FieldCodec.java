// Stand-in for the Pangle SDK's com.bytedance.pangle.util.align.zip.FieldCodec (the SDK is not in this build): only the members its callers use.
package com.bytedance.pangle.util.align.zip;

public class FieldCodec {
    public FieldCodec() {
    }
    public void writeInt(java.io.ByteArrayOutputStream a0, int a1) {
    }
    public void writeShort(java.io.ByteArrayOutputStream a0, int a1) {
    }
}
