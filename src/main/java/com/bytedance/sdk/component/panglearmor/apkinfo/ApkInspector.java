/*
 * Reads an APK file and returns a JSONObject that summarizes it: digests and subject names of the
 * signer certificates, entry names grouped by path prefix and suffix, the summed size of one group
 * of entries, and per-segment sizes for at most ten names. inspectApk first fills the certificate
 * list from the signing block through collectSignatures. It then walks every ZipFile entry once,
 * sorting names into lists, and afterwards turns each non-empty list into JSON through
 * putStringList and buildEntryJson. Certificate files inside the archive are parsed only while
 * that list is still empty. Failures are swallowed, so callers get whatever was stored before the
 * failure.
 */
package com.bytedance.sdk.component.panglearmor.apkinfo;

import android.text.TextUtils;

import com.app.crypto.strings.StringDecryptor;
import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.panglearmor.verify.signing.util.apk.block.SigningBlockReader;
import com.bytedance.sdk.component.panglearmor.verify.signing.zip.ZipLocator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.crypto.Base64Decryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkInspector {
    /**
     * 构建签名信息
     */
    private static JSONObject buildSignatureJson(List<CertificateInfo> certs) {
        List<String> cnList = new ArrayList<>();
        List<String> hashList = new ArrayList<>();
        JSONObject signJson = new JSONObject();
        // 1、获取签名证书列表以及对应 hash
        for (CertificateInfo certInfo : certs) {
            if (null != certInfo) {
                // hexDigest may return null here, when the digest algorithm is unavailable, so the
                // hash list can hold a null element.
                hashList.add(hexDigest(certInfo.getEncoded()));
                // The hash and subject lists stay index-aligned because both are appended for the
                // same non-null certificate.
                cnList.add(String.valueOf(certInfo.getSubjectName()));
            }
        }
        // 2、构建签名信息
        putStringList(signJson, Base64Decryptor.decodeString(new byte[]{}, 0), hashList, false);
        putStringList(signJson, StringDecryptor.decryptString(new byte[]{}, 148), cnList, false);
        return signJson;
    }

    @DungeonFlag
    private static String hexDigest(byte[] data) {
        String digestHex = null;
        if (null != data) {
            try {
                MessageDigest digest = MessageDigest.getInstance(Base64Decryptor.decodeString(new byte[]{}, 174));
                byte[] dataDigest = digest.digest(data);
                StringBuilder hexString = new StringBuilder();
                for (byte b : dataDigest) {
                    // Because & binds tighter than |, the byte becomes 0x100 to 0x1FF, which
                    // always gives three hex digits; dropping the first one keeps a zero-padded
                    // pair. For example, 0x0A becomes 0x10A, then "10a", then "0A".
                    String hex = Integer.toHexString(0xFF & b | 0x100).substring(1, 3).toUpperCase();
                    // A separator is appended after every byte, including the last.
                    hexString.append(hex).append(Base64Decryptor.decodeString(new byte[]{}, 66));
                }
                // Drops the final character, the one added after the last byte.
                digestHex = hexString.substring(0, hexString.length() - 1);
            } catch (NoSuchAlgorithmException ignored) {
            }
        }

        // Null both for null input and when MessageDigest has no such algorithm.
        return digestHex;
    }

    /**
     * 存放字符串数组
     *
     * @param targetObj     容器
     * @param key           key 值
     * @param strList       字符串集合
     * @param needPutLength 是否需要追加数组长度
     */
    public static void putStringList(JSONObject targetObj, String key, List<String> strList, boolean needPutLength) {
        // An empty or null list writes no key at all, rather than an empty value, which lets
        // callers test length() on the container.
        if (targetObj == null || null == strList || strList.isEmpty()) {
            return;
        }
        try {
            if (needPutLength) {
                // The count is the raw list size, taken before joinUnique, so duplicate names are
                // counted.
                targetObj.put(key + Base64Decryptor.decodeString(new byte[]{}, 211), strList.size());
            }
            // JSONException is ignored, so a failed put leaves the container without this key.
            targetObj.put(key, StringListFilter.joinUnique(strList));
        } catch (JSONException ignored) {
        }
    }

    /**
     * Splits entry names into two suffix groups and a remainder, storing each with its count. It
     * returns null only for null or empty input.
     */
    private static JSONObject buildEntryJson(List<String> entryList) {
        if (entryList == null || entryList.isEmpty()) {
            return null;
        }
        JSONObject entryObj = new JSONObject();
        List<String> secondSuffixList = new ArrayList<>();
        List<String> firstSuffixList = new ArrayList<>();
        List<String> otherList = new ArrayList<>();
        for (String entry : entryList) {
            // The first suffix is tested first, so a name matching both suffixes goes to
            // firstSuffixList.
            if (entry.endsWith(StringDecryptor.decryptString(new byte[]{}, 43))) {
                // Keeps the name up to the last occurrence of the given string, cutting the suffix
                // part off.
                firstSuffixList.add(entry.substring(0, entry.lastIndexOf(Base64Decryptor.decodeString(new byte[]{}, 108))));
            } else if (entry.endsWith(StringDecryptor.decryptString(new byte[]{}, 125))) {
                secondSuffixList.add(entry.substring(0, entry.lastIndexOf(Base64Decryptor.decodeString(new byte[]{}, 129))));
            } else {
                otherList.add(entry);
            }
        }
        putStringList(entryObj, Base64Decryptor.decodeString(new byte[]{}, 26), secondSuffixList, true);
        putStringList(entryObj, Base64Decryptor.decodeString(new byte[]{}, 59), firstSuffixList, true);
        putStringList(entryObj, StringDecryptor.decryptString(new byte[]{}, 226), otherList, true);
        return entryObj;
    }

    /**
     * 当通过 ZipEntry 获取对象大小为 -1 时，从输入流获取具体大小
     */
    public static long resolveSize(long currSize, InputStream inStream) throws IOException {
        // ZipEntry reports -1 when the size is unknown; any other value is trusted as is.
        if (currSize != -1) {
            return currSize;
        }

        int tempSize;
        long tmpSize = 0;
        byte[] buffer = new byte[8192];
        // Counts the bytes by reading the stream to its end, so the stream is used up afterwards.
        // For example, 20000 bytes come in reads of 8192, 8192 and 3616.
        while ((tempSize = inStream.read(buffer)) != -1) {
            tmpSize += tempSize;
        }

        return tmpSize;
    }

    private static void collectSignatures(File apkFile, List<CertificateInfo> targetList) {
        // Any exception, including a parse failure in SigningBlockReader, leaves targetList
        // unchanged, so inspectApk falls back to certificate files inside the archive.
        try (RandomAccessFile raf = new RandomAccessFile(apkFile, Base64Decryptor.decodeString(new byte[]{}, 225))) {
            // The data source covers the whole file, from offset 0 to raf.length().
            ApkDataSource dataSource = DataSourceFactory.create(raf, 0, raf.length());
            targetList.addAll(SigningBlockReader.readSignerCertificates(dataSource, ZipLocator.locate(dataSource)));
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取 apk 基础信息
     */
    @DungeonFlag
    public static JSONObject inspectApk(File apkFile) {
        JSONObject apkObj = new JSONObject();

        List<String> topDirList = new ArrayList<>();
        List<String> nestedEntryList = new ArrayList<>();
        List<String> flatEntryList = new ArrayList<>();
        List<String> firstGroupList = new ArrayList<>();
        List<String> secondGroupList = new ArrayList<>();
        List<String> thirdGroupList = new ArrayList<>();
        List<CertificateInfo> certs = new ArrayList<>();
        JSONObject subSize = new JSONObject();

        // 设置签名相关信息
        collectSignatures(apkFile, certs);

        long totalDataSize = 0;
        ZipFile zipF = null;
        // 获取 ZIP 文件对象
        try {
            zipF = new ZipFile(apkFile);
            // 枚举 ZIP 文件中的所有条目
            Enumeration<? extends ZipEntry> entries = zipF.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry == null) {
                    continue;
                }
                // 获得条目名称 以及对应路径
                String fileName = entry.getName();
                // Only nameless directory entries are skipped; named directories still go through
                // the prefix checks.
                if (TextUtils.isEmpty(fileName) && entry.isDirectory()) {
                    continue;
                }
                // strArr holds the path segments; later branches index into it by position.
                String[] strArr = fileName.split(Base64Decryptor.decodeString(new byte[]{}, 254));
                long currSize = entry.getSize();

                // The branches are exclusive and tested in order, so a name that matches an
                // earlier prefix is never considered by a later one.
                if (fileName.startsWith(StringDecryptor.decryptString(new byte[]{}, 195)) && fileName.length() > 13) {
                    nestedEntryList.add(strArr[2]);
                } else if (fileName.startsWith(StringDecryptor.decryptString(new byte[]{}, 98)) && strArr.length == 2) {
                    flatEntryList.add(strArr[1]);
                } else if (fileName.startsWith(Base64Decryptor.decodeString(new byte[]{}, 69)) && fileName.endsWith(StringDecryptor.decryptString(new byte[]{}, 23))) {
                    totalDataSize += resolveSize(currSize, zipF.getInputStream(entry));
                } else if (fileName.startsWith(Base64Decryptor.decodeString(new byte[]{}, 31)) && strArr.length >= 2) {
                    topDirList.add(strArr[1]);
                    // Sizes are tracked only while subSize has fewer than 10 keys. Once it has
                    // ten, even existing keys stop growing.
                    if (fileName.startsWith(StringDecryptor.decryptString(new byte[]{}, 19)) && strArr.length >= 6 && subSize.length() < 10) {
                        if (!TextUtils.isEmpty(strArr[4]) && !subSize.has(strArr[4])) {
                            // The first entry seen for a non-empty fifth segment sets that key's
                            // starting size.
                            subSize.put(strArr[4], resolveSize(currSize, zipF.getInputStream(entry)));
                        } else if (subSize.has(strArr[4])) {
                            long surSize = subSize.getLong(strArr[4]);
                            // Later entries with the same segment add to the stored total. For
                            // example, entries of 100 and 250 bytes give 350.
                            subSize.put(strArr[4], resolveSize(currSize, zipF.getInputStream(entry)) + surSize);
                        }
                    }
                } else if (fileName.startsWith(Base64Decryptor.decodeString(new byte[]{}, 185)) && fileName.length() > 12) {
                    firstGroupList.add(strArr[2]);
                } else if (fileName.startsWith(Base64Decryptor.decodeString(new byte[]{}, 24)) && fileName.length() > 16) {
                    secondGroupList.add(strArr[2]);
                } else if (fileName.startsWith(Base64Decryptor.decodeString(new byte[]{}, 208)) && fileName.length() > 14) {
                    thirdGroupList.add(strArr[2]);
                } else if ((fileName.startsWith(StringDecryptor.decryptString(new byte[]{}, 107)) && fileName.endsWith(StringDecryptor.decryptString(new byte[]{}, 19))) || fileName.endsWith(Base64Decryptor.decodeString(new byte[]{}, 203)) || fileName.endsWith(StringDecryptor.decryptString(new byte[]{}, 6))) {
                    // 获取签名
                    if (certs.isEmpty()) {
                        // 证书解析失败时跳过该条目
                        try {
                            CertificateFactory certFactory = CertificateFactory.getInstance(StringDecryptor.decryptString(new byte[]{}, 5));
                            if (certFactory == null) {
                                continue;
                            }

                            // 获取对应证书
                            Iterator<? extends Certificate> certIterator = certFactory.generateCertificates(zipF.getInputStream(entry)).iterator();
                            while (certIterator.hasNext()) {
                                Certificate cert = certIterator.next();
                                // Certificates of other types are skipped.
                                if (cert instanceof X509Certificate) {
                                    // 添加到列表
                                    certs.add(new CertificateInfo(String.valueOf(((X509Certificate) cert).getSubjectDN()), ((X509Certificate) cert).getEncoded()));
                                }
                            }
                        } catch (CertificateException ignored) {
                        }
                    }
                }
            }


            // 容量信息
            apkObj.put(StringDecryptor.decryptString(new byte[]{}, 233), apkFile.length());
            apkObj.put(Base64Decryptor.decodeString(new byte[]{}, 102), totalDataSize);
            // 存储容量信息
            if (subSize.length() > 0) {
                apkObj.put(StringDecryptor.decryptString(new byte[]{}, 79), subSize);
            }

            putStringList(apkObj, StringDecryptor.decryptString(new byte[]{}, 134), topDirList, false);

            JSONObject resObj = new JSONObject();
            putStringList(resObj, StringDecryptor.decryptString(new byte[]{}, 137), firstGroupList, false);
            putStringList(resObj, Base64Decryptor.decodeString(new byte[]{}, 254), secondGroupList, false);
            putStringList(resObj, Base64Decryptor.decodeString(new byte[]{}, 245), thirdGroupList, false);
            // The resource object is added only when at least one of the three group lists was
            // non-empty.
            if (resObj.length() > 0) {
                apkObj.put(StringDecryptor.decryptString(new byte[]{}, 43), resObj);
            }

            JSONObject entryObj;

            entryObj = buildEntryJson(nestedEntryList);
            // Null means the list was empty, so this key is absent instead of an empty object.
            if (entryObj != null && entryObj.length() > 0) {
                apkObj.put(StringDecryptor.decryptString(new byte[]{}, 167), entryObj);
            }

            entryObj = buildEntryJson(flatEntryList);
            if (entryObj != null && entryObj.length() > 0) {
                apkObj.put(StringDecryptor.decryptString(new byte[]{}, 138), entryObj);
            }

            JSONObject certObj = buildSignatureJson(certs);
            // With no certificates found by either path, the signature key is left out.
            if (certObj.length() > 0) {
                apkObj.put(Base64Decryptor.decodeString(new byte[]{}, 111), certObj);
            }
        } catch (Throwable ignored) {
        } finally {
            // The ZipFile is closed on every path, including after a swallowed exception.
            if (zipF != null) {
                try {
                    // 关闭文件对象
                    zipF.close();
                } catch (IOException ignored) {
                }
            }
        }

        return apkObj;
    }
}
