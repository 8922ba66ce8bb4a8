package ad.control;

/**
 * An event an ad request reports to its listeners (AgreementItem.Listener, the ad agents): its code and message,
 * the link and the referrer it came with, and the action it stands for.
 */
public class EventPayload {

    public final String code;
    public final String message;
    public final String url;
    public final String referrer;
    public int actionType;

    public EventPayload(String code, String message, String url, String referrer) {
        this.code = code;
        this.message = message;
        this.url = url;
        this.referrer = referrer;
    }

    public String getCategory() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getReferrer() {
        return referrer;
    }

    /** Code and message, for logs. */
    public String getErrorInfo() {
        return code + ":" + message;
    }
}
