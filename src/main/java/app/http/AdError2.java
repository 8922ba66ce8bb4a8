package app.http;

/** The timeouts (seconds) the HTTP client is built with. */
public class AdError2 {
    public int connectTimeout = 15;
    public int readTimeout = 15;
    public int writeTimeout = 15;
}
