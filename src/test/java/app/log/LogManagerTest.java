/*
 * Sends messages through the LogManager singleton at DEBUG level and reads what reached logcat
 * from Robolectric's ShadowLog. It checks how long messages are cut into pieces and how the
 * enabled flag works with the list of loggable tags.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * LogManager.log: long messages reach logcat in 3000-character pieces, the last piece carrying the rest;
 * with printing disabled only the listed tags are printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogManagerTest {

    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(c);
        }
        return sb.toString();
    }

    private static List<String> logged(String tag, String msg) {
        // ShadowLog keeps entries from earlier calls, so clearing it first leaves only this
        // message's pieces under the tag.
        ShadowLog.clear();
        LogManager.getInstance().log(Log.DEBUG, tag, msg, null);
        List<String> pieces = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            pieces.add(item.msg);
        }
        return pieces;
    }

    @Test
    public void longMessageIsSplitIn3000CharacterPieces() {
        String a = repeat('a', 3000);
        String b = repeat('b', 3000);
        String c = repeat('c', 500);
        // The message is 6500 characters: one full 3000-character piece, then 3500 left over. The
        // leftover stays together in a second entry rather than being cut into a third.
        List<String> pieces = logged("LogManagerTest", a + b + c);
        assertEquals(2, pieces.size());
        assertEquals(a, pieces.get(0));
        assertEquals(b + c, pieces.get(1));
    }

    @Test
    public void messagesShorterThanTwoPiecesStayWhole() {
        assertEquals(List.of(repeat('x', 2999)), logged("LogManagerTest", repeat('x', 2999)));
        // Exactly 3000 characters is still a single entry, not a full piece followed by an empty
        // one.
        assertEquals(List.of(repeat('y', 3000)), logged("LogManagerTest", repeat('y', 3000)));
        assertTrue("empty messages are not printed", logged("LogManagerTest", "").isEmpty());
    }

    @Test
    public void disabledPrintingKeepsOnlyTheListedTags() {
        // The tag is listed before printing is switched off, so the listed tag still prints while
        // the test's own tag is dropped.
        LogManager.getInstance().addLoggableTags(List.of("LogManagerListed"));
        LogManager.getInstance().setEnabled(false);
        try {
            assertTrue(logged("LogManagerTest", "dropped").isEmpty());
            assertEquals(List.of("kept"), logged("LogManagerListed", "kept"));
        } finally {
            // The manager is a process-wide singleton, so printing is switched back on even when
            // an assertion fails.
            LogManager.getInstance().setEnabled(true);
        }
    }
}
