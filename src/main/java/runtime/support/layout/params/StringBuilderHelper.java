// String and log helper used by the Kuaishou SDK parts: builds the message from its parts and logs it
// under the given tag; hidden strings stay as their bytes stand.
package runtime.support.layout.params;

public class StringBuilderHelper {
    public StringBuilderHelper() {}
    public static android.widget.RelativeLayout.LayoutParams createLayoutParams(int p0, int p1, int p2, int p3) { android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(p0, p1); lp.addRule(p2, p3); return lp; }
}
