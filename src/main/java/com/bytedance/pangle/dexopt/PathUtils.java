/*
 * Maps an input path to derived output names and builds the argument list that FileVerifier.verify
 * receives. adaptSuffix and adaptName each choose a replacement suffix by SDK level (26 and up, or
 * older). Each then keeps, appends or substitutes that suffix, depending on which known extension
 * the path ends with. buildCommand joins fixed arguments, the current process name, a mode flag
 * and the two paths. allExist and allExistIn then confirm that the resulting files are present.
 */
package com.bytedance.pangle.dexopt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.util.AndroidVersion;
import com.bytedance.pangle.util.MethodUtils;

import java.io.File;
import java.util.ArrayList;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class PathUtils {
	/**
	 * Compared by value in buildCommand to choose which flag argument it adds.
	 */
	public static int MODE_SECONDARY = 2;
	public static int MODE_PRIMARY = 1;

	/**
	 * Returns only a suffix or the whole path with a suffix appended, never a replaced name; the
	 * input must contain the delimiter, or lastIndexOf gives -1 and substring throws.
	 */
	public static String adaptSuffix(String paramString1) {
		String str1 = paramString1.substring(paramString1.lastIndexOf(StringDecoder.decryptString(new byte[] {}, 160)));
		String str2;
		if (Build.VERSION.SDK_INT >= 26) {
			str2 = Base64Decryptor.decodeString(new byte[] {}, 14);
		} else {
			str2 = Base64Decryptor.decodeString(new byte[] {}, 234);
		}
		String str3;
		if (Base64Decryptor.decodeString(new byte[] {}, 18).equals(str1)) {
			str3 = str1;
		} else if (!Base64Decryptor.decodeString(new byte[] {}, 157).equals(str1) && !StringDecoder.decryptString(new byte[] {}, 198).equals(str1)) {
			str3 = StringBuilderHelper.concat(paramString1, str2).toString();
		} else {
			str3 = str2;
		}
		return str3;
	}
	/**
	 * Uses the application context so the returned preferences never hold a shorter-lived context;
	 * mode 0 is private access.
	 */
	public static SharedPreferences getPrefs(Context context) {
		return com.bytedance.sdk.openadsdk.storage.PrefsFactory.getSharedPreferences(context.getApplicationContext(), Base64Decryptor.decodeString(new byte[] {}, 159), 0);
	}

	/**
	 * Yields eight arguments for MODE_PRIMARY or MODE_SECONDARY and seven for any other mode,
	 * because only those two add a flag.
	 */
	public static String[] buildCommand(String paramString1, String paramString2, int paramInt) {
		ArrayList arrayList = new ArrayList();
		arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 243));
		arrayList.add(StringDecoder.decryptString(new byte[] {}, 132));
		arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 229));
		arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 213));
		arrayList.add(StringDecoder.decryptString(new byte[] {}, 52));
		arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 90) + getProcessName());
		if (paramInt == MODE_PRIMARY) {
			if (AndroidVersion.isNewVersion()) {
				arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 97));
			} else {
				arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 107));
			}
		} else if (paramInt == MODE_SECONDARY) {
			arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 178));
		}
		// String.valueOf turns a null path into the text "null" instead of throwing.
		arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 74).concat(String.valueOf(paramString1)));
		arrayList.add(Base64Decryptor.decodeString(new byte[] {}, 191).concat(String.valueOf(paramString2)));
		return (String[]) arrayList.toArray(new String[arrayList.size()]);
	}

	/**
	 * Resolves the class and static method by reflection at run time; any failure is reported and
	 * null is returned.
	 */
	public static String getProcessName() {
		String str = null;
		try {
			str = (String) MethodUtils.invokeStaticMethod(Class.forName(StringDecoder.decryptString(new byte[] {}, 141)), StringDecoder.decryptString(new byte[] {}, 170));
		} catch (Exception e) {
			com.bytedance.sdk.openadsdk.api.ErrorReporter.report(e);
		}
		return str;
	}

	/**
	 * If the separator is absent, lastIndexOf gives -1, and the +1 keeps the whole string as the
	 * name.
	 */
	public static String adaptName(String paramString1) {
		String str1 = paramString1.substring(paramString1.lastIndexOf(StringDecoder.decryptString(new byte[] {}, 5)) + 1);
		// The name must contain this delimiter, or substring(-1) throws.
		String str2 = str1.substring(str1.lastIndexOf(StringDecoder.decryptString(new byte[] {}, 253)));
		String str3;
		if (Build.VERSION.SDK_INT >= 26) {
			str3 = StringDecoder.decryptString(new byte[] {}, 66);
		} else {
			str3 = Base64Decryptor.decodeString(new byte[] {}, 31);
		}
		String str4;
		if (Base64Decryptor.decodeString(new byte[] {}, 33).equals(str2)) {
			str4 = str1;
		} else if (!StringDecoder.decryptString(new byte[] {}, 230).equals(str2) && !StringDecoder.decryptString(new byte[] {}, 219).equals(str2)) {
			str4 = StringBuilderHelper.concat(str1, str3).toString();
		} else {
			// replace swaps every occurrence of the old extension in the name, not only the
			// trailing one.
			str4 = str1.replace(str2, str3);
		}
		return str4;
	}
	public static boolean verify(String paramString1, String paramString2) {
		return FileVerifier.verify(buildCommand(paramString1, paramString2, MODE_PRIMARY));
	}

	/**
	 * Stops at the first missing or invalid file; no arguments yields true.
	 */
	public static boolean allExist(String... paramVarArgs) {
		for (String str : paramVarArgs) {
			File file = new File(str);
			if (!file.exists() || !FileChecker.isValid(file)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each name goes through adaptName before it is joined to the directory, so callers pass
	 * source names, not output names.
	 */
	public static boolean allExistIn(String paramString, String... paramVarArgs) {
		for (String str : paramVarArgs) {
			StringBuilder str1Builder = StringBuilderHelper.newBuilder(paramString);
			str1Builder = str1Builder.append(File.separator);
			str1Builder = str1Builder.append(adaptName(str));
			if (!StringBuilderHelper.fileExists(str1Builder.toString())) {
				return false;
			}
		}
		return true;
	}

}
