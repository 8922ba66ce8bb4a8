package ad.express.loader;

import android.view.View;

/** Takes the clicks on the splash container so they don't reach the page beneath it. */
public class NoopClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
