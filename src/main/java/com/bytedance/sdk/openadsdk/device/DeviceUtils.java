/*
 * Groups static helpers that write files under the external DCIM folder, turn Base64 payloads into
 * files or bitmaps, and check permissions and hardware. saveBase64ToFile calls
 * createTimestampedFile to get an empty target file, then writes the decoded bytes into it.
 * hasFeature fills the shared featureFlags bit mask once, from hasManifestPermission results and
 * PackageManager features. Every later call is answered from that cached mask. createDcimFile
 * stores its result in lastSavedPath, so other code can read the most recent path.
 */
package com.bytedance.sdk.openadsdk.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import app.crypto.Base64Decryptor;

/**
 * 设备工具类
 */
public class DeviceUtils {
    
    /**
     * Names the subfolder under DCIM that createDcimFile uses; it is resolved once, when the class
     * is initialised.
     */
    public static String subFolderName = Base64Decryptor.decodeString(new byte[]{}, 104);
    /**
     * Holds the absolute path of the last file returned by createDcimFile; it stays null until
     * that method succeeds.
     */
    public static String lastSavedPath = null;
    public static int inSampleSize = 1;
    public static int quality = 30;
    public static long maxFileSize = 15360L;
    
    // 功能标志位
    public static int featureFlags = 0;
    /**
     * Each FEATURE_ constant is a distinct power of two, so it owns one bit of featureFlags. A
     * caller may OR several together, and hasFeature then reports true if any one of those bits is
     * set.
     */
    public static int FEATURE_STORAGE = 1;
    public static int FEATURE_CAMERA = 2;
    public static int FEATURE_TELEPHONY = 4;
    public static int FEATURE_BLUETOOTH = 8;
    public static int FEATURE_MICROPHONE = 16;
    public static int FEATURE_FLASH = 32;
    
    /**
     * 创建DCIM目录下的文件
     */
    public static File createDcimFile() {
        try {
            // The directory is DCIM/subFolderName on primary external storage. The result of
            // mkdirs is not checked, so a directory that could not be created shows up as an
            // IOException from createNewFile, which yields null.
            File storageDir = new File(Environment.getExternalStorageDirectory(), 
                Environment.DIRECTORY_DCIM + File.separator + subFolderName);
            
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            
            // The file name is fixed, so repeated calls return the same file. createNewFile runs
            // only when the file is absent, so existing content is left as it is.
            File file = new File(storageDir, Base64Decryptor.decodeString(new byte[]{}, 100));
            
            if (!file.exists()) {
                file.createNewFile();
            }
            
            // Only the success path updates lastSavedPath; an IOException returns null and keeps
            // the previous value.
            lastSavedPath = file.getAbsolutePath();
            return file;
        } catch (IOException e) {
            return null;
        }
    }
    
