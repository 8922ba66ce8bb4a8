// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package com.logging;

public class LogTags {
    public static java.lang.String TAG = "LogTags";
    public LogTags() {}
}
