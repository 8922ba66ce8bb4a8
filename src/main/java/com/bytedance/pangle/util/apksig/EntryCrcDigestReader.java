/*
 * Builds an MD5 from the CRC-32 values of ZIP entries whose names start with one prefix, provided
 * that entries ending in each of three suffixes are present. readEntryCrcDigest gathers the CRCs
 * in one pass, sorts them in descending order, concatenates their decimal forms and hashes that
 * string. It returns {md5, label, error}: the label is filled only when md5 is non-empty, error
 * only when a suffix is missing, and an exception leaves all three empty.
 */
package com.bytedance.pangle.util.apksig;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.FileMd5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.crypto.Base64Decryptor;

public class EntryCrcDigestReader {

    public static String[] readEntryCrcDigest(File apkFile) {
        ZipFile zipFile = null;
        String md5 = "";
        String error = "";

        try {
            zipFile = new ZipFile(apkFile);
            Enumeration entries = zipFile.entries();
            ArrayList<Long> entryCrcs = new ArrayList<>();

            boolean hasFirstSuffix = false;
            boolean hasSecondSuffix = false;
            boolean hasThirdSuffix = false;

            while (entries.hasMoreElements()) {
                ZipEntry ze = (ZipEntry) entries.nextElement();
                // The CRC of every prefixed entry is added, whatever its suffix; the else-if chain
                // marks at most one suffix per entry.
                if (ze.getName().startsWith(Base64Decryptor.decodeString(new byte[]{}, 114))) {
                    if (ze.getName().endsWith(StringDecoder.decryptString(new byte[]{}, 199))) {
                        hasFirstSuffix = true;
                    } else if (ze.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 240))) {
                        hasSecondSuffix = true;
                    } else if (ze.getName().endsWith(Base64Decryptor.decodeString(new byte[]{}, 203))) {
                        hasThirdSuffix = true;
                    }
                    entryCrcs.add(ze.getCrc());
                }
            }

            if (hasFirstSuffix && hasSecondSuffix && hasThirdSuffix) {
                // Sorting makes the digest independent of entry order in the archive; for example,
                // CRCs 5, 123 and 42 give the string "123425".
                Collections.sort(entryCrcs, Collections.reverseOrder());
                StringBuilder sb = new StringBuilder();
                for (Long t : entryCrcs) {
                    sb.append(t);
                }
                md5 = FileMd5Util.md5(sb.toString());
            } else {
                error = StringDecoder.decryptString(new byte[]{},195);
            }
        } catch (Exception ignored) {

        } finally {
            // Runs on success and failure alike, so the archive is always released.
            ZipEocdReader.closeQuietly(zipFile);
        }
        return new String[]{md5, TextUtils.isEmpty(md5) ? "" : StringDecoder.decryptString(new byte[]{},2), error};
    }

}
