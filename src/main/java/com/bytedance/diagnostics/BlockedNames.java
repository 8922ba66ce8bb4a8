/*
 * Holds a fixed set of names, built from decoded strings once when the class is first loaded and
 * handed out to callers through a single static getter. The set is filled in the static
 * initializer before any caller can reach it, so readers always see the full list.
 */
package com.bytedance.diagnostics;

import com.strings.codec.runtime.StringDecoder;

import java.util.HashSet;
import java.util.Set;

import app.crypto.Base64Decryptor;

public final class BlockedNames {
    /**
     * One shared, mutable set for the whole process, with no synchronization, so it should only be
     * read after class initialization.
     */
    private static final Set<String> blockedNames = new HashSet<>();
    
    static {
        // Each entry is decoded at class load time, so an exception thrown by a decoder surfaces
        // as a class initialization failure on first use of this class. A HashSet keeps one copy
        // of any repeated value, so calls that yield the same string add only one entry.
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 222));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 70));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 126));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 125));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 33));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 4));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 254));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 100));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 238));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 166));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 198));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 93));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 4));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 134));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 252));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 95));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 106));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 82));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 65));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 18));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 224));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 190));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 141));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 97));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 104));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 154));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 104));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 54));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 243));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 26));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 100));
        blockedNames.add(StringDecoder.decryptString(new byte[]{}, 29));
        blockedNames.add(Base64Decryptor.decodeString(new byte[]{}, 70));
    }
    
    /**
     * Returns the live set itself, not a copy, so a caller that adds or removes entries changes
     * what every other caller sees.
     */
    public static Set<String> getBlockedNames() {
        return blockedNames;
    }
}
