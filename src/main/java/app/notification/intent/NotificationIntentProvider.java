package app.notification.intent;

import app.widget.base.BaseWidgetProvider;

/**
 * One icon variant of the app, as a home-screen widget: the name it is known by and the drawable it shows;
 * the widget shows that drawable and opens the app (see {@link BaseWidgetProvider}).
 */
public abstract class NotificationIntentProvider extends BaseWidgetProvider {

    @Override
    public abstract String getName();

    @Override
    public abstract int getIconResId();
}
