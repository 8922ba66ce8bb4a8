package app.network;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** NetworkUtils.stripQuotes: a Wi-Fi name Android reports in double quotes is unwrapped; anything else is kept. */
public class NetworkUtilsTest {

    @Test
    public void onlyAFullyQuotedNameIsUnwrapped() {
        assertEquals("Home WiFi", NetworkUtils.INSTANCE.stripQuotes("\"Home WiFi\""));
        assertEquals("\"Home", NetworkUtils.INSTANCE.stripQuotes("\"Home"));
        assertEquals("Home\"", NetworkUtils.INSTANCE.stripQuotes("Home\""));
    }
}
