/*
 * Static SDK helpers built around readIntConfig, which reads an integer from the active
 * configuration slot held by SdkManager, or else from an XML file in the app's private files
 * directory. It returns -1 whenever a value is missing or unparsable. The four checkFlag methods
 * each go through isFlagSet to readIntConfig and turn a key's value into a boolean with a non-zero
 * test, logging the outcome. Other helpers sleep the thread, tear down the app's tasks and
 * processes before exiting, and test network availability.
 */
package app.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import app.bitmap.AppLog2;
import app.callback3.AdListener;
import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.promo.banner.XmlConfig;
import app.sdk.core.manager.SdkManager;

import org.w3c.dom.Element;

/**
 * SDK 通用工具类：线程休眠、配置读取、标志检测、退出应用与网络检测。
 */
public class AppUtils {

    /**
     * Produced once at class load by Base64Decryptor.
     */
    private static final String configKey = Base64Decryptor.decodeString(new byte[]{}, 31);

    /**
     * 线程休眠（毫秒）。
     *
     * @param ms 毫秒数
     */
    public static void sleepMillis(int ms) {
        // An interruption ends the sleep early and is printed rather than rethrown, so the method
        // returns normally either way.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取配置中的整数值。当前没有可用配置时，从本地 XML 文件中加载。
     *
     * @param key 配置键名
     * @return 解析后的整数，读取失败或解析失败返回 -1
     */
    public static int readIntConfig(String key) {
        // The active slot takes priority, and the XML file is parsed only when SdkManager has no
        // active slot.
        XmlConfig cfg = SdkManager.getSharedInstance().getActiveSlot();
        if (cfg == null) {
            String xml = readXmlValue(Base64Decryptor.decodeString(new byte[]{}, 193));
            // A null or empty tag text leaves cfg null, which falls through to -1.
            if (xml != null && xml.length() > 0) {
                cfg = XmlConfig.fromXml(xml);
            }
        }
        if (cfg != null) {
            // A missing key comes back as the empty default, which the isEmpty check below turns
            // into -1.
            String value = cfg.getValue(key, "");
            String tag = StringDecoder.decryptString(new byte[]{}, 98);
            // The debug line is the key put in by StringBuilderHelper, then a separator and the
            // raw value, logged before any parsing.
            StringBuilder builder = new StringBuilder();
            StringBuilderHelper.appendDecoded(new byte[]{}, 7, builder, key);
            AppLog2.logDebugTraced(tag, builder.append(Base64Decryptor.decodeString(new byte[]{}, 183)).append(value).toString());
            if (TextUtils.isEmpty(value)) {
                return -1;
            }
            // For example "42" yields 42, while "12a" makes parseInt throw and yields -1.
            try {
                return Integer.parseInt(value);
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * 从应用私有目录下的 XML 文件中读取指定标签内容。
     *
     * @param tag XML 标签名
     * @return 标签文本内容，文件或标签不存在返回 null
     */
    private static String readXmlValue(String tag) {
        // The path begins with the app's absolute files directory plus a separator, and
        // StringBuilderHelper completes it.
        StringBuilder builder = new StringBuilder()
                .append(SdkManager.getSharedInstance().getContext().getFilesDir().getAbsolutePath())
                .append(File.separator);
        String path = StringBuilderHelper.decodePath(new byte[]{}, 61, builder);
        File file = new File(path);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity references in the file are not expanded while parsing.
        factory.setExpandEntityReferences(false);
        String result = null;
        // Any failure, such as a missing file or malformed XML, is caught and leaves result null.
        try {
            FileInputStream fis = new FileInputStream(file);
            Element root = factory.newDocumentBuilder().parse(fis).getDocumentElement();
            // Only the first element with this tag is read, and item(0) gives null when there is
            // none.
            Element elem = (Element) root.getElementsByTagName(tag).item(0);
            if (elem != null) {
                result = elem.getTextContent();
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 判断指定配置键的值是否非 0。
     *
     * @param key 配置键名
     * @return 值非 0 为 true，为 0 为 false
     */
    private static boolean isFlagSet(String key) {
        // Because read failures give -1, a missing or unparsable value counts as set, and only an
        // explicit 0 makes this false.
        return readIntConfig(key) != 0;
    }

    /**
     * 检测标志 1：配置值非 0。
     *
     * @return 是否满足条件
     */
    public static boolean checkFlagOne() {
        // The boolean is logged through AppLog2 before it is returned, as in the other three
        // checks.
        boolean result = isFlagSet(Base64Decryptor.decodeString(new byte[]{}, 104));
        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 167), Base64Decryptor.decodeString(new byte[]{}, 247) + result);
        return result;
    }

    /**
     * 检测标志 2：配置值非 0。
     *
     * @return 是否满足条件
     */
    public static boolean checkFlagTwo() {
        boolean result = isFlagSet(StringDecoder.decryptString(new byte[]{}, 150));
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 38), StringDecoder.decryptString(new byte[]{}, 202) + result);
        return result;
    }

    /**
     * 检测标志 3：配置值非 0。
     *
     * @return 是否满足条件
     */
    public static boolean checkFlagThree() {
        boolean result = isFlagSet(Base64Decryptor.decodeString(new byte[]{}, 204));
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 106), Base64Decryptor.decodeString(new byte[]{}, 164) + result);
        return result;
    }

    /**
     * 检测标志 4：配置值非 0。
     *
     * @return 是否满足条件
     */
    public static boolean checkFlagFour() {
        boolean result = isFlagSet(StringDecoder.decryptString(new byte[]{}, 180));
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 180), Base64Decryptor.decodeString(new byte[]{}, 188) + result);
        return result;
    }

    /**
     * 退出应用：移除所有任务，结束本应用的其他进程，finish 当前 Activity，最后结束自身进程。
     *
     * @param activity 当前 Activity
     */
    public static void exitApp(Activity activity) {
        // The returned service is cast to ActivityManager, so the name must resolve to that
        // service.
        ActivityManager manager = (ActivityManager) activity.getSystemService(StringDecoder.decryptString(new byte[]{}, 149));
        // Each app task is finished and removed from recents before any processes are killed.
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        if (tasks != null) {
            for (ActivityManager.AppTask t : tasks) {
                AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 54), Base64Decryptor.decodeString(new byte[]{}, 244) + t.getTaskInfo());
                t.finishAndRemoveTask();
            }
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // Every listed process except the caller's own is killed, and the own pid is skipped so
        // the activity can still be finished below.
        for (ActivityManager.RunningAppProcessInfo ps : processes) {
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 213), Base64Decryptor.decodeString(new byte[]{}, 133) + ps.processName);
            if (ps.pid != android.os.Process.myPid()) {
                AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 27), StringDecoder.decryptString(new byte[]{}, 250) + ps.processName);
                android.os.Process.killProcess(ps.pid);
            }
        }

        // finish is called only if the activity isn't already finishing, and then the own process
        // is killed. System.exit runs only if killProcess has not already ended it.
        if(!activity.isFinishing()){
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    public static void exitAppWithCallback(Activity activity, AdListener adListener) {
        // The listener is told before exitApp, because the process ends inside that call. A null
        // listener just skips the notice.
        if (adListener != null) {
            adListener.onExit();
        }
        exitApp(activity);
    }

    /**
     * 判断是否网络可用，通过读取系统网络信息。
     * @param activity 用于获取系统服务的 Activity，为 null 时返回 false
     * @return 当前有活动网络且可用时返回 true
     */
    public static boolean isNetworkAvailable(Activity activity) {
        // A null activity returns false before any service lookup.
        if (activity == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(StringDecoder.decryptString(new byte[]{}, 154));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null and the result is false. Otherwise the result is
        // that network's availability flag.
        return (activeNetworkInfo != null) && activeNetworkInfo.isAvailable();
    }
}
