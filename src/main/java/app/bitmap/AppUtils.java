/*
 * Stateless static helpers for an Android app that read device configuration, connectivity,
 * package and resource data, reshape strings and numbers, and set window flags. There are no
 * fields, so calls can come in any order; getPresetResourceId is the one method that builds on
 * another. Several methods catch their own failures and return a fallback instead of throwing: ""
 * for strings, 0 for resource ids, and null for the XML map and the package list.
 */
package app.bitmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.strings.codec.runtime.StringDecoder;

import app.text.common.base.codec.StringCodec;
import FormatPackage.ParamBuilder.StringBuilderHelper;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Masks out the screen-size bits; the size buckets rise from small to extra-large, so an
     * extra-large screen also counts as large.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Builds a flat map from each start tag to the text event directly after it, ignoring nesting,
     * so <a><b>1</b></a> yields only b=1. A tag seen twice keeps its last text, and a tag whose
     * name equals the decoded string is skipped. Any parser exception is logged and null is
     * returned, which callers must tell apart from an empty map.
     */
    public static Map<Object, Object> parseXml(String xml) {
        try {
            HashMap<Object, Object> result = new HashMap<Object, Object>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = parser.getName();
                if ((eventType == XmlPullParser.START_TAG) && (!StringCodec.decodeString(new byte[]{}, 115).equals(tagName))) {
                    // the event after a start tag is examined on the next pass as well
                    eventType = parser.next();
                    // Only a TEXT event counts; an empty element such as <c/> moves straight to
                    // END_TAG and adds nothing.
                    if (eventType == XmlPullParser.TEXT) {
                        String text = parser.getText();
                        if (text != null)
                            result.put(tagName, text);
                    }
                } else {
                    eventType = parser.next();
                }
            }
            return result;
        } catch (Exception e) {
            Log.e(StringCodec.decodeString(new byte[]{}, 80), e.toString());
        }
        return null;
    }

    public static String getMetaDataString(Context context, String param) {
        String ret = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without meta-data leaves the bundle null; the resulting exception is
            // caught, so "" comes back just as for an absent key.
            Object value = appInfo.metaData.get(param);
            if (value != null) {
                // Concatenation turns non-string values into text, so an integer meta-data value 5
                // comes back as "5".
                ret = ret + appInfo.metaData.get(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Returns "" for a null context or when no network is connected or connecting. Otherwise the
     * lower-cased type name is compared with one decoded string to pick one label. Any other type
     * gets a default label, which the switch replaces for the listed mobile subtypes; unlisted
     * subtypes keep the default.
     */
    public static String getNetworkType(Context context) {
        String networkType = "";
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decryptString(new byte[]{}, 151));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
                return networkType;
            }
            String typeName = networkInfo.getTypeName();
            if (typeName.toLowerCase().equals(StringDecoder.decryptString(new byte[]{}, 95))) {
                networkType = StringDecoder.decryptString(new byte[]{}, 25);
            } else {
                networkType = StringDecoder.decryptString(new byte[]{}, 37);
                int subType = networkInfo.getSubtype();
                switch (subType) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        networkType = StringCodec.decodeString(new byte[]{}, 107);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        networkType = StringCodec.decodeString(new byte[]{}, 254);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        networkType = StringDecoder.decryptString(new byte[]{}, 51);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        networkType = StringDecoder.decryptString(new byte[]{}, 96);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        networkType = StringDecoder.decryptString(new byte[]{}, 212);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        networkType = StringCodec.decodeString(new byte[]{}, 96);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkType = StringCodec.decodeString(new byte[]{}, 156);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkType = StringCodec.decodeString(new byte[]{}, 234);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        networkType = StringCodec.decodeString(new byte[]{}, 69);
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = StringCodec.decodeString(new byte[]{}, 138);
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkType = StringDecoder.decryptString(new byte[]{}, 205);
                        break;
                }
            }
        }

        return networkType;
    }

    /**
     * Flags 0 fill only the basic PackageInfo fields; any exception returns null rather than an
     * empty list.
     */
    public static List<PackageInfo> getInstalledPackages2(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            List<PackageInfo> apps = manager.getInstalledPackages(0);
            return apps;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Going through Double.toString gives BigDecimal the short decimal form, so 0.1 is divided as
     * exactly 0.1. Rounding mode 4 is half-up at the given scale: (2, 3, 2) gives 0.67 and (1, 8,
     * 2) gives 0.13. A zero divisor throws ArithmeticException.
     */
    public static double divideDecimal(double v1, double v2, int scale) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, 4).doubleValue();
    }

    /**
     * Writes a decoded prefix. Then, for each entry whose key and value are both non-null, it
     * calls the helper in the order key, value, key and appends a decoded separator. Entries
     * follow the map's iteration order, and an empty map yields only the prefix passed through
     * finish.
     */
    public static String buildParamString(Map<String, String> params) {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(StringCodec.decodeString(new byte[]{}, 25));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                StringBuilderHelper.appendKey(new byte[]{}, 94, strBuilder, key);
                StringBuilderHelper.appendValue(new byte[]{-114}, 198, strBuilder, value);
                StringBuilderHelper.appendKey(new byte[]{}, 177, strBuilder, key);
                strBuilder.append(StringCodec.decodeString(new byte[]{}, 183));
            }
        }
        return StringBuilderHelper.finish(new byte[]{}, 214, strBuilder);
    }

    /**
     * Searches this app's own resources; returns 0 for a null context, an unknown package, or no
     * resource of that name and type.
     */
    public static int getResourceId(Context context, String name, String type) {
        int resId = 0;
        if (context != null) {
            PackageManager packageManager = context.getPackageManager();
            try {
                Resources resources = packageManager.getResourcesForApplication(context.getPackageName());
                resId = resources.getIdentifier(name, type, context.getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return resId;
    }

    /**
     * Keeps the text before the first occurrence of the decoded separator, or the whole string
     * when it is absent. A separator at index 0 gives "", and a null source throws.
     */
    public static String truncateAtSeparator(String source) {
        int index = source.indexOf(StringCodec.decodeString(new byte[]{}, 202));
        return index < 0 ? source : source.substring(0, index);
    }

    public static int getPresetResourceId(Context context) {
        int resId = 0;
        if (context != null) {
            String token = StringDecoder.decryptString(new byte[]{}, 250);
            String type = StringCodec.decodeString(new byte[]{}, 21);
            int identifier = getResourceId(context, token, type);
            resId = identifier;
        }
        return resId;
    }

    /**
     * Lets content extend under the system bars and hides both the navigation and status bars. The
     * sticky immersive flag makes bars that are swiped into view hide again on their own.
     */
    @SuppressLint(value = "NewApi")
    public static void setImmersiveMode(Activity context) {
        int setting = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        context.getWindow().getDecorView().setSystemUiVisibility(setting);
    }

}
