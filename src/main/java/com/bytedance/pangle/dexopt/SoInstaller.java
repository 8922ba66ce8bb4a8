package com.bytedance.pangle.dexopt;

import android.os.Build;

import androidx.annotation.NonNull;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.nativeabi.PangleDirs;

import java.io.File;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class SoInstaller implements DexOptimizer.RecordFilter {
	private static boolean canPatch(@NonNull String paramString1, @NonNull String paramString2) {
		try {
			return FileVerifier.verify(PathUtils.buildCommand(paramString1, paramString2, PathUtils.MODE_SECONDARY));
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	public boolean shouldRemove(String paramString, int paramInt) {
		String str1 = PangleDirs.getSubDir(paramString, paramInt);
		ZeusLogger.d(Base64Decryptor.decodeString(new byte[] {}, 185), StringDecoder.decryptString(new byte[] {}, 250) + str1);
		String str2 = PangleDirs.getOverrideDir(paramString, paramInt);
		StringBuilder builder = StringBuilderHelper.newBuilder(str2);
		builder = builder.append(File.separator);
		builder = builder.append(Base64Decryptor.decodeString(new byte[] {}, 98));
		builder = builder.append(PathUtils.adaptSuffix(str1));
		String str3 = builder.toString();
		StringBuilder nameBuilder = StringBuilderHelper.concat(str2, File.separator);
		nameBuilder = nameBuilder.append(PathUtils.adaptName(str1));
		String str4 = nameBuilder.toString();
		if (canPatch(str1, str3)) {
			renameWithVariant(str3, str4);
			boolean bool = PathUtils.allExist(new String[] { str4 });
			ZeusLogger.i(Base64Decryptor.decodeString(new byte[] {}, 193), Base64Decryptor.decodeString(new byte[] {}, 28) + bool);
			return bool;
		}
		return false;
	}

	// Moves the output file and its companion file to their final names.
	private void renameWithVariant(String paramString1, String paramString2) {
		File file1 = new File(paramString1);
		if (file1.exists()) {
			file1.renameTo(new File(paramString2));
		}
		String str;
		if (Build.VERSION.SDK_INT >= 26) {
			str = StringDecoder.decryptString(new byte[] {}, 183);
		} else {
			str = StringDecoder.decryptString(new byte[] {}, 89);
		}
		file1 = new File(paramString1.replace(str, StringDecoder.decryptString(new byte[] {}, 49)));
		if (file1.exists()) {
			file1.renameTo(new File(paramString2.replace(str, Base64Decryptor.decodeString(new byte[] {}, 252))));
		}
	}
}
