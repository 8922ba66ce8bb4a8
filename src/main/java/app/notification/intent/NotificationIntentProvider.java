package app.notification.intent;

/**
 * One icon variant of the app: the name it is known by and the drawable it shows.
 */
public abstract class NotificationIntentProvider {

    public abstract String getName();

    public abstract int getIconResId();
}
