// Stand-in for the Pangle SDK's com.bytedance.sdk.component.net.call.ConnectionInputStream (the SDK is not in this build):
// the body stream of a connection, which closes the connection with it.
package com.bytedance.sdk.component.net.call;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class ConnectionInputStream extends FilterInputStream {
    private final HttpURLConnection connection;

    public ConnectionInputStream(InputStream in, HttpURLConnection connection) {
        super(in);
        this.connection = connection;
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
