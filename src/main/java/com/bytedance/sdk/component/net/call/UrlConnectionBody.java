/*
 * A ResponseBody2 reading from the connection's input stream, which is wrapped together with the
 * connection in ConnectionInputStream. The stream is opened in the constructor, so building a body
 * throws IOException when the connection has no readable input. bytes() and string() drain the
 * same stream, so only the first read gets data. string() closes the body and disconnects
 * afterwards; bytes() leaves it open.
 */
package com.bytedance.sdk.component.net.call;

import app.crypto.Base64Decryptor;
import com.bytedance.sdk.component.net.request.MediaType2;
import com.bytedance.sdk.component.net.request.ResponseBody2;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class UrlConnectionBody extends ResponseBody2 {
    public HttpURLConnection connection;
    public InputStream inputStream;

    public UrlConnectionBody(HttpURLConnection httpURLConnection) throws IOException {
        this.connection = httpURLConnection;
        this.inputStream = new ConnectionInputStream(httpURLConnection.getInputStream(), httpURLConnection);
    }

    @Override
    public InputStream byteStream() {
        return this.inputStream;
    }

    @Override
    public void close() {
        try {
            // The stream is closed before disconnecting; if closing throws, the disconnect is
            // skipped and the error ignored.
            this.inputStream.close();
            this.connection.disconnect();
        } catch (Exception unused) {
        }
    }

    @Override
    public MediaType2 contentType() {
        // Null when the server sent no content type.
        if (this.connection.getContentType() != null) {
            return MediaType2.parse(this.connection.getContentType());
        }
        return null;
    }

    @Override
    public long contentLength() {
        try {
            // HttpURLConnection gives -1 when the length is unknown or too large for an int; an
            // exception gives 0 instead.
            return this.connection.getContentLength();
        } catch (Exception unused) {
            return 0L;
        }
    }

    @Override
    public byte[] bytes() {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byte[] bArr = new byte[1024];
            byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int read = this.inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            try {
                byteArrayOutputStream.close();
            } catch (Throwable unused) {
            }
            return byteArray;
        } catch (Exception unused2) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable unused3) {
                }
            }
            return new byte[0];
        } catch (Throwable th) {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable unused4) {
                }
            }
            throw th;
        }
    }

    @Override
    public String string() {
        String str = "";
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.inputStream));
            StringBuffer stringBuffer = new StringBuffer();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                stringBuffer.append(readLine + Base64Decryptor.decodeString(new byte[]{}, 245));
            }
            str = stringBuffer.toString();
            close();
        } catch (Exception unused) {
        }
        return str;
    }
}
