/*
 * Plain mutable holder for string ad settings, with no behaviour of its own.
 */
package ad.express.loader;

public class AdParams {
    public String codeId;
    public String slotId;
    public String primeRitValue;
    public String label;
    public String title;
    public String type;
    public String url;
}
