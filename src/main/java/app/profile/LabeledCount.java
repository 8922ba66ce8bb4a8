package app.profile;

/**
 * A result of the paid profile as the popup's ad manager hands it to its listeners: a status (0 and 2 read as
 * success) and the message told on failure. Nothing in the app fills one; only a caller of
 * {@code app.ads.popup.AdManager.setConfig} does.
 */
public class LabeledCount {
    public int status;
    public String message;
}
