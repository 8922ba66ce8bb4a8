/*
 * Downloads a resource over HTTPS into a file, and sends small HTTPS requests whose response body
 * comes back as text, all through one lazily created shared instance. Before each request, both
 * network paths install a process-wide default socket factory built from the platform's default
 * X509 trust manager. They then open the connection with a 5-second connect timeout and a custom
 * hostname verifier, and disconnect in a finally block. download hands the body to saveStream, and
 * events with codes 0 to 3 go to the EventListener. sendRequest reads the body through readStream
 * and decodes it with the charset parseCharset takes from a response header.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import com.strings.codec.runtime.StringDecoder;
import com.bykv.vk.openvk.api.proto.EventListener;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.crypto.Base64Decryptor;

public class HttpDownloader {


    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization builds INSTANCE exactly once.
     */
    public static final class SingletonHolder {
        public static HttpDownloader getInstance() {
            return INSTANCE;
        }

        private static final HttpDownloader INSTANCE = new HttpDownloader();
    }

    public static HttpDownloader getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * Private, so the holder's INSTANCE is the only way to get an object.
     */
    private HttpDownloader() {
    }

    public void download(String url, String savePath, String saveFileName, EventListener eventListener) {
        HttpsURLConnection conn = null;
        try {
            URL finalUrl = new URL(url);
            // This replaces the default factory for every HttpsURLConnection the process opens
            // later, not just this one, and it is rebuilt on every call.
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(getDefaultTrustManager()));
            // The cast requires an https URL; any other connection type throws ClassCastException,
            // which the catch below reports as code 1.
            conn = (HttpsURLConnection)finalUrl.openConnection();
            conn.setConnectTimeout(5000);
            conn.setHostnameVerifier(CertificateHostnameVerifier.instance);
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 115));
            // getResponseCode sends the request. Any status other than 200 ends the method without
            // sending an event.
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                InputStream inputStream = conn.getInputStream();
                boolean res = saveStream(inputStream, savePath, saveFileName, eventListener);
                if (res) {
                    // Code 0 is sent only when saveStream returned true. Its message joins the
                    // directory and file name with a decoded string.
                    eventListener.onEvent(0, new EventMessage(savePath + StringDecoder.decode(new byte[]{}, 79) + saveFileName));
                }
            }

        } catch (Exception e) {
            com.bytedance.sdk.openadsdk.api.ErrorReporter.reportException(e);
            // Code 1 carries the exception message, which may be null.
            eventListener.onEvent(1, new EventMessage(e.getMessage()));
        } finally {
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    // A disconnect failure adds a code 2 event, possibly after a code 0 or 1
                    // event.
                    eventListener.onEvent(2, new EventMessage(e.getMessage()));
                }
            }
        }
    }

    /**
     * Returns true only after the whole stream is copied. It returns false on a null stream, a
     * failed mkdirs, or any exception, after sending code 3. An existing file of that name is
     * truncated and overwritten.
     */
    public boolean saveStream(InputStream inputStream, String saveDir, String saveFileName, EventListener eventListener) {
        if (inputStream == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            File saveFile = new File(saveDir);
            if (!saveFile.exists()) {
                // mkdirs also creates missing parents. If saveDir exists as a plain file, this
                // step is skipped and the FileOutputStream constructor throws instead.
                if (!saveFile.mkdirs()) {
                    return false;
                }
            }
            File file = new File(saveFile, saveFileName);
            fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            // read returns -1 at end of stream and may fill less than 1024 bytes, so only len
            // bytes are written.
            while ((len = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            fos.close();
            inputStream.close();
            return true;
        } catch (Exception e1) {
            eventListener.onEvent(3, new EventMessage(e1.getMessage()));
            com.bytedance.sdk.openadsdk.api.ErrorReporter.reportError(StringDecoder.decode(new byte[]{}, 221),
                    Base64Decryptor.decrypt(new byte[]{}, 131), e1);
        } finally {
            // Closing again after the explicit closes has no effect. Close errors are swallowed so
            // they cannot change the return value.
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                }
            }
        }
        // Reached only after an exception.
        return false;
    }

    /**
     * 通过HttpURLConnection发送请求
     * */
    public String sendRequest(boolean isPost, String urlStr, byte[] postData) {
        HttpsURLConnection urlConn = null;
        try {
            URL url = new URL(urlStr);
            HttpsURLConnection.setDefaultSSLSocketFactory(createSocketFactory(getDefaultTrustManager()));
            urlConn = (HttpsURLConnection) url.openConnection();
            urlConn.setConnectTimeout(5000);
            urlConn.setHostnameVerifier(CertificateHostnameVerifier.instance);
            // A null or empty body downgrades even an isPost call to the non-body method in the
            // else branch.
            if (isPost && null != postData && postData.length > 0) {
                urlConn.setRequestMethod(Base64Decryptor.decrypt(new byte[]{}, 222));
                urlConn.setDoOutput(true);
                // Fixed-length mode declares exactly postData.length bytes; writing more or fewer
                // fails the request.
                urlConn.setFixedLengthStreamingMode(postData.length);
                OutputStream out = new BufferedOutputStream(urlConn.getOutputStream());
                out.write(postData);
                out.flush();
                out.close();
            } else {
                urlConn.setRequestMethod(StringDecoder.decode(new byte[]{}, 95));
            }
            int responseCode = urlConn.getResponseCode();
            // Accepts every 2xx status, from 200 to 299.
            if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                String charset = parseCharset(urlConn.getHeaderField(StringDecoder.decode(new byte[]{}, 110)),
                        Base64Decryptor.decrypt(new byte[]{}, 199));
                byte[] response = readStream(urlConn.getInputStream(), 1024);
                // An unknown charset name throws UnsupportedEncodingException, which is caught, so
                // the method returns null.
                return new String(response, charset);
            }
        } catch (Exception e) {
            com.bytedance.sdk.openadsdk.api.ErrorReporter.reportException(e);
        } finally {
            if (urlConn != null) {
                try {
                    urlConn.disconnect();
                } catch (Exception e) {
                }
            }
        }
        // null means a non-2xx status or any exception.
        return null;
    }

    /**
     * 转换返回值
     * */
    private static byte[] readStream(InputStream inStream, int bufferSize) throws IOException {
        if (null == inStream) {
            return null;
        }
        // Clamped to at least 1, because read on a zero-length array returns 0 and the loop would
        // never end.
        if (bufferSize <= 0) bufferSize = 1;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        int len = 0;
        while ((len = inStream.read(buffer)) != -1) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        // The caller's stream is closed here too.
        inStream.close();
        return outStream.toByteArray();
    }

    /**
     * 解析charset
     * */
    private static String parseCharset(String contentType, String defaultCharset) {
        // A null header returns defaultCharset. Otherwise index 0, the media type, is skipped, and
        // the first parameter splitting into exactly two parts whose name matches exactly, case
        // included, supplies the value.
        if (null != contentType) {
            String[] params = contentType.split(Base64Decryptor.decrypt(new byte[]{}, 212));
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split(Base64Decryptor.decrypt(new byte[]{}, 193));
                if (pair.length == 2) {
                    if (pair[0].equals(StringDecoder.decode(new byte[]{}, 159))) {
                        return pair[1];
                    }
                }

            }
        }
        return defaultCharset;
    }

    private X509TrustManager getDefaultTrustManager() throws IOException {
        try {
            TrustManagerFactory trustManagerFact =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust anchors.
            trustManagerFact.init((KeyStore) null);
            TrustManager[] tms = trustManagerFact.getTrustManagers();
            // Anything but exactly one X509TrustManager throws IllegalStateException. That is not
            // wrapped, so it reaches the callers' catch blocks directly.
            if (tms.length != 1 || !(tms[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(Base64Decryptor.decrypt(new byte[]{}, 4) + Arrays.toString(tms));
            }
            return (X509TrustManager) tms[0];
        } catch (GeneralSecurityException e) {
            throw new IOException(Base64Decryptor.decrypt(new byte[]{}, 90), e);
        }
    }

    private SSLSocketFactory createSocketFactory(X509TrustManager x509TrustManager)
            throws IOException {
        try {
            SSLContext sslContext = SSLContext.getInstance(Base64Decryptor.decrypt(new byte[]{}, 238));
            TrustManager[] trustManagers = new TrustManager[]{x509TrustManager};
            // null key managers send no client certificate, and a null SecureRandom leaves the
            // default source in place.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(Base64Decryptor.decrypt(new byte[]{}, 100), e);
        }
    }
}
