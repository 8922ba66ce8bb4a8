package app.bitmap;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the config files kept in one asset directory (the agent and plugin XML files). The texts come back as the
 * files hold them: the asset cipher's key is one of the hidden strings, which stay as they stand.
 */
public final class EncryptedAssetLoader {
    private EncryptedAssetLoader() {
    }

    /** The texts of the files of asset directory {@code dir}, in the order the asset manager lists them. */
    public static List<String> listPathsInDir(Context context, String dir) throws IOException {
        List<String> texts = new ArrayList<>();
        if (context == null || TextUtils.isEmpty(dir)) {
            return texts;
        }
        String[] names = context.getAssets().list(dir);
        if (names == null) {
            return texts;
        }
        for (String name : names) {
            String text = FileUtils.readAssetFile(dir + "/" + name, context);
            if (!TextUtils.isEmpty(text)) {
                texts.add(text);
            }
        }
        return texts;
    }

    /** The text of the config asset {@code name}, "" when there is no context or no such file. */
    public static String readConfigText(Context context, String name) {
        if (context == null || TextUtils.isEmpty(name)) {
            return "";
        }
        return FileUtils.readAssetFile(name, context);
    }
}
