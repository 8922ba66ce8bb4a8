package app.context.shell;

import android.app.Activity;
import android.os.Bundle;

/** The app's shell activity: the last one made stands in as the activity ads show in when no other is on top. */
public class ShellActivity extends Activity {

    private static ShellActivity instance;

    public static ShellActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
