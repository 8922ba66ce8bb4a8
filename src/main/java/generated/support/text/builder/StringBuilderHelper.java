// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package generated.support.text.builder;

public class StringBuilderHelper {
    public StringBuilderHelper() {}
    public static com.kwad.sdk.commercial.event.DownloadStatusInfo.NewBuilder newBuilder(java.lang.String p0) { StringBuilder b = new StringBuilder(); b.append(p0); return null; }
}
