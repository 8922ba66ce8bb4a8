/*
 * Acts as a DexOptimizer.RecordFilter that decides a record should be dropped only after its file
 * is processed and moved into place. shouldRemove derives a source path from the key and plugin
 * id. It builds an output path from adaptSuffix and a target path from adaptName inside the
 * override directory. It then runs FileVerifier in secondary mode, renames the results and checks
 * that the target exists.
 */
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
	/**
	 * Turns any exception from building or running the command into false, so shouldRemove treats
	 * it as a failed attempt.
	 */
	private static boolean canPatch(@NonNull String sourcePath, @NonNull String outputPath) {
		try {
			return FileVerifier.verify(PathUtils.buildCommand(sourcePath, outputPath, PathUtils.MODE_SECONDARY));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Returns true only when verification succeeds and the renamed target passes allExist; every
	 * other path returns false.
	 */
	@Override
	public boolean shouldRemove(String key, int plugInId) {
		String sourcePath = PangleDirs.getSubDir(key, plugInId);
		ZeusLogger.d(Base64Decryptor.decodeString(new byte[] {}, 185), StringDecoder.decryptString(new byte[] {}, 250) + sourcePath);
		String overrideDir = PangleDirs.getOverrideDir(key, plugInId);
		StringBuilder builder = StringBuilderHelper.newBuilder(overrideDir);
		builder = builder.append(File.separator);
		builder = builder.append(Base64Decryptor.decodeString(new byte[] {}, 98));
		// The output name is a fixed prefix plus the adapted suffix, which keeps it apart from the
		// final target name.
		builder = builder.append(PathUtils.adaptSuffix(sourcePath));
		String outputPath = builder.toString();
		StringBuilder nameBuilder = StringBuilderHelper.concat(overrideDir, File.separator);
		nameBuilder = nameBuilder.append(PathUtils.adaptName(sourcePath));
		String targetPath = nameBuilder.toString();
		if (canPatch(sourcePath, outputPath)) {
			renameWithVariant(outputPath, targetPath);
			// The renameTo results are ignored, so this check is the only way to learn whether the
			// move worked.
			boolean exists = PathUtils.allExist(new String[] { targetPath });
			ZeusLogger.i(Base64Decryptor.decodeString(new byte[] {}, 193), Base64Decryptor.decodeString(new byte[] {}, 28) + exists);
			return exists;
		}
		return false;
	}

	// Moves the output file and its companion file to their final names.
	private void renameWithVariant(String fromPath, String toPath) {
		File file = new File(fromPath);
		if (file.exists()) {
			file.renameTo(new File(toPath));
		}
		String str;
		if (Build.VERSION.SDK_INT >= 26) {
			str = StringDecoder.decryptString(new byte[] {}, 183);
		} else {
			str = StringDecoder.decryptString(new byte[] {}, 89);
		}
		// The companion's source and destination come from swapping the SDK-dependent segment for
		// two separately decoded values, and a missing companion is skipped.
		file = new File(fromPath.replace(str, StringDecoder.decryptString(new byte[] {}, 49)));
		if (file.exists()) {
			file.renameTo(new File(toPath.replace(str, Base64Decryptor.decodeString(new byte[] {}, 252))));
		}
	}
}