    /**
     * 创建带时间戳的文件
     */
    public static File createTimestampedFile(String suffix) {
        try {
            // Uses a different DCIM subfolder from createDcimFile, decoded on every call rather
            // than taken from subFolderName.
            File storageDir = new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DCIM + File.separator + Base64Decryptor.decodeString(new byte[]{}, 222));
            
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            
            Calendar calendar = Calendar.getInstance();
            // The name holds only minute, second and millisecond, joined by decoded separators. At
            // 10:07:42.105 the parts are 7, 42 and 105, and 11:07:42.105 gives the same name. In
            // that case the existing file is reused rather than a new one being made.
            String timestamp = calendar.get(Calendar.MINUTE) + Base64Decryptor.decodeString(new byte[]{}, 84) + 
                              calendar.get(Calendar.SECOND) + StringDecoder.decryptString(new byte[]{}, 172) + 
                              calendar.get(Calendar.MILLISECOND);
            
            // Another decoded separator sits between the timestamp and the caller's suffix; the
            // suffix is appended exactly as given.
            File file = new File(storageDir, timestamp + StringDecoder.decryptString(new byte[]{}, 37) + suffix);
            
            if (!file.exists()) {
                file.createNewFile();
            }
            
            return file;
        } catch (IOException e) {
            return null;
        }
    }
    
    /**
     * 保存Base64数据到文件
     */
    public static File saveBase64ToFile(String extension, String base64) {
        FileOutputStream fos = null;
        File file;
        
        try {
            // Returns null before any decoding when the target file could not be created.
            file = createTimestampedFile(extension);
            if (file == null || !file.exists()) {
                return null;
            }
            
            // Base64.decode throws IllegalArgumentException on malformed input. Only IOException
            // is caught here, so that exception reaches the caller.
            byte[] data = Base64.decode(base64, Base64.NO_WRAP);
            // Opening FileOutputStream truncates the file, so a reused name ends up holding only
            // the new bytes.
            fos = new FileOutputStream(file);
            fos.write(data, 0, data.length);
            fos.flush();
            fos.close();
            
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            // This close covers a write that failed before the explicit close above; closing an
            // already closed FileOutputStream has no effect.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger2.logError(e);
                }
            }
        }
    }
    
    /**
     * 解码Bitmap
     */
    public static Bitmap decodeBitmap(String base64) {
        // BitmapFactory returns null when the bytes are not a decodable image; malformed Base64
        // throws IllegalArgumentException instead.
        byte[] data = Base64.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
    
    /**
     * 检查AndroidManifest中是否包含权限
     */
    public static boolean hasManifestPermission(Context context, String permission) {
        try {
            // Reads the permissions requested in the app's own manifest, so the result says
            // whether a permission is declared, not whether it is granted.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            
            if (permissions.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (permission.equals(permissions[i])) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        // Reached when the package lookup fails or no entry matches the name exactly.
        return false;
    }
    
    /**
     * 检查运行时权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasRuntimePermission(Context context, String permission) {
        // Unlike hasManifestPermission, this checks the current grant state; the annotation limits
        // it to API 23 and later.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    
    /**
     * 检查设备功能
     */
    public static boolean hasFeature(Context context, int feature) {
        // The probe runs only while the mask is zero. If no bit is found, the mask stays zero and
        // the whole probe runs again on the next call.
        if (featureFlags == 0) {
            boolean hasReadStorage = false;
            boolean hasWriteStorage = false;
            
            // On API 33 and above, storage depends on one decoded permission and the write side
            // counts as present. Earlier levels need both decoded permissions declared.
            if (Build.VERSION.SDK_INT >= 33) {
                hasReadStorage = hasManifestPermission(context, 
                    Base64Decryptor.decodeString(new byte[]{}, 72));
                hasWriteStorage = true;
            } else {
                hasReadStorage = hasManifestPermission(context, 
                    Base64Decryptor.decodeString(new byte[]{}, 3));
                hasWriteStorage = hasManifestPermission(context, 
                    Base64Decryptor.decodeString(new byte[]{}, 76));
            }
            
            boolean hasCamera = hasManifestPermission(context, 
                StringDecoder.decryptString(new byte[]{}, 30));
            boolean hasFlash = hasManifestPermission(context, 
                Base64Decryptor.decodeString(new byte[]{}, 162));
            
            PackageManager pm = context.getPackageManager();
            
            // The storage bit needs both flags. The camera and flash bits need a declared
            // permission plus the system feature. The FEATURE_TELEPHONY, FEATURE_BLUETOOTH and
            // FEATURE_MICROPHONE bits depend on the system feature alone.
            if (hasReadStorage && hasWriteStorage) {
                featureFlags |= FEATURE_STORAGE;
            }
            
            if (hasCamera && pm.hasSystemFeature(Base64Decryptor.decodeString(new byte[]{}, 110))) {
                featureFlags |= FEATURE_CAMERA;
            }
            
            if (pm.hasSystemFeature(Base64Decryptor.decodeString(new byte[]{}, 22))) {
                featureFlags |= FEATURE_TELEPHONY;
            }
            
            if (pm.hasSystemFeature(StringDecoder.decryptString(new byte[]{}, 192))) {
                featureFlags |= FEATURE_BLUETOOTH;
            }
            
            if (pm.hasSystemFeature(Base64Decryptor.decodeString(new byte[]{}, 241))) {
                featureFlags |= FEATURE_MICROPHONE;
            }
            
            if (hasFlash && pm.hasSystemFeature(StringDecoder.decryptString(new byte[]{}, 214))) {
                featureFlags |= FEATURE_FLASH;
            }
        }
        
        // Example: with mask 5 (storage and telephony), asking for FEATURE_CAMERA gives 5 & 2 = 0,
        // which is false. Asking for 6 gives 5 & 6 = 4, which is true.
        return (featureFlags & feature) != 0;
    }
    
    /**
     * 检查媒体权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasMediaPermissions(Context context) {
        boolean hasAudioPermission = false;
        boolean hasVideoPermission = false;
        
        // From API 33, only one decoded permission is checked at runtime and the video side counts
        // as granted. Below that, both decoded permissions must be granted.
        if (Build.VERSION.SDK_INT >= 33) {
            hasAudioPermission = context.checkSelfPermission(
                Base64Decryptor.decodeString(new byte[]{}, 35)
            ) == PackageManager.PERMISSION_GRANTED;
            hasVideoPermission = true;
        } else {
            hasAudioPermission = context.checkSelfPermission(
                StringDecoder.decryptString(new byte[]{}, 7)
            ) == PackageManager.PERMISSION_GRANTED;
            hasVideoPermission = context.checkSelfPermission(
                StringDecoder.decryptString(new byte[]{}, 80)
            ) == PackageManager.PERMISSION_GRANTED;
        }
        
        return hasVideoPermission && hasAudioPermission;
    }
}
