package app.system.bar;

/** How dark the status bar's background is drawn (level, 0..1) and whether that is drawn at all. */
public class BarParams {

    public float level;
    public boolean enabled;
}
