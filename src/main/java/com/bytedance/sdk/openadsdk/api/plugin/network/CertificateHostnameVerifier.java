/*
 * Verifies TLS hostnames against the peer's leaf certificate. verify takes certificate 0 from the
 * session and routes the host by ipPattern. Hosts that look like IP addresses are compared
 * case-insensitively with iPAddress subject alternative names. Other hosts are lowercased and
 * matched against dNSName entries, and fall back to the subject common name only when the
 * certificate has no DNS names. matchDomainName gives both sides the same trailing dot and allows
 * one leading wildcard that covers a single label. The single instance holds no state.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import com.strings.codec.runtime.StringDecoder;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

import app.crypto.Base64Decryptor;

public final class CertificateHostnameVerifier implements HostnameVerifier {

    public static final CertificateHostnameVerifier instance = new CertificateHostnameVerifier();

    private static final Pattern ipPattern = Pattern.compile(Base64Decryptor.decodeString((new byte[]{}), 55));

    private CertificateHostnameVerifier() {
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // SSLPeerUnverifiedException is a subclass of SSLException, so an unverified peer
            // yields false.
            Certificate[] certificates = session.getPeerCertificates();
            // Only the first certificate, the peer's own, is checked; a certificate that is not
            // X.509 makes this cast throw, and that exception is not caught.
            X509Certificate x509 = (X509Certificate) certificates[0];
            return this.matchCertificate(host, x509);
        } catch (SSLException ex) {
            return false;
        }
    }

    private boolean matchCertificate(String host, X509Certificate x509Certificate) {
        return this.isIpAddress(host) ? this.matchIpAddress(host, x509Certificate) : this.matchDnsOrCommonName(host, x509Certificate);
    }

    private boolean matchIpAddress(String ip, X509Certificate c) {
        // 7 is the iPAddress entry type of a subject alternative name
        List<String> altNames = getSubjectAltNames(c, 7);

        for (int i = 0, size = altNames.size(); i < size; ++i) {
            if (ip.equalsIgnoreCase(altNames.get(i))) {
                return true;
            }
        }

        return false;
    }

    /**
     * The whole hostname must match the pattern, not just a part of it.
     */
    private boolean isIpAddress(String hostname) {
        return ipPattern.matcher(hostname).matches();
    }

    private boolean matchDnsOrCommonName(String hostname, X509Certificate c) {
        String lowerCaseHostName = hostname.toLowerCase(Locale.US);
        // 2 is the dNSName entry type of a subject alternative name
        List<String> altNames = getSubjectAltNames(c, 2);

        // i is declared outside the loop so that, once the loop ends without a match, it equals
        // the number of DNS names; 0 then means the list was empty.
        int i = 0;
        for (int size = altNames.size(); i < size; i++) {
            if (matchDomainName(lowerCaseHostName, altNames.get(i))) {
                return true;
            }
        }

        // The subject's common name is only used when there are no DNS alternative names
        if (i == 0) {
            X500Principal property = c.getSubjectX500Principal();
            X500NameParser x500NameParser = new X500NameParser(property);
            // A null result means the subject has no such attribute, which counts as no match.
            String cn = x500NameParser.findValue(Base64Decryptor.decodeString((new byte[]{}), 231));
            return cn != null && this.matchDomainName(lowerCaseHostName, cn);
        }
        return false;
    }

    /**
     * Returns only entries of the requested type whose value is a string; a certificate without
     * the extension, or one that fails to parse, gives an empty list, which callers treat as
     * having no names.
     */
    private static List<String> getSubjectAltNames(X509Certificate x509Certificate, int type) {
        List<String> res = new ArrayList<>();

        try {
            Collection<List<?>> c = x509Certificate.getSubjectAlternativeNames();
            if (c == null) {
                return Collections.emptyList();
            }

            for (List<?> list : c) {
                // Each entry is a list of an Integer type followed by its value; shorter entries
                // are skipped.
                if (list != null && list.size() >= 2) {
                    Integer t = (Integer) list.get(0);
                    if (t != null &&
                            t == type) {
                        String s = (String) list.get(1);
                        if (s != null) {
                            res.add(s);
                        }
                    }
                }
            }

            return res;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    private boolean matchDomainName(String hostname, String pattern) {
        // Empty or null hostnames, and hostnames with the decoded prefix or suffix, are rejected
        // before any comparison; the pattern gets the same check on the next line.
        if (hostname != null && hostname.length() != 0 && !hostname.startsWith(Base64Decryptor.decodeString((new byte[]{}), 96)) && !hostname.endsWith(Base64Decryptor.decodeString((new byte[]{}), 203))) {
            if (pattern != null && pattern.length() != 0 && !pattern.startsWith(
                    StringDecoder.decode(
                            new byte[]{46},
                            136)
            ) && !pattern.endsWith(
                    Base64Decryptor.decodeString(
                            new byte[]{},
                            76)
            )) {
                if (!hostname.endsWith(
                        StringDecoder.decode(
                                new byte[]{-66},
                                242
                        )
                )) {
                    // The literal dot is appended to each side unless it already ends with the
                    // decoded suffix, so the equals and endsWith checks below compare both names
                    // in one form.
                    hostname = hostname + ".";
                }

                if (!pattern.endsWith(Base64Decryptor.decodeString((new byte[]{}), 89))) {
                    pattern = pattern + ".";
                }

                // Only the pattern is lowercased here; the hostname was already lowercased by
                // matchDnsOrCommonName.
                pattern = pattern.toLowerCase(Locale.US);
                // A pattern without the decoded marker must equal the hostname exactly.
                if (!pattern.contains(Base64Decryptor.decodeString((new byte[]{}), 242))) {
                    return hostname.equals(pattern);
                } else if (pattern.startsWith(
                        Base64Decryptor.decodeString(
                                new byte[]{},
                                207))
                        && pattern.indexOf(42, 1) == -1) {
                    // 42 is '*': only a single leading wildcard is accepted
                    if (hostname.length() < pattern.length()) {
                        // A host shorter than the pattern can't match: "a.com." (6 chars) against
                        // "*.a.com." (8 chars) fails here.
                        return false;
                    } else if (StringDecoder.decode(
                            new byte[]{-44, -6},
                            127)
                            .equals(pattern)) {
                        return false;
                    } else {
                        // The suffix drops the first character of the pattern: for
                        // "*.example.com." it is ".example.com.".
                        String suffix = pattern.substring(1);
                        if (!hostname.endsWith(suffix)) {
                            return false;
                        } else {
                            // 46 is '.': the wildcard may not cover more than one label
                            int suffixStartIndexInHostname = hostname.length() - suffix.length();
                            return suffixStartIndexInHostname <= 0 || hostname.lastIndexOf(46, suffixStartIndexInHostname - 1) == -1;
                        }
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
