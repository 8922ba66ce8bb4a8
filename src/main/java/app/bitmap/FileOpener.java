/*
 * Hands a non-null file to another app by starting an activity with a FileProvider content URI,
 * whose authority is the package name plus a looked-up suffix.
 */
package app.bitmap;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;

import app.crypto.Base64Decryptor;

public class FileOpener {
    public static final String SEEDED_TEXT_96 = StringDecoder.decryptString(new byte[]{}, 96);

    public static void openFile(Context context, File file) {
        if (file != null) {
            Intent intent = new Intent(Base64Decryptor.decodeString(new byte[]{}, 114));
            // Flag 1 grants the receiver read access to the URI; setFlags comes before addFlags so
            // it does not wipe the new-task flag added next.
            intent.setFlags(1);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decryptString(new byte[]{}, 193), file), StringDecoder.decryptString(new byte[]{}, 111));
            intent.addFlags(268435456);
            context.startActivity(intent);
        }
    }
}
