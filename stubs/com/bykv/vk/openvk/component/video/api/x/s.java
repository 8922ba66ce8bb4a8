// Stand-in for the Pangle SDK's com.bykv.vk.openvk.component.video.api.x.s (the video component's key helper) (the SDK is not in this build):
// only the members its callers use; vf gives the cache key of a string (its MD5 hex digest here).
package com.bykv.vk.openvk.component.video.api.x;

public class s {
    public s() {
    }
    public static java.lang.String vf(java.lang.String a0) {
        if (a0 == null) {
            return null;
        }
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(a0.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(java.lang.Character.forDigit((b >> 4) & 0xf, 16)).append(java.lang.Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}
