package ads.loader.session.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.model.Callback2;
import app.ui.layout.card.CardItem;

/**
 * Renders a native ad card: builds its view from a {@link CardItem}, keeps that view, registers the views that
 * take clicks, and tells when its container has been laid out.
 */
public interface AdRenderer {

    View createView(Context context, ViewGroup parent, CardItem cardItem);

    View getView();

    void setView(View view);

    void registerView(Context context, ViewGroup parent, CardItem cardItem);

    void showConsumer(ViewGroup parent, Callback2<Boolean> callback);
}
